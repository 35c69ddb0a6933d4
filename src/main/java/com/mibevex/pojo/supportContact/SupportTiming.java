/*
 * Holds one day's support hours as three boxed Integers read from JSON: dayOfWeek, openTime and
 * closeTime.
 */
package com.mibevex.pojo.supportContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportTiming implements Serializable {

    /**
     * The class defines no unit or encoding for these numbers and checks no order between openTime
     * and closeTime. Each one is null when its key is absent.
     */
    @SerializedName("closeTime")
    @Expose
    private Integer closeTime;
    @SerializedName("dayOfWeek")
    @Expose
    private Integer dayOfWeek;
    @SerializedName("openTime")
    @Expose
    private Integer openTime;

    public Integer getCloseTime() {
        return closeTime;
    }

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public Integer getOpenTime() {
        return openTime;
    }

    public void setCloseTime(Integer closeTime) {
        this.closeTime = closeTime;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setOpenTime(Integer openTime) {
        this.openTime = openTime;
    }

}
