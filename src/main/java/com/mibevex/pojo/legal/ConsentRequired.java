/*
 * One consent record bound from JSON: legal type, short and long content text, the id and type of
 * the object it applies to, and a version number. Its getters and setters only store and return
 * these values.
 */
package com.mibevex.pojo.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentRequired implements Serializable {

    @SerializedName("legal_type")
    @Expose
    private String legalType;

    /**
     * Short and long content come from separate keys. Neither one is derived from the other here.
     */
    @SerializedName("long_content")
    @Expose
    private String longContent;

    @SerializedName("object_id")
    @Expose
    private String objectId;

    @SerializedName("object_type")
    @Expose
    private String objectType;

    @SerializedName("short_content")
    @Expose
    private String shortContent;

    /**
     * A boxed Integer, so an absent or null "version" stays null. Unboxing it to int would then
     * throw NullPointerException.
     */
    @SerializedName("version")
    @Expose
    private Integer version;

    public String getLegalType() {
        return legalType;
    }

    public String getLongContent() {
        return longContent;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getShortContent() {
        return shortContent;
    }

    public Integer getVersion() {
        return version;
    }

    public void setLegalType(String legalType) {
        this.legalType = legalType;
    }

    public void setLongContent(String longContent) {
        this.longContent = longContent;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
