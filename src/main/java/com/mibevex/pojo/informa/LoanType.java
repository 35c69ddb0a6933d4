/*
 * Describes one loan type from the response: labels and footer text, a minimum, maximum and
 * default value, a term in months, and a list of credit-score RateBands. Gson fills the annotated
 * fields. usRateBands has neither annotation and is set through setUsRateBands.
 * getFooterWithPrepended1 builds display text from the footer.
 */
package com.mibevex.pojo.informa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanType implements Serializable {

    @SerializedName("loan_name")
    @Expose
    private String loanName;
    @SerializedName("pickerLabel")
    @Expose
    private String pickerLabel;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("footer")
    @Expose
    private String footer;
    /**
     * maxValue, minValue and defaultValue are primitive ints, so any key missing from the JSON
     * leaves that value at 0.
     */
    @SerializedName("maxValue")
    @Expose
    private int maxValue;
    @SerializedName("minValue")
    @Expose
    private int minValue;
    @SerializedName("defaultValue")
    @Expose
    private int defaultValue;
    /**
     * The field keeps its snake_case name, but its accessors are getRateBands and setRateBands.
     */
    @SerializedName("rate_bands")
    @Expose
    private ArrayList<RateBand> rate_bands;
    @SerializedName("termMonths")
    @Expose
    private int termMonths;

    /**
     * A list separate from rate_bands. The setter's parameter is named clonedRateBands, but the
     * setter stores whatever reference it is given.
     */
    private ArrayList<RateBand> usRateBands;

    public int getDefaultValue() {
        return defaultValue;
    }

    public String getFooter() {
        return footer;
    }

    public String getLoanName() {
        return loanName;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getPickerLabel() {
        return pickerLabel;
    }

    public ArrayList<RateBand> getRateBands() {
        return rate_bands;
    }

    public int getTermMonths() {
        return termMonths;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setPickerLabel(String pickerLabel) {
        this.pickerLabel = pickerLabel;
    }

    public void setRateBands(ArrayList<RateBand> rate_bands) {
        this.rate_bands = rate_bands;
    }

    public void setTermMonths(int termMonths) {
        this.termMonths = termMonths;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<RateBand> getUsRateBands() {
        return usRateBands;
    }

    public void setUsRateBands(ArrayList<RateBand> clonedRateBands) {
        this.usRateBands = clonedRateBands;
    }

    /**
     * Puts "1. " in front of the footer. A null footer gives "1. null", because string
     * concatenation writes null that way.
     */
    public String getFooterWithPrepended1() {
        return "1. " + footer;
    }

}
