package com.obvadex.union.link;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The manifest's application: reads the settings (the manifest's meta-data), creates the channel
 * application and the SDK plugin named there, and hands its lifecycle on to them.
 */
public class UnionApplication extends Application {
    private static Bundle settings;
    private static AbsSdkPlugin sdkPlugin;
    private ISdkApplication channelApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            settings = new Bundle(base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA).metaData);
            channelApplication = (ISdkApplication) Class.forName(getSetting("UNION_APPLICATION"))
                    .getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("union settings", e);
        }
        channelApplication.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        channelApplication.onProxyCreate();
        String pluginName = getSetting("UNION_SDK_PLUGIN");
        try {
            sdkPlugin = (AbsSdkPlugin) Class.forName(pluginName).getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("union sdk plugin", e);
        }
        channelApplication.onApplicationPluginCreate(pluginName);
        sdkPlugin.onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channelApplication.onProxyConfigurationChanged(newConfig);
    }

    public static Bundle getSettings() {
        return settings;
    }

    /** A setting as a String (a value such as "0" is kept as a number), or null when missing. */
    public static String getSetting(String key) {
        Object value = settings.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static AbsSdkPlugin getSdkPlugin() {
        return sdkPlugin;
    }
}
