/*
 * Pairs an app_id and a partner_uid that Gson reads from those JSON keys; appId is a boxed
 * Integer, so a missing key gives null, and unboxing that to int throws NullPointerException.
 */
package com.mibevex.pojo.partneruid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MibeVexUserPartnerUID {
    @SerializedName("app_id")
    @Expose
    private Integer appId;

    @SerializedName("partner_uid")
    @Expose
    private String partnerUID;

    public Integer getAppId(){
        return appId;
    }

    public String getPartnerUID(){
        return partnerUID;
    }

    public void setAppId(Integer appId){
        this.appId = appId;
    }

    public void setPartnerUID(String partnerUID){
        this.partnerUID = partnerUID;
    }
}
