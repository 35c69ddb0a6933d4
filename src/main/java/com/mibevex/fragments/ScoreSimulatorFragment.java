/*
 * Lets the user pick a credit score simulation from a dialog that groups simulations by account
 * type. The fragment keeps the data lists, the expanded state of each list header and the chosen
 * action code. The static accessors below hand that state to the nested dialog, click listener and
 * comparator. The dialog rebuilds its rows from the fragment's state each time it starts and each
 * time a header is toggled. A row click writes the chosen action code and best-action flag back to
 * the fragment and closes the dialog, and display, hide and click events are published as the
 * dialog opens, closes and is clicked.
 */
package com.mibevex.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.adapters.SimulationClicked;
import com.mibevex.adapters.SimulatorFeatureListAdapter;
import com.mibevex.cardItems.AvailableSimulatorInfo;
import com.mibevex.cardItems.NameValuePair;
import com.mibevex.cardItems.SimulatorContent;
import com.mibevex.cardItems.SimulatorFeaturedListItem;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.statuscheck.StatusCheck;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native score simulator. It holds the simulation data and the choice the user made; the dialog
 * below lists the simulations by account type and lets the user pick one.
 */
public class ScoreSimulatorFragment extends Fragment {

    private static final String TAG = "ScoreSimulatorFragment";
    /**
     * Bundle keys that runRestoreState reads the chosen action code and best-action flag from.
     */
    private static final String STATE_ACTION_CODE = "currentSimulatedActionCode";
    private static final String STATE_BEST_ACTION = "bestAction";

    // Account types (code and label), the simulations available and their texts.
    ArrayList<NameValuePair> accountTypeList = new ArrayList<>();
    /**
     * Simulations are tied to an account type by comparing their account type with each pair's
     * name (the code, not the label); each one's display name is found in simulationContentList
     * under "simulation_" plus its action code.
     */
    List<AvailableSimulatorInfo> availableSimulatorInfoList = new ArrayList<>();
    List<SimulatorContent> simulationContentList = new ArrayList<>();
    // Whether each header of the simulation list is expanded, keyed by its label.
    Map<String, Boolean> expandMenuState = new HashMap<>();

    /**
     * The action code shown in the highlighted row; its name is looked up as "simulation_" plus
     * this code, so "x" matches content code "simulation_x".
     */
    private String bestActionSimulationCode = "";
    private String currentSimulatedActionCode = "";
    private boolean bestAction = false;
    // Action codes of the simulations executed so far, the first one being the current one.
    private final ArrayList<String> executeSimulationActionCode = new ArrayList<>();

    /**
     * These package-level static accessors let the nested static classes read and write the
     * fragment's private state.
     */
    static String getLogTag() {
        return TAG;
    }

    static String getBestActionSimulationCode(ScoreSimulatorFragment fragment) {
        return fragment.bestActionSimulationCode;
    }

    static String getCurrentSimulatedActionCode(ScoreSimulatorFragment fragment) {
        return fragment.currentSimulatedActionCode;
    }

    static void setCurrentSimulatedActionCode(ScoreSimulatorFragment fragment, String actionCode) {
        fragment.currentSimulatedActionCode = actionCode;
    }

    /**
     * Returns the fragment's own list rather than a copy, so changes made through it reach the
     * fragment.
     */
    static List<String> getExecuteSimulationActionCode(ScoreSimulatorFragment fragment) {
        return fragment.executeSimulationActionCode;
    }

    static boolean isBestAction(ScoreSimulatorFragment fragment) {
        return fragment.bestAction;
    }

    static void setBestAction(ScoreSimulatorFragment fragment, boolean bestAction) {
        fragment.bestAction = bestAction;
    }

    /**
     * Takes the chosen simulation from the saved state when there is one; with null the choice
     * already set on the fragment stays.
     */
    static void runRestoreState(ScoreSimulatorFragment fragment, Bundle savedState) {
        if (savedState != null) {
            // A missing key falls back to the value already on the fragment, so a bundle without
            // these keys changes nothing.
            fragment.currentSimulatedActionCode = savedState.getString(STATE_ACTION_CODE, fragment.currentSimulatedActionCode);
            fragment.bestAction = savedState.getBoolean(STATE_BEST_ACTION, fragment.bestAction);
        }
    }

    /**
     * The picker dialog; it reads everything it shows from its fragment and keeps only the built
     * rows and its views.
     */
    static class SimulationListDialog extends Dialog {
        private RecyclerView recList;
        private SimulatorFeatureListAdapter simulatorFeatureListAdapter;
        private List<SimulatorFeaturedListItem> simulationList = new ArrayList<>();
        private TextView textView2;
        final ScoreSimulatorFragment fragment;

        SimulationListDialog(ScoreSimulatorFragment fragment, Context context, int themeResId) {
            super(context, themeResId);
            this.fragment = fragment;
        }

        // Lets the list click listener rebuild the list after a header is expanded or collapsed
        static void refreshSimulationList(SimulationListDialog dialog) {
            dialog.createSimulationList();
        }

        /**
         * Builds the rows in this order: the highlighted header, the best-action row when that
         * header is expanded, a divider, then for each account type its header, its sorted
         * simulations when expanded, and a divider.
         */
        private void createSimulationList() {
            this.simulationList.clear();
            final StatusCheck statusCheck = StaticDataLoadingService.instance().getStatusCheck(true);
            Map<String, Integer> simulationOrder = null;
            if (statusCheck != null) {
                if (statusCheck.getAndroid() != null) {
                    simulationOrder = statusCheck.getAndroid().getSimulation_order();
                }
            }
            // Simulations without a configured order are numbered from the order map's size
            // upward, in the order they are met; with 3 mapped codes, the first unmapped one gets
            // 3 and the next gets 4.
            int sortingOrder = 0;
            if (simulationOrder != null) {
                sortingOrder = simulationOrder.size();
            }
            String dashboardGrid = DynamicResourceUtils.getString(this.fragment.getResources(), AppResources.string.simulator_highlighted_scenario_heading);
            SimulatorFeaturedListItem highlightedItem = new SimulatorFeaturedListItem();
            highlightedItem.setHeader(true);
            highlightedItem.setItemDisplayName(dashboardGrid);
            // expandMenuState must already hold this heading; a missing key unboxes null and
            // throws NullPointerException.
            highlightedItem.setExpanded(fragment.expandMenuState.get(dashboardGrid).booleanValue());
            simulationList.add(highlightedItem);
            if (fragment.expandMenuState.get(dashboardGrid).booleanValue()) {
                SimulatorFeaturedListItem bestAction = new SimulatorFeaturedListItem();
                for (SimulatorContent simulatorContent : fragment.simulationContentList) {
                    // If no content entry matches, the best-action row is added with no display
                    // name set.
                    if (simulatorContent.getSimulationActionCode().equals(String.format("simulation_%s", ScoreSimulatorFragment.getBestActionSimulationCode(fragment)))) {
                        bestAction.setItemDisplayName(simulatorContent.getSimulationName());
                        break;
                    }
                }
                bestAction.setBestAction(true);
                bestAction.setActionCode(ScoreSimulatorFragment.getBestActionSimulationCode(fragment));
                simulationList.add(bestAction);
            }

            SimulatorFeaturedListItem divider = new SimulatorFeaturedListItem();
            divider.setDivider(true);
            simulationList.add(divider);
            for (NameValuePair accountType : fragment.accountTypeList) {
                // Capitalises only the first letter, e.g. "CREDIT_CARD" becomes "Credit_card"; an
                // empty value makes substring throw. The result is also the expandMenuState key
                // for this header.
                String accountTypeLabel = accountType.getValue().substring(0, 1).toUpperCase() + accountType.getValue().substring(1).toLowerCase();
                System.out.println("upperString " + accountTypeLabel);
                SimulatorFeaturedListItem simulatorFeaturedListItem = new SimulatorFeaturedListItem();
                simulatorFeaturedListItem.setHeader(true);
                simulatorFeaturedListItem.setItemDisplayName(accountTypeLabel);
                // As with the highlighted heading, this label must already be a key in
                // expandMenuState.
                simulatorFeaturedListItem.setExpanded(fragment.expandMenuState.get(accountTypeLabel).booleanValue());
                simulationList.add(simulatorFeaturedListItem);
                ArrayList<SimulatorFeaturedListItem> subSimulationList = new ArrayList<>();
                for (AvailableSimulatorInfo availableSimulatorInfo : fragment.availableSimulatorInfoList) {
                    if (!TextUtils.isEmpty(availableSimulatorInfo.getAccountType())) {
                        if (availableSimulatorInfo.getAccountType().equals(accountType.getName())) {
                            // A collapsed header gets no child rows, so its list stays empty,
                            // although the loop still runs over every simulation.
                            if (fragment.expandMenuState.get(accountTypeLabel).booleanValue()) {
                                SimulatorFeaturedListItem item = new SimulatorFeaturedListItem();
                                for (SimulatorContent simulatorContent : fragment.simulationContentList) {
                                    if (simulatorContent.getSimulationActionCode().equals(String.format("simulation_%s", availableSimulatorInfo.getActionCode()))) {
                                        item.setItemDisplayName(simulatorContent.getSimulationName());
                                        break;
                                    }
                                }
                                // Without a status check or its android section, no order is set
                                // and the row keeps whatever order the item starts with.
                                if (statusCheck != null) {
                                    if (statusCheck.getAndroid() != null) {
                                        Map<String, Integer> actionOrder = statusCheck.getAndroid().getSimulation_order();
                                        if (actionOrder != null) {
                                            // A code present in simulation_order uses its
                                            // configured order.
                                            if (actionOrder.get(availableSimulatorInfo.getActionCode()) != null) {
                                                int order = actionOrder.get(availableSimulatorInfo.getActionCode()).intValue();
                                                Log.d(ScoreSimulatorFragment.getLogTag(), "Sorting Order " + order + " defined for for Simulation Action Code " + availableSimulatorInfo.getActionCode());
                                                item.setSortingOrder(order);
                                            } else {
                                                Log.e(ScoreSimulatorFragment.getLogTag(), "Sorting order not defined for " + availableSimulatorInfo.getActionCode() + " assigning the max order " + sortingOrder);
                                                // Hands out the current running order and then
                                                // advances it, so each unmapped simulation gets a
                                                // distinct, increasing value.
                                                int i = sortingOrder;
                                                sortingOrder = i + 1;
                                                item.setSortingOrder(i);
                                            }
                                        } else {
                                            // Reached when the status check has an android section
                                            // but no simulation_order map; the same running order
                                            // is used.
                                            Log.e(ScoreSimulatorFragment.getLogTag(), "Status check API failed. So for action code " + availableSimulatorInfo.getActionCode() + " assigning the sort order " + sortingOrder);
                                            int i = sortingOrder;
                                            sortingOrder = i + 1;
                                            item.setSortingOrder(i);
                                        }
                                    }
                                }
                                item.setActionCode(availableSimulatorInfo.getActionCode());
                                subSimulationList.add(item);
                            }
                        }
                    }
                }
                // Collections.sort is stable, so simulations with equal orders keep the order they
                // have in availableSimulatorInfoList.
                Collections.sort(subSimulationList, new SimulationOrderComparator(this));
                simulationList.addAll(subSimulationList);
                SimulatorFeaturedListItem accountDivider = new SimulatorFeaturedListItem();
                accountDivider.setDivider(true);
                simulationList.add(accountDivider);
            }
            // Orientation 1 is vertical, and false keeps the layout in normal order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.fragment.getActivity(), 1, false);
            layoutManager.setAutoMeasureEnabled(false);
            this.recList.setLayoutManager(layoutManager);
            this.recList.setAdapter(this.simulatorFeatureListAdapter);
            // The adapter gets the first executed action code, or "" when none has run, together
            // with the fragment's best-action flag.
            this.simulatorFeatureListAdapter.setData(this.simulationList, ScoreSimulatorFragment.getExecuteSimulationActionCode(fragment).isEmpty() ? "" : (String) ScoreSimulatorFragment.getExecuteSimulationActionCode(fragment).get(0), ScoreSimulatorFragment.isBestAction(fragment));
        }

        /**
         * Builds a fresh event on every call, so an event type set by one caller never carries
         * over to another.
         */
        public EventTracking getEventTracking() {
            EventTracking eventTracking = new EventTracking();
            eventTracking.setPageName(DynamicResourceUtils.getString(fragment.getResources(), AppResources.string.simulator_change_simulation));
            eventTracking.setEventObjName(DynamicResourceUtils.getString(fragment.getResources(), AppResources.string.simulator_change_simulation));
            return eventTracking;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These views must exist in the layout the dialog was given before onCreate runs;
            // findViewById returns null otherwise.
            this.textView2 = ((TextView) findViewById(AppResources.id.textView2));
            this.textView2.setText(DynamicResourceUtils.getString(this.fragment.getResources(), AppResources.string.simulator_change_simulation));
            this.recList = ((RecyclerView) findViewById(AppResources.id.simulationList));
            this.recList.setHasFixedSize(true);
            this.recList.setItemAnimator(new DefaultItemAnimator());
            this.simulatorFeatureListAdapter = new SimulatorFeatureListAdapter(this.fragment.getActivity());
            this.recList.setAdapter(this.simulatorFeatureListAdapter);
            this.simulatorFeatureListAdapter.setClickListener(new SimulationListClickListener(this));
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Opening the dialog publishes a display event for the dialog and a hide event for the
            // host page. The list is rebuilt on every start, so reopening shows the current expand
            // state.
            EventTracking dialogTracking = getEventTracking();
            dialogTracking.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(dialogTracking);
            // The host activity must be a BaseActivity, or this cast throws ClassCastException.
            EventTracking pageTracking = ((BaseActivity) this.fragment.getActivity()).getEventTrackingDetails();
            pageTracking.setEventType(Constants.EventTypes.hide.name());
            MibeVexUtils.publishEventTracking(pageTracking);
            createSimulationList();
        }

        @Override
        protected void onStop() {
            super.onStop();
            // Mirrors onStart: hide for the dialog, display again for the host page.
            EventTracking dialogTracking = getEventTracking();
            dialogTracking.setEventType(Constants.EventTypes.hide.name());
            MibeVexUtils.publishEventTracking(dialogTracking);
            EventTracking pageTracking = ((BaseActivity) this.fragment.getActivity()).getEventTrackingDetails();
            pageTracking.setEventType(Constants.EventTypes.display.name());
            MibeVexUtils.publishEventTracking(pageTracking);
        }

    }

    /**
     * <p><b>Title - </b>Simulation picker list click handler</p>
     * <p>
     * <p><b>Description - </b>Handles item and header clicks in the simulation picker dialog.</p>
     *
     */
    static class SimulationListClickListener implements SimulationClicked {
        /**
         * Bound to one dialog; both callbacks act on that dialog's fragment.
         */
        final SimulationListDialog dialog;

        SimulationListClickListener(SimulationListDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void itemClicked(View view, int position, SimulatorFeaturedListItem item) {
            Log.d(ScoreSimulatorFragment.getLogTag(), "Item clicked --- " + item.getActionCode());
            EventTracking eventTracking = this.dialog.getEventTracking();
            eventTracking.setEventType(Constants.EventTypes.click.name());
            // The clicked row's adapter position is sent as the event's sub-category.
            eventTracking.setSubCategory(String.valueOf(position));
            // Dismisses only while the dialog is showing, so a repeated click does not dismiss
            // again.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // Stores the picked row's action code and best-action flag on the fragment; a header
            // or divider row passes whatever its item holds.
            ScoreSimulatorFragment.setCurrentSimulatedActionCode(this.dialog.fragment, item.getActionCode());
            ScoreSimulatorFragment.setBestAction(this.dialog.fragment, item.isBestAction());
            ScoreSimulatorFragment.runRestoreState(this.dialog.fragment, null);
            // Read back after the store, so the event category equals the picked action code.
            eventTracking.setCategory(ScoreSimulatorFragment.getCurrentSimulatedActionCode(this.dialog.fragment));
            MibeVexUtils.publishEventTracking(eventTracking);
        }

        @Override
        public void menuExpandClicked(View view, int position, SimulatorFeaturedListItem item) {
            // Flips the header's state, keyed by its display name; that is the same text
            // createSimulationList uses as the key. An unknown name unboxes null and throws.
            if (this.dialog.fragment.expandMenuState.get(item.getItemDisplayName()).booleanValue()) {
                this.dialog.fragment.expandMenuState.put(item.getItemDisplayName(), Boolean.valueOf(false));
            } else {
                this.dialog.fragment.expandMenuState.put(item.getItemDisplayName(), Boolean.valueOf(true));
            }
            System.out.println("expandMenuState " + this.dialog.fragment.expandMenuState);
            // Rebuilds the whole list, so the header's child rows appear or disappear at once.
            SimulationListDialog.refreshSimulationList(this.dialog);
        }
    }

    /**
     * <p><b>Title - </b>Sort Simulator List Items class</p>
     * <p>
     * <p><b>Description - </b>Sort Simulator List Items as per sorting order defined.</p>
     *
     */
    static class SimulationOrderComparator implements Comparator<SimulatorFeaturedListItem> {
        final SimulationListDialog dialog;

        SimulationOrderComparator(SimulationListDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int compare(SimulatorFeaturedListItem first, SimulatorFeaturedListItem second) {
            // Orders rows by ascending sorting order; equal orders return 0, which with the stable
            // sort keeps their relative order.
            if (first.getSortingOrder() > second.getSortingOrder()) {
                return 1;
            }
            if (first.getSortingOrder() < second.getSortingOrder()) {
                return -1;
            }
            return 0;
        }
    }
}
