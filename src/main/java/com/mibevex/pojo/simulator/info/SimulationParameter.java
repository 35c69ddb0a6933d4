/*
 * Describes one adjustable input of a simulation as Gson reads it from JSON: a name, a current
 * value and two pairs of bounds, min_value/max_value and slider_min_value/slider_max_value.
 */
package com.mibevex.pojo.simulator.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimulationParameter  {
    /**
     * The bounds are boxed Integers, so each one is null when its key is missing.
     */
    @SerializedName("max_value")
    @Expose
    private Integer maxValue;
    @SerializedName("min_value")
    @Expose
    private Integer minValue;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slider_max_value")
    @Expose
    private Integer sliderMaxValue;
    @SerializedName("slider_min_value")
    @Expose
    private Integer sliderMinValue;
    /**
     * The value is stored as a Long while every bound is an Integer, so comparisons widen the
     * bounds. Nothing in this class checks that the value lies between either pair of bounds.
     */
    @SerializedName("value")
    @Expose
    private Long value;

    public Integer getMaxValue() {
        return maxValue;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    public Integer getSliderMaxValue() {
        return sliderMaxValue;
    }

    public Integer getSliderMinValue() {
        return sliderMinValue;
    }

    public Long getValue() {
        return value;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSliderMaxValue(Integer sliderMaxValue) {
        this.sliderMaxValue = sliderMaxValue;
    }

    public void setSliderMinValue(Integer sliderMinValue) {
        this.sliderMinValue = sliderMinValue;
    }

    public void setValue(Long value) {
        this.value = value;
    }

}
