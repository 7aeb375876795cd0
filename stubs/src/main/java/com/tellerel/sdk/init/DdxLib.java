package com.tellerel.sdk.init;

import android.app.Activity;
import android.text.TextUtils;

import com.tellerel.sdk.listener.AccountListener;
import com.tellerel.sdk.listener.LoginListener;
import com.tellerel.sdk.listener.PayListener;
import com.tellerel.sdk.listener.PushRoleListener;
import com.tellerel.sdk.listener.initListener;

import java.util.UUID;

/**
 * Stand-in for the channel's sign-in and billing SDK, which is not rebuilt here. It shows no
 * dialog: login signs in the account that a caller set, and pay answers unpaid unless a test's
 * own call set it paid.
 */
public class DdxLib {
    private static String account;
    private static boolean paid;
    /** The values of the last pushRoleInfo call, in its order, for a test to read. */
    public static String[] lastRole;

    public static void setAccount(String uid) {
        account = uid;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String appid, String appkey, String paykey, boolean debug,
                            initListener listener) {
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(paykey)) {
            listener.error();
        } else {
            listener.success();
        }
    }

    public static void startLoginDialog(Activity activity, AccountListener listener) {
        if (TextUtils.isEmpty(account)) {
            listener.error("no account signed in");
        } else {
            listener.success(UUID.randomUUID().toString(), account);
        }
    }

    public static void initCFloatView(LoginListener listener) {
        listener.success();
    }

    public static void bind(Activity activity) {
    }

    public static void startPay(Activity activity, String amount, String orderId, PayListener listener) {
        if (paid) {
            listener.success("DDX-" + orderId);
        } else {
            listener.error("unpaid: order " + orderId + ", amount " + amount);
        }
    }

    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String power, String zoneId,
                                    String serverName, String uid, String appid, PushRoleListener listener) {
        lastRole = new String[]{roleName, roleId, roleLevel, power, zoneId, serverName, uid, appid};
        if (TextUtils.isEmpty(uid)) {
            listener.error("no uid");
        } else {
            listener.success();
        }
    }
}
