package com.mibevex.fragments;

import android.util.Log;
import android.view.View;

import com.mibevex.adapters.SimulationClicked;
import com.mibevex.cardItems.SimulatorFeaturedListItem;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

/**
 * <p><b>Title - </b>Simulation picker list click handler</p>
 * <p>
 * <p><b>Description - </b>Handles item and header clicks in the simulation picker dialog.</p>
 *
 */
class ScoreSimulatorFragment$15$1 implements SimulationClicked {
    final ScoreSimulatorFragment$15 dialog;

    ScoreSimulatorFragment$15$1(ScoreSimulatorFragment$15 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void itemClicked(View view, int position, SimulatorFeaturedListItem item) {
        // Picking a simulation closes the dialog, records the choice on the fragment and restores
        // the simulator state with no saved bundle.
        Log.d(ScoreSimulatorFragment.getLogTag(), "Item clicked --- " + item.getActionCode());
        EventTracking eventTracking = this.dialog.getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        // The sub-category is the adapter position, which counts headers and dividers as well as
        // items.
        eventTracking.setSubCategory(String.valueOf(position));
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        ScoreSimulatorFragment.setCurrentSimulatedActionCode(this.dialog.fragment, item.getActionCode());
        ScoreSimulatorFragment.setBestAction(this.dialog.fragment, item.isBestAction());
        ScoreSimulatorFragment.runRestoreState(this.dialog.fragment, null);
        // The category is read back from the fragment after runRestoreState, so it records the
        // code as it stands afterwards.
        eventTracking.setCategory(ScoreSimulatorFragment.getCurrentSimulatedActionCode(this.dialog.fragment));
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    @Override
    public void menuExpandClicked(View view, int position, SimulatorFeaturedListItem item) {
        // Flips the header's expanded state, keyed by its display name, then rebuilds the whole
        // list. The name must already have an entry, because the value is unboxed directly.
        if (this.dialog.fragment.expandMenuState.get(item.getItemDisplayName()).booleanValue()) {
            this.dialog.fragment.expandMenuState.put(item.getItemDisplayName(), Boolean.valueOf(false));
        } else {
            this.dialog.fragment.expandMenuState.put(item.getItemDisplayName(), Boolean.valueOf(true));
        }
        System.out.println("expandMenuState " + this.dialog.fragment.expandMenuState);
        ScoreSimulatorFragment$15.refreshSimulationList(this.dialog);
    }
}
