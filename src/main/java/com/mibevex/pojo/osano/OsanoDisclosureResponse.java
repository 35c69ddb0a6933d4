package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Disclosures of the consent service, either parsed from its object reply or built around its bare array reply.
 */
public class OsanoDisclosureResponse {

    @Expose
    @SerializedName("disclosures")
    private List<OsanoDisclosure> disclosures;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("status")
    private String status;

    public List<OsanoDisclosure> getDisclosures() {
        return disclosures;
    }

    public void setDisclosures(List<OsanoDisclosure> disclosures) {
        this.disclosures = disclosures;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
