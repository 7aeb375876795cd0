/*
 * Holds a logged-in user's two ids; the SDK plugin fills userId from the union server's userid and
 * uid from its uid.
 */
package com.obvadex.union.api;

public class UserInfo {
    private String userId;
    private String uid;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
