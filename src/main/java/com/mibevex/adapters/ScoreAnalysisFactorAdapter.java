/*
 * Lists score factors on a card: position 0 is a title row naming positive or negative factors
 * with a help icon, and each later position shows one CardScoreAnalysisFactorInfo from the list
 * given to setScoreFactors, or a single message row when that list holds one high-achievers entry.
 * getItemViewType returns the position itself, so onCreateViewHolder reads viewType as a row
 * index, picks the layout from it and wires each factor row's click to open
 * ScoreFactorDetailsActivity with the whole list and that row's index. Row clicks and help-icon
 * clicks also publish a click event built by getEventTracking. No rows appear until
 * setScoreFactors supplies a list, since getItemCount returns 0 while it is null.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.ScoreFactorDetailsActivity;
import com.mibevex.cardItems.CardScoreAnalysisFactorInfo;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;

public class ScoreAnalysisFactorAdapter extends
        RecyclerView.Adapter<ScoreAnalysisFactorAdapter.CustomScoreAnalysisDetails> {

    private Context ctx;
    private CardClickListener cardClickListener;
    /**
     * List shown from position 1 on; position p maps to element p - 1 because position 0 is the
     * header.
     */
    private ArrayList<CardScoreAnalysisFactorInfo> scoreAnalysis;
    public  final  static  String FACOTR_POSITIVE="positive";
    public  final  static  String FACOTR_NEGATIVE="negative";
    /**
     * Only FACOTR_NEGATIVE is tested for; any other value, including null, gives the positive
     * title and help.
     */
    private String factorType = FACOTR_POSITIVE;
    private  ScoreItem scoreItem = null;
    /**
     * Sent to the details screen under "score.factor.source" when a factor row is clicked.
     */
    private String source = "report";
    /**
     * When false, factor rows are created with no click listener and so do not open the details
     * screen.
     */
    boolean showfactorDetail  = true;
    public static class ScoreAnalysisFactorViewHolder extends
            CustomScoreAnalysisDetails {

        private ImageView factorIndicatorImage;
        private TextView factorHeading;
        private ImageView imageSeperator;

        public ScoreAnalysisFactorViewHolder(View itemView) {
            super(itemView);
            factorIndicatorImage = itemView
                    .findViewById(AppResources.id.factorIndicatorImage);
            factorHeading = itemView.findViewById(AppResources.id.factorHeading);
            imageSeperator =  itemView.findViewById(AppResources.id.imageSeperator);

        }
    }

    public static class ScoreAnalysisHeaderViewHolder extends
            CustomScoreAnalysisDetails {

        private ImageView helpIcon;
        private TextView title;

        public ScoreAnalysisHeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(AppResources.id.cardCustomTitle);
            TextHelper.setMediumHeading(title);
            TextHelper.setAccessibilityHeading(title);
            helpIcon = itemView.findViewById(AppResources.id.cardCustomHelpIcon);
        }
    }
    /**
     * Row used when the list holds a single high-achievers entry; it shows that entry's heading as
     * message text.
     */
    public static class ScoreAnalysisHighAchiversViewHolder extends
            CustomScoreAnalysisDetails {

        private ImageView iconIndicator;
        private TextView messgaeView;

        public ScoreAnalysisHighAchiversViewHolder(View itemView) {
            super(itemView);
            iconIndicator = itemView
                    .findViewById(AppResources.id.iconIndicator);
            messgaeView =  itemView.findViewById(AppResources.id.messgaeView);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY,messgaeView);

        }
    }

    public ScoreAnalysisFactorAdapter(Context context) {
        this.ctx = context;

    }

    @Override
    public CustomScoreAnalysisDetails onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        CustomScoreAnalysisDetails holder;
        // viewType equals the position, so type 0 is always the header row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    AppResources.layout.card_custom_title_layout, parent, false);
            holder = new ScoreAnalysisHeaderViewHolder(v);
        }else if(scoreAnalysis.size() == 1 && scoreAnalysis.get(0).isHighAchievers()){
            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    AppResources.layout.layout_high_achivers, parent, false);
            holder = new ScoreAnalysisHighAchiversViewHolder(v1);
        }else{
            // Because every position has its own view type, a holder made here is only reused for
            // this same position, so the index captured in the click listener keeps matching the
            // row, e.g. viewType 3 opens details for scoreAnalysis.get(2).
            final int index = viewType - 1;
            CardScoreAnalysisFactorInfo item = scoreAnalysis.get(index);

            View v1 = LayoutInflater.from(parent.getContext()).inflate(
                    AppResources.layout.score_analysis_factor_layout,
                    parent, false);
            if(showfactorDetail) {
                v1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ctx,
                                ScoreFactorDetailsActivity.class);
                        intent.putExtra(
                                "score.factor.list",
                                scoreAnalysis);
                        intent.putExtra(
                                "score.factor.list.index",
                                index);
                        intent.putExtra(
                                "score.factor.source",
                                source);
                        intent.putExtra(
                                "score.factor.score.item",
                                scoreItem);

                        ((BaseActivity) ctx).startActivity(intent);

                        EventTracking eventTracking = getEventTracking();
                        String item1 = eventTracking.getPageName();
                        String item2 = DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.title_activity_factor_detail_tracking);
                        // Event name is the page name and the factor-detail tracking title joined
                        // by a dot, with the row's list index as category.
                        eventTracking.setEventObjName(
                                String.format("%s.%s",
                                        new Object[]{item1, item2}));
                        eventTracking.setCategory(String.valueOf(index));
                        MibeVexUtils.publishEventTracking(eventTracking);

                        if (cardClickListener != null) {
                            // viewType passed here is the row position, which is one more than the
                            // list index sent in the intent.
                            cardClickListener.itemClicked(v, viewType);
                        }
                    }
                });

            }
            holder = new ScoreAnalysisFactorViewHolder(v1);
        }
        return holder;
    }

    /**
     * With a context, reuses the activity's tracking details (page name and so on) and marks them
     * as a click; without one, returns a fresh click event with no activity details.
     */
    private EventTracking getEventTracking() {
        if (ctx != null) {
            EventTracking eventTrackingDetails = ((BaseActivity) ctx)
                    .getEventTrackingDetails();
            eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
            return eventTrackingDetails;
        }
        EventTracking eventTrackingDetails = new EventTracking();
        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
        return eventTrackingDetails;
    }

    @Override
    public void onBindViewHolder(CustomScoreAnalysisDetails holder,
                                 int position) {

        if (position == 0) {
            if (holder instanceof ScoreAnalysisHeaderViewHolder) {

                ScoreAnalysisHeaderViewHolder customHeader = (ScoreAnalysisHeaderViewHolder) holder;
                // Only the negative branch sets a help-icon content description derived from the
                // title.
                if (FACOTR_NEGATIVE.equals(factorType)) {
                    customHeader.title.setText( DynamicResourceUtils.getString(ctx.getResources(),
                            AppResources.string.score_negative_factor_card_title));
                    customHeader.helpIcon.setContentDescription(TextHelper
                            .getAccessibilityHelpLabel(customHeader.title.getText()
                                    .toString()));
                    customHeader.helpIcon
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Help text is looked up by section "scoredetails" and the
                                    // factor kind, and its item name goes into the event name as
                                    // page.item.help before the dialog opens.
                                    Help help = StaticDataLoadingService
                                            .instance()
                                            .getGeneralHelp(
                                                    "scoredetails",
                                                    "negativeFactors");

                                    EventTracking eventTracking = getEventTracking();
                                    String item1 = eventTracking.getPageName();
                                    String item2 = help.getItem();
                                    String item3 = Constants.EventName.HELP
                                            .getName();
                                    eventTracking.setEventObjName(
                                            String.format("%s.%s.%s",
                                                    new Object[]{item1,
                                                            item2, item3}));
                                    MibeVexUtils.publishEventTracking(eventTracking);

                                    MibeVexUtils.showHelpDialog(ctx, help);
                                }
                            });
                } else {
                    customHeader.title.setText( DynamicResourceUtils.getString(ctx.getResources(),
                            AppResources.string.score_positive_factor_card_title));
                    customHeader.helpIcon
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Help help = StaticDataLoadingService
                                            .instance()
                                            .getGeneralHelp(
                                                    "scoredetails",
                                                    "positiveFactors");

                                    EventTracking eventTracking = getEventTracking();
                                    String item1 = eventTracking.getPageName();
                                    String item2 = help.getItem();
                                    String item3 = Constants.EventName.HELP
                                            .getName();
                                    eventTracking.setEventObjName(
                                            String.format("%s.%s.%s",
                                                    new Object[]{item1,
                                                            item2, item3}));
                                    MibeVexUtils.publishEventTracking(eventTracking);

                                    MibeVexUtils.showHelpDialog(ctx, help);
                                }
                            });
                }
            }

        } else {

            // Position p reads list element p - 1; a null element leaves the holder as it was.
            CardScoreAnalysisFactorInfo factorInfo = scoreAnalysis
                    .get(position - 1);
            if (factorInfo != null) {
                if (factorInfo.isHighAchievers()) {
                    if (holder instanceof ScoreAnalysisHighAchiversViewHolder) {
                        ScoreAnalysisHighAchiversViewHolder customHeader = (ScoreAnalysisHighAchiversViewHolder) holder;
                        customHeader.messgaeView.setText(factorInfo.getHeading());
                    }
                } else if (holder instanceof ScoreAnalysisFactorViewHolder) {

                    ScoreAnalysisFactorViewHolder itemHolder = (ScoreAnalysisFactorViewHolder) holder;
                    itemHolder.factorIndicatorImage
                            .setImageResource((factorInfo
                                    .getFactorIndicatorImageId()));
                    // The title is preferred; the heading is shown only when the title is null or
                    // empty.
                    String heading = !TextUtils.isEmpty(factorInfo.getTitle()) ? factorInfo.getTitle() : factorInfo.getHeading();
                    itemHolder.factorHeading.setText(heading);
                    // Factor rows occupy positions 1..size, so position == size is the last row
                    // and its separator is hidden, e.g. with 3 factors only position 3 hides it.
                    if (position == scoreAnalysis.size()) {
                        itemHolder.imageSeperator.setVisibility(View.INVISIBLE);
                    } else {
                        itemHolder.imageSeperator.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, which onCreateViewHolder relies
        // on to derive the list index.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts one header plus one row per factor, e.g. 3 factors give 4 rows and an empty list
        // gives the header alone; a single high-achievers entry gives 2, and a null list gives 0.
        if (scoreAnalysis != null) {
            if(scoreAnalysis.size() == 1 && scoreAnalysis.get(0).isHighAchievers()){
                return 2;
            }
            return scoreAnalysis.size() + 1;
        } else {
            return 0;
        }
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;

    }

    public void setScoreFactors(
            ArrayList<CardScoreAnalysisFactorInfo> scoreFactors ,String factorType, ScoreItem scoreItem,String source,boolean showfactorDetail) {
        // Replaces the list and every display option together and rebinds all rows, since both the
        // header text and the row clicks depend on these fields.
        this.scoreAnalysis = scoreFactors;
        this.factorType = factorType;
        this.scoreItem = scoreItem;
        this.source = source;
        this.showfactorDetail = showfactorDetail;
        notifyDataSetChanged();
    }

    /**
     * Common base type so the adapter can return the header, factor and high-achievers holders
     * from one method and tell them apart with instanceof when binding.
     */
    public static class CustomScoreAnalysisDetails extends
            RecyclerView.ViewHolder {

        public CustomScoreAnalysisDetails(View itemView) {
            super(itemView);
        }
    }

}
