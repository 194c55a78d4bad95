package com.talrenia.vpnlib.remote.bean;

import x.e.d.z.b;

/**
 * Has no setters. Fields keep their defaults, null or 0 for code, unless filled some other way.
 */
public final class ClientInfoResult {

    @b("data")
    private ClientInfo clientInfo;

    @b("code")
    private int code;

    @b("msg")
    private String message;

    @b("status")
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
