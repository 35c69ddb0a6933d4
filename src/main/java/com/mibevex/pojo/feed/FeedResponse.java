/*
 * Gson data holder for one page of the feed: the items, a count of unviewed entries and a token
 * for requesting the following page.
 */
package com.mibevex.pojo.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedResponse {

    @Expose
    @SerializedName("next_page_token")
    private String nextPageToken;
    @Expose
    @SerializedName("unviewed_count")
    private Integer unviewedCount;
    /**
     * Starts as an empty list, so an object whose JSON omits feed_items has an empty list instead
     * of null; setFeedItems can still store null.
     */
    @Expose
    @SerializedName("feed_items")
    private List<FeedItem> feedItems = new ArrayList<FeedItem>();

    public List<FeedItem> getFeedItems() {
        return feedItems;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public Integer getUnviewedCount() {
        return unviewedCount;
    }

    public void setFeedItems(List<FeedItem> feedItems) {
        this.feedItems = feedItems;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setUnviewedCount(Integer unviewedCount) {
        this.unviewedCount = unviewedCount;
    }
}
