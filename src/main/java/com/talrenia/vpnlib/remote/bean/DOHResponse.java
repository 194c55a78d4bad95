/*
 * Gson target for a DNS-over-HTTPS JSON reply. The Answer key fills the answer list, and the
 * unannotated flag fields AD, CD, RA, RD, TC and Status are matched by exactly those key
 * spellings.
 */
package com.talrenia.vpnlib.remote.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DOHResponse {

    /**
     * answer stays null when the reply has no Answer key, and it is the only field that has a
     * setter.
     */
    @SerializedName("Answer")
    private List<DOHAnswer> answer;
    private boolean AD;
    private boolean CD;
    private boolean RA;
    private boolean RD;
    private int Status;
    private boolean TC;

    public final boolean getAD() {
        return AD;
    }

    public final List<DOHAnswer> getAnswer() {
        return answer;
    }

    public final boolean getCD() {
        return CD;
    }

    public final boolean getRA() {
        return RA;
    }

    public final boolean getRD() {
        return RD;
    }

    public final int getStatus() {
        return Status;
    }

    public final boolean getTC() {
        return TC;
    }

    public final void setAnswer(List<DOHAnswer> answer) {
        this.answer = answer;
    }
}
