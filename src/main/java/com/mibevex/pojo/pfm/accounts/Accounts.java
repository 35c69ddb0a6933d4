/*
 * Groups three JSON lists as the top of the account tree that Gson builds: Popular entries under
 * "popular", and Site entries under both "pending" and "connected". Each list starts as an empty
 * ArrayList, so a missing key gives an empty list, while an explicit JSON null replaces it with
 * null.
 */
package com.mibevex.pojo.pfm.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Accounts {
    @SerializedName("popular")
    @Expose
    private List<Popular> popular = new ArrayList<>();

    @SerializedName("pending")
    @Expose
    private List<Site> pending = new ArrayList<>();

    @SerializedName("connected")
    @Expose
    private List<Site> connected = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to it changes this object.
     */
    public List<Site> getConnected() {
        return connected;
    }

    public List<Site> getPending(){
        return pending;
    }

    public List<Popular> getPopular(){
        return popular;
    }

    public void setConnected(List<Site> connected) {
        this.connected = connected;
    }

    public void setPending(List<Site> pending){
        this.pending = pending;
    }

    public void setPopular(List<Popular> popular){
        this.popular = popular;
    }
}
