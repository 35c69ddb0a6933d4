package com.mibevex.fragments;

import com.mibevex.cardItems.SimulatorFeaturedListItem;

import java.util.Comparator;

/**
 * <p><b>Title - </b>Sort Simulator List Items class</p>
 * <p>
 * <p><b>Description - </b>Sort Simulator List Items as per sorting order defined.</p>
 *
 */
class ScoreSimulatorFragment$15$2 implements Comparator<SimulatorFeaturedListItem> {
    final ScoreSimulatorFragment$15 dialog;

    ScoreSimulatorFragment$15$2(ScoreSimulatorFragment$15 dialog) {
        this.dialog = dialog;
    }

    /**
     * Orders items by ascending sortingOrder. Ties return 0, so Collections.sort, which is stable,
     * keeps their insertion order.
     */
    @Override
    public int compare(SimulatorFeaturedListItem first, SimulatorFeaturedListItem second) {
        if (first.getSortingOrder() > second.getSortingOrder()) {
            return 1;
        }
        if (first.getSortingOrder() < second.getSortingOrder()) {
            return -1;
        }
        return 0;
    }
}
