/*
 * Holds one screen's help content as Gson binds it from JSON: the "screenName" string and the
 * "help" array of Help entries, with plain accessors and no logic.
 */
package com.mibevex.pojo.generalhelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Android implements Serializable {

    @SerializedName("screenName")
    @Expose
    private String screenName;
    @SerializedName("help")
    @Expose
    private List<Help> help = null;

    public List<Help> getHelp() {
        return help;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setHelp(List<Help> help) {
        this.help = help;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

}
