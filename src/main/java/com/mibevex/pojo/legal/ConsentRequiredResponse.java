/*
 * Response wrapper whose JSON "consents" array binds to the consentRequired field. The field name
 * differs from the key, so the annotation carries the mapping.
 */
package com.mibevex.pojo.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsentRequiredResponse implements Serializable {

    @SerializedName("consents")
    @Expose
    private List<ConsentRequired> consentRequired = null;

    public List<ConsentRequired> getConsentRequired() {
        return consentRequired;
    }

    public void setConsentRequired(List<ConsentRequired> consentRequired) {
        this.consentRequired = consentRequired;
    }

}
