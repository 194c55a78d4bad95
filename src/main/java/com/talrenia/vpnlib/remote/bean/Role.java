/*
 * Account role read from JSON, holding an account type, a title, an int status, and a start and an
 * end time.
 */
package com.talrenia.vpnlib.remote.bean;

import com.google.gson.annotations.SerializedName;

public final class Role {

    @SerializedName("account_type")
    private String accountType;

    /**
     * end_time and start_time are longs, so values beyond the int range are kept intact; this
     * class does not fix their unit.
     */
    @SerializedName("end_time")
    private long endTime;

    @SerializedName("start_time")
    private long startTime;
    /**
     * status and title use their own names as JSON keys. When a key is missing, status is 0 and
     * title is null.
     */
    private int status;
    private String title;

    public final String getAccountType() {
        return accountType;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    public final void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
