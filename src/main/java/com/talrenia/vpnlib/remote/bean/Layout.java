package com.talrenia.vpnlib.remote.bean;

import x.e.d.z.b;

/**
 * btnUpgrade defaults to false and subMode to null until set.
 */
public final class Layout {

    @b("btn_upgrade")
    private boolean btnUpgrade;

    @b("sub_mode")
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
