/*
 * Shows one score factor as a vertical list made of a header row, one row per data point and a
 * closing divider row. setScoreFactors stores the factor and rebinds everything. getItemCount and
 * getItemViewType work out the rows from the factor's data-point list, and onCreateViewHolder
 * picks a layout from that view type. onBindViewHolder fills the header from the factor's icon,
 * title or heading, and HTML explanation, then fills each data row from the point at position
 * minus one. When data points exist, the header and the last data row switch backgrounds so the
 * rows read as one rounded card.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.cardItems.CardScoreAnalysisFactorInfo;
import com.mibevex.cardItems.ScoreFactorDataPoint;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

/**
 * Every holder is a CustomScoreFactorsDetails; the divider uses that base class directly because
 * nothing is bound on it.
 */
public class ScoreFactorDetailsPageAdapter extends RecyclerView.Adapter {

    /** No position reaches this value. */
    private static final int DIVIDER_VIEW_TYPE = Integer.MAX_VALUE;
    /**
     * Loads drawables during binding; set once in the constructor.
     */
    private Context ctx;
    /**
     * Null until setScoreFactors runs; getItemCount and binding dereference it, so it has to be
     * set before the list lays out.
     */
    private CardScoreAnalysisFactorInfo scoreFactor;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped overload; the cast holds because onCreateViewHolder only
        // returns CustomScoreFactorsDetails or its subclasses.
        onBindViewHolder((CustomScoreFactorsDetails) holder, position);
    }

    public void onBindViewHolder(@NonNull CustomScoreFactorsDetails holder, int position) {

        // Position 0 is the header row whatever the data-point count.
        if (position == 0) {
            // The instanceof checks skip binding when the holder's class does not match the row.
            if (holder instanceof ScoreFactorHeaderViewHolder) {
                Drawable icon = ctx.getDrawable(scoreFactor.getFactorIndicatorDetailsImageId());
                ScoreFactorHeaderViewHolder.getHeaderIcon((ScoreFactorHeaderViewHolder) holder).setImageDrawable(icon);
                // A non-empty title wins; with an empty or null title the heading is shown
                // instead.
                String heading = (!TextUtils.isEmpty(scoreFactor.getTitle())) ? scoreFactor.getTitle() : scoreFactor.getHeading();
                ScoreFactorHeaderViewHolder.getHeaderTitle((ScoreFactorHeaderViewHolder) holder).setText(heading);
                if (!TextUtils.isEmpty(scoreFactor.getExplanation())) {
                    // The explanation passes through formatFactorDetails and is then parsed as
                    // HTML, so its markup is rendered rather than printed; an empty explanation
                    // leaves the message view as it was.
                    ScoreFactorHeaderViewHolder.getHeaderMessage((ScoreFactorHeaderViewHolder) holder).setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(scoreFactor.getExplanation())));
                }

                // With data rows below it, the header takes the round-top background and drops its
                // extra space so it joins the first data row.
                if (hasDataPoints()) {
                    ScoreFactorHeaderViewHolder.getCardFactorDetail((ScoreFactorHeaderViewHolder) holder).setBackgroundResource(R.drawable.card_round_top);
                    ScoreFactorHeaderViewHolder.getExtraSpace((ScoreFactorHeaderViewHolder) holder).setVisibility(View.GONE);
                }
            }
            return;
        }

        // The divider row has no content, so only header and data positions bind anything.
        if (!isDividerIndex(position)) {
            int dataSize = scoreFactor.getDataPoints().size();
            if (holder instanceof ScoreFactorDataPointViewHolder) {
                // Rows are shifted by one for the header: position 1 shows data point 0.
                ScoreFactorDataPoint dataPoint = scoreFactor.getDataPoints().get(position - 1);
                ((ScoreFactorDataPointViewHolder) holder).attrName.setText(dataPoint.getLabel());
                ((ScoreFactorDataPointViewHolder) holder).attrValue.setText(dataPoint.getData());
                ((ScoreFactorDataPointViewHolder) holder).supplymentInfo.setText(MibeVexUtils.unescapeHtml(dataPoint.getComparison()));
                Drawable icon = ctx.getDrawable(R.drawable.ic_attribute);
                ((ScoreFactorDataPointViewHolder) holder).attrImage.setImageDrawable(icon);

                // The last data row sits at position dataSize; with three points, positions 1 to 3
                // are data, and position 3 gets the rounded bottom, loses the hairline and shows
                // the extra space, while the other rows keep the hairline as a separator.
                if (dataSize == position) {
                    ((ScoreFactorDataPointViewHolder) holder).attributeContainer.setBackgroundResource(R.drawable.card_round_bottom);
                    ((ScoreFactorDataPointViewHolder) holder).hairline.setVisibility(View.GONE);
                    ((ScoreFactorDataPointViewHolder) holder).extraSpace.setVisibility(View.VISIBLE);
                } else {
                    ((ScoreFactorDataPointViewHolder) holder).hairline.setVisibility(View.VISIBLE);
                }
                // attrValue is excluded from accessibility, so attrName's description carries both
                // label and value as one phrase.
                String a11yAttrDetails = String.format("%s %s", dataPoint.getLabel(), dataPoint.getData());
                ((ScoreFactorDataPointViewHolder) holder).attrName.setContentDescription(a11yAttrDetails);
            }
        }
    }

    @NonNull
    @Override
    public CustomScoreFactorsDetails onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type equals position, except for the divider: 0 is the header, the divider has a
        // type of its own, and everything in between is a data point row.
        if (viewType == 0) {
            // View type 0 is only ever produced for position 0, so this layout is the header.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_factor_details_heading, parent, false);
            return new ScoreFactorHeaderViewHolder(view);
        } else if (viewType == DIVIDER_VIEW_TYPE) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_screen_divider, parent, false);
            return new CustomScoreFactorsDetails(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_attribute, parent, false);
            return new ScoreFactorDataPointViewHolder(view);
        }
    }

    public ScoreFactorDetailsPageAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * False for a null or empty list, so callers can check it before touching the list.
     */
    private Boolean hasDataPoints() {
        return (null != scoreFactor.getDataPoints() && scoreFactor.getDataPoints().size() > 0);
    }

    /**
     * The divider is always the last row, at count minus one.
     */
    private Boolean isDividerIndex(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // One header plus either every data point and the divider, or the divider alone: three
        // points give 1 + 3 + 1 = 5 rows, and no points give 2 rows with position 1 as the
        // divider.
        return 1 + (hasDataPoints() ? scoreFactor.getDataPoints().size() + 1 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // A holder pooled as the divider is never reused for a data row when the count grows.
        return isDividerIndex(position) ? DIVIDER_VIEW_TYPE : position;
    }

    /**
     * Row count, view types and both rounded backgrounds all depend on the factor, so every row is
     * rebound.
     */
    public void setScoreFactors(CardScoreAnalysisFactorInfo cardScoreAnalysisFactorInfo) {
        this.scoreFactor = cardScoreAnalysisFactorInfo;
        notifyDataSetChanged();
    }


    /**
     * Header row holder; the outer adapter reaches its views through the static accessors below.
     */
    public static class ScoreFactorHeaderViewHolder extends CustomScoreFactorsDetails {
        private View extraSpace;
        private ConstraintLayout headerContainer;
        private ImageView headerIcon;
        private TextView headerTitle;
        private TextView headerMessage;
        private ConstraintLayout cardFactorDetail;

        public ScoreFactorHeaderViewHolder(View view) {
            super(view);
            extraSpace = view.findViewById(R.id.extra_space);
            cardFactorDetail = view.findViewById(R.id.cardFactorDetail);
            // The card, its container and the icon are removed from the accessibility tree, and
            // the title is flagged as a heading.
            cardFactorDetail.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            headerContainer = view.findViewById(R.id.headerContainer);
            headerContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            headerIcon = view.findViewById(R.id.headerIcon);
            headerIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            headerTitle = view.findViewById(R.id.headerTitle);
            TextHelper.setMediumHeading(headerTitle);
            TextHelper.setAccessibilityHeading(headerTitle);
            headerMessage = view.findViewById(R.id.headerMessage);
            TextHelper.setPrimaryText(headerMessage);
        }

        static TextView getHeaderTitle(ScoreFactorHeaderViewHolder viewHolder) {
            return viewHolder.headerTitle;
        }

        static TextView getHeaderMessage(ScoreFactorHeaderViewHolder viewHolder) {
            return viewHolder.headerMessage;
        }

        static ImageView getHeaderIcon(ScoreFactorHeaderViewHolder viewHolder) {
            return viewHolder.headerIcon;
        }

        static View getExtraSpace(ScoreFactorHeaderViewHolder viewHolder) {
            return viewHolder.extraSpace;
        }

        static ConstraintLayout getCardFactorDetail(ScoreFactorHeaderViewHolder viewHolder) {
            return viewHolder.cardFactorDetail;
        }
    }

    /**
     * Base holder with no views of its own; it is the divider's holder and the common type that
     * onBindViewHolder casts to.
     */
    public static class CustomScoreFactorsDetails extends RecyclerView.ViewHolder {

        public CustomScoreFactorsDetails(View view) {
            super(view);
        }

    }

    /**
     * Data-point row holder; it is not static, so each instance keeps a reference to the adapter.
     */
    class ScoreFactorDataPointViewHolder extends CustomScoreFactorsDetails {

        TextView attrName;
        TextView attrValue;
        ImageView attrImage;
        ImageView helpIcon;
        View extraSpace;
        ConstraintLayout attributeContainer;
        TextView supplymentInfo;
        View hairline;

        public ScoreFactorDataPointViewHolder(View view) {
            super(view);
            extraSpace = view.findViewById(R.id.extra_space);
            attributeContainer = view.findViewById(R.id.attributeContainer);
            attributeContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            attrName = view.findViewById(R.id.attrName);
            TextHelper.setSecondaryAccentText(attrName);
            attrValue = view.findViewById(R.id.attrValue);
            TextHelper.setTextLg(attrValue);
            attrValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            attrImage = view.findViewById(R.id.attrImage);
            attrImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            helpIcon = view.findViewById(R.id.helpIcon);
            // The help icon is hidden on every data row.
            helpIcon.setVisibility(View.GONE);
            supplymentInfo = view.findViewById(R.id.supplymentInfo);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, supplymentInfo);
            hairline = view.findViewById(R.id.hairline);
            attrImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }
}
