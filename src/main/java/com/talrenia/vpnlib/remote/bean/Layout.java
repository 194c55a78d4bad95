/*
 * Two layout settings read from JSON: btn_upgrade as a boolean and sub_mode as a string.
 */
package com.talrenia.vpnlib.remote.bean;

import com.google.gson.annotations.SerializedName;

public final class Layout {

    /**
     * Defaults to false when the key is missing, while subMode stays null in that case.
     */
    @SerializedName("btn_upgrade")
    private boolean btnUpgrade;

    @SerializedName("sub_mode")
    private String subMode;

    public final boolean getBtnUpgrade() {
        return btnUpgrade;
    }

    public final String getSubMode() {
        return subMode;
    }

    public final void setBtnUpgrade(boolean btnUpgrade) {
        this.btnUpgrade = btnUpgrade;
    }

    public final void setSubMode(String subMode) {
        this.subMode = subMode;
    }
}
