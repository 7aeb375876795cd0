package com.tellerel.sdk.listener;

/** Stand-in: a listener of the channel's SDK (not rebuilt here), as the plugin calls it. */
public interface PushRoleListener {
    void success();

    void error(String err);
}
