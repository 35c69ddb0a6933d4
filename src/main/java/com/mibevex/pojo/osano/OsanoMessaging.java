/*
 * Holds a set of display text entries, one String per JSON key, which Gson fills by reflection
 * when it parses a JSON object and reads back when it writes one. Each private field carries the
 * JSON key it maps to, and a matching public getter and setter give other code read and write
 * access with no checks or conversion. Nothing is computed or shared between fields, so an
 * instance is only the parsed values, and any key absent from the input leaves its field null.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds an instance through the implicit no-argument constructor, so every field starts null
 * and only keys present in the JSON are assigned; JSON keys with no matching field are skipped.
 */
public class OsanoMessaging {
    @SerializedName("categories")
    @Expose
    private String categories;

    @SerializedName("closeButton")
    @Expose
    private String closeButton;

    @SerializedName("consentNotice")
    @Expose
    private String consentNotice;

    @SerializedName("cookieNotice")
    @Expose
    private String cookieNotice;

    @SerializedName("cookiePolicy")
    @Expose
    private String cookiePolicy;

    @SerializedName("cookieQuestion")
    @Expose
    private String cookieQuestion;

    /**
     * "default" is a reserved word in Java, so the value under that JSON key goes into a
     * differently named field; for input {"default":"Hi"} getDefaultMessage() returns "Hi", and
     * serializing writes the key back as "default", not "defaultMessage".
     */
    @SerializedName("default")
    @Expose
    private String defaultMessage;

    @SerializedName("doNotSellOrShare")
    @Expose
    private String doNotSellOrShare;

    @SerializedName("drawerDescription")
    @Expose
    private String drawerDescription;

    @SerializedName("drawerHeader")
    @Expose
    private String drawerHeader;

    @SerializedName("googlePrivacyPolicy")
    @Expose
    private String googlePrivacyPolicy;

    @SerializedName("imprint")
    @Expose
    private String imprint;

    @SerializedName("moreDetails")
    @Expose
    private String moreDetails;

    @SerializedName("poweredBy")
    @Expose
    private String poweredBy;

    @SerializedName("privacyNotice")
    @Expose
    private String privacyNotice;

    @SerializedName("privacyPolicy")
    @Expose
    private String privacyPolicy;

    @SerializedName("saveMessage")
    @Expose
    private String saveMessage;

    @SerializedName("securityPolicy")
    @Expose
    private String securityPolicy;

    @SerializedName("subjectRightsRequest")
    @Expose
    private String subjectRightsRequest;

    @SerializedName("termsAndConditions")
    @Expose
    private String termsAndConditions;

    @SerializedName("termsOfService")
    @Expose
    private String termsOfService;

    /**
     * Kept as String, so Gson's String adapter stores a JSON number as its text: {"timer": 30}
     * yields "30", and callers must parse it themselves; a JSON object or array under this key
     * makes parsing fail with JsonSyntaxException.
     */
    @SerializedName("timer")
    @Expose
    private String timer;

    @SerializedName("usageHow")
    @Expose
    private String usageHow;

    @SerializedName("usageList")
    @Expose
    private String usageList;

    @SerializedName("usageWhat")
    @Expose
    private String usageWhat;

    @SerializedName("viewCookies")
    @Expose
    private String viewCookies;

    @SerializedName("viewDisclosures")
    @Expose
    private String viewDisclosures;

    @SerializedName("widgetAltText")
    @Expose
    private String widgetAltText;

    /**
     * Getters return the stored reference directly and return null when the key was missing or
     * explicitly null in the JSON, so callers that display the text need their own fallback.
     */
    public String getCategories(){
        return categories;
    }

    public String getCloseButton(){
        return closeButton;
    }

    public String getConsentNotice(){
        return consentNotice;
    }

    public String getCookieNotice(){
        return cookieNotice;
    }

    public String getCookiePolicy(){
        return cookiePolicy;
    }

    public String getCookieQuestion(){
        return cookieQuestion;
    }

    public String getDefaultMessage(){
        return defaultMessage;
    }

    public String getDoNotSellOrShare(){
        return doNotSellOrShare;
    }

    public String getDrawerDescription(){
        return drawerDescription;
    }

    public String getDrawerHeader(){
        return drawerHeader;
    }

    public String getGooglePrivacyPolicy(){
        return googlePrivacyPolicy;
    }

    public String getImprint(){
        return imprint;
    }

    public String getMoreDetails(){
        return moreDetails;
    }

    public String getPoweredBy(){
        return poweredBy;
    }

    public String getPrivacyNotice(){
        return privacyNotice;
    }

    public String getPrivacyPolicy(){
        return privacyPolicy;
    }

    public String getSaveMessage(){
        return saveMessage;
    }

    public String getSecurityPolicy(){
        return securityPolicy;
    }

    public String getSubjectRightsRequest(){
        return subjectRightsRequest;
    }

    public String getTermsAndConditions(){
        return termsAndConditions;
    }

    public String getTermsOfService(){
        return termsOfService;
    }

    public String getTimer(){
        return timer;
    }

    public String getUsageHow(){
        return usageHow;
    }

    public String getUsageList(){
        return usageList;
    }

    public String getUsageWhat(){
        return usageWhat;
    }

    public String getViewCookies(){
        return viewCookies;
    }

    public String getViewDisclosures(){
        return viewDisclosures;
    }

    public String getWidgetAltText(){
        return widgetAltText;
    }

    /**
     * Setters store the argument as given, including null or empty text, with no trimming or
     * checking; Gson does not call them while parsing because it assigns fields by reflection, so
     * logic added here would not run on deserialized input.
     */
    public void setCategories(String categories){
        this.categories = categories;
    }

    public void setCloseButton(String closeButton){
        this.closeButton = closeButton;
    }

    public void setConsentNotice(String consentNotice){
        this.consentNotice = consentNotice;
    }

    public void setCookieNotice(String cookieNotice){
        this.cookieNotice = cookieNotice;
    }

    public void setCookiePolicy(String cookiePolicy){
        this.cookiePolicy = cookiePolicy;
    }

    public void setCookieQuestion(String cookieQuestion){
        this.cookieQuestion = cookieQuestion;
    }

    /**
     * Whatever is set here is written under the JSON key "default" when the object is serialized.
     */
    public void setDefaultMessage(String defaultMessage){
        this.defaultMessage = defaultMessage;
    }

    public void setDoNotSellOrShare(String doNotSellOrShare){
        this.doNotSellOrShare = doNotSellOrShare;
    }

    public void setDrawerDescription(String drawerDescription){
        this.drawerDescription = drawerDescription;
    }

    public void setDrawerHeader(String drawerHeader){
        this.drawerHeader = drawerHeader;
    }

    public void setGooglePrivacyPolicy(String googlePrivacyPolicy){
        this.googlePrivacyPolicy = googlePrivacyPolicy;
    }

    public void setImprint(String imprint){
        this.imprint = imprint;
    }

    public void setMoreDetails(String moreDetails){
        this.moreDetails = moreDetails;
    }

    public void setPoweredBy(String poweredBy){
        this.poweredBy = poweredBy;
    }

    public void setPrivacyNotice(String privacyNotice){
        this.privacyNotice = privacyNotice;
    }

    public void setPrivacyPolicy(String privacyPolicy){
        this.privacyPolicy = privacyPolicy;
    }

    public void setSaveMessage(String saveMessage){
        this.saveMessage = saveMessage;
    }

    public void setSecurityPolicy(String securityPolicy){
        this.securityPolicy = securityPolicy;
    }

    public void setSubjectRightsRequest(String subjectRightsRequest){
        this.subjectRightsRequest = subjectRightsRequest;
    }

    public void setTermsAndConditions(String termsAndConditions){
        this.termsAndConditions = termsAndConditions;
    }

    public void setTermsOfService(String termsOfService){
        this.termsOfService = termsOfService;
    }

    /**
     * Takes text, not a number: to carry 30, pass "30", which Gson writes back as the JSON string
     * "30" and not as the number 30.
     */
    public void setTimer(String timer){
        this.timer = timer;
    }

    public void setUsageHow(String usageHow){
        this.usageHow = usageHow;
    }

    public void setUsageList(String usageList){
        this.usageList = usageList;
    }

    public void setUsageWhat(String usageWhat){
        this.usageWhat = usageWhat;
    }

    public void setViewCookies(String viewCookies){
        this.viewCookies = viewCookies;
    }

    public void setViewDisclosures(String viewDisclosures){
        this.viewDisclosures = viewDisclosures;
    }

    public void setWidgetAltText(String widgetAltText){
        this.widgetAltText = widgetAltText;
    }
}
