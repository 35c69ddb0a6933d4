/*
 * Holds the text for one simulation as four strings (an action code, name, title and explanation)
 * and moves them through a Parcel. CREATOR rebuilds an instance by reading the strings back in the
 * order writeToParcel writes them.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class SimulatorContent implements Parcelable {
    private String simulationActionCode, simulationName, simulationTitle, simulationExplanation;

    public SimulatorContent() {

    }

    public String getSimulationActionCode() {
        return simulationActionCode;
    }

    public String getSimulationExplanation() {
        return simulationExplanation;
    }

    public String getSimulationName() {
        return simulationName;
    }

    public String getSimulationTitle() {
        return simulationTitle;
    }

    public void setSimulationActionCode(String simulationActionCode) {
        this.simulationActionCode = simulationActionCode;
    }

    public void setSimulationExplanation(String simulationExplanation) {
        this.simulationExplanation = simulationExplanation;
    }

    public void setSimulationName(String simulationName) {
        this.simulationName = simulationName;
    }

    public void setSimulationTitle(String simulationTitle) {
        this.simulationTitle = simulationTitle;
    }

    public SimulatorContent(Parcel in) {
        // Swapping two of these reads would not throw, because all four values are strings. The
        // values would silently land in the wrong fields, so this order has to stay in step with
        // writeToParcel.
        simulationActionCode = in.readString();
        simulationName = in.readString();
        simulationTitle = in.readString();
        simulationExplanation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(simulationActionCode);
        dest.writeString(simulationName);
        dest.writeString(simulationTitle);
        dest.writeString(simulationExplanation);
    }

    /**
     * Android finds this public static CREATOR by reflection when unparcelling. newArray only
     * allocates an array of null references.
     */
    public static final Creator<SimulatorContent> CREATOR = new Creator<SimulatorContent>() {

        @Override
        public SimulatorContent createFromParcel(Parcel in) {
            return new SimulatorContent(in);
        }

        @Override
        public SimulatorContent[] newArray(int size) {
            return new SimulatorContent[size];
        }
    };

}
