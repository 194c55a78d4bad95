/*
 * Payload holding a single pf integer read from the JSON key pf.
 */
package com.talrenia.vpnlib.remote.bean;

import com.google.gson.annotations.SerializedName;

public final class AttributeSdkLoadRateResultData {

    @SerializedName("pf")
    private int pf;

    /**
     * pf starts at 100, so a data object whose JSON lacks pf keeps 100 rather than 0.
     */
    public AttributeSdkLoadRateResultData() {
        pf = 100;
    }

    public final int getPf() {
        return pf;
    }

    public final void setPf(int pf) {
        this.pf = pf;
    }
}
