package com.mibevex.pojo.simulator.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Slider parameter with a name, a current value and two ranges. Every number is a boxed Integer,
 * so an absent key gives null, and unboxing it into an int throws NullPointerException.
 */
public class Efx_ {

    @SerializedName("max_value")
    @Expose
    private Integer maxValue;
    @SerializedName("min_value")
    @Expose
    private Integer minValue;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * These slider bounds are distinct from max_value and min_value. No check here keeps value
     * within either range or keeps each min below its max.
     */
    @SerializedName("slider_max_value")
    @Expose
    private Integer sliderMaxValue;
    @SerializedName("slider_min_value")
    @Expose
    private Integer sliderMinValue;
    @SerializedName("value")
    @Expose
    private Integer value;

    /**
     * @return The maxValue
     */
    public Integer getMaxValue() {
        return maxValue;
    }

    /**
     * @return The minValue
     */
    public Integer getMinValue() {
        return minValue;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The sliderMaxValue
     */
    public Integer getSliderMaxValue() {
        return sliderMaxValue;
    }

    /**
     * @return The sliderMinValue
     */
    public Integer getSliderMinValue() {
        return sliderMinValue;
    }

    /**
     * @return The value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * @param maxValue The max_value
     */
    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * @param minValue The min_value
     */
    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param sliderMaxValue The slider_max_value
     */
    public void setSliderMaxValue(Integer sliderMaxValue) {
        this.sliderMaxValue = sliderMaxValue;
    }

    /**
     * @param sliderMinValue The slider_min_value
     */
    public void setSliderMinValue(Integer sliderMinValue) {
        this.sliderMinValue = sliderMinValue;
    }

    /**
     * @param value The value
     */
    public void setValue(Integer value) {
        this.value = value;
    }

}
