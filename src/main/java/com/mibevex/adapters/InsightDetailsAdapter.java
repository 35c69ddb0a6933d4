/*
 * Builds a RecyclerView screen for one credit score factor of one bureau. The rows are a divider,
 * a header with the factor's rating and tinted artwork, a second divider, one row per available
 * attribute, a third divider and a footnote about the report date. setData picks the bureau and
 * factor, takes the shared InsightsLoadingService instance and redraws the list. getItemCount and
 * onBindViewHolder read the same ScoreIngredients entry from that service by bureau key, so the
 * row count and the bound content stay in step. Help icon taps, and footnote taps when an update
 * link is shown, publish click events and open a help dialog or an update screen.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.scoresumamry.Attributes;
import com.mibevex.pojo.scoresumamry.ScoreIngredients;
import com.mibevex.services.insights.InsightsLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.List;

/**
 * Every holder extends CustomViewHolder, so onBindViewHolder takes the base type and casts by
 * position.
 */
public class InsightDetailsAdapter extends RecyclerView.Adapter<InsightDetailsAdapter.CustomViewHolder> {

    /**
     * Created once in the constructor from the given context and used for every row layout.
     */
    private final LayoutInflater inflater;

    /**
     * Each view type gets its own layout and holder. The header, attribute and footnote holders
     * find and style their child views once here, so binding only has to set content.
     */
    @Override
    @NonNull
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The types are row kinds from getItemViewType: 1 is the header, 0 and 2 are dividers,
        // -1 is the footnote, and anything left is an attribute row.
        if (viewType == 1) {
            View view = inflater.inflate(AppResources.layout.layout_insight_detail_header, parent, false);
            return new ScorePageInsightHeadingViewHolder(view);

        } else if (viewType == 0 || viewType == 2) {
            // type 0 also covers the divider line before the footnote

            View view = inflater.inflate(AppResources.layout.layout_screen_divider, parent, false);
            // Divider rows carry no content, so accessibility services skip them.
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return new CustomViewHolder(view);

        } else if (viewType == -1) {
            View view = inflater.inflate(AppResources.layout.layout_footnote_help, parent, false);
            return new ScorePageInsightFootnoteViewHolder(view);

        } else {
            // getItemViewType returns only -1, 0 or min(position, 3), so the one value left here
            // is 3, an attribute row.
            View view = inflater.inflate(AppResources.layout.layout_list_attribute, parent, false);
            return new ScorePageInsightAttributeViewHolder(view);
        }
    }

    /**
     * Common base type for the adapter's generic parameter. Divider rows use it directly because
     * they have nothing to bind.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter position of the first attribute row, after the divider, header and divider at 0 to
     * 2. The binding code subtracts 3 from the position to get the list index.
     */
    private static final int FIRST_LIST_ATTR_INDEX = 3;

    /**
     * Holds the header views: title, help button, rating view and three stacked images (base, pie,
     * border) that onBindViewHolder tints by rating.
     */
    class ScorePageInsightHeadingViewHolder extends CustomViewHolder {
        ConstraintLayout container;
        View ratingView;
        TextView title,  infolabel, ratinglabel, desclabel;
        ImageButton helpButton;
        ImageView baseImage, pieImage, borderImage;

        public ScorePageInsightHeadingViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (ConstraintLayout) itemView.findViewById(AppResources.id.container);
            // Only the container is marked not important for accessibility; its child labels and
            // help button can still be announced.
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ratingView = itemView.findViewById(AppResources.id.ratingView);
            title = (TextView) itemView.findViewById(AppResources.id.title);
            TextHelper.setMediumHeading(title);
            TextHelper.setAccessibilityHeading(title);
            helpButton = (ImageButton) itemView.findViewById(AppResources.id.helpButton);
            baseImage =(ImageView) itemView.findViewById(AppResources.id.baseImage);
            // The three images are decorative, so they are kept out of accessibility focus.
            baseImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            pieImage =(ImageView) itemView.findViewById(AppResources.id.pieImage);
            pieImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            borderImage =(ImageView) itemView.findViewById(AppResources.id.borderImage);
            borderImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            // The info, rating and description labels are all centered, and each gets its own text
            // style.
            infolabel = (TextView) itemView.findViewById(AppResources.id.infoLabel);
            infolabel.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY,infolabel);

            ratinglabel = (TextView) itemView.findViewById(AppResources.id.ratingLabel);
            ratinglabel.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            TextHelper.setSmallHeading(ratinglabel);

            desclabel = (TextView) itemView.findViewById(AppResources.id.descLabel);
            desclabel.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            TextHelper.setPrimaryText(desclabel);
        }
    }

    /**
     * Holds one attribute row: name, formatted value, description, icon, help icon and a hairline
     * under the row.
     */
    class ScorePageInsightAttributeViewHolder extends CustomViewHolder {
        ViewGroup attributeContainer;
        TextView attrName, attrValue, supplymentInfo;
        ImageView attrImage, helpIcon;
        View hairline;
        /**
         * The container's background as inflated from the layout. A rebind restores it after a
         * rounded top or bottom has replaced it.
         */
        Drawable defaultBackground;

        public ScorePageInsightAttributeViewHolder(@NonNull View itemView) {
            super(itemView);

            attrName = (TextView) itemView.findViewById(AppResources.id.attrName);
            TextHelper.setSecondaryAccentText(attrName);
            attrValue = (TextView) itemView.findViewById(AppResources.id.attrValue);
            TextHelper.setTextLg(attrValue);
            attrValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            attrImage =(ImageView) itemView.findViewById(AppResources.id.attrImage);
            attrImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            helpIcon = (ImageView) itemView.findViewById(AppResources.id.helpIcon);

            supplymentInfo = (TextView) itemView.findViewById(AppResources.id.supplymentInfo);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY,supplymentInfo);

            hairline = itemView.findViewById(AppResources.id.hairline);

            attrImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            attributeContainer = (ViewGroup) itemView.findViewById(AppResources.id.attributeContainer);
            defaultBackground = attributeContainer.getBackground();
        }
    }

    /**
     * Holds the footnote text. Binding fills it with the report note and, when the report is at
     * least a month old, an update link.
     */
    class ScorePageInsightFootnoteViewHolder extends CustomViewHolder {
        ConstraintLayout container;
        TextView footnoteText;

        public ScorePageInsightFootnoteViewHolder(@NonNull View itemView) {
            super(itemView);

            container = (ConstraintLayout) itemView.findViewById(AppResources.id.container);
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            footnoteText = (TextView) itemView.findViewById(AppResources.id.footnoteText);
            TextHelper.setFootNoteText(footnoteText);
        }
    }

    RecyclerView recyclerView;
    private Context context;

    /**
     * Null until setData runs. getItemCount and onBindViewHolder both read the score map through
     * it, so setData must be called before the list is laid out.
     */
    InsightsLoadingService dataStore = null;

    /**
     * Selects which factor's attributes are shown; it is expected to be one of the five *_INDEX
     * constants. Any other value adds no attribute rows to the count.
     */
    private int parameterIndex = PAYMENT_HISTORY_INDEX;
    /**
     * Key into the service's ScoreIngredients map. It is also the bureau passed to the footnote's
     * update link and click event.
     */
    private String selectedBureau = Bureau.Equifax.name();

    /**
     * Factor codes accepted by setData. Each code picks one ScoreIngredients section, its header
     * strings and its three header images.
     */
    public static final int PAYMENT_HISTORY_INDEX = 1;
    public static final int AMT_DEBT_INDEX = 2;
    public static final int LT_CRDT_HST_INDEX = 3;
    public static final int AMT_NEW_CREDIT_INDEX = 4;
    public static final int CRDT_MIX_INDEX = 5;

    /**
     * The context supplies strings and drawables, and click handlers cast it to BaseActivity.
     */
    public InsightDetailsAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * divide screen into chuncks represented by position:
     * 0 -> 1st divider,
     * 1 -> section header
     * 2 -> 2nd divider,
     * from 3 -> attributes,
     * itemCount - 2 -> 3rd divider
     * itemCount - 1 -> footnote
     */
    @Override
    public int getItemViewType(int position) {
        // The view type is the kind of row, so a pooled holder always matches the row it is bound
        // to whatever the count. With 3 attributes the count is 8: 0 divider, 1 header, 2
        // divider, 3 to 5 attributes, 6 divider, 7 footnote.
        if (position == getItemCount() - 1) {
            return -1;
        }
        if (position == getItemCount() - 2) {
            return 0;
        }
        // Positions 1 and 2 keep their own type. Every later position up to count minus 3 is
        // capped at 3, the attribute type; for example, position 5 gives min(5, 3) = 3.
        return Math.min(position, FIRST_LIST_ATTR_INDEX);
    }

    /**
     * Four fixed rows plus the footnote make five, and the chosen factor's available attributes
     * are added to that. Credit mix with 4 attributes gives 4 + 4 + 1 = 9. With no entry for the
     * bureau the count is 5, and onBindViewHolder then leaves every row unbound.
     */
    @Override
    public int getItemCount() {
        int count= 4; // 4 = divider line + header + second line divider + third line divider

        // Looked up again on every call rather than cached, so after notifyDataSetChanged the
        // count follows the service's current map.
        ScoreIngredients sections = dataStore.getScoreIngredientsMap().get(selectedBureau);
        if (sections != null) {
            // Every branch takes the same path: the factor's section, its attributes wrapper, then
            // the available list. Only the list's size matters here.
            if (parameterIndex == PAYMENT_HISTORY_INDEX) {
                count += sections.getAttributes().getPaymentHistory().getAttributes().getAvailableAttributes().size();

            } else if (parameterIndex == AMT_DEBT_INDEX) {
                count += sections.getAttributes().getAmountOfDebt().getAttributes().getAvailableAttributes().size();

            } else if (parameterIndex == LT_CRDT_HST_INDEX) {
                count += sections.getAttributes().getCreditHistoryLength().getAttributes().getAvailableAttributes().size();

            } else if (parameterIndex == AMT_NEW_CREDIT_INDEX) {
                count += sections.getAttributes().getAmountOfNewCredit().getAttributes().getAvailableAttributes().size();

            } else if (parameterIndex == CRDT_MIX_INDEX) {
                count += sections.getAttributes().getCreditMix().getAttributes().getAvailableAttributes().size();
            }
        }

        // The footnote sits after the third divider, at count minus 1.
        count += 1; //will hold footnote as last item
        System.out.println("Insight adapter: getItemCount count " + count);
        return count;
    }


    /**
     * Binds by position, not by view type: 1 is the header, count minus 1 is the footnote, and
     * positions 3 up to count minus 3 are attributes. Each cast relies on getItemViewType having
     * given that position the matching holder.
     */
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int i) {
        // Same lookup as getItemCount. If the result is null, nothing is bound, including the
        // header and footnote.
        ScoreIngredients sections = dataStore.getScoreIngredientsMap().get(selectedBureau);
        // Dividers have nothing to bind. The third divider is at count minus 2; with 4 attributes
        // the count is 9, so it is position 7.
        if (sections==null || i==0 || i==2 || i== getItemCount() - 2) {
            return;
        }

        if (i == 1) {
            ScorePageInsightHeadingViewHolder headerHolder = (ScorePageInsightHeadingViewHolder) holder;

            // White is the starting value only for the fallthrough branch; each factor branch
            // replaces it with a color derived from the rating name.
            int rating_bg_color = AppResources.color.core_white;
            int rating_text_color;
            int base_source_image = 0;
            int pie_source_image = 0;
            int border_source_image = 0;

            // The five branches differ only in their string resources, ScoreIngredients section,
            // rating name and drawables. A new factor needs a branch here, in getItemCount and in
            // the attribute binding below.
            if (parameterIndex == PAYMENT_HISTORY_INDEX) {
                // Set up payment history insight
                headerHolder.title.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.payment_history_title));
                // The message goes through supRegStyling and then Html.fromHtml, so it is rendered
                // as HTML rather than plain text.
                headerHolder.infolabel.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(context.getResources(), AppResources.string.payment_history_msg))));
                // The help button's spoken description is built from the factor title.
                headerHolder.helpButton.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), AppResources.string.payment_history_title)));
                // insight_detail_rating is formatted with two arguments: the factor title first,
                // then the rating name from ScoreIngredients.
                String ratingStr =String.format(DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_detail_rating),
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.payment_history_title),
                        sections.getPaymentHistoryName());
                headerHolder.ratinglabel.setText(ratingStr);

                // The section's help text passes through formatFactorDetails and is rendered as
                // HTML in the description label.
                headerHolder.desclabel.setText(
                        Html.fromHtml(MibeVexUtils.formatFactorDetails(sections.getAttributes().getPaymentHistory().getHelp_text()))
                );

                // One rating name gives two colors: false returns the background tint, and true
                // returns the tint later used on the border image.
                rating_bg_color = MibeVexUtils.getConnotativeColor(sections.getPaymentHistoryName(), false);
                rating_text_color = MibeVexUtils.getConnotativeColor(sections.getPaymentHistoryName(), true);

                // The three layered drawables are applied after the branches, where the pie and
                // border images are tinted.
                base_source_image = AppResources.drawable.ic_insight_payment_history_base_xl;
                pie_source_image = AppResources.drawable.ic_insight_payment_history_pie_xl;
                border_source_image = AppResources.drawable.ic_insight_payment_history_border_xl;

            } else if (parameterIndex == AMT_DEBT_INDEX) {
                // Set up amount of debt insight
                headerHolder.title.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_debt_title));
                headerHolder.infolabel.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_debt_msg))));
                headerHolder.helpButton.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_debt_title)));
                String ratingStr = String.format(
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_detail_rating),
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_debt_title),
                        sections.getAmountOfDebtName()
                );
                headerHolder.ratinglabel.setText(ratingStr);

                headerHolder.desclabel.setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(sections.getAttributes().getAmountOfDebt().getHelp_text())));

                rating_bg_color = MibeVexUtils.getConnotativeColor(sections.getAmountOfDebtName(), false);
                rating_text_color = MibeVexUtils.getConnotativeColor(sections.getAmountOfDebtName(), true);

                base_source_image = AppResources.drawable.ic_insight_amount_of_debt_base_xl;
                pie_source_image = AppResources.drawable.ic_insight_amount_of_debt_pie_xl;
                border_source_image = AppResources.drawable.ic_insight_amount_of_debt_border_xl;

            } else if (parameterIndex == LT_CRDT_HST_INDEX) {
                // Set up credit history length insight
                headerHolder.title.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_history_lenth_title));
                headerHolder.infolabel.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_history_lenth_msg))));
                headerHolder.helpButton.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_history_lenth_title)));
                String ratingStr =String.format(
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_detail_rating),
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_history_lenth_title),
                        sections.getCreditHistoryLengthName()
                );
                headerHolder.ratinglabel.setText(ratingStr);
                headerHolder.desclabel.setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(sections.getAttributes().getCreditHistoryLength().getHelp_text())));

                rating_bg_color = MibeVexUtils.getConnotativeColor(sections.getCreditHistoryLengthName(), false);
                rating_text_color = MibeVexUtils.getConnotativeColor(sections.getCreditHistoryLengthName(), true);

                base_source_image = AppResources.drawable.ic_insight_credit_history_length_base_xl;
                pie_source_image = AppResources.drawable.ic_insight_credit_history_length_pie_xl;
                border_source_image = AppResources.drawable.ic_insight_credit_history_length_border_xl;

            } else if (parameterIndex == AMT_NEW_CREDIT_INDEX) {
                // Set up amount of new credit insight
                headerHolder.title.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_new_credit_title));
                headerHolder.infolabel.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_new_credit_msg))));
                headerHolder.helpButton.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_new_credit_title)));
                String ratingStr = String.format(
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_detail_rating),
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_new_credit_title),
                        sections.getAmountOfNewCreditName()
                );
                headerHolder.ratinglabel.setText(ratingStr);
                headerHolder.desclabel.setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(sections.getAttributes().getAmountOfNewCredit().getHelp_text())));

                rating_bg_color = MibeVexUtils.getConnotativeColor(sections.getAmountOfNewCreditName(), false);
                rating_text_color = MibeVexUtils.getConnotativeColor(sections.getAmountOfNewCreditName(), true);

                base_source_image = AppResources.drawable.ic_insight_amount_of_new_credit_base_xl;
                pie_source_image = AppResources.drawable.ic_insight_amount_of_new_credit_pie_xl;
                border_source_image = AppResources.drawable.ic_insight_amount_of_new_credit_border_xl;

            } else if (parameterIndex == CRDT_MIX_INDEX) {
                // Set up credit mix insight
                headerHolder.title.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_mix_title));
                headerHolder.infolabel.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_mix_msg))));
                headerHolder.helpButton.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_mix_title)));
                String ratingStr = String.format(
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_detail_rating),
                        DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_mix_title),
                        sections.getCreditMixName()
                );
                headerHolder.ratinglabel.setText(ratingStr);
                headerHolder.desclabel.setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(sections.getAttributes().getCreditMix().getHelp_text())));

                rating_bg_color = MibeVexUtils.getConnotativeColor(sections.getCreditMixName(), false);
                rating_text_color = MibeVexUtils.getConnotativeColor(sections.getCreditMixName(), true);

                base_source_image = AppResources.drawable.ic_insight_credit_mix_base_xl;
                pie_source_image = AppResources.drawable.ic_insight_credit_mix_pie_xl;
                border_source_image = AppResources.drawable.ic_insight_credit_mix_border_xl;

            } else {
                // rating_text_color has no initial value, so Java's definite assignment rule needs
                // this branch; it copies the white default.
                rating_text_color = rating_bg_color;
            }
            // Tints the rating view's background with the rating color while keeping the
            // background's shape.
            headerHolder.ratingView.setBackgroundTintList(ColorStateList.valueOf(rating_bg_color));
            headerHolder.baseImage.setImageDrawable(context.getDrawable((base_source_image)));
            headerHolder.pieImage.setImageDrawable(context.getDrawable((pie_source_image)));
            // MULTIPLY keeps the pie's shading and scales it by the rating color. The border gets
            // the same treatment with the text color.
            headerHolder.pieImage.setColorFilter(rating_bg_color, PorterDuff.Mode.MULTIPLY );
            headerHolder.borderImage.setImageDrawable(context.getDrawable(border_source_image));
            headerHolder.borderImage.setColorFilter(
                    rating_text_color, PorterDuff.Mode.MULTIPLY);
            // Header binding ends here; the code below handles footnote and attribute rows only.
            return;
        }

        // Always true at this point, because positions 0, 1 and 2 have already returned.
        if (i > 1) {
            System.out.println("getItemCount " + getItemCount() + " i " + i);
            // The footnote is checked before the attribute cast, because its position is also past
            // 2.
            if (i == getItemCount() - 1) {
                ScorePageInsightFootnoteViewHolder footnoteHolder = (ScorePageInsightFootnoteViewHolder) holder;

                // Stays empty when selectedBureau matches none of the three bureau names.
                // Otherwise the service supplies that bureau's latest report date.
                String reportDate = "";
                if (Bureau.Equifax.getName().equals(selectedBureau)) {
                    reportDate = InsightsLoadingService.instance().getLatestEfxReportDate();
                } else if (Bureau.TransUnion.getName().equals(selectedBureau)) {
                    reportDate = InsightsLoadingService.instance().getLatestTuReportDate();
                } else if (Bureau.Experian.getName().equals(selectedBureau)) {
                    reportDate = InsightsLoadingService.instance().getLatestExpReportDate();
                }
                // Only a report that getMonthsFromToday counts as more than 0 months old gets the
                // update text and link. A result of 0 or less shows the plain note.
                boolean enableUpdateReportCard = MibeVexUtils.getMonthsFromToday(reportDate) > 0;

                if (enableUpdateReportCard) {
                    footnoteHolder.footnoteText.setText(
                            DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report) + "   " +
                            DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update));
                    // Makes part of the footnote text a link to update options for this bureau,
                    // tagged with the insight title.
                    MibeVexUtils.createUpdateOptionsLink(footnoteHolder.footnoteText,context, selectedBureau,  DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title));

                    // Captured at bind time, so the click reports the bureau that was shown when
                    // the row was bound, even if setData changes the field later.
                    String bureauName = selectedBureau;
                    footnoteHolder.footnoteText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Casts the context to BaseActivity for its tracking details and page
                            // name, so this tap needs the adapter to have been built with such an
                            // activity.
                            EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s", DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title), DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update)));
                            eventTracking.setBureau(bureauName);
                            MibeVexUtils.publishEventTracking(eventTracking);
                            // The event is published first, then the update options screen opens
                            // for the captured bureau.
                            MibeVexUtils.showUpdateOptionActivity(context, bureauName, ((BaseActivity) context).pageNameForTracking(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report_update));
                        }
                    });
                } else {
                    footnoteHolder.footnoteText.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.footnote_credit_report));
                    // Clears any listener left from an earlier bind with an older report, since
                    // holders are reused.
                    footnoteHolder.footnoteText.setOnClickListener(null);
                }
                return;
            }

            // After the footnote check, every remaining position from 3 to count minus 3 is an
            // attribute row with this holder type.
            ScorePageInsightAttributeViewHolder attrHolder = (ScorePageInsightAttributeViewHolder) holder;
            // The first attribute row gets rounded top corners. With a single attribute, the
            // last-row check below runs next and its rounded bottom replaces this background.
            // Background and hairline are reset first, since a holder can come back at another
            // position.
            attrHolder.hairline.setVisibility(View.VISIBLE);
            attrHolder.attributeContainer.setBackground(attrHolder.defaultBackground);
            if (i==FIRST_LIST_ATTR_INDEX){
                attrHolder.attributeContainer.setBackgroundResource(AppResources.drawable.card_round_top);
            }
            // A new Help object on each bind. The help icon's listener captures it, so each tap
            // shows this row's title and body.
            Help help = new Help();
            Attributes currAttribute = null;

            if (parameterIndex == PAYMENT_HISTORY_INDEX) {
                // The help item key uses the adapter position, not the list index: position 3
                // gives payment.history.attr.3.
                help.setItem(String.format("%s.%s", "payment.history.attr", i));
                List<Attributes> attributes = sections.getAttributes().getPaymentHistory().getAttributes().getAvailableAttributes();
                // The list index is the position minus 3, so position 3 reads element 0.
                currAttribute = attributes.get(i-3);
                // The last element (index size minus 1) hides its hairline and gets rounded bottom
                // corners, closing the card that the first row's rounded top opened.
                if (i-3 == sections.getAttributes().getPaymentHistory().getAttributes().getAvailableAttributes().size()-1){
                    attrHolder.hairline.setVisibility(View.GONE);
                    attrHolder.attributeContainer.setBackgroundResource(AppResources.drawable.card_round_bottom);
                }

            } else if (parameterIndex == AMT_DEBT_INDEX) {
                // The other four factors repeat these steps with their own key prefix and section.
                help.setItem(String.format("%s.%s", "amount.debt.attr", i));
                List<Attributes> attributes = sections.getAttributes().getAmountOfDebt().getAttributes().getAvailableAttributes();
                currAttribute = attributes.get(i-3);
                if (i-3 == sections.getAttributes().getAmountOfDebt().getAttributes().getAvailableAttributes().size()-1){
                    attrHolder.hairline.setVisibility(View.GONE);
                    attrHolder.attributeContainer.setBackgroundResource(AppResources.drawable.card_round_bottom);
                }

            } else if (parameterIndex == LT_CRDT_HST_INDEX) {
                help.setItem(String.format("%s.%s", "length.credit.history.attr", i));
                List<Attributes> attributes = sections.getAttributes().getCreditHistoryLength().getAttributes().getAvailableAttributes();
                currAttribute = attributes.get(i-3);
                if (i-3 == sections.getAttributes().getCreditHistoryLength().getAttributes().getAvailableAttributes().size()-1){
                    attrHolder.hairline.setVisibility(View.GONE);
                    attrHolder.attributeContainer.setBackgroundResource(AppResources.drawable.card_round_bottom);
                }

            } else if (parameterIndex == AMT_NEW_CREDIT_INDEX) {
                help.setItem(String.format("%s.%s", "amount.new.credit.attr", i));
                List<Attributes> attributes = sections.getAttributes().getAmountOfNewCredit().getAttributes().getAvailableAttributes();
                currAttribute = attributes.get(i-3);
                if (i-3 == sections.getAttributes().getAmountOfNewCredit().getAttributes().getAvailableAttributes().size()-1){
                    attrHolder.hairline.setVisibility(View.GONE);
                    attrHolder.attributeContainer.setBackgroundResource(AppResources.drawable.card_round_bottom);
                }

            } else if (parameterIndex == CRDT_MIX_INDEX) {
                help.setItem(String.format("%s.%s", "credit.mix.attr", i));
                List<Attributes> attributes = sections.getAttributes().getCreditMix().getAttributes().getAvailableAttributes();
                currAttribute = attributes.get(i-3);
                if (i-3 == sections.getAttributes().getCreditMix().getAttributes().getAvailableAttributes().size()-1){
                    attrHolder.hairline.setVisibility(View.GONE);
                    attrHolder.attributeContainer.setBackgroundResource(AppResources.drawable.card_round_bottom);
                }
            }
            // Stays null only for a factor code outside the five. Such a row keeps its reset
            // background and whatever text it had before.
            if (currAttribute == null) {
                return;
            }
            // Title and body are wrapped in h1 and p tags before going into the help dialog.
            help.setTitle(formatHelpTitle(currAttribute.getDisplay_name()));
            help.setBody(formatHelpBody(currAttribute.getHelp_text()));

            String valueString;
            CharSequence valueSubString1;
            // Value type is checked before sub value type, so a Percentage value is shown as its
            // raw text plus a percent sign: 42 gives 42%.
            if("Percentage".equals(currAttribute.getValue_type())){
                valueString = String.format("%s%%", currAttribute.getValue());

                valueSubString1 = valueString;

            } else if("months".equals(currAttribute.getSub_value_type())){
                // Month and amount values must be integer strings, or Integer.parseInt throws
                // NumberFormatException. For example, a value of 30 reaches convertMonthsToYear as
                // the int 30.
                valueString = MibeVexUtils.convertMonthsToYear(Integer.parseInt(currAttribute.getValue()));

                valueSubString1 = valueString;

            } else if("amount".equals(currAttribute.getSub_value_type())){
                valueString = MibeVexUtils.formatParameterValue(currAttribute.getSub_value_type(), Integer.parseInt(currAttribute.getValue()));

                valueSubString1 = valueString;

            } else{
                // Any other type is shown as the raw value text.
                valueString = currAttribute.getValue();
                valueSubString1 = valueString;
            }

            attrHolder.attrValue.setText(valueSubString1);

            // Read back from attrValue, so the spoken label uses the formatted value, such as the
            // name followed by 42%. The value view is hidden from accessibility, so this label on
            // the name carries both.
            CharSequence a11yLabel = String.format("%s %s",currAttribute.getDisplay_name(),attrHolder.attrValue.getText());
            attrHolder.attrName.setContentDescription(a11yLabel);

            attrHolder.attrName.setText(currAttribute.getDisplay_name());

            attrHolder.supplymentInfo.setText(currAttribute.getDescription());

            // getIngredientsImage chooses the icon from the display name.
            attrHolder.attrImage.setImageDrawable(context.getDrawable(
                    MibeVexUtils.getIngredientsImage(currAttribute.getDisplay_name())
            ));

            attrHolder.helpIcon.setContentDescription(TextHelper.getAccessibilityHelpLabel(currAttribute.getDisplay_name()));
            // Replaces any listener from an earlier bind. A tap logs an event named from page,
            // help item key and help name, then shows the dialog.
            attrHolder.helpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getEventTracking builds a new event on each tap, with the insight title as
                    // page and object name. The object name is then overwritten here.
                    EventTracking eventTracking = getEventTracking();
                    eventTracking.setEventObjName(String.format("%s.%s.%s",
                            eventTracking.getPageName(), help.getItem(), Constants.EventName.HELP.getName()));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    MibeVexUtils.showHelpDialog(context, help);
                }
            });
        }
    }

    /**
     * Wraps the text in a paragraph tag: abc becomes <p>abc</p>.
     */
    private String formatHelpBody(String s) {
        return String.format("<p>%s</p>", s);
    }

    /**
     * Wraps the text in an h1 tag: abc becomes <h1>abc</h1>.
     */
    private String formatHelpTitle(String s) {
        return String.format("<h1>%s</h1>", s);
    }

    /**
     * Builds a click event for this screen, with page and object name both set to the insight
     * title. Callers then set the object name they need.
     */
    public EventTracking getEventTracking() {
        EventTracking eventTracking = new EventTracking();
        eventTracking.setPageName(DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title));
        eventTracking.setEventObjName(DynamicResourceUtils.getString(context.getResources(), AppResources.string.insight_title));
        eventTracking.setEventType(Constants.EventTypes.click.name());
        return eventTracking;
    }

    /**
     * Sets the service, bureau and factor together, then redraws every row, since a new factor
     * changes both the row count and all bound content. It must run before the first layout pass.
     */
    public void setData(String selectedBureau, int parameter) {
        dataStore = InsightsLoadingService.instance();
        this.selectedBureau = selectedBureau;
        this.parameterIndex = parameter;
        notifyDataSetChanged();
    }

    private InsightClicked clickListener;
    public void setClickListener(InsightClicked clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Callback type for item taps, carrying the view, its position and a ScoreItemGroups.
     */
    public interface InsightClicked {
        void itemClicked(View view, int position, ScoreItemGroups scoreItemGroups);
    }

}
