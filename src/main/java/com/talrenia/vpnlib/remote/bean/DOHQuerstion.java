/*
 * One question record of a DNS-over-HTTPS reply, exposing name and type through getters only.
 */
package com.talrenia.vpnlib.remote.bean;

public final class DOHQuerstion {

    private String name;
    private Integer type;

    public final String getName() {
        return this.name;
    }

    public final Integer getType() {
        return this.type;
    }
}
