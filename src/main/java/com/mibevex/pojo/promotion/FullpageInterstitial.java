package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Full-page promotion shown in a web view; canDismiss is "true" or "false" as text, as in Banner.
 */
public class FullpageInterstitial {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("canDismiss")
    private String canDismiss;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getCanDismiss() {
        return canDismiss;
    }

}
