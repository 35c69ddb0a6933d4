/*
 * Groups the possible presentations in a Promotion's content_json: banner, carousel, feed,
 * full-page interstitial and inline. Gson fills each nested object only when its key is present
 * and leaves the rest null.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentJson {

    @SerializedName("banner")
    @Expose
    private Banner banner;
    @SerializedName("carousel")
    @Expose
    private Carousel carousel;
    @Expose
    private Feed feed;
    /**
     * Both the key and the Java name are the all-lowercase fullpageinterstitial, while the type is
     * FullpageInterstitial.
     */
    @SerializedName("fullpageinterstitial")
    @Expose
    private FullpageInterstitial fullpageinterstitial;
    @SerializedName("inline")
    @Expose
    private InLine inline;

    public Banner getBanner() {
        return banner;
    }

    public Carousel getCarousel() {
        return carousel;
    }

    public Feed getFeed() {
        return feed;
    }

    public FullpageInterstitial getFullpageinterstitial() {
        return fullpageinterstitial;
    }

    public InLine getInline() {
        return inline;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setCarousel(Carousel carousel) {
        this.carousel = carousel;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void setFullpageinterstitial(FullpageInterstitial fullpageinterstitial) {
        this.fullpageinterstitial = fullpageinterstitial;
    }

    public void setInline(InLine inline) {
        this.inline = inline;
    }
}
