/*
 * Builds the splash plugin by reflection from the class named in UNION_SPLASH_PLUGIN, through its
 * public Context constructor, and hands this activity to it.
 */
package com.obvadex.union.link;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The launcher: shows the splash plugin named in the settings. */
public class UnionSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbsSplashPlugin splashPlugin;
        try {
            splashPlugin = (AbsSplashPlugin) Class.forName(UnionApplication.getSetting("UNION_SPLASH_PLUGIN"))
                    .getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            // A missing class or Context constructor, or a class that is not an AbsSplashPlugin,
            // ends the launch with this exception.
            throw new IllegalStateException("union splash plugin", e);
        }
        splashPlugin.showSplash(this);
    }
}
