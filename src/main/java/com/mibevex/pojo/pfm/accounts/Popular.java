/*
 * Describes one entry of the popular list as Gson parses it: names, a logo image value, two
 * Integer ids, and addDt and updDt kept as raw text. Unlike Site, it has no accounts list or
 * refresh fields, so it cannot hold Account entries.
 */
package com.mibevex.pojo.pfm.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popular {
    /**
     * Held exactly as the JSON supplies it; nothing here parses or compares addDt or updDt, so any
     * ordering by them must first parse the text in the caller.
     */
    @SerializedName("addDt")
    @Expose
    private String addDt;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("logoImage")
    @Expose
    private String logoImage;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * siteAccountId and siteId are boxed Integers that are null when their keys are absent; Site
     * has the same pair, and nothing here relates a Popular to a Site through them.
     */
    @SerializedName("siteAccountId")
    @Expose
    private Integer siteAccountId;

    @SerializedName("siteId")
    @Expose
    private Integer siteId;

    @SerializedName("updDt")
    @Expose
    private String updDt;

    public String getAddDt(){
        return addDt;
    }

    public String getDisplayName(){
        return displayName;
    }

    public String getLogoImage(){
        return logoImage;
    }

    public String getName(){
        return name;
    }

    public Integer getSiteAccountId(){
        return siteAccountId;
    }

    public Integer getSiteId(){
        return siteId;
    }

    public String getUpdDt(){
        return updDt;
    }

    public void setAddDt(String addDt){
        this.addDt = addDt;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public void setLogoImage(String logoImage){
        this.logoImage = logoImage;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setSiteAccountId(Integer siteAccountId){
        this.siteAccountId = siteAccountId;
    }

    public void setSiteId(Integer siteId){
        this.siteId = siteId;
    }

    public void setUpdDt(String updDt){
        this.updDt = updDt;
    }
}
