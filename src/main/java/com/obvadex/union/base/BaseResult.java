/*
 * Holds a server call's outcome: success stays false and the message null until a response handler
 * sets them.
 */
package com.obvadex.union.base;

/** Base of the union server's results. */
public class BaseResult {
    private boolean success;
    private String msg;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRespMsg() {
        return msg;
    }
}
