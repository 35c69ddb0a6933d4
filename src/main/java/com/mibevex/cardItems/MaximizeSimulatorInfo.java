/*
 * Holds one simulator report's id, date, score, rating, bureau, warning, exclusion and datasource
 * strings, plus a nested best-action Parcelable, and carries them across Android component
 * boundaries inside a Parcel. The no-arg constructor and the setters fill an instance field by
 * field. writeToParcel flattens it, and CREATOR rebuilds a copy through the Parcel constructor.
 * Any string may be null, since Parcel writes and reads null strings as null.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class MaximizeSimulatorInfo implements Parcelable {
    /**
     * Each value is kept as a plain string with no parsing or validation, so a getter returns
     * exactly what was set or read, including null.
     */
    private String reportId, reportDate, reportScore, reportScoreRating, bureau, warningCode, exclusionCode, datasource;
    /**
     * Typed only as Parcelable, so any Parcelable implementation can be stored. writeParcelable
     * records the concrete class name, which lets the reader create the same type again.
     */
    private Parcelable bestAction;

    public MaximizeSimulatorInfo() {

    }

    public Parcelable getBestAction() {
        return bestAction;
    }

    public String getBureau() {
        return bureau;
    }

    public String getDatasource() {
        return datasource;
    }

    public String getExclusionCode() {
        return exclusionCode;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportScore() {
        return reportScore;
    }

    public String getReportScoreRating() {
        return reportScoreRating;
    }

    public String getWarningCode() {
        return warningCode;
    }

    public void setBestAction(Parcelable bestAction) {
        this.bestAction = bestAction;
    }

    public void setBureau(String bureau) {
        this.bureau = bureau;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setExclusionCode(String exclusionCode) {
        this.exclusionCode = exclusionCode;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportScore(String reportScore) {
        this.reportScore = reportScore;
    }

    public void setReportScoreRating(String reportScoreRating) {
        this.reportScoreRating = reportScoreRating;
    }

    public void setWarningCode(String warningCode) {
        this.warningCode = warningCode;
    }

    /**
     * Reads the eight strings and the best action in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field.
     */
    public MaximizeSimulatorInfo(Parcel in) {
        reportId = in.readString();
        reportDate = in.readString();
        reportScore = in.readString();
        reportScoreRating = in.readString();
        bureau = in.readString();
        warningCode = in.readString();
        exclusionCode = in.readString();
        datasource = in.readString();
        // The class loader of this class is passed so that the nested object's class can be found
        // while unparcelling.
        bestAction = in.readParcelable(MaximizeSimulatorInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Strings carry no content flags, so only those of the nested best action are reported.
        return bestAction == null ? 0 : bestAction.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reportId);
        dest.writeString(reportDate);
        dest.writeString(reportScore);
        dest.writeString(reportScoreRating);
        dest.writeString(bureau);
        dest.writeString(warningCode);
        dest.writeString(exclusionCode);
        dest.writeString(datasource);
        // Written last, matching the constructor, which reads it last. The incoming flags are
        // passed on so the nested object is written in the same context.
        dest.writeParcelable(bestAction, flags);
    }

    /**
     * Android looks up a public static field named exactly CREATOR by reflection when it reads
     * this type from a Parcel. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<MaximizeSimulatorInfo> CREATOR = new Creator<MaximizeSimulatorInfo>() {

        @Override
        public MaximizeSimulatorInfo createFromParcel(Parcel in) {
            return new MaximizeSimulatorInfo(in);
        }

        @Override
        public MaximizeSimulatorInfo[] newArray(int size) {
            return new MaximizeSimulatorInfo[size];
        }
    };


}
