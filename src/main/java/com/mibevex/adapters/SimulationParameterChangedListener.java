/*
 * Callbacks for simulator parameter changes: slider tracking start, running a simulation with its
 * parameters, showing an add-more dialog and showing help text.
 */
package com.mibevex.adapters;

import com.mibevex.cardItems.SimulatorParameter;

import java.util.List;
import java.util.Map;

public interface SimulationParameterChangedListener {
    void OnSliderTrackingStart();
    void executeSimulation(String code, List<SimulatorParameter> parameterList, Map<String, String> paramsMap, boolean isReset);
    void showAddMoredialog();
    void showHelp(String toolTipTextToDisplay);
}
