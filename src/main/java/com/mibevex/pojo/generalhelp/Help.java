/*
 * One help entry bound from JSON, holding five strings: body, display type, file, item and title.
 * Each has a getter and setter that store or return the value without checks.
 */
package com.mibevex.pojo.generalhelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Help implements Serializable {

    @SerializedName("body")
    @Expose
    private String body;
    /**
     * The JSON key is hyphenated, so only this annotation maps "display-type" onto the camel-case
     * field. Changing the annotation value stops the field from binding and leaves it null.
     */
    @SerializedName("display-type")
    @Expose
    private String displayType;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("item")
    @Expose
    private String item;
    @SerializedName("title")
    @Expose
    private String title;

    public String getBody() {
        return body;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFile() {
        return file;
    }

    public String getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
