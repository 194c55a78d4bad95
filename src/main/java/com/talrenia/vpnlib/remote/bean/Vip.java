/*
 * Gson target for one entry of a vip list, made of string fields such as country, hostname, ip,
 * port, ticket and type plus two ints, rso and sort. Every string field starts as an empty string,
 * so a JSON object missing a key still yields a non-null value. Only a key present with an
 * explicit null, or a setter that accepts null, can make a getter return null.
 */
package com.talrenia.vpnlib.remote.bean;

import kotlin.jvm.internal.Intrinsics;

public final class Vip {
    private String country = "";
    private String hostname = "";
    private String icon = "";
    private String ip = "";
    /**
     * port is held as text, unlike the long port in TicketData, so any numeric use has to parse it
     * first.
     */
    private String port = "";
    private String recmd = "";
    /**
     * rso and sort default to 0 when their keys are missing.
     */
    private int rso;
    private String situation = "";
    private String sn = "";
    private int sort;
    private String tag = "";
    private String ticket = "";
    private String title = "";
    private String type = "";
    private String vip = "";

    public final String getCountry() {
        return country;
    }

    public final String getHostname() {
        return hostname;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getIp() {
        return ip;
    }

    public final String getPort() {
        return port;
    }

    public final String getRecmd() {
        return recmd;
    }

    public final int getRso() {
        return rso;
    }

    public final String getSituation() {
        return situation;
    }

    public final String getSn() {
        return sn;
    }

    public final int getSort() {
        return sort;
    }

    public final String getTag() {
        return tag;
    }

    public final String getTicket() {
        return ticket;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getVip() {
        return vip;
    }

    /**
     * country, icon, ip, port, situation, title, type and vip reject null
     * (Intrinsics.checkNotNullParameter) before storing it.
     */
    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    /**
     * setHostname has no null check, so it can replace the empty-string default with null.
     */
    public final void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setIp(String ip) {
        Intrinsics.checkNotNullParameter(ip, "<set-?>");
        this.ip = ip;
    }

    public final void setPort(String port) {
        Intrinsics.checkNotNullParameter(port, "<set-?>");
        this.port = port;
    }

    public final void setRecmd(String recmd) {
        this.recmd = recmd;
    }

    public final void setRso(int rso) {
        this.rso = rso;
    }

    public final void setSituation(String situation) {
        Intrinsics.checkNotNullParameter(situation, "<set-?>");
        this.situation = situation;
    }

    /**
     * Unlike setIp or setPort, setSn accepts null, and afterwards getSn returns null instead of
     * the empty-string default.
     */
    public final void setSn(String sn) {
        this.sn = sn;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * setTag, setTicket and setRecmd also accept null without a check.
     */
    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setVip(String vip) {
        Intrinsics.checkNotNullParameter(vip, "<set-?>");
        this.vip = vip;
    }
}
