package com.mibevex.pojo.simulator.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Report summary under the "default" key of maximize_simulation. All four values stay as the raw
 * JSON strings, and reportDate is not parsed, so callers must parse it themselves. A key absent
 * from the JSON leaves its field null.
 */
public class Default {

    @SerializedName("best_action")
    @Expose
    private String bestAction;
    @SerializedName("datasource")
    @Expose
    private String datasource;
    @SerializedName("report_date")
    @Expose
    private String reportDate;
    @SerializedName("report_id")
    @Expose
    private String reportId;

    /**
     * @return The bestAction
     */
    public String getBestAction() {
        return bestAction;
    }

    /**
     * @return The datasource
     */
    public String getDatasource() {
        return datasource;
    }

    /**
     * @return The reportDate
     */
    public String getReportDate() {
        return reportDate;
    }

    /**
     * @return The reportId
     */
    public String getReportId() {
        return reportId;
    }

    /**
     * @param bestAction The best_action
     */
    public void setBestAction(String bestAction) {
        this.bestAction = bestAction;
    }

    /**
     * @param datasource The datasource
     */
    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    /**
     * @param reportDate The report_date
     */
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /**
     * @param reportId The report_id
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

}
