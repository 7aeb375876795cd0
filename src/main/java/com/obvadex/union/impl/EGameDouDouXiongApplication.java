/*
 * Routes the proxy lifecycle calls of ISdkApplication to DdxApplication: attach, create and
 * configuration change each call the matching super method directly, and plugin creation does
 * nothing.
 */
package com.obvadex.union.impl;

import android.content.Context;
import android.content.res.Configuration;

import com.obvadex.union.link.ISdkApplication;
import com.tellerel.sdk.DdxApplication;

public class EGameDouDouXiongApplication extends DdxApplication implements ISdkApplication {

    @Override
    public void onProxyAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onProxyCreate() {
        super.onCreate();
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onApplicationPluginCreate(String currentPluginName) {
    }
}
