/*
 * Connects the union plugin API to DdxLib for init, login, payment and role reporting.
 * onApplicationCreate reads appid, appkey and paykey from the SDK params JSON, and onCreate and
 * login later pass them to DdxLib.init, with isInited recording a successful init. Login opens the
 * DdxLib dialog, then a background thread checks the returned token through tokenVerify and
 * reports through notifyLoginSuccess or notifyLoginFailed. Payment takes the amount and order
 * number from the server pay data. Role info is pushed to DdxLib only when it differs from the
 * values last sent.
 */
package com.obvadex.union.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvadex.union.api.OnExitListener;
import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;
import com.obvadex.union.api.UserInfo;
import com.obvadex.union.link.AbsSdkPlugin;
import com.tellerel.sdk.init.DdxLib;
import com.tellerel.sdk.listener.AccountListener;
import com.tellerel.sdk.listener.LoginListener;
import com.tellerel.sdk.listener.PayListener;
import com.tellerel.sdk.listener.PushRoleListener;
import com.tellerel.sdk.listener.initListener;

import java.util.Hashtable;

import org.json.JSONObject;

public class EGameDouDouXiongSDKPlugin extends AbsSdkPlugin {

    /**
     * Hold the role values last pushed to DdxLib, starting from defaults; onSubmitGameInfo
     * compares new role info against them and uses them to fill empty fields.
     */
    private String zoneId = "1";
    private String serverName = "1服";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    /**
     * Read in onApplicationCreate; if parsing fails they stay null and are still passed to
     * DdxLib.init.
     */
    private String mAppKey;
    private String mPaykey;
    private String mUid;
    private String appid;
    /**
     * Set only from the init success callbacks; login checks it to choose between logging in
     * directly and running init first.
     */
    private boolean isInited;

    public EGameDouDouXiongSDKPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
        try {
            String sdkParams = getSDKParams();
            // getString throws on any missing key, so fields read before the failing one keep
            // their values, later ones stay null, and the error is only printed.
            JSONObject jsonObject = new JSONObject(sdkParams);
            appid = jsonObject.getString("appid");
            mAppKey = jsonObject.getString("appkey");
            mPaykey = jsonObject.getString("paykey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // This init only sets isInited, while doSDKInit also starts a login after success.
        DdxLib.init(activity, appid, mAppKey, mPaykey, true, new initListener() {
            @Override
            public void success() {
                Log.i("egsdk", "初始化成功");
                isInited = true;
            }

            @Override
            public void error() {
                Log.i("egsdk", "初始化失败");
            }
        });
    }

    /**
     * Used when login is requested before init has succeeded, so the login starts from the success
     * callback; the error callback only logs.
     */
    private void doSDKInit(final Activity activity) {
        DdxLib.init(activity, appid, mAppKey, mPaykey, true, new initListener() {
            @Override
            public void success() {
                Log.i("egsdk", "初始化成功");
                isInited = true;
                doSDKLogin(activity);
            }

            @Override
            public void error() {
                Log.i("egsdk", "初始化失败");
            }
        });
    }


    @Override
    public void login(final Activity activity) {
        if (isInited) {
            doSDKLogin(activity);
        } else {
            doSDKInit(activity);
        }
    }

    private void doSDKLogin(final Activity activity) {
        DdxLib.startLoginDialog(activity, new AccountListener() {
            @Override
            public void error(String err) {
                Log.e("egsdk", err + "----");
                notifyLoginFailed(err);
            }

            @Override
            public void success(String token, String uid) {
                Log.e("egsdk", "----" + uid);
                // The float view setup and bind run before the token is checked, and their result
                // callbacks only log.
                DdxLib.initCFloatView(new LoginListener() {
                    @Override
                    public void error(String err) {
                        Log.e("egsdk", "----" + err);
                    }

                    @Override
                    public void success() {
                        Log.e("egsdk", "----" + "success");
                    }
                });
                DdxLib.bind(activity);
                // mUid is kept so later pushRoleInfo calls can send it.
                mUid = uid;
                tokenCheck(token, uid);
            }
        });
    }

    private void tokenCheck(final String token, final String uid) {
        // The token is checked on a new thread, so the notify calls come from that thread and not
        // from the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String useridString = createUniqueKey(uid);
                try {
                    Hashtable<String, Object> tokenVerifyParams = new Hashtable<String, Object>();
                    tokenVerifyParams.put("uid", uid);
                    tokenVerifyParams.put("token", token);
                    TokenVerifyResponse resp = tokenVerify(getCurrentActivity(), useridString, tokenVerifyParams);
                    // A null response or an exception gives a generic failure, an unsuccessful
                    // response shows and reports the server message, and a success stores the user
                    // as current before notifying.
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            UserInfo ui = createUsdkUserInfo(resp);
                            setCurrentUser(ui);
                            notifyLoginSuccess(ui);
                        } else {
                            showMsg(resp.getRespMsg());
                            notifyLoginFailed(resp.getRespMsg());
                        }
                    } else {
                        notifyLoginFailed("登录失败.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyLoginFailed("登录失败.");
                }
            }
        }).start();
    }

    @Override
    public void pay(Activity activity, PayInfo payParams) {

        String serverPayData = payParams.getServerPayData();

        // Empty server pay data returns with no success or failure callback.
        if (TextUtils.isEmpty(serverPayData)) {
            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(serverPayData);
            // serverPayData must be a JSON object with payAmount and gameOrderNumber strings; a
            // missing key throws and reports a generic pay failure.
            String amount = jsonObject.getString("payAmount");
            String cpOrderId = jsonObject.getString("gameOrderNumber");
            DdxLib.startPay(activity, amount, cpOrderId, new PayListener() {
                @Override
                public void success(String orderno) {
                    // The order number from DdxLib is not passed on, since notifyPaySuccess takes
                    // no arguments here.
                    notifyPaySuccess();
                }

                @Override
                public void error(String err) {
                    notifyPayFailed(err);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            notifyPayFailed("支付失败.");
        }

    }

    @Override
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener exitListener) {
        // Exit handling is left entirely to AbsSdkPlugin.
        super.exit(activity, roleInfo, exitListener);
    }


    @Override
    public void onEnterGame(RoleInfo playerInfo) {
        // Entering the game and a role change both go through onSubmitGameInfo, so repeats are
        // filtered in the same way.
        onSubmitGameInfo(playerInfo);
    }

    @Override
    public void onRoleInfoChange(RoleInfo playerInfo) {
        onSubmitGameInfo(playerInfo);
    }

    public void onSubmitGameInfo(RoleInfo gameInfo) {
        // Skips the push when all five fields match the values last sent. roleLevel, zoneId and
        // serverName always hold non-empty values, while roleId and roleName can become null,
        // which TextUtils.equals handles.
        if (roleLevel.equals(gameInfo.getRoleLevel()) && zoneId.equals(gameInfo.getServerId()) && TextUtils.equals(roleId, gameInfo.getRoleId()) && TextUtils.equals(roleName, gameInfo.getRoleName()) && serverName.equals(gameInfo.getServerName())) {
            Log.i("egsdk", "角色信息相等，不能重复上传！");
            return;
        }

        // Empty values fall back: the zone keeps the last zone, the role name uses the role id,
        // the level becomes "1", and the server name uses the zone id. For example, serverId "3"
        // with no server name pushes zone "3" and server name "3".
        zoneId = TextUtils.isEmpty(gameInfo.getServerId()) ? zoneId : gameInfo.getServerId();
        try {
            roleId = gameInfo.getRoleId();
        } catch (Exception e) {

        }

        roleName = TextUtils.isEmpty(gameInfo.getRoleName()) ? roleId : gameInfo.getRoleName();
        roleLevel = TextUtils.isEmpty(gameInfo.getRoleLevel()) ? "1" : gameInfo.getRoleLevel();
        serverName = TextUtils.isEmpty(gameInfo.getServerName()) ? zoneId : gameInfo.getServerName();

        // mUid and appid are sent as they stand, so they are null here if login or param parsing
        // has not set them.
        DdxLib.pushRoleInfo(roleName, roleId, roleLevel, "1000", zoneId, serverName, mUid, appid, new PushRoleListener() {
            @Override
            public void success() {
                Log.i("egsdk", "上传成功");
            }

            @Override
            public void error(String err) {
                Log.i("egsdk", err);
            }
        });

    }

}
