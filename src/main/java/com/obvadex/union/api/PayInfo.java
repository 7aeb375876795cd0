/*
 * Carries the game server's pay data as one string for the SDK plugin's pay call.
 */
package com.obvadex.union.api;

public class PayInfo {
    private String serverPayData;

    public String getServerPayData() {
        return serverPayData;
    }

    public void setServerPayData(String serverPayData) {
        this.serverPayData = serverPayData;
    }
}
