/*
 * Maps a reply that names a current report and a selected bureau, plus one report id for each of
 * the upper-case keys "EFX", "EXP", "ITPS" and "TU". All values, ids included, are kept as
 * strings, and any missing key leaves its field null.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestReportResponse {

    @SerializedName("currentReportId")
    @Expose
    private String currentReportId;
    /**
     * The JSON key differs from the field name, so renaming the field is harmless but changing
     * this annotation breaks the mapping. The same applies to the other upper-case keys.
     */
    @SerializedName("EFX")
    @Expose
    private String efxReportId;
    @SerializedName("EXP")
    @Expose
    private String expReportId;
    @SerializedName("ITPS")
    @Expose
    private String itpsReportId;
    /**
     * Stored as free text; nothing here checks it against the per-key report ids.
     */
    @SerializedName("selectedBureau")
    @Expose
    private String selectedBureau;
    @SerializedName("TU")
    @Expose
    private String tuReportId;

    public String getCurrentReportId() {
        return currentReportId;
    }

    public String getEfxReportId() {
        return efxReportId;
    }

    public String getExpReportId() {
        return expReportId;
    }

    public String getItpsReportId() {
        return itpsReportId;
    }

    public String getSelectedBureau() {
        return selectedBureau;
    }

    public String getTuReportId() {
        return tuReportId;
    }

    public void setCurrentReportId(String currentReportId) {
        this.currentReportId = currentReportId;
    }

    public void setEfxReportId(String efxReportId) {
        this.efxReportId = efxReportId;
    }

    public void setExpReportId(String expReportId) {
        this.expReportId = expReportId;
    }

    public void setItpsReportId(String itpsReportId) {
        this.itpsReportId = itpsReportId;
    }

    public void setSelectedBureau(String selectedBureau) {
        this.selectedBureau = selectedBureau;
    }

    public void setTuReportId(String tuReportId) {
        this.tuReportId = tuReportId;
    }
}
