/*
 * Checks the start-up chain from the manifest. UnionApplication creates the channel application,
 * which shares its base context and receives configuration changes, and it creates the SDK plugin.
 * KyzhSpDatas defaults and writes go through the kyzh_sp preferences. The splash picks its image
 * from the orientation setting and launches the game activity after two seconds.
 */
package com.obvadex.union.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvadex.union.impl.EGameDouDouXiongApplication;
import com.obvadex.union.impl.EGameDouDouXiongSDKPlugin;
import com.tellerel.sdk.data.KyzhSpDatas;
import com.tellerel.sdk.utils.atools.APreference;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startDrivesChannelApplicationAndSdkPlugin() {
        UnionApplication app = (UnionApplication) RuntimeEnvironment.getApplication();
        // APreference's context is the channel application, so that is where the context was set.
        ContextWrapper channel = (ContextWrapper) APreference.Companion.getContext();
        assertTrue(channel instanceof EGameDouDouXiongApplication);
        // Same base context: the channel application was attached with the one UnionApplication
        // received.
        assertSame(app.getBaseContext(), channel.getBaseContext());
        assertTrue(UnionApplication.getSdkPlugin() instanceof EGameDouDouXiongSDKPlugin);

        final Configuration[] seen = new Configuration[1];
        channel.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                seen[0] = newConfig;
            }

            @Override
            public void onLowMemory() {
            }
        });
        Configuration config = new Configuration();
        // UnionApplication forwards the change, and the callback registered on the channel
        // application sees the very same object.
        app.onConfigurationChanged(config);
        assertSame(config, seen[0]);

        // Defaults before any write.
        assertEquals("http://www.sdk-host.example", KyzhSpDatas.INSTANCE.getBASEURL());
        assertFalse(KyzhSpDatas.INSTANCE.getVerified());
        assertEquals(0, KyzhSpDatas.INSTANCE.getSTATUS_BAR());
        KyzhSpDatas.INSTANCE.setUserid("u1");
        KyzhSpDatas.INSTANCE.setISVIP(true);
        KyzhSpDatas.INSTANCE.setSTATUS_BAR(24);
        assertEquals("u1", KyzhSpDatas.INSTANCE.getUserid());
        assertTrue(app.getSharedPreferences("kyzh_sp", 0).getBoolean("24", false));
        assertEquals(24, KyzhSpDatas.INSTANCE.getSTATUS_BAR());
    }

    @Test
    public void splashShowsImageForOrientationThenStartsGame() {
        // With the manifest's orientation setting, the landscape image is shown.
        UnionSplashActivity land = Robolectric.buildActivity(UnionSplashActivity.class).setup().get();
        assertEquals(drawable("eg_img_splash_land"), splashResId(land));

        // Changing the shared settings Bundle affects only splashes built afterwards; "1" selects
        // the portrait image.
        UnionApplication.getSettings().putString("UNION_SCREEN_ORIENTATION", "1");
        UnionSplashActivity port = Robolectric.buildActivity(UnionSplashActivity.class).setup().get();
        assertEquals(drawable("eg_img_splash_port"), splashResId(port));

        // At 1.9 seconds the first splash is still open; at 2 seconds it starts the game and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(land.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("com.example.game.GameActivity",
                shadowOf(land).getNextStartedActivity().getComponent().getClassName());
        assertTrue(land.isFinishing());
    }

    /**
     * getIdentifier returns 0 for a missing name, so a nonzero id shows the drawable exists in
     * that package.
     */
    private static int drawable(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", "com.obvadex.union.egusdk");
        assertTrue(id != 0);
        return id;
    }

    private static int splashResId(UnionSplashActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the splash layout, and the image is the layout's first
        // child.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
