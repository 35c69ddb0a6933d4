/*
 * Callbacks for tapping a featured simulation item or expanding its menu, each given position and
 * item.
 */
package com.mibevex.adapters;

import android.view.View;

import com.mibevex.cardItems.SimulatorFeaturedListItem;

public interface SimulationClicked {
    void itemClicked(View view, int position, SimulatorFeaturedListItem item);
    void menuExpandClicked(View view, int position, SimulatorFeaturedListItem item);
}
