/*
 * Describes one row of a tabular card: a title with from and to values, an optional heading and
 * factor image id, and flags for a three-column layout, a divider, score factor rows, next steps
 * and details. Callers fill it through setters and read it through getters with no checks, and it
 * crosses component boundaries as a Parcelable. The Parcel constructor must read in the order
 * writeToParcel writes: three strings, two flags, the image id, the heading, then four more flags.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTabularDataInfo implements Parcelable {

    private String tabularDataItemTitle;
    private String tabularDataItemFrom;
    private String tabularDataItemTo;
    private boolean is3ColumnDataRow;
    private boolean isDividerRequired = false;
    private int factorIndicatorImageId;
    private String heading;
    private boolean isScoreFactor;
    private boolean lastScoreFactor;
    private boolean showNextSteps;
    private boolean isDetails = false;

    /**
     * Android finds this static field by name; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of null slots of the given size.
     */
    public static final Creator<CardTabularDataInfo> CREATOR = new Creator<CardTabularDataInfo>() {
        public CardTabularDataInfo createFromParcel(Parcel in) {
            return new CardTabularDataInfo(in);
        }

        public CardTabularDataInfo[] newArray(int size) {
            return new CardTabularDataInfo[size];
        }
    };

    /**
     * Leaves strings null, the image id 0 and every flag false until setters run.
     */
    public CardTabularDataInfo() {
    }

    /**
     * Mirrors writeToParcel field by field. The int image id sits between two groups of flags, so
     * moving anything on either side breaks the pairing and misassigns later values.
     */
    public CardTabularDataInfo(Parcel in) {
        tabularDataItemTitle = in.readString();
        tabularDataItemFrom = in.readString();
        tabularDataItemTo = in.readString();
        // Only the value 1 reads back as true; any other int becomes false.
        is3ColumnDataRow = (in.readInt() == 1);
        isDividerRequired = (in.readInt() == 1);
        factorIndicatorImageId = in.readInt();
        heading = in.readString();
        isScoreFactor = (in.readInt() == 1);
        lastScoreFactor = (in.readInt() == 1);
        showNextSteps = (in.readInt() == 1);
        isDetails = (in.readInt() == 1);
    }


    public String getTabularDataItemTitle() {
        return tabularDataItemTitle;
    }

    public String getTabularDataItemFrom() {
        return tabularDataItemFrom;
    }

    public String getTabularDataItemTo() {
        return tabularDataItemTo;
    }

    public boolean isIs3ColumnDataRow() {
        return is3ColumnDataRow;
    }

    public boolean isDividerRequired() {
        return isDividerRequired;
    }

    public int getFactorIndicatorImageId() {
        return factorIndicatorImageId;
    }

    public String getHeading() {
        return heading;
    }

    public boolean isScoreFactor() {
        return isScoreFactor;
    }

    public boolean isLastScoreFactor() {
        return lastScoreFactor;
    }

    public boolean isShowNextSteps() {
        return showNextSteps;
    }

    public boolean isDetails() {
        return isDetails;
    }

    public void setTabularDataItemTitle(String tabularDataItemTitle) {
        this.tabularDataItemTitle = tabularDataItemTitle;
    }

    public void setTabularDataItemFrom(String tabularDataItemFrom) {
        this.tabularDataItemFrom = tabularDataItemFrom;
    }

    public void setTabularDataItemTo(String tabularDataItemTo) {
        this.tabularDataItemTo = tabularDataItemTo;
    }

    public void setIs3ColumnDataRow(boolean is3ColumnDataRow) {
        this.is3ColumnDataRow = is3ColumnDataRow;
    }

    public void setDividerRequired(boolean dividerRequired) {
        isDividerRequired = dividerRequired;
    }

    public void setFactorIndicatorImageId(int factorIndicatorImageId) {
        this.factorIndicatorImageId = factorIndicatorImageId;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setScoreFactor(boolean scoreFactor) {
        isScoreFactor = scoreFactor;
    }

    public void setLastScoreFactor(boolean lastScoreFactor) {
        this.lastScoreFactor = lastScoreFactor;
    }

    public void setShowNextSteps(boolean showNextSteps) {
        this.showNextSteps = showNextSteps;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and each boolean is written as 1 or 0 for the reader above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabularDataItemTitle);
        dest.writeString(tabularDataItemFrom);
        dest.writeString(tabularDataItemTo);
        dest.writeInt(is3ColumnDataRow ? 1 : 0);
        dest.writeInt(isDividerRequired ? 1 : 0);
        dest.writeInt(factorIndicatorImageId);
        // A null heading is allowed, because readString returns null where writeString wrote null.
        dest.writeString(heading);
        dest.writeInt(isScoreFactor ? 1 : 0);
        dest.writeInt(lastScoreFactor ? 1 : 0);
        dest.writeInt(showNextSteps ? 1 : 0);
        dest.writeInt(isDetails ? 1 : 0);
    }
}
