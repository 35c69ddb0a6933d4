/*
 * Holds seven text values that Gson parses from a JSON object, each tied to its JSON key and
 * reached through a plain getter and setter. Values are kept as raw strings with no format check,
 * so whatever notation the source uses comes through unchanged, and a key missing from the input
 * leaves its field null.
 */
package com.mibevex.pojo.osano;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OsanoPalette {
    @SerializedName("accent")
    @Expose
    private String accent;

    @SerializedName("background")
    @Expose
    private String background;

    @SerializedName("buttonBackground")
    @Expose
    private String buttonBackground;

    @SerializedName("buttonText")
    @Expose
    private String buttonText;

    @SerializedName("primary")
    @Expose
    private String primary;

    @SerializedName("secondary")
    @Expose
    private String secondary;

    @SerializedName("text")
    @Expose
    private String text;

    /**
     * Returns null when the "accent" key was absent, so a caller that applies these values needs a
     * default for each one.
     */
    public String getAccent(){
        return accent;
    }

    public String getBackground(){
        return background;
    }

    public String getButtonBackground(){
        return buttonBackground;
    }

    public String getButtonText(){
        return buttonText;
    }

    public String getPrimary(){
        return primary;
    }

    public String getSecondary(){
        return secondary;
    }

    public String getText(){
        return text;
    }

    /**
     * Stores the text without validation; Gson assigns the field directly and does not call this
     * setter while parsing.
     */
    public void setAccent(String accent){
        this.accent = accent;
    }

    public void setBackground(String background){
        this.background = background;
    }

    public void setButtonBackground(String buttonBackground){
        this.buttonBackground = buttonBackground;
    }

    public void setButtonText(String buttonText){
        this.buttonText = buttonText;
    }

    public void setPrimary(String primary){
        this.primary = primary;
    }

    public void setSecondary(String secondary){
        this.secondary = secondary;
    }

    public void setText(String text){
        this.text = text;
    }
}
