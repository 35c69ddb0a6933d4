package com.mibevex.pojo.generalhelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * HTML put around every help text: header before it, footer after it.
 */
public class FormatterItem implements Serializable {

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("footer")
    private String footer;

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

}
