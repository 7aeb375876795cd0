/*
 * UnionApplication calls onProxyAttachBaseContext while attaching, then onProxyCreate, then
 * onApplicationPluginCreate once the plugin exists, and onProxyConfigurationChanged on each
 * configuration change.
 */
package com.obvadex.union.link;

import android.content.Context;
import android.content.res.Configuration;

/** The channel's application, driven by UnionApplication's lifecycle. */
public interface ISdkApplication {
    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration newConfig);

    void onApplicationPluginCreate(String currentPluginName);
}
