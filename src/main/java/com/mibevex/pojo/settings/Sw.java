/*
 * Maps alert options from snake_case JSON keys into boxed fields: numeric thresholds and targets,
 * each paired with an enabled flag, plus email, wireless phone and carrier details with a
 * verification flag. Boxing leaves any missing key as null, so unset stays distinct from false or
 * zero. The class only stores and returns values; it applies no checks, defaults or links between
 * the fields.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sw {

    /**
     * Paired with balanceChangeAmountEnabled; both are stored independently, and either may be
     * null.
     */
    @Expose
    @SerializedName("balance_change_amount")
    private Integer balanceChangeAmount;

    @Expose
    @SerializedName("balance_change_amount_enabled")
    private Boolean balanceChangeAmountEnabled;

    /**
     * Paired with balanceChangePercentageEnabled and held as a whole-number Integer.
     */
    @Expose
    @SerializedName("balance_change_percentage")
    private Integer balanceChangePercentage;

    @Expose
    @SerializedName("balance_change_percentage_enabled")
    private Boolean balanceChangePercentageEnabled;

    @Expose
    @SerializedName("email_address")
    private String emailAddress;

    /**
     * Month count used with inactiveMonthsThresholdEnabled.
     */
    @Expose
    @SerializedName("inactive_months_threshold")
    private Integer inactiveMonthsThreshold;

    @Expose
    @SerializedName("inactive_months_threshold_enabled")
    private Boolean inactiveMonthsThresholdEnabled;

    /**
     * Free-form string; nothing here limits which values it may take.
     */
    @Expose
    @SerializedName("rate_band_change_type")
    private String rateBandChangeType;

    /**
     * Paired with targetScoreAlertsEnabled.
     */
    @Expose
    @SerializedName("target_score")
    private Integer targetScore;

    @Expose
    @SerializedName("target_score_alerts_enabled")
    private Boolean targetScoreAlertsEnabled;

    /**
     * Together with wirelessCarrier, wirelessPhone and wirelessPhoneVerified, this groups the
     * phone alert settings; setting the phone does not reset the verified flag.
     */
    @Expose
    @SerializedName("wireless_alerts_enabled")
    private Boolean wirelessAlertsEnabled;

    @Expose
    @SerializedName("wireless_carrier")
    private String wirelessCarrier;

    @Expose
    @SerializedName("wireless_phone")
    private String wirelessPhone;

    @Expose
    @SerializedName("wireless_phone_verified")
    private Boolean wirelessPhoneVerified;

    public Integer getBalanceChangeAmount() {
        return balanceChangeAmount;
    }

    /**
     * Boolean getters may return null; unboxing null in a condition throws NullPointerException,
     * so callers must test for null first.
     */
    public Boolean getBalanceChangeAmountEnabled() {
        return balanceChangeAmountEnabled;
    }

    public Integer getBalanceChangePercentage() {
        return balanceChangePercentage;
    }

    public Boolean getBalanceChangePercentageEnabled() {
        return balanceChangePercentageEnabled;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Integer getInactiveMonthsThreshold() {
        return inactiveMonthsThreshold;
    }

    public Boolean getInactiveMonthsThresholdEnabled() {
        return inactiveMonthsThresholdEnabled;
    }

    public String getRateBandChangeType() {
        return rateBandChangeType;
    }

    public Integer getTargetScore() {
        return targetScore;
    }

    public Boolean getTargetScoreAlertsEnabled() {
        return targetScoreAlertsEnabled;
    }

    public Boolean getWirelessAlertsEnabled() {
        return wirelessAlertsEnabled;
    }

    public String getWirelessCarrier() {
        return wirelessCarrier;
    }

    public String getWirelessPhone() {
        return wirelessPhone;
    }

    public Boolean getWirelessPhoneVerified() {
        return wirelessPhoneVerified;
    }

    /**
     * Setters take null to clear a value back to the unset state.
     */
    public void setBalanceChangeAmount(Integer balanceChangeAmount) {
        this.balanceChangeAmount = balanceChangeAmount;
    }

    public void setBalanceChangeAmountEnabled(Boolean balanceChangeAmountEnabled) {
        this.balanceChangeAmountEnabled = balanceChangeAmountEnabled;
    }

    public void setBalanceChangePercentage(Integer balanceChangePercentage) {
        this.balanceChangePercentage = balanceChangePercentage;
    }

    public void setBalanceChangePercentageEnabled(Boolean balanceChangePercentageEnabled) {
        this.balanceChangePercentageEnabled = balanceChangePercentageEnabled;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setInactiveMonthsThreshold(Integer inactiveMonthsThreshold) {
        this.inactiveMonthsThreshold = inactiveMonthsThreshold;
    }

    public void setInactiveMonthsThresholdEnabled(Boolean inactiveMonthsThresholdEnabled) {
        this.inactiveMonthsThresholdEnabled = inactiveMonthsThresholdEnabled;
    }

    public void setRateBandChangeType(String rateBandChangeType) {
        this.rateBandChangeType = rateBandChangeType;
    }

    public void setTargetScore(Integer targetScore) {
        this.targetScore = targetScore;
    }

    public void setTargetScoreAlertsEnabled(Boolean targetScoreAlertsEnabled) {
        this.targetScoreAlertsEnabled = targetScoreAlertsEnabled;
    }

    public void setWirelessAlertsEnabled(Boolean wirelessAlertsEnabled) {
        this.wirelessAlertsEnabled = wirelessAlertsEnabled;
    }

    public void setWirelessCarrier(String wirelessCarrier) {
        this.wirelessCarrier = wirelessCarrier;
    }

    /**
     * Stores the number as given, with no formatting or validation, and leaves
     * wirelessPhoneVerified as it was.
     */
    public void setWirelessPhone(String wirelessPhone) {
        this.wirelessPhone = wirelessPhone;
    }

    public void setWirelessPhoneVerified(Boolean wirelessPhoneVerified) {
        this.wirelessPhoneVerified = wirelessPhoneVerified;
    }
}
