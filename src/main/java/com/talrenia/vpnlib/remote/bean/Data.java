/*
 * User profile payload with string fields for bundle, email, platform, thumb, username and the
 * union id, plus a nested Layout, a Role and a list of Vip entries. Every field has a plain getter
 * and setter with no null checks, so any of them may be null.
 */
package com.talrenia.vpnlib.remote.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Data {
    private String bundle;
    private String email;
    /**
     * Layout and Role are nested JSON objects mapped to their own classes; a missing key leaves
     * the field null.
     */
    private Layout layout;
    private String platform;
    private Role role;
    private String thumb;

    /**
     * The JSON key is union_id, while the other fields use their own names as keys.
     */
    @SerializedName("union_id")
    private String unionId;

    private String username;

    /**
     * Each element is a Vip. The list is null, not empty, when the JSON has no vip key.
     */
    private List<Vip> vip;

    public final String getBundle() {
        return bundle;
    }

    public final String getEmail() {
        return email;
    }

    public final Layout getLayout() {
        return layout;
    }

    public final String getPlatform() {
        return platform;
    }

    public final Role getRole() {
        return role;
    }

    public final String getThumb() {
        return thumb;
    }

    public final String getUnionId() {
        return unionId;
    }

    public final String getUsername() {
        return username;
    }

    public final List<Vip> getVip() {
        return vip;
    }

    public final void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setLayout(Layout layout) {
        this.layout = layout;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setRole(Role role) {
        this.role = role;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setVip(List<Vip> vip) {
        this.vip = vip;
    }
}
