/*
 * One page of a Carousel's page_details list, holding its paragraph text and a single cta String.
 */
package com.mibevex.pojo.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageDetail {

    @SerializedName("paragraph")
    @Expose
    private String paragraph;

    /**
     * Unlike Banner, which holds a list of Cta objects, this cta is a plain String.
     */
    @SerializedName("cta")
    @Expose
    private String cta;

    public String getCta() {
        return cta;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }
}
