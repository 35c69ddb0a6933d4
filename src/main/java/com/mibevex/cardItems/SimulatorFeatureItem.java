/*
 * Pairs a simulation name with an action code and a best-action flag that starts false. It
 * implements neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as
 * it stands.
 */
package com.mibevex.cardItems;

public class SimulatorFeatureItem {
    private String simulationName, actionCode;
    private boolean isBestAction = false;

    public SimulatorFeatureItem() {

    }

    public String getActionCode() {
        return actionCode;
    }

    public String getSimulationName() {
        return simulationName;
    }

    public boolean isBestAction() {
        return isBestAction;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setBestAction(boolean bestAction) {
        isBestAction = bestAction;
    }

    public void setSimulationName(String simulationName) {
        this.simulationName = simulationName;
    }
}
