package com.talrenia.vpnlib.remote.bean;

import x.e.d.z.b;

/**
 * An unfilled result reads as unsuccessful: success is false, code is 0, and data and message are
 * null.
 */
public final class RecommendVpnServerResult {
    @b("code")
    private int code;

    @b("data")
    private RecommendVpnServerData data;

    @b("message")
    private String message;

    @b("success")
    private boolean success;

    public final int getCode() {
        return code;
    }

    public final RecommendVpnServerData getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(RecommendVpnServerData data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
