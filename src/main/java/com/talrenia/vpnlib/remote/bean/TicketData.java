/*
 * Payload describing one entry with country, title, icon, vip, an ip, a long port, an expiry time,
 * and the sn and ticket strings. Gson fills it from keys that match the field names, including
 * expire_time, whose getter and setter keep the underscore.
 */
package com.talrenia.vpnlib.remote.bean;

import kotlin.jvm.internal.Intrinsics;

public final class TicketData {
    private String country;
    private long expire_time;
    private String icon;
    private String ip;
    private long port;
    private String title;
    private String vip;
    /**
     * Unlike the other setters, the sn and ticket setters reject null (Intrinsics.checkNotNullParameter)
     * before storing it.
     */
    private String sn = "";
    /**
     * Like sn, ticket starts as an empty string rather than null, so an object whose JSON lacks
     * the key still returns a non-null value.
     */
    private String ticket = "";

    public final String getCountry() {
        return country;
    }

    public final long getExpire_time() {
        return expire_time;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getIp() {
        return ip;
    }

    public final long getPort() {
        return port;
    }

    public final String getSn() {
        return sn;
    }

    public final String getTicket() {
        return ticket;
    }

    public final String getTitle() {
        return title;
    }

    public final String getVip() {
        return vip;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * port is stored as a long with no range check.
     */
    public final void setPort(long port) {
        this.port = port;
    }

    /**
     * The check message uses the name <set-?>, so a null argument is reported under that name.
     */
    public final void setSn(String sn) {
        Intrinsics.checkNotNullParameter(sn, "<set-?>");
        this.sn = sn;
    }

    public final void setTicket(String ticket) {
        Intrinsics.checkNotNullParameter(ticket, "<set-?>");
        this.ticket = ticket;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVip(String vip) {
        this.vip = vip;
    }
}
