/*
 * Carries one score reading. Its strings are the report id, source, version, alert ids, date,
 * type, rating and data source. Its ints are the score with its minimum, maximum and delta, and it
 * also holds availability and snapshot flags and a ScoreUnderstanding object. It is Serializable,
 * so it can travel whole in a Bundle or Intent extra. When scoreUnderstanding is set, its class
 * must also be Serializable, or writing fails with NotSerializableException.
 */
package com.mibevex.cardItems;

import com.mibevex.pojo.scoresumamry.ScoreUnderstanding;

import java.io.Serializable;

public class ScoreItem implements Serializable {

    /**
     * These fields are package-private, so other classes in com.mibevex.cardItems can read and
     * write them directly without going through the setters.
     */
    String reportId, scoreFrom, version, alertId, alertNamespace, date, type, rating, dataSource;
    /**
     * Ints default to 0, so an unset score, range or delta cannot be told apart from a real zero
     * by looking at the value alone.
     */
    int score, maxScore, minScore, delta;
    boolean scoreAvailable;
    boolean isSnapshotScore;
    ScoreUnderstanding scoreUnderstanding;

    /**
     * Both flags are set to false, which is already the Java default. A new item therefore answers
     * false from isScoreAvailable and isSnapshotScore until a setter changes them.
     */
    public ScoreItem() {
        scoreAvailable = false;
        isSnapshotScore = false;
    }

    public String getAlertId() {
        return alertId;
    }

    public String getAlertNamespace() {
        return alertNamespace;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDate() {
        return date;
    }

    public int getDelta() {
        return delta;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinScore() {
        return minScore;
    }

    public String getRating() {
        return rating;
    }

    public String getReportId() {
        return reportId;
    }

    public int getScore() {
        return score;
    }

    public String getScoreFrom() {
        return scoreFrom;
    }

    public ScoreUnderstanding getScoreUnderstanding() {
        return scoreUnderstanding;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isScoreAvailable() {
        return scoreAvailable;
    }

    public boolean isSnapshotScore() {
        return isSnapshotScore;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAlertNamespace(String alertNamespace) {
        this.alertNamespace = alertNamespace;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreAvailable(boolean scoreAvailable) {
        this.scoreAvailable = scoreAvailable;
    }

    public void setScoreFrom(String scoreFrom) {
        this.scoreFrom = scoreFrom;
    }

    public void setScoreUnderstanding(ScoreUnderstanding scoreUnderstanding) {
        this.scoreUnderstanding = scoreUnderstanding;
    }

    /**
     * The setter is named setSnapshotScore but writes the field isSnapshotScore, which the getter
     * isSnapshotScore returns.
     */
    public void setSnapshotScore(boolean isSnapshotScore) {
        this.isSnapshotScore = isSnapshotScore;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
