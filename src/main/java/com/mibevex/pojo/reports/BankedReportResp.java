/*
 * Holds the body of a banked-report reply: a count plus two lists, one of BankedReport entries and
 * one of ReportNextAvailability entries, each filled by Gson from the matching snake_case key.
 */
package com.mibevex.pojo.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankedReportResp {

    @SerializedName("banked_count")
    @Expose
    private int bankedCount;
    /**
     * Starts as null, so when "banked_reports" is absent the getter returns null. bankedCount is a
     * separate field and is not computed from this list's size.
     */
    @SerializedName("banked_reports")
    @Expose
    private List<BankedReport> bankedReports = null;
    @SerializedName("report_next_availability")
    @Expose
    private List<ReportNextAvailability> reportNextAvailability = null;

    public int getBankedCount() {
        return bankedCount;
    }

    public List<BankedReport> getBankedReports() {
        return bankedReports;
    }

    public List<ReportNextAvailability> getReportNextAvailability() {
        return reportNextAvailability;
    }

    public void setBankedCount(int bankedCount) {
        this.bankedCount = bankedCount;
    }

    public void setBankedReports(List<BankedReport> bankedReports) {
        this.bankedReports = bankedReports;
    }

    public void setReportNextAvailability(List<ReportNextAvailability> reportNextAvailability) {
        this.reportNextAvailability = reportNextAvailability;
    }
}
