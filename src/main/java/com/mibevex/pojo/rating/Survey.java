/*
 * Holds one survey record that Gson maps to and from JSON, each field bound to the same-named key
 * through @SerializedName. The accessors only read and write fields, and Gson itself sets the
 * fields reflectively rather than through the setters.
 */
package com.mibevex.pojo.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Survey {

    /**
     * Primitive int, so a payload without "campaignId" leaves it at 0, which cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("campaignId")
    @Expose
    private int campaignId;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("entityNamespace")
    @Expose
    private String entityNamespace;
    /**
     * Kept as a String, not a number, so whatever text the JSON carries is stored unparsed.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("ratingId")
    @Expose
    private String ratingId;

    public int getCampaignId() {
        return campaignId;
    }

    public String getComment() {
        return comment;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityNamespace() {
        return entityNamespace;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityNamespace(String entityNamespace) {
        this.entityNamespace = entityNamespace;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }
}
