/*
 * Top-level object of the simulator detail response as Gson reads it: one maximize_simulation
 * object and an available_sims array of AvailableSim entries.
 */
package com.mibevex.pojo.simulator.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SimulatorDetails {
    @SerializedName("maximize_simulation")
    @Expose
    private MaximizeSimulation maximizeSimulation;

    public MaximizeSimulation getMaximizeSimulation()
    {
        return maximizeSimulation;
    }

    public void setMaximizeSimulation(MaximizeSimulation maximizeSimulation)
    {
        this.maximizeSimulation=maximizeSimulation;
    }

    /**
     * Starts empty, so a response without available_sims gives an empty list. The setter keeps the
     * caller's list and the getter returns it without copying.
     */
    @SerializedName("available_sims")
    @Expose
    private List<com.mibevex.pojo.simulator.detail.AvailableSim> availableSims=new ArrayList<AvailableSim>();

    /**
     * @return The availableSims
     */
    public List<com.mibevex.pojo.simulator.detail.AvailableSim> getAvailableSims() {
        return availableSims;
    }

    /**
     * @param availableSims The available_sims
     */
    public void setAvailableSims(List<com.mibevex.pojo.simulator.detail.AvailableSim> availableSims) {
        this.availableSims = availableSims;
    }

}
