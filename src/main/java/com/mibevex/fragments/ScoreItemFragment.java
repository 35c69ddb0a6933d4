/*
 * Builds one score card from a ScoreItemGroups object and a version flag that newInstance stores
 * in the argument Bundle and onCreateView reads back. The view shows a logo, a help icon that logs
 * a click event and opens a help dialog, an optional usage line and a three-column grid of score
 * items fed by ScoreItemAdapter. Donut clicks from the adapter come back to this fragment and are
 * relayed to whatever listener was set from outside. When the application's skip-commerce flag is
 * on and this is not the other-score version, an upgrade bar is shown, a display event is
 * published and its button opens the change-plan flow.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.adapters.ScoreItemAdapter;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.ScoreItemClickListener;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.DonutProgress;

public class ScoreItemFragment extends Fragment implements ScoreItemClickListener {

    /**
     * Argument keys; newInstance writes them and onCreateView reads them, so both must use the
     * same strings.
     */
    private static final String SCORE_ITEM = "score.item";
    private static final String IS_OTHER_SCORE_VERSION = "is.other.score.version";

    /**
     * Starts null, so donut clicks are dropped until setScoreItemClickListener is called; it is
     * not kept in the arguments Bundle.
     */
    private ScoreItemClickListener scoreItemClickListener = null;

    /**
     * A null group is left out of the Bundle, so onCreateView reads null and returns the bare
     * layout; the flag is stored in every case.
     */
    public static ScoreItemFragment newInstance(ScoreItemGroups scoreItemGroups, boolean isOtherScore){
        ScoreItemFragment scoreItemFragment = new ScoreItemFragment();
        Bundle bundle = new Bundle();
        if(scoreItemGroups != null) {
            bundle.putSerializable(SCORE_ITEM, scoreItemGroups);
        }
        bundle.putBoolean(IS_OTHER_SCORE_VERSION, isOtherScore);
        scoreItemFragment.setArguments(bundle);
        return scoreItemFragment;
    }

    /**
     * Reached because onCreateView registers this fragment with the adapter; it passes the
     * adapter's arguments on unchanged.
     */
    @Override
    public void donutClicked(DonutProgress donutProgress, ScoreItemGroups scoreItemGroups, boolean isOtherScoreVersion, int position) {

        // Notify the registered listener that a donut is clicked
        if(scoreItemClickListener != null){
            scoreItemClickListener.donutClicked(donutProgress, scoreItemGroups, isOtherScoreVersion, position);
        }
    }

    public ScoreItemClickListener getScoreItemClickListener() {
        return scoreItemClickListener;
    }

    public void setScoreItemClickListener(ScoreItemClickListener scoreItemClickListener) {
        this.scoreItemClickListener = scoreItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(AppResources.layout.fragment_score_item_layout, container, false);
        // Relies on arguments having been set, as newInstance does.
        final ScoreItemGroups scoreItemGroups = (ScoreItemGroups) getArguments().getSerializable(SCORE_ITEM);

        // With no group, none of the views below are filled and no listeners are attached.
        if(scoreItemGroups != null){
            // Set Logo Icon
            ImageView scoreLogo = (ImageView) rootView.findViewById(AppResources.id.scoreLogoIcon);
            scoreLogo.setImageDrawable(getActivity().getDrawable(scoreItemGroups.getScoreIconId()));
            TextHelper.setAccessibilityImageAsHeading(scoreLogo, scoreItemGroups.getScoreIconLabel());

            // Help Icon
            ImageView helpIcon = rootView.findViewById(AppResources.id.scoreHelpIcon);
            helpIcon.setContentDescription(TextHelper.getAccessibilityHelpLabel(scoreItemGroups.getScoreIconLabel()));
            helpIcon.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The click can arrive after the fragment is detached, when getActivity()
                    // would be null and the cast below would fail.
                    if (isAdded()) {
                        if(scoreItemGroups.getHelpItem() != null){
                            // Event Tracking -
                            EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            // Joins page name, help item and the help event name with dots; for
                            // page "summary" and item "scoreA" the name starts "summary.scoreA.".
                            eventTracking.setEventObjName(String.format("%s.%s.%s", ((BaseActivity) getActivity()).pageNameForTracking(),  scoreItemGroups.getHelpItem().getItem(), Constants.EventName.HELP.getName()));
                            MibeVexUtils.publishEventTracking(eventTracking);
                            MibeVexUtils.showHelpDialog(getActivity(), scoreItemGroups.getHelpItem());
                        }
                    }
                }
            });

            // Lender Usage
            TextView lenderUsage = (TextView) rootView.findViewById(AppResources.id.lenderUsage);
            TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, lenderUsage);
            // Null or empty text hides the line with GONE, so it takes no space in the layout.
            if(!TextUtils.isEmpty(scoreItemGroups.getUsageHelpText())){
                lenderUsage.setText(scoreItemGroups.getUsageHelpText());
            }else{
                lenderUsage.setVisibility(View.GONE);
            }

            // Score Items
            RecyclerView powerIndicatorList = (RecyclerView) rootView.findViewById(AppResources.id.scoreItems);
            ScoreItemAdapter scoreItemAdapter = new ScoreItemAdapter(getActivity()); // Assign Context
            // Routes adapter clicks through donutClicked above rather than straight to the outside
            // listener.
            scoreItemAdapter.setScoreItemClickListener(this);
            powerIndicatorList.setAdapter(scoreItemAdapter);
            powerIndicatorList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            // Stops the grid from scrolling on its own so it moves with the page around it.
            powerIndicatorList.setNestedScrollingEnabled(false);

            // Hands the adapter the same version flag that newInstance stored.
            scoreItemAdapter.setScoreItems(scoreItemGroups, getArguments().getBoolean(IS_OTHER_SCORE_VERSION));

            // The bar appears only when both hold: skip-commerce is on and this is not the
            // other-score version; every other case takes the else branch.
            if (MibeVexApplication.getInstance().isSkipCommerce() && !getArguments().getBoolean(IS_OTHER_SCORE_VERSION)) {
                // Set Premier Bar View
                ConstraintLayout containerPremiumBarView = (ConstraintLayout) rootView.findViewById(AppResources.id.containerPremiumBar);
                containerPremiumBarView.setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) rootView.findViewById(AppResources.id.diamondImageView);
                // The diamond is decorative, so screen readers skip it.
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                TextView premiumMessage = (TextView) rootView.findViewById(AppResources.id.premierBarMsg);
                TextHelper.setSecondaryText(TextHelper.Style.PRIMARY, premiumMessage);
                premiumMessage.setText(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.premium_bar_msg));
                premiumMessage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                TextView premierBarBtn = (TextView) rootView.findViewById(AppResources.id.premierBarBtn);
                premiumMessage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                premierBarBtn.setText(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.premium_bar_upg_msg));
                premierBarBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showChangePlan();
                    }
                });
                // Event Tracking
                EventTracking eventTracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.display.name());
                // The object name is the tracking page name, a dot, then the upgrade link string,
                // which showChangePlan also passes.
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                         DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.cta_freeplan_premium_bar_upg_link)));
                MibeVexUtils.publishEventTracking(eventTracking);
            } else {
                // Hidden with GONE so the bar leaves no blank space.
                ConstraintLayout containerPremiumBarView = (ConstraintLayout) rootView.findViewById(AppResources.id.containerPremiumBar);
                containerPremiumBarView.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    /**
     * Guarded by isAdded because the button may be pressed after detach, when getActivity() would
     * be null for the BaseActivity cast.
     */
    private void showChangePlan() {
        if (isAdded()) {
            MibeVexUtils.showChangePlan((BaseActivity) getActivity(), DynamicResourceUtils.getString(
                    MibeVexApplication.getInstance().getResources(),
                    AppResources.string.cta_freeplan_premium_bar_upg_link),
                    null);
        }
    }

}
