/*
 * Plain holder for one subscription, with no Gson annotations: product ids and name, a start date,
 * eight feature flags, status and sub-status strings, and a report grant schedule. Its five
 * predicates classify the subscription by matching status and subStatus against the names in
 * Constants.ProductStatus and Constants.ProductSubStatus. Each predicate puts the constant on the
 * left of equals, so a null status or sub-status gives false instead of throwing. The predicates
 * can overlap: status PAUSED with sub-status PAST_DUE makes both isPaused and isPastDue true.
 */
package com.mibevex.pojo.product;

import com.mibevex.utils.Constants;

public class SubscriptionDetail {

    private String productId = null;
    private String externalProductId = null;
    private String productName = null;
    private String subscriptionStartDate = null;
    /**
     * Five of the flags are boxed Booleans and three are primitive; the constructor sets the boxed
     * ones to false, but a setter can later store null, and their getters then return null.
     */
    private Boolean hasIdentityRestoration;
    private Boolean hasIdentityMonitoring;
    private Boolean hasEfxMonitoring;
    private Boolean hasTuMonitoring;
    private Boolean hasExpMonitoring;
    /**
     * Primitive flags can never be null and are already false before the constructor body runs.
     */
    private boolean hasFqm;
    private boolean hasIdf;
    private boolean hasIdb;
    private String status = null;
    private String subStatus = null;
    /**
     * Only stored and returned; no predicate reads it.
     */
    private String reportGrantSchedule = null;

    /**
     * Starts with every feature flag off and no status set.
     */
    public SubscriptionDetail() {
        this.hasIdentityRestoration = false;
        this.hasIdentityMonitoring = false;
        this.hasEfxMonitoring = false;
        this.hasTuMonitoring = false;
        this.hasExpMonitoring = false;
        this.hasFqm = false;
        this.hasIdf = false;
        this.hasIdb = false;
        this.status = null;
        this.subStatus = null;
        this.reportGrantSchedule = null;
    }

    public String getExternalProductId() {
        return externalProductId;
    }

    public Boolean getHasEfxMonitoring() {
        return hasEfxMonitoring;
    }

    public Boolean getHasExpMonitoring() {
        return hasExpMonitoring;
    }

    public boolean getHasFqm() {
        return hasFqm;
    }

    public boolean getHasIdb() {
        return hasIdb;
    }

    public Boolean getHasIdentityMonitoring() {
        return hasIdentityMonitoring;
    }

    public Boolean getHasIdentityRestoration() {
        return hasIdentityRestoration;
    }

    public boolean getHasIdf() {
        return hasIdf;
    }

    public Boolean getHasTuMonitoring() {
        return hasTuMonitoring;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getReportGrantSchedule() {
        return reportGrantSchedule;
    }

    public String getStatus() {
        return status;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public String getSubscriptionStartDate() {
        return subscriptionStartDate;
    }

    /**
     * True only for status ACTIVE with sub-status CANCEL_PENDING; a cancelled status returns false
     * here and is caught by isCancelled instead.
     */
    public boolean isCancelPending() {
        return Constants.ProductStatus.ACTIVE.getName().equals(getStatus()) && Constants.ProductSubStatus.CANCEL_PENDING.getName().equals(getSubStatus());
    }

    /**
     * Checks status alone, so once status matches CANCELLED any sub-status, including null, is
     * ignored.
     */
    public boolean isCancelled() {
        return Constants.ProductStatus.CANCELLED.getName().equals(getStatus());
    }

    /**
     * Sub-status PAST_DUE counts under status ACTIVE or PAUSED: for example, ACTIVE with PAST_DUE
     * gives true, while CANCELLED with PAST_DUE gives false.
     */
    public boolean isPastDue() {
        return ((Constants.ProductStatus.ACTIVE.getName().equals(getStatus()) && Constants.ProductSubStatus.PAST_DUE.getName().equals(getSubStatus()))
                || (Constants.ProductStatus.PAUSED.getName().equals(getStatus()) && Constants.ProductSubStatus.PAST_DUE.getName().equals(getSubStatus())));
    }

    public boolean isPausePending() {
        return Constants.ProductStatus.ACTIVE.getName().equals(getStatus()) && Constants.ProductSubStatus.PAUSE_PENDING.getName().equals(getSubStatus());
    }

    /**
     * Two cases give true: status ACTIVE with sub-status PAUSED, or status PAUSED with any
     * sub-status; so ACTIVE with PAUSE_PENDING is false here but true for isPausePending.
     */
    public boolean isPaused() {
        return ((Constants.ProductStatus.ACTIVE.getName().equals(getStatus()) && Constants.ProductSubStatus.PAUSED.getName().equals(getSubStatus())) || (
                Constants.ProductStatus.PAUSED.getName().equals(getStatus())));
    }

    public void setExternalProductId(String externalProductId) {
        this.externalProductId = externalProductId;
    }

    public void setHasEfxMonitoring(Boolean hasEfxMonitoring) {
        this.hasEfxMonitoring = hasEfxMonitoring;
    }

    public void setHasExpMonitoring(Boolean hasExpMonitoring) {
        this.hasExpMonitoring = hasExpMonitoring;
    }

    public void setHasFqm(boolean hasFqm) {
        this.hasFqm = hasFqm;
    }

    public void setHasIdb(boolean hasIdb) {
        this.hasIdb = hasIdb;
    }

    public void setHasIdentityMonitoring(Boolean hasIdentityMonitoring) {
        this.hasIdentityMonitoring = hasIdentityMonitoring;
    }

    public void setHasIdentityRestoration(Boolean hasIdentityRestoration) {
        this.hasIdentityRestoration = hasIdentityRestoration;
    }

    public void setHasIdf(boolean hasIdf) {
        this.hasIdf = hasIdf;
    }

    public void setHasTuMonitoring(Boolean hasTuMonitoring) {
        this.hasTuMonitoring = hasTuMonitoring;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReportGrantSchedule(String reportGrantSchedule) {
        this.reportGrantSchedule = reportGrantSchedule;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.subscriptionStartDate = subscriptionStartDate;
    }
}
