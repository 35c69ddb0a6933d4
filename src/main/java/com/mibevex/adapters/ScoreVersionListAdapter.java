/*
 * Lists score versions from a ScoreItemGroups list, marking the row at the selected index and
 * showing each item's icon and usage help text. setData supplies the list and selected index and
 * rebinds. Each row's click handler, set in onCreateViewHolder, passes the position and item to
 * the VersionClicked listener. getItemViewType returns the position so that onCreateViewHolder
 * receives the position its click handler captures.
 */
package com.mibevex.adapters;

import android.content.Context;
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
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.List;

public class ScoreVersionListAdapter extends RecyclerView.Adapter<ScoreVersionListAdapter.CustomViewHolder> {

    private final LayoutInflater inflater;
    private List<ScoreItemGroups> data;
    private Context context;
    /**
     * Row index drawn as selected; each row compares its position against it when bound.
     */
    private int selectedIndex = 0;
    private VersionClicked clickListener;

    public ScoreVersionListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final ScoreItemGroups item = data.get(position);
        ScoreVersionViewHolder viewHolder = (ScoreVersionViewHolder) holder;
        // Only the row whose position equals selectedIndex gets the selected indicator style.
        TextHelper.styleIndicator(viewHolder.indicatorView, selectedIndex == position);
        viewHolder.scoreVersionImage.setImageDrawable(context.getDrawable(item.getScoreIconVersionListId()));
        String usage = item.getUsageHelpText();
        viewHolder.infoLabel.setText(usage);
        // With help text the label shows, the spacer hides and the indicator is set to 66dp
        // converted to pixels; without it the spacer shows and the indicator returns to its layout
        // height.
        if (!TextUtils.isEmpty(usage)) {
            viewHolder.extraSpaceForNoLabel.setVisibility(View.GONE);
            viewHolder.infoLabel.setVisibility(View.VISIBLE);
            viewHolder.indicatorView.getLayoutParams().height = (int) (MibeVexUtils.dp2px(context.getResources(), 66.0F));
        } else {
            viewHolder.extraSpaceForNoLabel.setVisibility(View.VISIBLE);
            viewHolder.infoLabel.setVisibility(View.GONE);
            viewHolder.indicatorView.getLayoutParams().height = viewHolder.defaultIndicatorHeight;
        }
        // Icon label and help text form one content description on the row, and the image and
        // label are excluded from accessibility so the row is read once.
        viewHolder.versionHolder.setContentDescription(String.format("%s %s", item.getScoreIconLabel(), item.getUsageHelpText()));
        viewHolder.scoreVersionImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        viewHolder.infoLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int position) {
        View v = inflater.inflate(R.layout.layout_score_versions, parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks are ignored when no listener is set or when the captured position lies
                // beyond a list that setData replaced with fewer items.
                if (ScoreVersionListAdapter.this.clickListener != null && position < ScoreVersionListAdapter.this.data.size()) {
                    ScoreVersionListAdapter.this.clickListener.itemClicked(view, position, (ScoreItemGroups)ScoreVersionListAdapter.this.data.get(position));
                }

            }
        });
        ScoreVersionViewHolder viewHolder = new ScoreVersionViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // data has to be set through setData before the list is laid out.
        return data.size();
    }

    public void setClickListener(VersionClicked clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list and the selection, then rebinds every row.
     */
    public void setData(List<ScoreItemGroups> scoreVersionsList, int selectedIndex) {
        this.data = scoreVersionsList;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    class ScoreVersionViewHolder extends CustomViewHolder {
        ImageView scoreVersionImage;
        View indicatorView;
        TextView infoLabel;
        ConstraintLayout versionHolder;
        View extraSpaceForNoLabel;
        int defaultIndicatorHeight;


        public ScoreVersionViewHolder(View itemView) {
            super(itemView);
            versionHolder = itemView.findViewById(R.id.versionHolder);
            scoreVersionImage = itemView.findViewById(R.id.scoreVersionImage);
            indicatorView = itemView.findViewById(R.id.indicatorView);
            // Read before any bind changes the height, so rows without help text can restore it.
            defaultIndicatorHeight = indicatorView.getLayoutParams().height;
            infoLabel = itemView.findViewById(R.id.infoLabel);
            extraSpaceForNoLabel = itemView.findViewById(R.id.extraSpaceForNoLabel);
            // Applies the secondary text style to the help text label.
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, infoLabel);
        }
    }

    /**
     * Receives the clicked row view, its position and its item.
     */
    public interface VersionClicked {
        void itemClicked(View view, int position, ScoreItemGroups item);
    }


}
