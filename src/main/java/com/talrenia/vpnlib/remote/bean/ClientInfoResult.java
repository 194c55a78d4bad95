/*
 * Gson target for a client-info response, where the JSON key data maps to clientInfo and msg maps
 * to message, alongside code and status.
 */
package com.talrenia.vpnlib.remote.bean;

import com.google.gson.annotations.SerializedName;

public final class ClientInfoResult {

    @SerializedName("data")
    private ClientInfo clientInfo;

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String message;

    /**
     * status is a String while code is an int, and none of the four fields has a setter.
     */
    @SerializedName("status")
    private String status;

    public final ClientInfo getClientInfo() {
        return clientInfo;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }
}
