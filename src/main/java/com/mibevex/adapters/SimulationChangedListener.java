/*
 * Callback asking the host to show the change-simulation dialog.
 */
package com.mibevex.adapters;

public interface SimulationChangedListener {
    void showChangeSimulationDialog();
}
