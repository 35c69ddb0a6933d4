/*
 * Describes one site entry, used for both the pending and the connected lists in Accounts, and
 * owns that site's Account list together with display, refresh and id values. Gson fills it from
 * JSON, and the class adds nothing beyond field access.
 */
package com.mibevex.pojo.pfm.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Site {
    /**
     * Starts as an empty ArrayList, so a site without an "accounts" key still gives an iterable
     * list; an explicit null in the JSON, or a null passed to setAccounts, makes getAccounts
     * return null.
     */
    @SerializedName("accounts")
    @Expose
    private List<Account> accounts = new ArrayList<>();

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("logoImage")
    @Expose
    private String logoImage;

    @SerializedName("refreshDate")
    @Expose
    private String refreshDate;

    @SerializedName("refreshStatus")
    @Expose
    private String refreshStatus;

    @SerializedName("siteAccountId")
    @Expose
    private Integer siteAccountId;

    @SerializedName("siteId")
    @Expose
    private Integer siteId;

    /**
     * Returns the stored list itself, so callers that add or remove Account objects change this
     * Site.
     */
    public List<Account> getAccounts(){
        return accounts;
    }

    public String getDisplayName(){
        return displayName;
    }

    public String getLogoImage(){
        return logoImage;
    }

    public String getRefreshDate(){
        return refreshDate;
    }

    public String getRefreshStatus(){
        return refreshStatus;
    }

    public Integer getSiteAccountId(){
        return siteAccountId;
    }

    public Integer getSiteId(){
        return siteId;
    }

    public void setAccounts(List<Account> accounts){
        this.accounts = accounts;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public void setLogoImage(String logoImage){
        this.logoImage = logoImage;
    }

    public void setRefreshDate(String refreshDate){
        this.refreshDate = refreshDate;
    }

    public void setRefreshStatus(String refreshStatus){
        this.refreshStatus = refreshStatus;
    }

    public void setSiteAccountId(Integer siteAccountId){
        this.siteAccountId = siteAccountId;
    }

    public void setSiteId(Integer siteId){
        this.siteId = siteId;
    }
}
