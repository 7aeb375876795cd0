package com.obvadex.union.api;

/** The game's listener for the SDK plugin's login and pay results. */
public interface OnSdkListener {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed(String msg);

    void onPaySuccess();

    void onPayFailed(String msg);
}
