package com.mibevex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.TextHelper;

/**
 * This is a fixed list of five insight categories with labels chosen by position. The row at
 * selectedIndex gets the selected indicator.
 */
public class InsightCategoryListAdapter extends RecyclerView.Adapter<InsightCategoryListAdapter.CustomViewHolder> {

    public interface CategoryClicked {
        void itemClicked(View v, int idx);
    }

    private CategoryClicked clickListener;
    private int selectedIndex = 0;

    private Context context;
    private final LayoutInflater inflater;

    public InsightCategoryListAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder h, final int p) {
        final InsightCategoryViewHolder holder = (InsightCategoryViewHolder) h;
        // Only the row whose position equals selectedIndex is styled as selected.
        TextHelper.styleIndicator(holder.indicatorView, (selectedIndex == p));

        if(p == 0){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.payment_history_title));
        } else if(p == 1 ){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_debt_title));
        } else if(p == 2){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_history_lenth_title));
        } else if(p == 3){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.amount_new_credit_title));
        } else if(p == 4){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.credit_mix_title));
        }
        // The label is excluded from accessibility, so it is not a separate focus target inside
        // the row.
        holder.infoLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        holder.itemView.setContentDescription(holder.infoLabel.getText());
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View view = inflater.inflate(AppResources.layout.layout_insight_category, parent, false);

        // Attach a click listener to the entire row view
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewType equals the row's position because getItemViewType returns it. The check
                // limits clicks to the five categories.
                if(clickListener != null && viewType  < 5) {
                    clickListener.itemClicked(v, viewType);
                }
            }
        });

        // Return a new holder instance
        return new InsightCategoryViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type, so holders are never recycled into a different row.
        // The click listener built in onCreateViewHolder depends on this.
        return position;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    public void setClickListener(CategoryClicked l) {
        clickListener = l;
    }

    /**
     * The argument is the index to highlight, not a list. Rebinding every row moves the indicator.
     */
    public void setData(int list) {
        selectedIndex = list;
        notifyDataSetChanged();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }


    class InsightCategoryViewHolder extends CustomViewHolder {
        TextView infoLabel;
        ConstraintLayout versionHolder;
        View indicatorView;

        public InsightCategoryViewHolder(View view) {
            super(view);

            versionHolder = (ConstraintLayout) view.findViewById(AppResources.id.versionHolder);
            indicatorView = view.findViewById(AppResources.id.indicatorView);
            infoLabel = (TextView) view.findViewById(AppResources.id.infoLabel);
            TextHelper.setPrimaryText(infoLabel);
        }

    }

}
