package com.mibevex.pojo.cookies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CookiesPreferencesRequest {

    @Expose
    @SerializedName("ANALYTICS")
    private String analytics;
    @Expose
    @SerializedName("ESSENTIAL")
    private String essential;
    @Expose
    @SerializedName("MARKETING")
    private String marketing;
    @Expose
    @SerializedName("PERSONALIZATION")
    private String personalization;

    /**
     * @return the analytics
     */
    public String getAnalytics() {
        return analytics;
    }

    /**
     * @return the essential
     */
    public String getEssential() {
        return essential;
    }

    /**
     * @return the marketing
     */
    public String getMarketing() {
        return marketing;
    }

    /**
     * @return the personalization
     */
    public String getPersonalization() {
        return personalization;
    }

    /**
     * @param analytics the analytics to set
     */
    public void setAnalytics(String analytics) {
        this.analytics = analytics;
    }

    /**
     * @param essential the essential to set
     */
    public void setEssential(String essential) {
        this.essential = essential;
    }

    /**
     * @param marketing the marketing to set
     */
    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    /**
     * @param personalization the personalization to set
     */
    public void setPersonalization(String personalization) {
        this.personalization = personalization;
    }

}
