package com.mibevex.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because the class implements Serializable, every field type must stay serializable for instances
 * to go through Java serialization. String, Integer, Boolean and boolean all are.
 */
public class Event implements Serializable{

    @Expose
    @SerializedName("bundle_purchase_id")
    private String bundlePurchaseId;
    @Expose
    private String datasource;
    @Expose
    @SerializedName("details_url")
    private String detailsUrl;
    @Expose
    @SerializedName("event_date")
    private String eventDate;
    @Expose
    @SerializedName("event_type")
    private String eventType;
    /**
     * This is a boxed Boolean and is null when the key is absent. Test it with
     * Boolean.TRUE.equals(...) rather than unboxing, which throws NullPointerException on null.
     */
    @Expose
    private Boolean expired;
    /**
     * ficoScore and scoreDiff are boxed Integers and may be null after parsing. Unboxing a missing
     * value throws NullPointerException.
     */
    @Expose
    @SerializedName("fico_score")
    private Integer ficoScore;
    @Expose
    private String id;
    @Expose
    private String namespace;
    @Expose
    @SerializedName("score_diff")
    private Integer scoreDiff;
    @Expose
    @SerializedName("score_type")
    private String scoreType;
    @Expose
    @SerializedName("score_version")
    private String scoreVersion;
    @Expose
    private String title;

    private boolean isHighLighted = false;

    /**
     * @return the bundlePurchaseId
     */
    public String getBundlePurchaseId() {
        return bundlePurchaseId;
    }

    /**
     * @return the datasource
     */
    public String getDatasource() {
        return datasource;
    }

    /**
     * @return the detailsUrl
     */
    public String getDetailsUrl() {
        return detailsUrl;
    }

    /**
     * @return the eventDate
     */
    public String getEventDate() {
        return eventDate;
    }

    /**
     * @return the eventType
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * @return the expired
     */
    public Boolean getExpired() {
        return expired;
    }

    /**
     * @return the ficoScore
     */
    public Integer getFicoScore() {
        return ficoScore;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the namespace
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * @return the scoreDiff
     */
    public Integer getScoreDiff() {
        return scoreDiff;
    }

    /**
     * @return the scoreType
     */
    public String getScoreType() {
        return scoreType;
    }

    /**
     * @return the scoreVersion
     */
    public String getScoreVersion() {
        return scoreVersion;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the isHighLighted
     */
    public boolean isHighLighted() {
        return isHighLighted;
    }

    /**
     * @param bundlePurchaseId the bundlePurchaseId to set
     */
    public void setBundlePurchaseId(String bundlePurchaseId) {
        this.bundlePurchaseId = bundlePurchaseId;
    }

    /**
     * @param datasource the datasource to set
     */
    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    /**
     * @param detailsUrl the detailsUrl to set
     */
    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    /**
     * @param eventDate the eventDate to set
     */
    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * @param eventType the eventType to set
     */
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * @param expired the expired to set
     */
    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    /**
     * @param ficoScore the ficoScore to set
     */
    public void setFicoScore(Integer ficoScore) {
        this.ficoScore = ficoScore;
    }

    /**
     * @param isHighLighted the isHighLighted to set
     */
    public void setHighLighted(boolean isHighLighted) {
        // The getter isHighLighted and this setter setHighLighted together make the bean property
        // name "highLighted".
        this.isHighLighted = isHighLighted;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param namespace the namespace to set
     */
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * @param scoreDiff the scoreDiff to set
     */
    public void setScoreDiff(Integer scoreDiff) {
        this.scoreDiff = scoreDiff;
    }

    /**
     * @param scoreType the scoreType to set
     */
    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * @param scoreVersion the scoreVersion to set
     */
    public void setScoreVersion(String scoreVersion) {
        this.scoreVersion = scoreVersion;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
