/*
 * Holds one displayable message from the Android status-check section as Gson reads it: the text,
 * its id, a link, whether it is enabled and dismissable, and how many times to show it.
 */
package com.mibevex.pojo.statuscheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable{
    /**
     * This field is read from the key __enabled. Its name starts with a capital letter, so the
     * setter assigns it without this.
     */
    @SerializedName("__enabled")
    @Expose
    private Boolean Enabled;
    @SerializedName("can_dismiss")
    @Expose
    private Boolean canDismiss;
    @Expose
    private String msg;
    @SerializedName("msg_id")
    @Expose
    private String msgId;
    @SerializedName("num_of_times_to_show")
    @Expose
    private Integer numOfTimesToShow;
    /**
     * This field is filled from the key named in the annotation, not from a key called url.
     */
    @SerializedName("urlxxx")
    @Expose
    private String url;

    public Boolean getCanDismiss() {
        return canDismiss;
    }

    public Boolean getEnabled() {
        return Enabled;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public Integer getNumOfTimesToShow() {
        return numOfTimesToShow;
    }

    public String getUrl() {
        return url;
    }

    public void setCanDismiss(Boolean canDismiss) {
        this.canDismiss = canDismiss;
    }

    public void setEnabled(Boolean enabled) {
        Enabled = enabled;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNumOfTimesToShow(Integer numOfTimesToShow) {
        this.numOfTimesToShow = numOfTimesToShow;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
