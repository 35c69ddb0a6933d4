/*
 * Carries a from and to score pair with a bureau name and moves it through a Parcel. Each score is
 * an int with its own rating string, and the pair also has a score date and an error flag.
 * Instances are filled by setters, flattened by writeToParcel and rebuilt by CREATOR through the
 * Parcel constructor.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class SimulatedScoreDetailsInfo implements Parcelable {
    private String bureauName, scoreDate, scoreRatingFrom, scoreRatingTo;
    /**
     * No ordering is enforced between scoreFrom and scoreTo, and no difference is stored. For
     * example, a move from 700 to 650 is kept only as those two ints, and nothing here works out
     * the -50.
     */
    private int scoreFrom, scoreTo;
    private boolean isError;

    public SimulatedScoreDetailsInfo() {

    }

    public String getBureauName() {
        return bureauName;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public int getScoreFrom() {
        return scoreFrom;
    }

    public String getScoreRatingFrom() {
        return scoreRatingFrom;
    }

    public String getScoreRatingTo() {
        return scoreRatingTo;
    }

    public int getScoreTo() {
        return scoreTo;
    }

    public boolean isError() {
        return isError;
    }

    public void setBureauName(String bureauName) {
        this.bureauName = bureauName;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    public void setScoreFrom(int scoreFrom) {
        this.scoreFrom = scoreFrom;
    }

    public void setScoreRatingFrom(String scoreRatingFrom) {
        this.scoreRatingFrom = scoreRatingFrom;
    }

    public void setScoreRatingTo(String scoreRatingTo) {
        this.scoreRatingTo = scoreRatingTo;
    }

    public void setScoreTo(int scoreTo) {
        this.scoreTo = scoreTo;
    }

    /**
     * Reads the two ints first, then the four strings, then the flag, which is exactly the order
     * writeToParcel uses. Reading the strings before the ints would misread every value.
     */
    public SimulatedScoreDetailsInfo(Parcel in) {
        scoreFrom = in.readInt();
        scoreTo = in.readInt();
        bureauName = in.readString();
        scoreDate = in.readString();
        scoreRatingFrom = in.readString();
        scoreRatingTo = in.readString();
        // The flag is true only when the stored int is 1, and writeToParcel writes only 1 or 0.
        isError = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        // Only ints and strings are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scoreFrom);
        dest.writeInt(scoreTo);
        dest.writeString(bureauName);
        dest.writeString(scoreDate);
        dest.writeString(scoreRatingFrom);
        dest.writeString(scoreRatingTo);
        dest.writeInt(isError ? 1 : 0);
    }

    public static final Creator<SimulatedScoreDetailsInfo> CREATOR = new Creator<SimulatedScoreDetailsInfo>() {

        @Override
        public SimulatedScoreDetailsInfo createFromParcel(Parcel in) {
            return new SimulatedScoreDetailsInfo(in);
        }

        @Override
        public SimulatedScoreDetailsInfo[] newArray(int size) {
            return new SimulatedScoreDetailsInfo[size];
        }
    };
}
