/*
 * Holds one product's properties as Gson reads them from JSON. Each private field carries a
 * @SerializedName key, and Gson fills the fields directly by reflection rather than through the
 * accessors. Every flag is a boxed Boolean and the bureau id a boxed Integer, so a key missing
 * from the JSON leaves the field null rather than false or zero. The getters and setters each read
 * or write one field, with no checks and no shared state, so no call order is required. The class
 * implements Serializable, so a filled instance can also go through Java serialization.
 */
package com.mibevex.pojo.productproperties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductProperty implements Serializable
{

    /**
     * Kept as the raw string from billing_schedule; nothing here parses it or limits its values.
     */
    @SerializedName("billing_schedule")
    @Expose
    private String billingSchedule;
    /**
     * Boxed, so an absent bureau_id stays null, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("bureau_id")
    @Expose
    private Integer bureauId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    /**
     * The flags from here down have three states: true, false, or null when the key is absent.
     * Test them with Boolean.TRUE.equals(...) rather than by unboxing.
     */
    @SerializedName("gets_monthly_rpt")
    @Expose
    private Boolean getsMonthlyRpt;
    @SerializedName("gets_quarterly_rpt")
    @Expose
    private Boolean getsQuarterlyRpt;
    @SerializedName("has_auto_report_pull")
    @Expose
    private Boolean hasAutoReportPull;
    @SerializedName("has_credit_monitoring")
    @Expose
    private Boolean hasCreditMonitoring;
    @SerializedName("has_efx_monitoring")
    @Expose
    private Boolean hasEfxMonitoring;
    @SerializedName("has_exp_monitoring")
    @Expose
    private Boolean hasExpMonitoring;
    @SerializedName("has_identity_monitoring")
    @Expose
    private Boolean hasIdentityMonitoring;
    @SerializedName("has_identity_restoration")
    @Expose
    private Boolean hasIdentityRestoration;
    @SerializedName("has_tu_monitoring")
    @Expose
    private Boolean hasTuMonitoring;
    /**
     * The Java name only needs to be a legal identifier, because Gson takes the JSON key from the
     * annotation string. Renaming this field does not change what Gson reads, but editing the
     * string does.
     */
    @SerializedName("is_1bcm")
    @Expose
    private Boolean is1bcm;
    @SerializedName("is_3b_merged_rpt")
    @Expose
    private Boolean is3bMergedRpt;
    @SerializedName("is_3bcm")
    @Expose
    private Boolean is3bcm;
    @SerializedName("is_abk")
    @Expose
    private Boolean isAbk;

    /**
     * This field and is_complimentary keep the snake_case JSON spelling as their Java names, and
     * their accessors follow it (getSkip_commerce, setSkip_commerce).
     */
    @SerializedName("skip_commerce")
    @Expose
    private Boolean skip_commerce;

    @SerializedName("is_idfreeze")
    @Expose
    private Boolean isIdfreeze;

    @SerializedName("is_family_plan")
    @Expose
    private Boolean isFamilyPlan;

    @SerializedName("is_ficokit")
    @Expose
    private Boolean isFicokit;
    @SerializedName("is_ficokit_rpt")
    @Expose
    private Boolean isFicokitRpt;
    @SerializedName("is_fqm")
    @Expose
    private Boolean isFqm;
    @SerializedName("is_itps")
    @Expose
    private Boolean isItps;
    @SerializedName("is_monitoring_prod")
    @Expose
    private Boolean isMonitoringProd;
    @SerializedName("is_property_rpt")
    @Expose
    private Boolean isPropertyRpt;
    @SerializedName("is_secondary")
    @Expose
    private Boolean isSecondary;
    @SerializedName("is_single_rpt")
    @Expose
    private Boolean isSingleRpt;
    @SerializedName("is_sw")
    @Expose
    private Boolean isSw;
    @SerializedName("is_ultimate")
    @Expose
    private Boolean isUltimate;

    /**
     * productId is a String while bureauId is an Integer, so product ids are compared as text.
     */
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("short_name")
    @Expose
    private String shortName;

    @SerializedName("is_complimentary")
    @Expose
    private Boolean is_complimentary;

    /**
     * No args constructor for use in serialization
     *
     */
    public ProductProperty()
    {
    }

    public String getBillingSchedule() {
        return billingSchedule;
    }

    public Integer getBureauId() {
        return bureauId;
    }

    /**
     * Reads isFamilyPlan, but the accessor drops the "Is" prefix that the other is-flags keep
     * (compare getIsAbk); setFamilyPlan below uses the same shorter name.
     */
    public Boolean getFamilyPlan() {
        return isFamilyPlan;
    }

    public String getFullName() {
        return fullName;
    }

    public Boolean getGetsMonthlyRpt() {
        return getsMonthlyRpt;
    }

    public Boolean getGetsQuarterlyRpt() {
        return getsQuarterlyRpt;
    }

    public Boolean getHasAutoReportPull() {
        return hasAutoReportPull;
    }

    public Boolean getHasCreditMonitoring() {
        return hasCreditMonitoring;
    }

    public Boolean getHasEfxMonitoring() {
        return hasEfxMonitoring;
    }

    public Boolean getHasExpMonitoring() {
        return hasExpMonitoring;
    }

    public Boolean getHasIdentityMonitoring() {
        return hasIdentityMonitoring;
    }

    public Boolean getHasIdentityRestoration() {
        return hasIdentityRestoration;
    }

    public Boolean getHasTuMonitoring() {
        return hasTuMonitoring;
    }

    public Boolean getIs1bcm() {
        return is1bcm;
    }

    public Boolean getIs3bMergedRpt() {
        return is3bMergedRpt;
    }

    public Boolean getIs3bcm() {
        return is3bcm;
    }

    public Boolean getIsAbk() {
        return isAbk;
    }

    public Boolean getIsFicokit() {
        return isFicokit;
    }

    public Boolean getIsFicokitRpt() {
        return isFicokitRpt;
    }

    public Boolean getIsFqm() {
        return isFqm;
    }

    public Boolean getIsIdfreeze() {
        return isIdfreeze;
    }

    public Boolean getIsItps() {
        return isItps;
    }

    public Boolean getIsMonitoringProd() {
        return isMonitoringProd;
    }

    public Boolean getIsPropertyRpt() {
        return isPropertyRpt;
    }

    public Boolean getIsSingleRpt() {
        return isSingleRpt;
    }

    public Boolean getIsSw() {
        return isSw;
    }

    public Boolean getIsUltimate() {
        return isUltimate;
    }

    public Boolean getIs_complimentary() {
        return is_complimentary;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Follows the same naming as getFamilyPlan: it returns isSecondary under the shorter name
     * getSecondary.
     */
    public Boolean getSecondary() {
        return isSecondary;
    }

    public String getShortName() {
        return shortName;
    }

    public Boolean getSkip_commerce() {
        return skip_commerce;
    }

    /**
     * Setters accept null. Gson's default serialization then omits that key entirely unless the
     * Gson instance was built with serializeNulls.
     */
    public void setBillingSchedule(String billingSchedule) {
        this.billingSchedule = billingSchedule;
    }

    public void setBureauId(Integer bureauId) {
        this.bureauId = bureauId;
    }

    /**
     * The assignment needs no "this." because the parameter familyPlan does not shadow the field
     * isFamilyPlan.
     */
    public void setFamilyPlan(Boolean familyPlan) {
        isFamilyPlan = familyPlan;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGetsMonthlyRpt(Boolean getsMonthlyRpt) {
        this.getsMonthlyRpt = getsMonthlyRpt;
    }

    public void setGetsQuarterlyRpt(Boolean getsQuarterlyRpt) {
        this.getsQuarterlyRpt = getsQuarterlyRpt;
    }

    public void setHasAutoReportPull(Boolean hasAutoReportPull) {
        this.hasAutoReportPull = hasAutoReportPull;
    }

    public void setHasCreditMonitoring(Boolean hasCreditMonitoring) {
        this.hasCreditMonitoring = hasCreditMonitoring;
    }

    public void setHasEfxMonitoring(Boolean hasEfxMonitoring) {
        this.hasEfxMonitoring = hasEfxMonitoring;
    }

    public void setHasExpMonitoring(Boolean hasExpMonitoring) {
        this.hasExpMonitoring = hasExpMonitoring;
    }

    public void setHasIdentityMonitoring(Boolean hasIdentityMonitoring) {
        this.hasIdentityMonitoring = hasIdentityMonitoring;
    }

    public void setHasIdentityRestoration(Boolean hasIdentityRestoration) {
        this.hasIdentityRestoration = hasIdentityRestoration;
    }

    public void setHasTuMonitoring(Boolean hasTuMonitoring) {
        this.hasTuMonitoring = hasTuMonitoring;
    }

    public void setIs1bcm(Boolean is1bcm) {
        this.is1bcm = is1bcm;
    }

    public void setIs3bMergedRpt(Boolean is3bMergedRpt) {
        this.is3bMergedRpt = is3bMergedRpt;
    }

    public void setIs3bcm(Boolean is3bcm) {
        this.is3bcm = is3bcm;
    }

    public void setIsAbk(Boolean isAbk) {
        this.isAbk = isAbk;
    }

    public void setIsFicokit(Boolean isFicokit) {
        this.isFicokit = isFicokit;
    }

    public void setIsFicokitRpt(Boolean isFicokitRpt) {
        this.isFicokitRpt = isFicokitRpt;
    }

    public void setIsFqm(Boolean isFqm) {
        this.isFqm = isFqm;
    }

    public void setIsIdfreeze(Boolean isIdfreeze) {
        this.isIdfreeze = isIdfreeze;
    }

    public void setIsItps(Boolean isItps) {
        this.isItps = isItps;
    }

    public void setIsMonitoringProd(Boolean isMonitoringProd) {
        this.isMonitoringProd = isMonitoringProd;
    }

    public void setIsPropertyRpt(Boolean isPropertyRpt) {
        this.isPropertyRpt = isPropertyRpt;
    }

    public void setIsSingleRpt(Boolean isSingleRpt) {
        this.isSingleRpt = isSingleRpt;
    }

    public void setIsSw(Boolean isSw) {
        this.isSw = isSw;
    }

    public void setIsUltimate(Boolean isUltimate) {
        this.isUltimate = isUltimate;
    }

    public void setIs_complimentary(Boolean is_complimentary) {
        this.is_complimentary = is_complimentary;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * The parameter secondary does not shadow isSecondary either, so the plain assignment reaches
     * the field.
     */
    public void setSecondary(Boolean secondary) {
        isSecondary = secondary;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSkip_commerce(Boolean skip_commerce) {
        this.skip_commerce = skip_commerce;
    }
}
