/*
 * Drives a RecyclerView of credit-score insight rows for one bureau at a time: a heading row with
 * bureau tabs, then either a single empty-state row or five attribute cards followed by a divider
 * and a footnote. getItemCount rebuilds cellTypesList from InsightsLoadingService on every call.
 * getItemViewType returns the position itself, so onCreateViewHolder and onBindViewHolder both
 * find a row's cell type by indexing that list. selectedBureau is the shared state: it is read
 * from the loading service at construction, replaced when a tab is picked, and consulted by every
 * bind, click and empty-state decision. setData must supply the RecyclerView before any tab
 * change, because refresh reattaches the adapter to it. Taps on cards, on the footnote and on the
 * empty state publish tracking events and start detail or update-option screens.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.InsightsDetailsActivity;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.fragments.EmptyStateFragment;
import com.mibevex.materialtabs.MaterialTab;
import com.mibevex.materialtabs.MaterialTabHost;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.scoresumamry.Attributes;
import com.mibevex.pojo.scoresumamry.ScoreIngredients;
import com.mibevex.services.insights.InsightsLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the EmptyStateClickListener for the fragment it places in the empty-state row, so
 * that fragment's button press arrives in clicked.
 */
public class ScorePageInsightsAdapter extends RecyclerView.Adapter<ScorePageInsightsAdapter.CustomViewHolder> implements EmptyStateClickListener {

    /**
     * The order in which getItemCount appends these values, not the order declared here, fixes the
     * on-screen order. emptyState has no layout branch of its own: while the data store reports an
     * empty state, any non-heading row is given the error layout.
     */
    enum CellTypes {
        divider,heading,attribute_payment_history,attribute_amt_debt,attribute_length_credit_hst,attribute_amt_new_credit,attribute_credit_mix,emptyState,footnote
    }

    private InsightClicked clickListener;
    private final LayoutInflater inflater;
    private MaterialTabHost mMaterialTab;
    private MaterialTab tabEfx;
    private MaterialTab tabTU;
    private  MaterialTab tabExp;
    private Context context;
    /**
     * Bureau whose data is shown. The heading compares it case-insensitively against Bureau enum
     * names, while the footnote and empty state compare it exactly against Bureau getName values,
     * so those two forms must match for every branch to be reached.
     */
    private String selectedBureau;
    /**
     * Null until setData runs; refresh dereferences it.
     */
    RecyclerView insightsList;
    /**
     * Row kinds indexed by position. Because view type equals position, it is also indexed by view
     * type.
     */
    private List<CellTypes> cellTypesList = new ArrayList<>();
    /**
     * Singleton that supplies the selected bureau, empty-state flags, report dates and score
     * ingredients per bureau.
     */
    InsightsLoadingService dataStore;

    /**
     * Reads the bureau from the service only once. Afterwards only the tab listener changes
     * selectedBureau here; later changes to the service's selection are not re-read.
     */
    public ScorePageInsightsAdapter(Context context) {
        this.dataStore =  InsightsLoadingService.instance();
        this.selectedBureau=dataStore.getSelectedBureau();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Re-setting this same adapter makes the RecyclerView drop its current views and holders. Each
     * position is its own view type, so without this a holder built as the error layout at
     * position 1 could later be cast and bound as an attribute card after switching to a bureau
     * that has data.
     */
    private void refresh() {
        insightsList.setAdapter(this);
    }

    /**
     * Callback shape for item taps: the view, its position and the tapped group.
     */
    public interface InsightClicked{
        void itemClicked(View view, int position, ScoreItemGroups itemGroups);
    }

    @NonNull
    @Override
    public ScorePageInsightsAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals position (see getItemViewType), so this fetches the cell for the row
        // being created. getItemCount must already have filled the list, and RecyclerView asks for
        // the count before it asks for views.
        final CellTypes cellType = cellTypesList.get(viewType);

        if (CellTypes.heading.equals(cellType)) {
            View view = inflater.inflate(AppResources.layout.layout_scorepage_insight_heading, parent, false);
            return new ScorePageInsightHeadingViewHolder(view);
        } else if (dataStore.showEmptyState(selectedBureau)){
            View view = inflater.inflate(AppResources.layout.layout_error_state, parent, false);
            return new ScorePageInsightErrorViewHolder(view);
        }else if(CellTypes.footnote.equals(cellType)){
            View view = inflater.inflate(AppResources.layout.layout_footnote_help,parent,false);
            view.setBackgroundColor(context.getColor(AppResources.color.bck_bck5));
            return new ScorePageInsightFootnoteViewHolder(view);
        } else if(CellTypes.divider.equals(cellType)){
            View view = inflater.inflate(AppResources.layout.layout_screen_divider, parent, false);
            // Dividers are decorative, so screen readers skip them.
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            view.setBackgroundColor(context.getColor(AppResources.color.bck_bck2));
            return new CustomViewHolder(view);
        }else {
            View view= inflater.inflate(AppResources.layout.layout_scorepage_insight_attributes, parent, false);
            // The listener captures cellType for the life of this holder. That is consistent
            // because the holder only ever serves this position's view type.
            View childCard = view.findViewById(AppResources.id.mainContainerChildCard);
            childCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reuses the hosting activity's tracking object, so context must be a
                    // BaseActivity. The object name becomes "<page>.<insight title>".
                    EventTracking eventTracking = ((BaseActivity)context).getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s",eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title)));

                    Intent intent = new Intent(context,InsightsDetailsActivity.class);
                    // Each attribute card maps to an index from 1 to 5. The index goes to the
                    // details screen and is mirrored as the tracking category; for example,
                    // attribute_amt_debt gives parameterIndex 2 and category "2". No other cell
                    // type reaches this listener, because those rows use other layouts.
                    if(cellType==CellTypes.attribute_payment_history){
                        intent.putExtra("parameterIndex",1);
                        eventTracking.setCategory("1");
                    }
                    if(cellType==CellTypes.attribute_amt_debt){
                        intent.putExtra("parameterIndex",2);
                        eventTracking.setCategory("2");

                    }
                    if(cellType==CellTypes.attribute_length_credit_hst){
                        intent.putExtra("parameterIndex",3);
                        eventTracking.setCategory("3");

                    }
                    if(cellType==CellTypes.attribute_amt_new_credit){
                        intent.putExtra("parameterIndex",4);
                        eventTracking.setCategory("4");

                    }
                    if(cellType==CellTypes.attribute_credit_mix){
                        intent.putExtra("parameterIndex",5);
                        eventTracking.setCategory("5");

                    }
                    // Reads the adapter field at tap time, so the details screen receives the
                    // bureau selected when the card is tapped.
                    intent.putExtra("selectedBureau", selectedBureau);

                    eventTracking.setBureau(selectedBureau);

                    MibeVexUtils.publishEventTracking(eventTracking);

                    context.startActivity(intent);
                }
            });
            return new ScorePageInsightAttributeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ScorePageInsightsAdapter.CustomViewHolder holder, int position) {
         // Same lookup as in onCreateViewHolder, because position and view type coincide.
         CellTypes cellType = cellTypesList.get(position);
        System.out.println("insight: onBindViewHolder "+cellType);
        if (CellTypes.heading.equals(cellType)) {
            ScorePageInsightHeadingViewHolder scorePageInsightsHeadingHeadingViewHolder = (ScorePageInsightHeadingViewHolder) holder;
            scorePageInsightsHeadingHeadingViewHolder.heading.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.insight_title));

            // Users with complimentary access get no bureau tabs, so they stay on the bureau read
            // at construction.
            if(MibeVexApplication.getInstance().isHasComplimentary()){
                scorePageInsightsHeadingHeadingViewHolder.tabs.setVisibility(View.GONE);
            }else{
                scorePageInsightsHeadingHeadingViewHolder.tabs.setVisibility(View.VISIBLE);
            }
            // Syncs the visible tab to selectedBureau. Tab indexes 0, 1 and 2 match the labels set
            // in the heading holder. A name that matches none of the three leaves the tab
            // selection unchanged.
            if(Bureau.Equifax.name().equalsIgnoreCase(selectedBureau)){
                scorePageInsightsHeadingHeadingViewHolder.tabs.getTabAt(0).select();
            }else if(Bureau.TransUnion.name().equalsIgnoreCase(selectedBureau)){
                scorePageInsightsHeadingHeadingViewHolder.tabs.getTabAt(1).select();
            }else if(Bureau.Experian.name().equalsIgnoreCase(selectedBureau)){
                scorePageInsightsHeadingHeadingViewHolder.tabs.getTabAt(2).select();
            }

            // Removes the listener added by an earlier bind of this holder, so one tab change runs
            // the handler only once.
            scorePageInsightsHeadingHeadingViewHolder.tabs.clearOnTabSelectedListeners();
            scorePageInsightsHeadingHeadingViewHolder.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // This position-to-bureau mapping mirrors the label order in
                    // ScorePageInsightHeadingViewHolder. Any other position keeps the old bureau
                    // but still refreshes.
                    final int position = tab.getPosition();
                    if (position == 0) {
                        selectedBureau = Bureau.Equifax.name();
                    } else if (position == 1) {
                        selectedBureau = Bureau.TransUnion.name();
                    } else if (position == 2) {
                        selectedBureau = Bureau.Experian.name();
                    }
                    // Reattach first so stale holders are discarded, then notify so getItemCount
                    // rebuilds cellTypesList for the new bureau. For example, switching to a
                    // bureau with no data shrinks the list from 8 rows to 2.
                    refresh();
                    notifyDataSetChanged();


                    // Tracked as "<page>.bureau.selector" together with the newly chosen bureau.
                    EventTracking eventTracking = ((BaseActivity)context).getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.click.name());

                    eventTracking.setEventObjName(String.format("%s.%s",eventTracking.getPageName(),"bureau.selector"));
                    eventTracking.setBureau(selectedBureau);
                    MibeVexUtils.publishEventTracking(eventTracking);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The heading row is finished; everything below handles only non-heading rows.
            return;
        }

        // Mirrors the branch in onCreateViewHolder. The cast relies on the holder at this position
        // having been created with the error layout.
        if (dataStore.showEmptyState(selectedBureau)) {
            ScorePageInsightErrorViewHolder scorePageInsightsHeadingViewHolder = (ScorePageInsightErrorViewHolder) holder;
            showEmptySate(scorePageInsightsHeadingViewHolder.errorEmptyFrame, selectedBureau);
            return;
        }
        // Filled only for attribute cards that have a detail attribute, then appended to the
        // card's spoken description.
        String contentDesc = "";
        if (CellTypes.footnote.equals(cellType)) {
            ScorePageInsightFootnoteViewHolder scorePageInsightsFootnoteViewHolder = (ScorePageInsightFootnoteViewHolder) holder;

            String latestReportDate = "";
            // Picks the latest report date for the bureau. If no bureau name matches, the date
            // stays empty and is passed as is to getMonthsFromToday.
            if (Bureau.Equifax.getName().equals(selectedBureau)) {
                latestReportDate=InsightsLoadingService.instance().getLatestEfxReportDate();
            }  else if (Bureau.TransUnion.getName().equals(selectedBureau)) {
                latestReportDate=InsightsLoadingService.instance().getLatestTuReportDate();
            }  else if (Bureau.Experian.getName().equals(selectedBureau)) {
                latestReportDate=InsightsLoadingService.instance().getLatestExpReportDate();
            }

            // When getMonthsFromToday returns more than zero, the footnote adds the update prompt,
            // becomes a focusable link and opens the update options on tap. Zero or less shows
            // only the base footnote text, without a click listener.
            if (MibeVexUtils.getMonthsFromToday(latestReportDate) > 0) {

                scorePageInsightsFootnoteViewHolder.footnoteText.setText(String.format("%s   %s", DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report), DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update)));
               scorePageInsightsFootnoteViewHolder.footnoteText.setBackgroundResource(AppResources.drawable.focusable_el_bg);
                MibeVexUtils.createUpdateOptionsLink(scorePageInsightsFootnoteViewHolder.footnoteText, context, selectedBureau, DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title));

                scorePageInsightsFootnoteViewHolder.footnoteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EventTracking eventTracking = ((BaseActivity)context).getEventTrackingDetails();
                        eventTracking.setEventType(Constants.EventTypes.click.name());
                        eventTracking.setEventObjName(String.format("%s.%s",DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title), DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update)));
                        // Reads the adapter's current bureau at tap time, not the value it had
                        // when this row was bound.
                        String selectedBureau = ScorePageInsightsAdapter.this.selectedBureau;
                        eventTracking.setBureau(selectedBureau);

                        MibeVexUtils.publishEventTracking(eventTracking);
                        MibeVexUtils.showUpdateOptionActivity(context, selectedBureau, ((BaseActivity)context).pageNameForTracking(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update));
                    }
                });
                return;
            } else {
                scorePageInsightsFootnoteViewHolder.footnoteText.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report));
                return;
            }
        }

        if (!CellTypes.divider.equals(cellType)) {
        // Score data is keyed by bureau name. If there is no entry, the method returns before
        // binding any text, images or descriptions to the card.
        ScoreIngredients selectedScoreIngredients =dataStore.getScoreIngredientsMap().get(selectedBureau);
        if(selectedScoreIngredients==null)return;

            Attributes attribute=null;
            // Placeholders for a cell that matches no branch below. Each attribute cell type
            // overwrites them.
            int color = AppResources.color.core_white;
            int borderColor = AppResources.color.core_white;
            int baseImage = 0;
            int pieImage =0;
            int borderImage = 0;

            ScorePageInsightAttributeViewHolder scoreIngredientsViewHolder = (ScorePageInsightAttributeViewHolder) holder;
            // Each branch picks one detail attribute for the card, plus the rating name, title,
            // short message, the two rating colours and a set of three drawables.
            if(CellTypes.attribute_payment_history ==cellType){
                attribute = selectedScoreIngredients.getAttributes().getPaymentHistory().getAttributes().getLatePayment30plus();

                scoreIngredientsViewHolder.ratingLabel.setText(selectedScoreIngredients.getPaymentHistoryName());
                scoreIngredientsViewHolder.insightsTitle.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.payment_history_title));

                scoreIngredientsViewHolder.info.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.payment_history_sh_msg));
                // The rating name decides both colours: passing false gives the fill colour and
                // passing true gives the border colour.
                color =  MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getPaymentHistoryName(),false);
                borderColor = MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getPaymentHistoryName(),true);

                baseImage = AppResources.drawable.ic_insight_payment_history_base_s;
                 pieImage =AppResources.drawable.ic_insight_payment_history_pie_s;
                 borderImage = AppResources.drawable.ic_insight_payment_history_border_s;

            }else if(CellTypes.attribute_amt_debt == cellType){
                attribute = selectedScoreIngredients.getAttributes().getAmountOfDebt().getAttributes().getRevolvingUtilizationRatio();

                scoreIngredientsViewHolder.ratingLabel.setText(selectedScoreIngredients.getAmountOfDebtName());
                scoreIngredientsViewHolder.insightsTitle.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.amount_debt_title));

                scoreIngredientsViewHolder.info.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.amount_debt_sh_msg));
                color =  MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getAmountOfDebtName(),false);
                borderColor = MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getAmountOfDebtName(),true);

                baseImage = AppResources.drawable.ic_insight_amount_of_debt_base_s;
                pieImage =AppResources.drawable.ic_insight_amount_of_debt_pie_s;
                borderImage = AppResources.drawable.ic_insight_amount_of_debt_border_s;

            }else if(CellTypes.attribute_length_credit_hst == cellType){
                attribute = selectedScoreIngredients.getAttributes().getCreditHistoryLength().getAttributes().getAvgAgeOfAccounts();

                scoreIngredientsViewHolder.ratingLabel.setText(selectedScoreIngredients.getCreditHistoryLengthName());
                scoreIngredientsViewHolder.insightsTitle.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.credit_history_lenth_title));

                scoreIngredientsViewHolder.info.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.credit_history_lenth_sh_msg));
                color =  MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getCreditHistoryLengthName(),false);
                borderColor = MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getCreditHistoryLengthName(),true);

                baseImage = AppResources.drawable.ic_insight_credit_history_length_base_s;
                pieImage =AppResources.drawable.ic_insight_credit_history_length_pie_s;
                borderImage = AppResources.drawable.ic_insight_credit_history_length_border_s;
            }else if(CellTypes.attribute_amt_new_credit == cellType){
                attribute = selectedScoreIngredients.getAttributes().getAmountOfNewCredit().getAttributes().getAgeOfMostRecentlyOpenedAccount();

                scoreIngredientsViewHolder.ratingLabel.setText(selectedScoreIngredients.getAmountOfNewCreditName());
                scoreIngredientsViewHolder.insightsTitle.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.amount_new_credit_title));

                scoreIngredientsViewHolder.info.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.amount_new_credit_sh_msg));
                color =  MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getAmountOfNewCreditName(),false);
                borderColor = MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getAmountOfNewCreditName(),true);

                baseImage = AppResources.drawable.ic_insight_amount_of_new_credit_base_s;
                pieImage =AppResources.drawable.ic_insight_amount_of_new_credit_pie_s;
                borderImage = AppResources.drawable.ic_insight_amount_of_new_credit_border_s;

            }else if(CellTypes.attribute_credit_mix == cellType){
                // Credit mix sets no detail attribute, so attribute stays null and the detail row
                // below is hidden.
                scoreIngredientsViewHolder.ratingLabel.setText(selectedScoreIngredients.getCreditMixName());
                scoreIngredientsViewHolder.insightsTitle.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.credit_mix_title));

                scoreIngredientsViewHolder.info.setText(DynamicResourceUtils.getString(context.getResources(),AppResources.string.credit_mix_sh_msg));
                color =  MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getCreditMixName(),false);
                borderColor = MibeVexUtils.getConnotativeColor(selectedScoreIngredients.getCreditMixName(),true);

                baseImage = AppResources.drawable.ic_insight_credit_mix_base_s;
                pieImage =AppResources.drawable.ic_insight_credit_mix_pie_s;
                borderImage = AppResources.drawable.ic_insight_credit_mix_border_s;
            }
            // The pie and border drawables are tinted with MULTIPLY, so they take on the rating
            // colours, while the base image is left untinted.
            scoreIngredientsViewHolder.ratingView.setBackgroundTintList(ColorStateList.valueOf(color));
            scoreIngredientsViewHolder.baseImage.setImageDrawable(context.getDrawable(baseImage));
            scoreIngredientsViewHolder.pieImage.setImageDrawable(context.getDrawable(pieImage));
            scoreIngredientsViewHolder.pieImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            scoreIngredientsViewHolder.borderImage.setImageDrawable(context.getDrawable(borderImage));
            scoreIngredientsViewHolder.borderImage.setColorFilter(borderColor, PorterDuff.Mode.MULTIPLY);

            // The title's spoken text reads "Title: Rating (message)".
            scoreIngredientsViewHolder.insightsTitle.setContentDescription(String.format("%s: %s (%s)", scoreIngredientsViewHolder.insightsTitle.getText(),  scoreIngredientsViewHolder.ratingLabel.getText(), scoreIngredientsViewHolder.info.getText()));
            if(attribute!=null) {
                String formattedValue=attribute.getValue();
                // value_type is tested before sub_value_type, so Percentage takes priority over
                // any sub type; for example, a value of "42" with type Percentage shows "42%".
                // Months and amount values go through Integer.parseInt, which throws
                // NumberFormatException if the value is not a whole number. Any other type shows
                // the raw value.
                if("Percentage".equals(attribute.getValue_type())){
                    formattedValue= String.format("%s%%", attribute.getValue());
                }else if("months".equals(attribute.getSub_value_type())){
                    formattedValue= MibeVexUtils.convertMonthsToYear(Integer.parseInt(attribute.getValue()));
                }else if("amount".equals(attribute.getSub_value_type())){
                    formattedValue= MibeVexUtils.formatParameterValue(attribute.getSub_value_type(),Integer.parseInt(attribute.getValue()));
                }
                // Visibility is set in both branches because the same holder can be bound again
                // later with different data.
                scoreIngredientsViewHolder.attributeHolder.setVisibility(View.VISIBLE);
                scoreIngredientsViewHolder.attributeImage.setVisibility(View.VISIBLE);
                scoreIngredientsViewHolder.attrName.setVisibility(View.VISIBLE);
                scoreIngredientsViewHolder.attrValue.setVisibility(View.VISIBLE);
                scoreIngredientsViewHolder.attrName.setText(attribute.getDisplay_name());
                scoreIngredientsViewHolder.attrValue.setText(formattedValue);
                // The icon is chosen from the attribute's display name.
                scoreIngredientsViewHolder.attributeImage.setImageDrawable(context.getDrawable(MibeVexUtils.getIngredientsImage(attribute.getDisplay_name())));
                // For example, a name "X" with value "42%" gives "X (42%)".
                contentDesc =String.format("%s (%s)", scoreIngredientsViewHolder.attrName.getText(), scoreIngredientsViewHolder.attrValue.getText());
            }else{
                scoreIngredientsViewHolder.attributeHolder.setVisibility(View.GONE);
                scoreIngredientsViewHolder.attributeImage.setVisibility(View.GONE);
                scoreIngredientsViewHolder.attrName.setVisibility(View.GONE);
                scoreIngredientsViewHolder.attrValue.setVisibility(View.GONE);
            }
            // The card's children are hidden from accessibility, so this combined string is what a
            // screen reader announces. Without a detail attribute the string ends in a trailing ",
            // ".
            scoreIngredientsViewHolder.mainContainerChildCard.setContentDescription(String.format("%s: %s (%s), %s", scoreIngredientsViewHolder.insightsTitle.getText(),  scoreIngredientsViewHolder.ratingLabel.getText(), scoreIngredientsViewHolder.info.getText(), contentDesc));
            // Applied on every bind so the card gets the shared focusable styling.
            TextHelper.styleFocusableEl(scoreIngredientsViewHolder.mainContainerChildCard);

        }


    }

    /**
     * Making each position its own view type is how the create and bind methods find a row's cell
     * type. It also stops RecyclerView from handing one position's holder to a different position.
     */
    @Override
    public int getItemViewType(int position) {
         return position;
    }

    @Override
    public int getItemCount() {
        // Rebuilt from scratch on each count request, so the list follows the current
        // selectedBureau and empty-state flag: 2 rows in empty state, otherwise 8.
        cellTypesList.clear();
        cellTypesList.add(CellTypes.heading);
        if (dataStore.showEmptyState(selectedBureau)) {
            cellTypesList.add(CellTypes.emptyState);
        } else {
            cellTypesList.add(CellTypes.attribute_payment_history);
            cellTypesList.add(CellTypes.attribute_amt_debt);
            cellTypesList.add(CellTypes.attribute_length_credit_hst);
            cellTypesList.add(CellTypes.attribute_amt_new_credit);
            cellTypesList.add(CellTypes.attribute_credit_mix);
            cellTypesList.add(CellTypes.divider);
            cellTypesList.add(CellTypes.footnote);
        }

       return cellTypesList.size();
    }

    public void setClickListener(InsightClicked itemClickListener) {
        this.clickListener = itemClickListener;
    }


    /**
     * The title is exposed as an accessibility heading while its container is skipped, and the
     * three tabs are labelled with bureau display names.
     */
    class ScorePageInsightHeadingViewHolder extends CustomViewHolder{
        ConstraintLayout insightHeadingContainer;
        TextView heading;
        TabLayout tabs;
        TabItem tab1;
        TabItem tab2;
        TabItem tab3;

        public ScorePageInsightHeadingViewHolder(@NonNull View view) {
            super(view);
            insightHeadingContainer = view.findViewById(AppResources.id.insightHeadingContainer);
            insightHeadingContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            heading = (TextView) view.findViewById(AppResources.id.heading);
            TextHelper.setMediumHeading(heading);
            TextHelper.setAccessibilityHeading(heading);
            heading.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            tabs = view.findViewById(AppResources.id.tabs);
            tabs.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            tab1 = view.findViewById(AppResources.id.tab1);
            tab2 = view.findViewById(AppResources.id.tab2);
            tab3 = view.findViewById(AppResources.id.tab3);

            // This label order fixes the mapping from tab index to bureau used in
            // onBindViewHolder: 0 is Equifax, 1 is TransUnion and 2 is Experian. The layout must
            // provide at least three tabs, because getTabAt returns null for a missing index.
            tabs.getTabAt(0).setText(Bureau.Equifax.getName());
            tabs.getTabAt(1).setText(Bureau.TransUnion.getName());
            tabs.getTabAt(2).setText(Bureau.Experian.getName());

        }
    }

    /**
     * Footnote row; its text, and a link when the report is older, are set in onBindViewHolder.
     */
    class ScorePageInsightFootnoteViewHolder extends CustomViewHolder{
        TextView footnoteText;
        public ScorePageInsightFootnoteViewHolder(@NonNull View view) {
            super(view);
            footnoteText = view.findViewById(AppResources.id.footnoteText);
            TextHelper.setFootNoteText(footnoteText);
        }
    }
    /**
     * Holds the frame that showEmptySate fills with an EmptyStateFragment.
     */
    class ScorePageInsightErrorViewHolder extends CustomViewHolder{
        FrameLayout errorEmptyFrame;
        public ScorePageInsightErrorViewHolder(@NonNull View view) {
            super(view);
            errorEmptyFrame = view.findViewById(AppResources.id.error_empty_frame);
        }
    }
    /**
     * Looks up every part of an attribute card once. Every child looked up here other than the
     * card is hidden from accessibility, so the card is announced as one item using the
     * description set in onBindViewHolder.
     */
    class ScorePageInsightAttributeViewHolder extends CustomViewHolder {

        CardView mainContainerChildCard;
        FrameLayout mainContainer;
        TextView info;
        TextView ratingLabel;
        ImageView baseImage;
        ImageView pieImage;
        ImageView borderImage;
        TextView insightsTitle;
        View ratingView;
        ConstraintLayout attributeHolder;
        ImageView attributeImage;
        TextView attrName;
        TextView attrValue;

        public ScorePageInsightAttributeViewHolder(@NonNull View itemView) {
            super(itemView);

            mainContainer = itemView.findViewById(AppResources.id.mainContainer);
            mainContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            mainContainerChildCard = itemView.findViewById(AppResources.id.mainContainerChildCard);
            // The card, not the title, is marked as the accessibility heading, because the title
            // is hidden from screen readers.
            TextHelper.setAccessibilityHeading(mainContainerChildCard);
            mainContainerChildCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            ratingView = itemView.findViewById(AppResources.id.ratingView);
            ratingView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            insightsTitle = itemView.findViewById(AppResources.id.insightsTitle);
            TextHelper.setMediumHeading(insightsTitle);
            insightsTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            info = itemView.findViewById(AppResources.id.info);
            TextHelper.setPrimaryText(info);
            info.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            ratingLabel = itemView.findViewById(AppResources.id.ratingLabel);
            TextHelper.setPrimaryText(ratingLabel);
            ratingLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            baseImage = itemView.findViewById(AppResources.id.baseImage);
            pieImage =  itemView.findViewById(AppResources.id.pieImage);
            borderImage =  itemView.findViewById(AppResources.id.borderImage);
            baseImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            pieImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            borderImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            attributeHolder = itemView.findViewById(AppResources.id.attributeHolder);
            attributeHolder.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            attributeImage = itemView.findViewById(AppResources.id.attributeImage);
            attributeImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            attrName = itemView.findViewById(AppResources.id.attrName);
            TextHelper.setSecondaryAccentText(attrName);
            attrName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            attrValue = itemView.findViewById(AppResources.id.attrValue);
            TextHelper.setTextLg(attrValue);
            attrValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * Common base type so the adapter can be declared over one holder class; the divider row uses
     * it directly.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Must run before any tab change, because refresh uses the stored list. The cleared
     * cellTypesList is refilled by the next getItemCount call.
     */
    public void setData(RecyclerView insightsListView){
        cellTypesList.clear();
        this.insightsList = insightsListView;
        notifyDataSetChanged();
    }

    /**
     * The fragment's image, title, message and button depend on access type. Complimentary access
     * is checked before authorized-user status, so a complimentary authorized user still sees the
     * lock image and the upgrade button. groupCode is the bureau name, and it is substituted into
     * the message string.
     */
    private void showEmptySate(FrameLayout frameLayout, String groupCode){
        frameLayout.setVisibility(View.VISIBLE);
        boolean isAuthUser= false;
        // Authorized-user flag per bureau; an unmatched name leaves it false.
        if (Bureau.Equifax.getName().equals(groupCode)) {
            isAuthUser = InsightsLoadingService.instance().isEfxReportAuthUser();
        }  else if (Bureau.TransUnion.getName().equals(groupCode)) {
            isAuthUser = InsightsLoadingService.instance().isTuReportAuthUser();
        }  else if (Bureau.Experian.getName().equals(groupCode)) {
            isAuthUser = InsightsLoadingService.instance().isExpReportAuthUser();
        }

        boolean showUpgradeCTA = true;
        int imageId = AppResources.drawable.ic_insight_empty;
        // Authorized users get their own image unless the complimentary branch below replaces it
        // with the lock image.
        imageId = isAuthUser ? AppResources.drawable.ic_authorized_user : imageId;
        String title = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),AppResources.string.insight_not_avl_title);
        String message;
        String ctaText = DynamicResourceUtils.getString(context.getResources(),AppResources.string.get_report);

        if (MibeVexApplication.getInstance().isHasComplimentary()) {
           message =String.format(DynamicResourceUtils.getString(context.getResources(),AppResources.string.insight_not_avl_fcm_msg), groupCode);
           imageId =  AppResources.drawable.ic_lock_large;
           ctaText = DynamicResourceUtils.getString(context.getResources(),AppResources.string.upgrade_options);
        } else if (isAuthUser) {
            message = String.format(DynamicResourceUtils.getString(context.getResources(),AppResources.string.insight_not_avl_authuser_msg), groupCode);
            // Authorized users get no title and no button: the title is emptied, ctaText is set to
            // null and showUpgradeCTA is false.
            title ="";
            ctaText = null;
            showUpgradeCTA = false;
        }
        else {
            message = String.format(DynamicResourceUtils.getString(context.getResources(),AppResources.string.insight_not_avl_msg), groupCode);
            // TransUnion uses its own message string; the other bureaus keep the generic one.
            if (Bureau.TransUnion.getName().equals(groupCode)) {
                message = String.format(DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_not_avl_msg_tu), groupCode);
            }
        }
        EmptyStateFragment emptyStateFragment = EmptyStateFragment.newInstance(AppResources.color.bck_bck5, imageId, title, message,
                false, null,showUpgradeCTA, ctaText,false,"","");
        // Sends the fragment's button press to clicked. The fragment is then hosted in the frame
        // by the frame's id, which again requires context to be a BaseActivity.
        emptyStateFragment.setEmptyStateClickListener(this);
        ((BaseActivity)context).replaceFragment(((BaseActivity)context).getSupportFragmentManager(), frameLayout.getId(), emptyStateFragment);
    }

    /**
     * Ignores clickValue and opens the update options for the current bureau, passing the scores
     * string as the page name and the get-report text.
     */
    @Override
    public void clicked(String clickValue) {
        String ctaText = DynamicResourceUtils.getString(context.getResources(), AppResources.string.get_report);

        MibeVexUtils.showUpdateOptionActivity(context,selectedBureau , DynamicResourceUtils.getString(context.getResources(),  AppResources.string.scores), ctaText );
    }
}
