/*
 * Shows three placeholder score rows, each inflated from the same skeleton layout, while real
 * score content is not yet available. Nothing is bound to the rows, so they appear exactly as the
 * layout defines them.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.ScoreItemClickListener;

import java.util.List;

public class SkeletonScoreItemAdapter extends RecyclerView.Adapter<SkeletonScoreItemAdapter.ScoreItemViewHolder> {

    private final Context ctx;

    private ScoreItem scoreItemEfx;
    private ScoreItem scoreItemExp;
    private ScoreItem scoreItemTu;
    private boolean isOtherScoreVersion = false;
    private List<CardAlertInfo> alertList;
    private ScoreItemClickListener scoreItemClickListener;
    private ScoreItemGroups scoreItemGroups;

    public static class ScoreItemViewHolder extends RecyclerView.ViewHolder {
        public ScoreItemViewHolder(View view) {
            super(view);
        }
    }

    public SkeletonScoreItemAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public ScoreItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_skeleton_score_item, viewGroup, false);
        return new ScoreItemViewHolder(view);
    }

    /**
     * Left empty: a skeleton row needs no data.
     */
    @Override
    public void onBindViewHolder(ScoreItemViewHolder viewHolder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly three placeholder rows.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never reused across positions even
        // though all three inflate the same layout.
        return position;
    }

    /**
     * Only triggers a redraw of the three placeholders; it takes no data.
     */
    public void setScoreItems() {
        notifyDataSetChanged();
    }
}
