/*
 * Holds the display data for one score factor: a heading, a title, an explanation, two image ids,
 * a list of data points and two flags. It is a plain bean filled through setters and read through
 * getters, and it implements Serializable so an instance can be passed as a whole.
 */
package com.mibevex.cardItems;

import java.io.Serializable;
import java.util.ArrayList;

public class CardScoreAnalysisFactorInfo implements Serializable {

    private int factorIndicatorImageId;
    private String heading;
    private String title;
    private String explanation;
    private boolean isHighAchievers = false;
    /**
     * Getter and setter share this same list object, so a caller's later changes to it show up
     * here. Serialization succeeds only if every element in the list is itself Serializable.
     */
    private ArrayList<ScoreFactorDataPoint> dataPoints;
    private int factorIndicatorDetailsImageId;
    private boolean forAlert = false;

    public ArrayList<ScoreFactorDataPoint> getDataPoints() {
        return dataPoints;
    }

    public int getFactorIndicatorImageId() {
        return factorIndicatorImageId;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getHeading() {
        return heading;
    }

    public String getTitle() {
        return title;
    }

    public int getFactorIndicatorDetailsImageId() {
        return factorIndicatorDetailsImageId;
    }

    public boolean isForAlert() {
        return forAlert;
    }

    public void setDataPoints(ArrayList<ScoreFactorDataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setFactorIndicatorImageId(int factorIndicatorImageId) {
        this.factorIndicatorImageId = factorIndicatorImageId;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHighAchievers() {
        return isHighAchievers;
    }

    public void setHighAchievers(boolean highAchievers) {
        isHighAchievers = highAchievers;
    }

    public void setFactorIndicatorDetailsImageId(int factorIndicatorDetailsImageId) {
        this.factorIndicatorDetailsImageId = factorIndicatorDetailsImageId;
    }

    public void setForAlert(boolean forAlert) {
        this.forAlert = forAlert;
    }
}
