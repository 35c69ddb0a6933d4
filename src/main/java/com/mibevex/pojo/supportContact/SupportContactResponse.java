/*
 * Wraps two lists from a support-contact reply, SupportContact entries and SupportTiming entries,
 * which Gson fills from the keys named in the annotations.
 */
package com.mibevex.pojo.supportContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SupportContactResponse implements Serializable {

    @SerializedName("supportContact")
    @Expose
    private List<SupportContact> supportContact = null;
    @SerializedName("supportTimings")
    @Expose
    private List<SupportTiming> supportTimings = null;

    public List<SupportContact> getSupportContact() {
        return supportContact;
    }

    public List<SupportTiming> getSupportTimings() {
        return supportTimings;
    }

    public void setSupportContact(List<SupportContact> supportContact) {
        this.supportContact = supportContact;
    }

    public void setSupportTimings(List<SupportTiming> supportTimings) {
        this.supportTimings = supportTimings;
    }

}
