/*
 * Gson data holder for a feedback submission: the text plus app and OS versions, a client id and a
 * free-form misc string, each mapped from a snake_case JSON key.
 */
package com.mibevex.pojo.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackInfo
{

    /**
     * No field is validated; one left unset stays null and Gson's default serialization leaves it
     * out.
     */
    @Expose
    @SerializedName("app_version")
    private String appVersion;
    @Expose
    @SerializedName("client_id")
    private String clientId;
    @Expose
    @SerializedName("feedback_text")
    private String feedbackText;
    /**
     * Kept as a single opaque string; any structure inside it is up to its writer and reader.
     */
    @Expose
    @SerializedName("misc_info")
    private String miscInfo;
    @Expose
    @SerializedName("os_version")
    private String osVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getMiscInfo() {
        return miscInfo;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setMiscInfo(String miscInfo) {
        this.miscInfo = miscInfo;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
