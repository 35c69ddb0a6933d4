package com.mibevex.pojo.clickstream;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EventTracking implements Serializable {

    @Expose
    private String pageName;
    @Expose
    private String eventType;
    @Expose
    private String eventObjName;
    @Expose
    private String bureau;
    /**
     * clientId and visitorId are primitives, so an unset value is always written as 0. Unset
     * String fields stay null and are left out of the output unless Gson is set to serialize
     * nulls.
     */
    @Expose
    private int clientId;
    @Expose
    private String clientName;
    @Expose
    private String clientVersion;
    @Expose
    private String appVersion;
    @Expose
    private String os;
    @Expose
    private String userId;
    @Expose
    private long visitorId;
    @Expose
    private String sessionId;
    @Expose
    private String eventDateTime;
    @Expose
    private String category;
    @Expose
    private String objectId;
    @Expose
    private String subCategory;
    @Expose
    private String url;
    @Expose
    private String uri;
    @Expose
    private String queryString;

    /**
     * Declaring the copy constructor removes Java's implicit no-arg constructor. This one must
     * stay for plain construction and so that Gson can instantiate the class through a
     * constructor.
     */
    public EventTracking() {

    }

    /**
     * This is a field-by-field copy, and it throws NullPointerException if the source is null.
     * Every reference field is a String, so the copy shares no mutable state with the source. A
     * field added to the class must also be copied here, or copies will silently leave it unset.
     */
    public EventTracking(EventTracking anotherEventTracking) {
        this.pageName = anotherEventTracking.pageName;
        this.eventType = anotherEventTracking.eventType;
        this.eventObjName = anotherEventTracking.eventObjName;
        this.bureau = anotherEventTracking.bureau;
        this.clientId = anotherEventTracking.clientId;
        this.clientName = anotherEventTracking.clientName;
        this.clientVersion = anotherEventTracking.clientVersion;
        this.appVersion = anotherEventTracking.appVersion;
        this.os = anotherEventTracking.os;
        this.userId = anotherEventTracking.userId;
        this.visitorId = anotherEventTracking.visitorId;
        this.sessionId = anotherEventTracking.sessionId;
        this.eventDateTime = anotherEventTracking.eventDateTime;
        this.category = anotherEventTracking.category;
        this.objectId = anotherEventTracking.objectId;
        this.subCategory = anotherEventTracking.subCategory;
        this.url = anotherEventTracking.url;
        this.uri = anotherEventTracking.uri;
        this.queryString = anotherEventTracking.queryString;
    }

    /**
     * @return the appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @return the bureau
     */
    public String getBureau() {
        return bureau;
    }

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @return the clientId
     */
    public int getClientId() {
        return clientId;
    }

    /**
     * @return the clientName
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * @return the clientVersion
     */
    public String getClientVersion() {
        return clientVersion;
    }

    /**
     * @return the eventDateTime
     */
    public String getEventDateTime() {
        return eventDateTime;
    }

    /**
     * @return the eventObjName
     */
    public String getEventObjName() {
        return eventObjName;
    }

    /**
     * @return the eventType
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * @return the objectId
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * @return the os
     */
    public String getOs() {
        return os;
    }

    /**
     * @return the pageName
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * @return the queryString
     */
    public String getQueryString() {
        return queryString;
    }

    /**
     * @return the sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @return the subCategory
     */
    public String getSubCategory() {
        return subCategory;
    }

    /**
     * @return the uri
     */
    public String getUri() {
        return uri;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return the visitorId
     */
    public long getVisitorId() {
        return visitorId;
    }

    /**
     * @param appVersion the appVersion to set
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @param bureau the bureau to set
     */
    public void setBureau(String bureau) {
        this.bureau = bureau;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @param clientId the clientId to set
     */
    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    /**
     * @param clientName the clientName to set
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * @param clientVersion the clientVersion to set
     */
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    /**
     * @param eventDateTime the eventDateTime to set
     */
    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    /**
     * @param eventObjName the eventObjName to set
     */
    public void setEventObjName(String eventObjName) {
        this.eventObjName = eventObjName;
    }

    /**
     * @param eventType the eventType to set
     */
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * @param objectId the objectId to set
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * @param os the os to set
     */
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * @param pageName the pageName to set
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * @param queryString the queryString to set
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * @param sessionId the sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param subCategory the subCategory to set
     */
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * @param uri the uri to set
     */
    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param visitorId the visitorId to set
     */
    public void setVisitorId(long visitorId) {
        this.visitorId = visitorId;
    }
}
