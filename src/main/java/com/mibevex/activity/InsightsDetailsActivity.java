/*
 * Shows a credit-insight detail list for one bureau and one insight category, with a tab per
 * bureau and a full-screen dialog for picking the category. Two pieces of state drive everything:
 * selectedBureau and the 1-based parameterIndex, both seeded from the launching intent. Tab taps
 * change the bureau, and dialog row taps change the category. Each change either hands both values
 * to the InsightDetailsAdapter or, when InsightsLoadingService reports an empty state for the
 * bureau, swaps the list for an EmptyStateFragment. Most interactions also publish an
 * EventTracking click, display or hide event.
 */
package com.mibevex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.adapters.InsightCategoryListAdapter;
import com.mibevex.adapters.InsightDetailsAdapter;
import com.mibevex.cardItems.SimulatorFeaturedListItem;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.fragments.EmptyStateFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.insights.InsightsLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;

public class InsightsDetailsActivity extends BaseActivity implements EmptyStateClickListener {

    /**
     * 1-based category indexes matched against parameterIndex in showHeaderHelp. The category
     * dialog converts them to and from its 0-based rows.
     */
    public static final int PAYMENT_HISTORY_INDEX = 1;
    public static final int AMT_DEBT_INDEX = 2;
    public static final int LT_CRDT_HST_INDEX = 3;
    public static final int AMT_NEW_CREDIT_INDEX = 4;
    public static final int CRDT_MIX_INDEX = 5;
    /**
     * Holds a Bureau enum name() value such as the one for Equifax, not the display getName() text
     * used on the tabs.
     */
    private String selectedBureau = Bureau.Equifax.name();
    /**
     * 1-based, so 1 is PAYMENT_HISTORY_INDEX. It is overwritten from the intent in onCreate and
     * from dialog row clicks.
     */
    private int parameterIndex = 1;
    private RecyclerView insightDetailsList;
    private FrameLayout errorEmptyFrame;

    TabLayout tabs;

    InsightDetailsAdapter adapter;

    @Override
    protected int getActivityTitleResId() {
        return R.string.insight_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_insight_details;
    }

    @Override
    protected int getMenuLayoutResId() {
        return R.menu.menu_insight_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        errorEmptyFrame = (FrameLayout) findViewById(R.id.error_empty_frame);
        // The launching intent must carry both "selectedBureau" and "parameterIndex" extras. A
        // missing parameterIndex fails on the unboxing cast to int.
        selectedBureau = (String) getIntent().getExtras().get("selectedBureau");
        parameterIndex = (int) getIntent().getExtras().get("parameterIndex");

        tabs = (TabLayout) findViewById(R.id.tabs);
        // The layout must already define at least three tabs. getTabAt returns null past the last
        // one, and setText on it would throw.
        tabs.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        tabs.getTabAt(0).setText(Bureau.Equifax.getName());
        tabs.getTabAt(1).setText(Bureau.TransUnion.getName());
        tabs.getTabAt(2).setText(Bureau.Experian.getName());

        // Runs before the listener below is added, so selecting the incoming bureau's tab does not
        // publish a click event or reload data.
        setSelectedBureau();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab order is fixed as Equifax, TransUnion, Experian. It must match the order
                // used for the labels above and in setSelectedBureau.
                if (tab.getPosition() == 0) {
                    selectedBureau = Bureau.Equifax.name();
                } else if (tab.getPosition() == 1) {
                    selectedBureau = Bureau.TransUnion.name();
                } else if (tab.getPosition() == 2) {
                    selectedBureau = Bureau.Experian.name();
                }

                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), "bureau.selector"));
                eventTracking.setBureau(selectedBureau);
                MibeVexUtils.publishEventTracking(eventTracking);

                // The same show-list-or-empty-state choice as at the end of onCreate. It is made
                // again on every tab change because each bureau can have its own empty state.
                if (InsightsLoadingService.instance().showEmptyState(selectedBureau)) {
                    showEmptySate(selectedBureau);
                    errorEmptyFrame.setVisibility(View.VISIBLE);
                    insightDetailsList.setVisibility(View.GONE);
                } else {
                    // Guards the early window before the adapter is created further down in
                    // onCreate.
                    if (adapter != null) {
                        errorEmptyFrame.setVisibility(View.GONE);
                        insightDetailsList.setVisibility(View.VISIBLE);
                        adapter.setData(selectedBureau, parameterIndex);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Looked up after the tab listener is registered. The listener only reads this field when
        // a tab is tapped, by which time onCreate has finished.
        insightDetailsList = (RecyclerView) findViewById(R.id.insightDetailsList);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that content changes do not resize the list itself, so it can skip a
        // full layout pass on data updates.
        insightDetailsList.setHasFixedSize(true);
        insightDetailsList.setItemAnimator(new DefaultItemAnimator());
        insightDetailsList.setLayoutManager(layoutManager);

        // specify an adapter
        adapter = new InsightDetailsAdapter(this, insightDetailsList);
        insightDetailsList.setAdapter(adapter);
        if (InsightsLoadingService.instance().showEmptyState(selectedBureau)) {
            showEmptySate(selectedBureau);
            errorEmptyFrame.setVisibility(View.VISIBLE);
            insightDetailsList.setVisibility(View.GONE);
        } else {
            adapter.setData(selectedBureau, parameterIndex);
        }


    }

    private void setSelectedBureau() {
        System.out.println("setSelectedBureau selectedBureau " + selectedBureau);
        // The comparison ignores case, so any casing of an enum name selects its tab. An
        // unrecognised value leaves the layout's default tab selected.
        if (Bureau.Equifax.name().equalsIgnoreCase(selectedBureau)) {
            tabs.getTabAt(0).select();
        } else if (Bureau.TransUnion.name().equalsIgnoreCase(selectedBureau)) {
            tabs.getTabAt(1).select();
        } else if (Bureau.Experian.name().equalsIgnoreCase(selectedBureau)) {
            tabs.getTabAt(2).select();
        }
    }

    /**
     * Builds and shows the empty-state fragment for a bureau's display name. The icon, heading,
     * message and action depend on two flags. A complimentary account takes precedence and gets a
     * lock icon, the upgrade-options action and the complimentary message. Otherwise an
     * authorized-user report gets its own icon, no heading, no action button and the
     * authorized-user message. Every other case gets the default message, or the
     * TransUnion-specific one for TransUnion.
     */
    private void showEmptySate(String bureauStr) {
        errorEmptyFrame.setVisibility(View.VISIBLE);
        // Stays false when bureauStr matches none of the three display names, so the default icon
        // and message are used.
        boolean istAuthUser = false;
        if(Bureau.Equifax.getName().equals(bureauStr)){
            istAuthUser = InsightsLoadingService.instance().isEfxReportAuthUser();
        }else if(Bureau.TransUnion.getName().equals(bureauStr)){
            istAuthUser = InsightsLoadingService.instance().isTuReportAuthUser();
        }else if(Bureau.Experian.getName().equals(bureauStr)){
            istAuthUser = InsightsLoadingService.instance().isExpReportAuthUser();
        }

        int accessbility = R.drawable.ic_insight_empty;
        if(istAuthUser) {
            accessbility = R.drawable.ic_authorized_user;
        }

        // Starts as the get_report label and becomes upgrade_options only for complimentary
        // accounts.
        String actionText = DynamicResourceUtils.getString(getResources(), R.string.get_report);

        if(MibeVexApplication.getInstance().isHasComplimentary()) {
            actionText = DynamicResourceUtils.getString(getResources(), R.string.upgrade_options);
        }

        String heading = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.insight_not_avl_title);


        // Each format string receives bureauStr as its only argument.
        String message = "";
        boolean showAction = true;
        if(MibeVexApplication.getInstance().isHasComplimentary()) {
            message = String.format(DynamicResourceUtils.getString(getResources(), R.string.insight_not_avl_fcm_msg), bureauStr);
            accessbility = R.drawable.ic_lock_large;
        }else if(istAuthUser) {
            heading = "";
            showAction = false;
            message = String.format(DynamicResourceUtils.getString(getResources(), R.string.insight_not_avl_authuser_msg), bureauStr);
        }else{
            message = String.format(DynamicResourceUtils.getString(getResources(), R.string.insight_not_avl_msg), bureauStr);

            if(Bureau.TransUnion.getName().equals(bureauStr)){
                message = String.format(DynamicResourceUtils.getString(getResources(), R.string.insight_not_avl_msg_tu), bureauStr);
            }
        }



        // The many fixed trailing arguments keep the fragment's other options turned off or empty.
        // Only the colour, icon, heading, message, showAction and actionText vary.
        EmptyStateFragment emptyStateFragment = EmptyStateFragment.newInstance(R.color.bck_bck2, accessbility, heading, message, showAction, actionText, false, null, false, "", "");
        emptyStateFragment.setEmptyStateClickListener(this);
        // The fragment replaces whatever sits in errorEmptyFrame, so repeated tab changes do not
        // stack empty states.
        replaceFragment(getSupportFragmentManager(), errorEmptyFrame.getId(), emptyStateFragment);
    }

    @Override
    public void clicked(String actionText) {
        // The passed actionText is not used. The get_report label is always sent to the
        // update-options screen, whichever label the button showed.
        String actionText1 = DynamicResourceUtils.getString(getResources(), R.string.get_report);
        MibeVexUtils.showUpdateOptionActivity(this, selectedBureau, DynamicResourceUtils.getString(getResources(), R.string.scores), actionText1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the categories action is handled here; every other item falls through to
        // BaseActivity.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_insights_categories) {
            showCategoriesDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showCategoriesDialog() {
        // Logs the menu tap against the activity's page before the dialog opens.
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), R.string.action_insights_categories)));
        MibeVexUtils.publishEventTracking(eventTracking);

        // A full-screen dialog that lists the insight categories. It reads and writes the
        // activity's parameterIndex, selectedBureau, adapter and insightDetailsList directly, so a
        // row tap updates the list behind it.
        final Dialog newSimulationDialog = new Dialog(this, R.style.MibeVexFullScreenDialog) {

            private TextView scoreVersionTitle;
            private RecyclerView scoreVersionList;
            private InsightCategoryListAdapter scoreVersionListAdapter;
            private List<SimulatorFeaturedListItem> simulationList = new ArrayList<>();

            // Creates a fresh event each time, naming both the page and the object after the
            // categories action, so events from the dialog are kept apart from the activity's own
            // page events.
            public EventTracking getEventTracking() {
                EventTracking eventTracking = new EventTracking();
                eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), R.string.action_insights_categories));
                eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(), R.string.action_insights_categories));
                return eventTracking;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                scoreVersionTitle = (TextView) findViewById(R.id.scoreVersionTitle);
                scoreVersionTitle.setText(DynamicResourceUtils.getString(getResources(), R.string.action_insights_categories));

                scoreVersionList = (RecyclerView) findViewById(R.id.scoreVersionList);

                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                scoreVersionList.setHasFixedSize(true);

                scoreVersionList.setItemAnimator(new DefaultItemAnimator());

                scoreVersionListAdapter = new InsightCategoryListAdapter(getContext());
                scoreVersionList.setAdapter(scoreVersionListAdapter);
                // Converts the 1-based parameterIndex to the adapter's 0-based row so the current
                // category is marked. For example, parameterIndex 3 becomes row 2.
                scoreVersionListAdapter.setData(parameterIndex - 1);

                // use a linear layout manager
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getOwnerActivity(), LinearLayoutManager.VERTICAL, false);
                // Auto-measure is turned off for this list, in keeping with setHasFixedSize above.
                layoutManager.setAutoMeasureEnabled(false);
                scoreVersionList.setLayoutManager(layoutManager);
                scoreVersionListAdapter.setClickListener(new InsightCategoryListAdapter.CategoryClicked() {
                    @Override
                    public void itemClicked(View view, int position) {
                        // Converts back to 1-based. For example, tapping row 0 gives
                        // PAYMENT_HISTORY_INDEX and row 4 gives CRDT_MIX_INDEX.
                        parameterIndex = position + 1;

                        // Re-attach the adapter so every row is bound again
                        insightDetailsList.setAdapter(null);
                        insightDetailsList.setAdapter(adapter);

                        // Loads the list for the new category without the empty-state check the
                        // tab listener makes.
                        adapter.setData(selectedBureau, parameterIndex);

                        EventTracking eventTrackingInner = getEventTracking();
                        eventTrackingInner.setEventType(Constants.EventTypes.click.name());
                        // Records the 0-based row position, not the 1-based parameterIndex.
                        eventTrackingInner.setSubCategory(String.valueOf(position));
                        MibeVexUtils.publishEventTracking(eventTrackingInner);

                        // Guards against dismissing a dialog that is no longer showing.
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
            }

            // While the dialog is visible, analytics treat the activity page as hidden and the
            // dialog as displayed. onStop publishes the reverse pair.
            @Override
            protected void onStart() {
                super.onStart();
                EventTracking eventTrackingInner = getEventTracking();
                eventTrackingInner.setEventType(Constants.EventTypes.display.name());
                MibeVexUtils.publishEventTracking(eventTrackingInner);

                EventTracking eventTrackingActivity = getEventTrackingDetails();
                eventTrackingActivity.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(eventTrackingActivity);
            }

            @Override
            protected void onStop() {
                super.onStop();
                EventTracking eventTrackingInner = getEventTracking();
                eventTrackingInner.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(eventTrackingInner);

                EventTracking eventTrackingActivity = getEventTrackingDetails();
                eventTrackingActivity.setEventType(Constants.EventTypes.display.name());
                MibeVexUtils.publishEventTracking(eventTrackingActivity);
            }

        };
        // Content is set before the close button lookup below, which needs the inflated layout.
        newSimulationDialog.setContentView(R.layout.score_versions_overlay);
        MibeVexUtils.adjustDialogStatusBar(this, newSimulationDialog);
        // Sets the owner activity that onCreate's getOwnerActivity() uses for the layout manager
        // context.
        newSimulationDialog.setOwnerActivity(this);

        ImageView closeButton = (ImageView) newSimulationDialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newSimulationDialog.isShowing()) {
                    // Builds its own event naming only the page, then appends the close event name
                    // to that page name for the object.
                    EventTracking eventTracking = new EventTracking();
                    eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), R.string.action_insights_categories));
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.CLOSE.getName()));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    newSimulationDialog.dismiss();
                }
            }
        });
        // Concatenating with "" turns the returned value into a String for the content
        // description.
        closeButton.setContentDescription(""+ DynamicResourceUtils.getString(getResources(), R.string.a11y_action_close));
        newSimulationDialog.show();
    }

    /**
     * Shows the help dialog that matches the current category and logs a help event with the
     * activity's page, the help item and the help event name. When parameterIndex is outside 1 to
     * 5, no dialog is shown and the event is still published with its default object name.
     */
    public void showHeaderHelp(View v) {
        Help helpInfo = null;
        EventTracking eventTracking = getEventTrackingDetails();

        if (parameterIndex  == PAYMENT_HISTORY_INDEX) {
            // Every branch looks up a header help entry in the "score.insight" group.
            // helpInfo.getItem() is read straight away, so the lookup must return a non-null Help.
            helpInfo = StaticDataLoadingService.instance().getGeneralHelp("score.insight", "header.insight.payment.history");
            eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), helpInfo.getItem(), Constants.EventName.HELP.getName()));
            MibeVexUtils.showHelpDialog(InsightsDetailsActivity.this, helpInfo);
        } else if (parameterIndex == AMT_DEBT_INDEX) {
            helpInfo = StaticDataLoadingService.instance().getGeneralHelp("score.insight", "header.insight.amount.of.debt");
            eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), helpInfo.getItem(), Constants.EventName.HELP.getName()));
            MibeVexUtils.showHelpDialog(InsightsDetailsActivity.this, helpInfo);
        } else if (parameterIndex == LT_CRDT_HST_INDEX) {
            helpInfo = StaticDataLoadingService.instance().getGeneralHelp("score.insight", "header.insight.length.of.credit.history");
            eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), helpInfo.getItem(), Constants.EventName.HELP.getName()));
            MibeVexUtils.showHelpDialog(InsightsDetailsActivity.this, helpInfo);
        } else if (parameterIndex == AMT_NEW_CREDIT_INDEX) {
            helpInfo = StaticDataLoadingService.instance().getGeneralHelp("score.insight", "header.insight.amount.of.new.credit");
            eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), helpInfo.getItem(), Constants.EventName.HELP.getName()));
            MibeVexUtils.showHelpDialog(InsightsDetailsActivity.this, helpInfo);
        } else if (parameterIndex == CRDT_MIX_INDEX) {
            helpInfo = StaticDataLoadingService.instance().getGeneralHelp("score.insight", "header.insight.credit.mix");
            eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), helpInfo.getItem(), Constants.EventName.HELP.getName()));
            MibeVexUtils.showHelpDialog(InsightsDetailsActivity.this, helpInfo);
        }
        // Published whichever branch ran, after any help dialog has been shown.
        MibeVexUtils.publishEventTracking(eventTracking);
    }
}
