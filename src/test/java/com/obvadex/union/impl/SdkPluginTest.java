/*
 * Drives the application's SDK plugin against the local union server, with DdxLib's account, paid
 * flag and last pushed role set by hand. Each test resets that static state in setUp, so the order
 * in which tests run does not matter. Listener callbacks are read from Recorder one at a time.
 */
package com.obvadex.union.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obvadex.union.api.OnSdkListener;
import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;
import com.obvadex.union.api.UserInfo;
import com.obvadex.union.link.AbsSdkPlugin;
import com.obvadex.union.link.UnionApplication;
import com.obvadex.union.server.UnionServer;
import com.tellerel.sdk.init.DdxLib;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkPluginTest {

    /** The game's listener: each callback as one line. */
    public static class Recorder implements OnSdkListener {
        /**
         * A blocking queue, so next still sees a callback made on another thread.
         */
        public final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();

        public String next() throws InterruptedException {
            // Returns null after ten seconds without a callback, so a missing event fails the
            // assertion instead of hanging the test.
            return events.poll(10, TimeUnit.SECONDS);
        }

        @Override
        public void onLoginSuccess(UserInfo userInfo) {
            events.add("login " + userInfo.getUserId() + " " + userInfo.getUid());
        }

        @Override
        public void onLoginFailed(String msg) {
            events.add("login failed: " + msg);
        }

        @Override
        public void onPaySuccess() {
            events.add("paid");
        }

        @Override
        public void onPayFailed(String msg) {
            events.add("pay failed: " + msg);
        }
    }

    private final Recorder game = new Recorder();
    private AbsSdkPlugin plugin;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        DdxLib.setAccount(null);
        DdxLib.setPaid(false);
        DdxLib.lastRole = null;
        UnionServer.refuse(null);
        UnionServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the plugin the application built at start, not a new one.
        plugin = UnionApplication.getSdkPlugin();
        plugin.setSdkListener(game);
        plugin.onCreate(activity);
    }

    @After
    public void tearDown() {
        UnionServer.stop();
    }

    /**
     * Counts log entries under the egsdk tag whose text equals msg exactly.
     */
    private int logged(String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("egsdk")) {
            n += msg.equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void initFailsOnParamsMissingKeyAndLoginStartsItAgain() {
        // Application start has already logged the success message once.
        assertEquals(1, logged("初始化成功"));

        // These params lack the key that init needs, so the plugin built next logs the failure
        // message.
        UnionApplication.getSettings().putString("UNION_SDK_PARAMS", "{\"appid\":\"a1\",\"appkey\":\"k1\"}");
        // Built directly, so the application's own plugin keeps its successful init.
        EGameDouDouXiongSDKPlugin broken = new EGameDouDouXiongSDKPlugin(RuntimeEnvironment.getApplication());
        broken.onApplicationCreate(RuntimeEnvironment.getApplication());
        broken.setSdkListener(game);
        broken.onCreate(activity);
        assertEquals(1, logged("初始化失败"));
        DdxLib.setAccount("p1");
        // Login starts init again, which logs a second failure and calls no listener method.
        broken.login(activity);
        assertEquals(2, logged("初始化失败"));
        assertTrue(game.events.isEmpty());
    }

    @Test
    public void loginVerifiesTokenWithUnionServer() throws Exception {
        DdxLib.setAccount("p1");
        plugin.login(activity);
        // The user id has the form channel_account, as createUniqueKey builds it, and uid is the
        // account itself.
        assertEquals("login U1001_p1 p1", game.next());
    }

    @Test
    public void loginFailures() throws Exception {
        plugin.login(activity);
        assertEquals("login failed: no account signed in", game.next());

        DdxLib.setAccount("p1");
        // A refusal passes the server's message both to the listener and to a Toast.
        UnionServer.refuse("账号已封禁");
        plugin.login(activity);
        assertEquals("login failed: 账号已封禁", game.next());
        // showMsg posts the Toast through runOnUiThread, so the main looper must run before the
        // Toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账号已封禁", ShadowToast.getTextOfLatestToast());

        // With no server, tokenVerify throws and the listener gets the plugin's own failure
        // message instead of a server message.
        UnionServer.stop();
        plugin.login(activity);
        assertEquals("login failed: 登录失败.", game.next());
    }

    @Test
    public void payGoesThroughChannelBilling() throws Exception {
        PayInfo payInfo = new PayInfo();
        payInfo.setServerPayData("{\"payAmount\":\"6.00\",\"gameOrderNumber\":\"o-1\"}");
        plugin.pay(activity, payInfo);
        // While DdxLib reports unpaid, the failure names the order and the amount read from the
        // pay data.
        assertEquals("pay failed: unpaid: order o-1, amount 6.00", game.next());

        DdxLib.setPaid(true);
        plugin.pay(activity, payInfo);
        assertEquals("paid", game.next());

        // Empty pay data reaches neither callback.
        payInfo.setServerPayData("");
        plugin.pay(activity, payInfo);
        assertTrue(game.events.isEmpty());
    }

    private static RoleInfo role(String serverId, String serverName, String roleId, String roleName, String level) {
        RoleInfo role = new RoleInfo();
        role.setServerId(serverId);
        role.setServerName(serverName);
        role.setRoleId(roleId);
        role.setRoleName(roleName);
        role.setRoleLevel(level);
        return role;
    }

    @Test
    public void roleUploadSendsFieldsWithLoggedInUser() throws Exception {
        DdxLib.setAccount("p1");
        plugin.login(activity);
        game.next();
        plugin.onEnterGame(role("7", "七服", "r1", "龙", "30"));
        // Order pushed: role name, role id, level, 1000, server id, server name, the logged-in
        // account, then ddx10086.
        assertArrayEquals(new String[]{"龙", "r1", "30", "1000", "7", "七服", "p1", "ddx10086"}, DdxLib.lastRole);
    }

    @Test
    public void roleUploadFallbacksAndRepeats() {
        // Not logged in, so the push fails; it still counts as sent.
        plugin.onRoleInfoChange(role("7", "", "r2", "", ""));
        // Empty names fall back to the ids and an empty level to 1; the account slot is null.
        assertArrayEquals(new String[]{"r2", "r2", "1", "1000", "7", "7", null, "ddx10086"}, DdxLib.lastRole);

        DdxLib.lastRole = null;
        // These values match the ones just pushed after fallback, so nothing is sent and lastRole
        // stays null.
        plugin.onRoleInfoChange(role("7", "7", "r2", "r2", "1"));
        assertNull(DdxLib.lastRole);

        // An empty server id falls back to the last one sent, 7, and the new level makes this push
        // differ from the last.
        plugin.onRoleInfoChange(role("", "", "r2", "", "2"));
        assertArrayEquals(new String[]{"r2", "r2", "2", "1000", "7", "7", null, "ddx10086"}, DdxLib.lastRole);

        // A null role id must not stop the next valid push.
        plugin.onRoleInfoChange(role("7", "", null, "", "2"));
        plugin.onRoleInfoChange(role("7", "", "r3", "", "2"));
        assertArrayEquals(new String[]{"r3", "r3", "2", "1000", "7", "7", null, "ddx10086"}, DdxLib.lastRole);
    }

    @Test
    public void exitCallsGameListener() {
        final boolean[] exited = new boolean[1];
        // A null RoleInfo is accepted, and the listener runs before exit returns.
        plugin.exit(activity, null, () -> exited[0] = true);
        assertTrue(exited[0]);
    }
}
