/*
 * Runs the whole flow the game sees and prints each step. The union server starts, and the splash
 * from the manifest shows its image and, after two seconds, launches the game activity. Then the
 * SDK plugin logs in, pays, receives a role and exits.
 */
package com.obvadex.union;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;
import com.obvadex.union.impl.SdkPluginTest;
import com.obvadex.union.link.AbsSdkPlugin;
import com.obvadex.union.link.UnionApplication;
import com.obvadex.union.link.UnionSplashActivity;
import com.obvadex.union.server.UnionServer;
import com.tellerel.sdk.init.DdxLib;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: the app from the manifest, its splash, then the game's calls. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // Login's token check posts to this server, so the server must be running before login.
        UnionServer.start();
        UnionSplashActivity splash = Robolectric.buildActivity(UnionSplashActivity.class).setup().get();
        // The splash layout is the first child of the content view, and the image is the layout's
        // first child.
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        int image = shadowOf(((ImageView) splashLayout.getChildAt(0)).getDrawable()).getCreatedFromResId();
        System.out.println("splash shown: " + splash.getResources().getResourceEntryName(image));
        // Runs the main looper's delayed tasks for two seconds, the splash delay, so the game
        // activity gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("game started: " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName()
                + ", splash finishing: " + splash.isFinishing());

        SdkPluginTest.Recorder game = new SdkPluginTest.Recorder();
        AbsSdkPlugin plugin = UnionApplication.getSdkPlugin();
        plugin.setSdkListener(game);
        // Gives the plugin an activity, which showMsg needs before it can show any message.
        plugin.onCreate(splash);
        DdxLib.setAccount("player1");
        plugin.login(splash);
        // next waits up to ten seconds and yields null if no callback arrived.
        System.out.println(game.next());
        PayInfo payInfo = new PayInfo();
        // The pay data is a JSON string holding the amount and the game's order number.
        payInfo.setServerPayData("{\"payAmount\":\"6.00\",\"gameOrderNumber\":\"order-1\"}");
        plugin.pay(splash, payInfo);
        System.out.println(game.next());
        RoleInfo role = new RoleInfo();
        role.setServerId("7");
        role.setRoleId("r1");
        role.setRoleName("hero");
        plugin.onEnterGame(role);
        System.out.println("role pushed: " + String.join(", ", DdxLib.lastRole));
        // The listener runs before exit returns, as SdkPluginTest also checks.
        plugin.exit(splash, role, () -> System.out.println("exit callback"));
        UnionServer.stop();
    }
}
