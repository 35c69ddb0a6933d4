/*
 * Numeric input limits read from JSON: a maximum character count and a minimum and maximum value.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputTypeDataNumber {
    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * directly, without the accessors. All three are primitives, so missing keys leave them at 0,
     * which makes minValue and maxValue both 0.
     */
    @Expose
    @SerializedName("maxChars")
    int maxChars;
    @Expose
    @SerializedName("maxValue")
    long maxValue;
    @Expose
    @SerializedName("minValue")
    long minValue;

    public int getMaxChars() {
        return maxChars;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMaxChars(int maxChars) {
        this.maxChars = maxChars;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }
}
