/*
 * Holds one row of an alert feed as a mutable bean. A row carries alert text, dates, a score and
 * its change, loan rate data, and a set of boolean flags that mark it as a date, year, divider,
 * header or loader row, or switch parts of its display on and off. Callers fill it through the
 * setters and read it through the getters; no method checks the values or ties one field to
 * another. Instances move between Android components as Parcelables: writeToParcel writes the
 * values in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two must always be changed together.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

import com.mibevex.pojo.promotion.Promotion;

/**
 * Instances are mutable and unsynchronized, and no setter validates its input, so any mix of row
 * flags can be set at once.
 */
public class CardAlertInfo implements Parcelable {

    private int  alertImageId;
    private String alertImageDesc;
    private String alertDate;
    private String alertDateForA11y;
    private String alertDateFromResponse;
    private String alertBureauName;
    /**
     * The score is kept as text while its change, alertScoreDiff, is an int; nothing in this class
     * converts one into the other.
     */
    private String alertScore;
    private int    alertScoreIndicator;
    private int alertScoreDiff;
    private String alertDesc;
    private String alertTypeDesc;
    private String alertId;
    private String alertNamespace;
    private String type;
    private String formattedHeaderDate;
    private String formattedHeaderYear;
    /**
     * Without an initializer this starts false, the same as the flags below whose explicit false
     * matches Java's default.
     */
    private boolean is_viewed;
    private boolean showDiffImage = false;
    private boolean showScore = false;
    private boolean showScoreDiff = false;
    private boolean isIdentityAlert = false;
    private boolean isDateRow = false;
    private boolean isYearRow = false;
    private boolean isDivider = false;
    private boolean scorehistoryHeader = false;
    private boolean isLoaderRow = false;
    private boolean lastAlertForDate = false;
    private boolean is_unscorable;
    private boolean rateBandChanged = false;
    private float loanRate;
    private String loanType;
    private Promotion promotion;
    private String prevScoreAlertDate;
    private String detailsUrl;
    private boolean showFeedPromotion = false;

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * hands the parcel to the Parcel constructor, and newArray returns an array of the requested
     * size with every slot null.
     */
    public static final Creator<CardAlertInfo> CREATOR = new Creator<CardAlertInfo>() {
        public CardAlertInfo createFromParcel(Parcel in) {
            return new CardAlertInfo(in);
        }

        public CardAlertInfo[] newArray(int size) {
            return new CardAlertInfo[size];
        }
    };

    /**
     * Leaves every field at its default (null, 0, 0f or false) for callers that build the row
     * through setters.
     */
    public CardAlertInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one int, then strings and two
     * ints, more strings, the loan rate float, three more strings, and finally thirteen flags. A
     * mismatch in order or type here misassigns every value after it.
     */
    public CardAlertInfo(Parcel in) {
        alertImageId = in.readInt();
        alertImageDesc = in.readString();
        alertDate = in.readString();
        alertDateForA11y = in.readString();
        alertDateFromResponse = in.readString();
        alertBureauName = in.readString();
        alertScore = in.readString();
        alertScoreIndicator = in.readInt();
        alertScoreDiff = in.readInt();
        alertDesc = in.readString();
        alertTypeDesc = in.readString();
        alertId = in.readString();
        alertNamespace = in.readString();
        type = in.readString();
        formattedHeaderDate = in.readString();
        formattedHeaderYear = in.readString();
        loanRate = in.readFloat();
        loanType = in.readString();
        prevScoreAlertDate = in.readString();
        detailsUrl = in.readString();

        // Flags arrive as ints and only the value 1 reads back as true, so a stray 2 would become
        // false. isDivider comes after rateBandChanged here because that is where writeToParcel
        // puts it, not where it is declared.
        is_viewed = (in.readInt() == 1);
        showDiffImage = (in.readInt() == 1);
        showScore = (in.readInt() == 1);
        showScoreDiff = (in.readInt() == 1);
        isIdentityAlert = (in.readInt() == 1);
        isDateRow = (in.readInt() == 1);
        isYearRow = (in.readInt() == 1);
        scorehistoryHeader = (in.readInt() == 1);
        lastAlertForDate = (in.readInt() == 1);
        is_unscorable = (in.readInt() == 1);
        rateBandChanged = (in.readInt() == 1);
        isDivider = (in.readInt() == 1);
        showFeedPromotion = (in.readInt() == 1);
    }

    public int getAlertImageId() {
        return alertImageId;
    }

    public String getAlertImageDesc() {
        return alertImageDesc;
    }

    public String getAlertDate() {
        return alertDate;
    }

    public String getAlertDateForA11y() {
        return alertDateForA11y;
    }

    public String getAlertDateFromResponse() {
        return alertDateFromResponse;
    }

    public String getAlertBureauName() {
        return alertBureauName;
    }

    public String getAlertScore() {
        return alertScore;
    }

    public int getAlertScoreIndicator() {
        return alertScoreIndicator;
    }

    public int getAlertScoreDiff() {
        return alertScoreDiff;
    }

    public String getAlertDesc() {
        return alertDesc;
    }

    public String getAlertTypeDesc() {
        return alertTypeDesc;
    }

    public String getAlertId() {
        return alertId;
    }

    public String getAlertNamespace() {
        return alertNamespace;
    }

    public String getType() {
        return type;
    }

    public String getFormattedHeaderDate() {
        return formattedHeaderDate;
    }

    public String getFormattedHeaderYear() {
        return formattedHeaderYear;
    }

    public float getLoanRate() {
        return loanRate;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getPrevScoreAlertDate() {
        return prevScoreAlertDate;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public boolean isIs_viewed() {
        return is_viewed;
    }

    public boolean isShowDiffImage() {
        return showDiffImage;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public boolean isShowScoreDiff() {
        return showScoreDiff;
    }

    public boolean isIdentityAlert() {
        return isIdentityAlert;
    }

    public boolean isDateRow() {
        return isDateRow;
    }

    public boolean isYearRow() {
        return isYearRow;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isScorehistoryHeader() {
        return scorehistoryHeader;
    }

    public boolean isLoaderRow() {
        return isLoaderRow;
    }

    public boolean isLastAlertForDate() {
        return lastAlertForDate;
    }

    public boolean isIs_unscorable() {
        return is_unscorable;
    }

    public boolean isRateBandChanged() {
        return rateBandChanged;
    }

    public boolean isShowFeedPromotion() {
        return showFeedPromotion;
    }

    public void setAlertImageId(int alertImageId) {
        this.alertImageId = alertImageId;
    }

    public void setAlertImageDesc(String alertImageDesc) {
        this.alertImageDesc = alertImageDesc;
    }

    public void setAlertDate(String alertDate) {
        this.alertDate = alertDate;
    }

    public void setAlertDateForA11y(String alertDateForA11y) {
        this.alertDateForA11y = alertDateForA11y;
    }

    public void setAlertDateFromResponse(String alertDateFromResponse) {
        this.alertDateFromResponse = alertDateFromResponse;
    }

    public void setAlertBureauName(String alertBureauName) {
        this.alertBureauName = alertBureauName;
    }

    public void setAlertScore(String alertScore) {
        this.alertScore = alertScore;
    }

    public void setAlertScoreIndicator(int alertScoreIndicator) {
        this.alertScoreIndicator = alertScoreIndicator;
    }

    public void setAlertScoreDiff(int alertScoreDiff) {
        this.alertScoreDiff = alertScoreDiff;
    }

    public void setAlertDesc(String alertDesc) {
        this.alertDesc = alertDesc;
    }

    public void setAlertTypeDesc(String alertTypeDesc) {
        this.alertTypeDesc = alertTypeDesc;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAlertNamespace(String alertNamespace) {
        this.alertNamespace = alertNamespace;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFormattedHeaderDate(String formattedHeaderDate) {
        this.formattedHeaderDate = formattedHeaderDate;
    }

    public void setFormattedHeaderYear(String formattedHeaderYear) {
        this.formattedHeaderYear = formattedHeaderYear;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public void setIs_viewed(boolean is_viewed) {
        this.is_viewed = is_viewed;
    }

    public void setShowDiffImage(boolean showDiffImage) {
        this.showDiffImage = showDiffImage;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public void setShowScoreDiff(boolean showScoreDiff) {
        this.showScoreDiff = showScoreDiff;
    }

    public void setIdentityAlert(boolean identityAlert) {
        isIdentityAlert = identityAlert;
    }

    public void setDateRow(boolean dateRow) {
        isDateRow = dateRow;
    }

    public void setYearRow(boolean yearRow) {
        isYearRow = yearRow;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setScorehistoryHeader(boolean scorehistoryHeader) {
        this.scorehistoryHeader = scorehistoryHeader;
    }

    public void setIsLoaderRow(boolean loaderRow) {
        isLoaderRow = loaderRow;
    }

    public void setLastAlertForDate(boolean lastAlertForDate) {
        this.lastAlertForDate = lastAlertForDate;
    }

    public void setIs_unscorable(boolean is_unscorable) {
        this.is_unscorable = is_unscorable;
    }

    public void setRateBandChanged(boolean rateBandChanged) {
        this.rateBandChanged = rateBandChanged;
    }

    public void setLoanRate(float loanRate) {
        this.loanRate = loanRate;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setPrevScoreAlertDate(String prevScoreAlertDate) {
        this.prevScoreAlertDate = prevScoreAlertDate;
    }

    public void setShowFeedPromotion(boolean showFeedPromotion) {
        this.showFeedPromotion = showFeedPromotion;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds a debug string by concatenation, with string fields quoted; a null field prints
        // as the text null, so an unset score appears as alertScore='null'.
        return "CardAlertInfo{" +
                "alertImageId=" + alertImageId +
                ", alertDate='" + alertDate + '\'' +
                ", alertDateFromResponse='" + alertDateFromResponse + '\'' +
                ", alertBureauName='" + alertBureauName + '\'' +
                ", alertScore='" + alertScore + '\'' +
                ", alertScoreIndicator=" + alertScoreIndicator +
                ", alertScoreDiff=" + alertScoreDiff +
                ", alertDesc='" + alertDesc + '\'' +
                ", alertTypeDesc='" + alertTypeDesc + '\'' +
                ", alertId='" + alertId + '\'' +
                ", alertNamespace='" + alertNamespace + '\'' +
                ", type='" + type + '\'' +
                ", formattedHeaderDate='" + formattedHeaderDate + '\'' +
                ", formattedHeaderYear='" + formattedHeaderYear + '\'' +
                ", is_viewed=" + is_viewed +
                ", showDiffImage=" + showDiffImage +
                ", showScore=" + showScore +
                ", showScoreDiff=" + showScoreDiff +
                ", isIdentityAlert=" + isIdentityAlert +
                ", isDateRow=" + isDateRow +
                ", isYearRow=" + isYearRow +
                ", isDivider=" + isDivider +
                ", scorehistoryHeader=" + scorehistoryHeader +
                ", lastAlertForDate=" + lastAlertForDate +
                ", is_unscorable=" + is_unscorable +
                ", rateBandChanged=" + rateBandChanged +
                ", loanRate=" + loanRate +
                ", loanType='" + loanType + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format the Parcel constructor reads back, so a new field must
        // go at the same position in both methods. The flags argument is not consulted.
        dest.writeInt(alertImageId);
        // writeString accepts null and readString returns null for it, so unset strings come back
        // as null after the round trip.
        dest.writeString(alertImageDesc);
        dest.writeString(alertDate);
        dest.writeString(alertDateForA11y);
        dest.writeString(alertDateFromResponse);
        dest.writeString(alertBureauName);
        dest.writeString(alertScore);
        dest.writeInt(alertScoreIndicator);
        dest.writeInt(alertScoreDiff);
        dest.writeString(alertDesc);
        dest.writeString(alertTypeDesc);
        dest.writeString(alertId);
        dest.writeString(alertNamespace);
        dest.writeString(type);
        dest.writeString(formattedHeaderDate);
        dest.writeString(formattedHeaderYear);
        // loanRate is written as a float between the string groups; the reader must use readFloat
        // at this same point or every later value shifts.
        dest.writeFloat(loanRate);
        dest.writeString(loanType);
        dest.writeString(prevScoreAlertDate);
        dest.writeString(detailsUrl);

        // Each flag becomes 1 or 0. With only is_viewed true, the tail of the parcel is a 1
        // followed by twelve 0s, thirteen ints in all.
        dest.writeInt(is_viewed ? 1 : 0);
        dest.writeInt(showDiffImage ? 1 : 0);
        dest.writeInt(showScore ? 1 : 0);
        dest.writeInt(showScoreDiff ? 1 : 0);
        dest.writeInt(isIdentityAlert ? 1 : 0);
        dest.writeInt(isDateRow ? 1 : 0);
        dest.writeInt(isYearRow ? 1 : 0);
        dest.writeInt(scorehistoryHeader ? 1 : 0);
        dest.writeInt(lastAlertForDate ? 1 : 0);
        dest.writeInt(is_unscorable ? 1 : 0);
        dest.writeInt(rateBandChanged ? 1 : 0);
        dest.writeInt(isDivider ? 1 : 0);
        dest.writeInt(showFeedPromotion ? 1 : 0);
    }
}
