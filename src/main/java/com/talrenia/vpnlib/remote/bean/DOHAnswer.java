/*
 * One answer record of a DNS-over-HTTPS JSON reply, holding name, data, type and TTL, with a
 * toString that prints all four.
 */
package com.talrenia.vpnlib.remote.bean;

public final class DOHAnswer {

    private String data;
    private String name;
    private final Integer TTL;
    private final Integer type = 0;

    public DOHAnswer() {
        // TTL copies type, which its initializer has just set to 0, so both read 0 after
        // construction.
        this.TTL = this.type;
    }

    public final String getData() {
        return this.data;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getTTL() {
        return this.TTL;
    }

    public final Integer getType() {
        return type;
    }

    @Override
       public String toString() {
           // For a fresh object this yields name=null, type=0, data=null, TTL=0.
           return new StringBuilder("name=").append(this.name).append(", type=").append(this.type).append(", data=").append(this.data).append(", TTL=").append(this.TTL).toString();
       }
}
