package com.mibevex.pojo.simulator.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A best-action simulation, parsed from the JSON text of maximize_simulation.*.best_action.
 */
public class Simulations {

    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

}
