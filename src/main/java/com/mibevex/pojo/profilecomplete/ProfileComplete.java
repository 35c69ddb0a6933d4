/*
 * Holds the profile-completion status read from JSON by Gson: the next item to complete, its
 * display name and a completion percentage. Each is mapped by @SerializedName and exposed through
 * a plain getter and setter pair.
 */
package com.mibevex.pojo.profilecomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileComplete
{

    @SerializedName("next_item")
    @Expose
    private String nextItem;
    /**
     * The display name is stored separately from next_item; the class does not derive one from the
     * other.
     */
    @SerializedName("next_item_display_name")
    @Expose
    private String nextItemDisplayName;
    /**
     * Boxed Integer, so a missing percent_complete stays null; nothing here keeps the value within
     * 0 to 100.
     */
    @SerializedName("percent_complete")
    @Expose
    private Integer percentComplete;

    /**
     *
     * @return
     * The nextItem
     */
    public String getNextItem()
    {
        return nextItem;
    }

    /**
     *
     * @param nextItem
     * The next_item
     */
    public void setNextItem(String nextItem)
    {
        this.nextItem = nextItem;
    }

    /**
     *
     * @return
     * The nextItemDisplayName
     */
    public String getNextItemDisplayName()
    {
        return nextItemDisplayName;
    }

    /**
     *
     * @param nextItemDisplayName
     * The next_item_display_name
     */
    public void setNextItemDisplayName(String nextItemDisplayName)
    {
        this.nextItemDisplayName = nextItemDisplayName;
    }

    /**
     *
     * @return
     * The percentComplete
     */
    public Integer getPercentComplete()
    {
        return percentComplete;
    }

    /**
     *
     * @param percentComplete
     * The percent_complete
     */
    public void setPercentComplete(Integer percentComplete)
    {
        this.percentComplete = percentComplete;
    }

}
