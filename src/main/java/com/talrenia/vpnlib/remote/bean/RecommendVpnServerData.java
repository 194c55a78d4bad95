/*
 * Payload pairing a country string with a list of Vip entries.
 */
package com.talrenia.vpnlib.remote.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class RecommendVpnServerData {
    @SerializedName("country")
    private String country;

    /**
     * Without an annotation the JSON key is vip. A missing key leaves the list null, not empty.
     */
    private List<Vip> vip;

    public final String getCountry() {
        return country;
    }

    public final List<Vip> getVip() {
        return vip;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setVip(List<Vip> vip) {
        this.vip = vip;
    }
}
