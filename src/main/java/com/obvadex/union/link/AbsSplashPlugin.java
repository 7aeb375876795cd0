/*
 * Base of the splash plugins. startGameLaunchActivity opens the game activity named by
 * UNION_GAME_ACTIVITY and finishes the splash, so pressing back does not return to it.
 */
package com.obvadex.union.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class AbsSplashPlugin {
    protected Context mContext;

    public AbsSplashPlugin(Context context) {
        mContext = context;
    }

    public abstract void showSplash(Activity activity);

    public String getScreenOrientationString() {
        return UnionApplication.getSetting("UNION_SCREEN_ORIENTATION");
    }

    /**
     * Returns 0 when no resource with that name and type exists in the app's package.
     */
    public int getResId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Milliseconds, so 2000 is two seconds.
     */
    public int getDelayTime() {
        return 2000;
    }

    public void startGameLaunchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, UnionApplication.getSetting("UNION_GAME_ACTIVITY"));
        activity.startActivity(intent);
        activity.finish();
    }
}
