package com.tellerel.sdk.listener;

/** Stand-in: a listener of the channel's SDK (not rebuilt here), as the plugin calls it. */
public interface LoginListener {
    void error(String err);

    void success();
}
