/*
 * Gson target for a response envelope with code, data, message and success whose payload is a
 * TicketData.
 */
package com.talrenia.vpnlib.remote.bean;

import com.google.gson.annotations.SerializedName;

public final class TicketApiHttpResult {
    @SerializedName("code")
    private int code;

    /**
     * data stays null when the JSON has no data key, so callers must check it before reading its
     * fields.
     */
    @SerializedName("data")
    private TicketData data;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public final int getCode() {
        return code;
    }

    public final TicketData getData() {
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

    public final void setData(TicketData data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
