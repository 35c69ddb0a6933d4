/*
 * Binds a list of tabular rows to a RecyclerView, each row showing a title, one value cell and a
 * divider. Callers hand rows to setTabularDatum, which replaces the list and triggers a full
 * rebind. onCreateViewHolder inflates the row layout into a TabularDatumRowsHolder, and
 * onBindViewHolder fills it. Text containing a superscript registered mark is rewritten into
 * smaller HTML and rendered through Html.fromHtml with CustomTagHandler. Each row also gets
 * content descriptions derived from its title.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.cardItems.CardTabularDataInfo;
import com.mibevex.extras.CustomTagHandler;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class AlertDetailDatumCardAdapter extends RecyclerView.Adapter {
    Context context;

    private List<CardTabularDataInfo> tabularDatumCombined;
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<CardTabularDataInfo> datasForDetails = new ArrayList<>();

    public AlertDetailDatumCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datasForDetails.size();
    }

    /**
     * Every position gets its own view type, so the RecyclerView pool only hands a holder back to
     * the same position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    /**
     * A null list is ignored and the previous rows stay shown; a non-null list is stored by
     * reference, not copied.
     */
    public void setTabularDatum(List<CardTabularDataInfo> datasForDetails) {
        if (datasForDetails == null) return;
        this.datasForDetails = datasForDetails;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches to the typed overload; the cast holds because onCreateViewHolder only returns
        // CustomTabularDatum instances.
        onBindViewHolder((CustomTabularDatum) holder, position);
    }

    public void onBindViewHolder(CustomTabularDatum holder, int position) {

        CardTabularDataInfo tabularDataInfo = this.datasForDetails.get(position);
        // The three-column and divider flags are only printed here; the divider below is decided
        // by position alone.
        System.out.println("check 3 columns:: " + tabularDataInfo.isIs3ColumnDataRow() + " divider " + tabularDataInfo.isDividerRequired());
        if (!(holder instanceof TabularDatumRowsHolder)) {
            return;
        }
        String tabularItemTitle = tabularDataInfo.getTabularDataItemTitle();

        // Shrink the registered trademark sign and upper-case the text following it
        if (!TextUtils.isEmpty(tabularItemTitle) && tabularItemTitle.contains("<sup>&reg;</sup>")) {
            // After this, only the text before the first "</sup>" and the piece after it are kept,
            // and that piece is upper-cased. For example, "Score<sup>&reg;</sup> 8" renders as a
            // smaller mark followed by " 8". Anything after a second "</sup>" is dropped.
            tabularItemTitle = tabularItemTitle.replaceAll("<sup>&reg;</sup>", "<sup><font><small><small>&reg</small></small></font></sup>");
            String[] splittedTitleString = tabularItemTitle.split("</sup>");
            if (splittedTitleString != null && !TextUtils.isEmpty(splittedTitleString[0])) {
                StringBuilder explICellText = new StringBuilder(splittedTitleString[0] + "</sup>");
                if (splittedTitleString.length > 1 && !TextUtils.isEmpty(splittedTitleString[1]))
                    explICellText.append(splittedTitleString[1].toUpperCase());
                TabularDatumRowsHolder.getDataElementName(((TabularDatumRowsHolder) holder)).setText(Html.fromHtml(explICellText.toString(), null, new CustomTagHandler()));
            }
        } else
            TabularDatumRowsHolder.getDataElementName(((TabularDatumRowsHolder) holder)).setText(tabularItemTitle);
        // The value cell gets the same mark shrinking as the title but no splitting or
        // upper-casing.
        String tabularCell1Text = tabularDataInfo.getTabularDataItemFrom();
        if (!TextUtils.isEmpty(tabularCell1Text) && tabularCell1Text.contains("<sup>&reg;</sup>")) {
            tabularCell1Text = tabularCell1Text.replaceAll("<sup>&reg;</sup>", "<sup><font><small><small>&reg</small></small></font></sup>");
        }

        // Built from the raw title, not the rewritten one, so markup stays in it; "Total Amount"
        // becomes "totalamount" and the value cell "totalamount_value".
        String title_text = tabularDataInfo.getTabularDataItemTitle().replace(" ", "").toLowerCase();
        TabularDatumRowsHolder.getDataElementName((TabularDatumRowsHolder) holder).setContentDescription(title_text);
        TabularDatumRowsHolder.getDataElementCol1((TabularDatumRowsHolder) holder).setContentDescription(title_text + "_value");

        TabularDatumRowsHolder.getDataElementCol1((TabularDatumRowsHolder) holder).setText(Html.fromHtml(tabularCell1Text, null, new CustomTagHandler()));
        // The last row hides its divider with INVISIBLE, which keeps the row height unchanged.
        // Both branches set visibility explicitly so a rebound holder never keeps an earlier
        // state.
        if (position == this.datasForDetails.size() - 1) {
            TabularDatumRowsHolder.getDataElementDivider(((TabularDatumRowsHolder) holder)).setVisibility(View.INVISIBLE);
            return;
        }
        TabularDatumRowsHolder.getDataElementDivider(((TabularDatumRowsHolder) holder)).setVisibility(View.VISIBLE);

    }

    @Override
    public CustomTabularDatum onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so layout params resolve.
        View cellView = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_alertdetails_details_row, parent, false);
        return new TabularDatumRowsHolder(cellView);
    }

    /**
     * Base holder type the adapter declares, so onBindViewHolder can check for the concrete row
     * holder.
     */
    public static class CustomTabularDatum extends RecyclerView.ViewHolder {
        public CustomTabularDatum(View itemView) {
            super(itemView);
        }

    }

    /**
     * Caches the row's views once per holder. The container is excluded from accessibility so
     * screen readers focus the name and value separately; the divider is skipped.
     */
    public static class TabularDatumRowsHolder extends CustomTabularDatum {
        private ConstraintLayout tabularDetailsConstraintLayout;
        private TextView dataElementName, dataElementCol1;
        private ImageView dataElementDivider;

        public TabularDatumRowsHolder(View view) {
            super(view);
            tabularDetailsConstraintLayout = view.findViewById(AppResources.id.tabularDetailsConstraintLayout);
            tabularDetailsConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            dataElementName = view.findViewById(AppResources.id.dataElementName);
            dataElementName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            TextHelper.setSecondaryText(TextHelper.Style.ACCENT, dataElementName);
            dataElementCol1 = view.findViewById(AppResources.id.dataElementCol1);
            dataElementCol1.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            TextHelper.setTextLgRegular(dataElementCol1);
            dataElementDivider = view.findViewById(AppResources.id.dataElementDivider);
            dataElementDivider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        /**
         * Static accessors let the outer adapter reach the private view fields through a holder
         * reference.
         */
        static TextView getDataElementCol1(TabularDatumRowsHolder holder) {
            return holder.dataElementCol1;
        }

        static ImageView getDataElementDivider(TabularDatumRowsHolder holder) {
            return holder.dataElementDivider;
        }

        static TextView getDataElementName(TabularDatumRowsHolder holder) {
            return holder.dataElementName;
        }
    }
}
