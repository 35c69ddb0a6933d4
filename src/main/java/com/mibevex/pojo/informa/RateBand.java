/*
 * One credit-score band: starting and ending scores, a rate and a state code bound from JSON, plus
 * a monthly payment that has no JSON key and is filled by setMonthlyPayment.
 */
package com.mibevex.pojo.informa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateBand implements Serializable {

    @SerializedName("ending_score")
    @Expose
    private int ending_score;
    @SerializedName("rate")
    @Expose
    private double rate;
    @SerializedName("starting_score")
    @Expose
    private int starting_score;
    @SerializedName("state_cd")
    @Expose
    private String stateCd;
    /**
     * A boxed Long with no annotations, so it is null until setMonthlyPayment is called.
     */
    private Long monthlyPayment;

    public int getEndingScore() {
        return ending_score;
    }

    public Long getMonthlyPayment() {
        return monthlyPayment;
    }

    public double getRate() {
        return rate;
    }

    public int getStartingScore() {
        return starting_score;
    }

    public String getStateCd() {
        return stateCd;
    }

    public void setEndingScore(int ending_score) {
        this.ending_score = ending_score;
    }

    public void setMonthlyPayment(Long monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    /**
     * Takes a float and converts it through its shortest decimal string, so the stored double
     * matches the printed float. For example, 3.1f is stored as 3.1, while a plain widening cast
     * would store 3.0999999046325684.
     */
    public void setRate(float rate) {
        this.rate = Double.parseDouble(Float.toString(rate));
    }

    public void setStartingScore(int starting_score) {
        this.starting_score = starting_score;
    }

    public void setStateCd(String stateCd) {
        this.stateCd = stateCd;
    }

}
