/*
 * Gson target for a response envelope whose JSON keys code, data, message and success map directly
 * onto fields, with the payload in an AttributeSdkLoadRateResultData. The getters and setters only
 * read and write those fields.
 */
package com.talrenia.vpnlib.remote.bean;

import com.google.gson.annotations.SerializedName;

public final class AttributeSdkLoadRateResult {

    @SerializedName("code")
    private int code;

    /**
     * Stays null when the JSON has no data key, so callers must check it before reading pf.
     */
    @SerializedName("data")
    private AttributeSdkLoadRateResultData data;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public final int getCode() {
        return code;
    }

    public final AttributeSdkLoadRateResultData getData() {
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

    public final void setData(AttributeSdkLoadRateResultData data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
