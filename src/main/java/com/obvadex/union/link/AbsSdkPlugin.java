/*
 * Holds what channel plugins share: the activity from onCreate, the game's listener and the union
 * server's token check. tokenVerify blocks on the network and returns a result whose ids
 * createUsdkUserInfo copies into a UserInfo. Outcomes reach the game through the notify methods,
 * which do nothing while no listener is set. The role hooks and onApplicationCreate are empty
 * here, for subclasses to fill.
 */
package com.obvadex.union.link;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.obvadex.union.api.OnExitListener;
import com.obvadex.union.api.OnSdkListener;
import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;
import com.obvadex.union.api.UserInfo;
import com.obvadex.union.base.BaseRequest;
import com.obvadex.union.base.BaseResponseHandler;
import com.obvadex.union.base.RequestSender;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

/** Base of the channel's SDK plugin: the game's calls, the union server's token check and the game's listener. */
public abstract class AbsSdkPlugin {
    /**
     * Sent as the "api" entry of each token-check command.
     */
    private static final int API_TOKEN_VERIFY = 50001;

    protected Context mContext;
    /**
     * Set by onCreate and read by showMsg, so showMsg needs onCreate to have run first.
     */
    private Activity currentActivity;
    /**
     * Null until setSdkListener is called; while it is null, every notify method drops its event.
     */
    private OnSdkListener sdkListener;
    private UserInfo currentUser;

    public AbsSdkPlugin(Context context) {
        mContext = context;
    }

    public void onApplicationCreate(Application application) {
    }

    public String getSDKParams() {
        return UnionApplication.getSetting("UNION_SDK_PARAMS");
    }

    public void onCreate(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public abstract void login(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    /** The channel has no exit dialog: the game's listener is called at once. */
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener exitListener) {
        exitListener.onExit();
    }

    public void onEnterGame(RoleInfo roleInfo) {
    }

    public void onRoleInfoChange(RoleInfo roleInfo) {
    }

    public void setSdkListener(OnSdkListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    protected void notifyLoginSuccess(UserInfo userInfo) {
        if (sdkListener != null) {
            sdkListener.onLoginSuccess(userInfo);
        }
    }

    protected void notifyLoginFailed(String msg) {
        if (sdkListener != null) {
            sdkListener.onLoginFailed(msg);
        }
    }

    protected void notifyPaySuccess() {
        if (sdkListener != null) {
            sdkListener.onPaySuccess();
        }
    }

    protected void notifyPayFailed(String msg) {
        if (sdkListener != null) {
            sdkListener.onPayFailed(msg);
        }
    }

    /**
     * Example: UNION_CHANNEL "C7" and uid "p1" give "C7_p1"; a missing channel setting gives
     * "null_p1".
     */
    protected String createUniqueKey(String uid) {
        return UnionApplication.getSetting("UNION_CHANNEL") + "_" + uid;
    }

    /** Asks the union server to verify the channel's token; throws when the server can't be reached. */
    protected TokenVerifyResponse tokenVerify(Activity activity, String uniqueKey, Hashtable<String, Object> params)
            throws Exception {
        // Copies params so the caller's table is left unchanged; the api and userid entries put
        // next replace any keys of the same name from params.
        Hashtable<String, Object> command = new Hashtable<String, Object>(params);
        command.put("api", API_TOKEN_VERIFY);
        command.put("userid", uniqueKey);
        ArrayList<Hashtable<String, Object>> commands = new ArrayList<Hashtable<String, Object>>();
        commands.add(command);
        // BaseRequest's getPath always returns an empty string, so the command goes to the server
        // address itself.
        BaseRequest request = new BaseRequest();
        request.setCommands(commands);
        BaseResponseHandler<TokenVerifyResponse> handler = new BaseResponseHandler<TokenVerifyResponse>() {
            @Override
            protected void parseResponse(TokenVerifyResponse result, String msg) {
                try {
                    // Only the first object of the answer array is read.
                    JSONObject answer = new JSONArray(msg).getJSONObject(0);
                    // The message is kept even when the code shows failure, so the caller can
                    // still show the server's reason.
                    result.setMsg(answer.optString("message"));
                    // Only code 1 means success; any other code leaves success at its default,
                    // false.
                    if (answer.getInt("code") == 1) {
                        JSONObject data = answer.getJSONObject("data");
                        // A missing userid throws into the catch below, so the result fails even
                        // though the code was 1.
                        result.userId = data.getString("userid");
                        // A missing uid becomes an empty string instead of failing the result.
                        result.uid = data.optString("uid");
                        result.setSuccess(true);
                    }
                } catch (Exception ex) {
                    // Malformed JSON, an empty array or a non-numeric code ends here with a failed
                    // result; a message already set is kept.
                    result.setSuccess(false);
                }
            }
        };
        // send blocks until the reply has been read and sets the handler's answer. It must run
        // before fillResult, and any exception it throws reaches the caller.
        RequestSender.send(request, handler);
        TokenVerifyResponse response = new TokenVerifyResponse();
        handler.fillResult(response);
        return response;
    }

    /**
     * userId and uid stay null unless the answer's code was 1 and its data held a userid.
     */
    public static class TokenVerifyResponse extends com.obvadex.union.base.BaseResult {
        public String userId;
        public String uid;
    }

    protected UserInfo createUsdkUserInfo(TokenVerifyResponse response) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(response.userId);
        userInfo.setUid(response.uid);
        return userInfo;
    }

    protected void setCurrentUser(UserInfo userInfo) {
        currentUser = userInfo;
    }

    /** Shows a Toast on the UI thread; may be called from any thread. */
    protected void showMsg(final String msg) {
        // Read once, so the Runnable uses the activity that was current at the call, even if
        // onCreate replaces it later.
        final Activity activity = currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
