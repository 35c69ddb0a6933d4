/*
 * Shows a row of page dots in a RecyclerView, one ImageView per page, where the dot at
 * currentIndex gets the active carousel drawable and every other dot the inactive one.
 * onCreateViewHolder builds and pads each dot, onBindViewHolder chooses its drawable, and setIndex
 * moves the highlight by updating currentIndex and rebinding only the two dots affected.
 */
package com.mibevex.adapters;

import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.utils.MibeVexUtils;

public class PagerIndicatorAdapter extends RecyclerView.Adapter<PagerIndicatorAdapter.ViewHolder> {
    public static final String TAG = "PagerIndicatorAdapter";
    /**
     * Position drawn as active; the constructor does not range-check it, so a value outside
     * 0..count-1 leaves every dot inactive.
     */
    private int currentIndex;
    private int count;

    public PagerIndicatorAdapter(int count, int currentIndex) {
        this.count = count;
        this.currentIndex = currentIndex;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }

        /**
         * Takes a color resource id rather than a color value, resolves it through ContextCompat
         * and tints with SRC_ATOP so only the drawable's opaque pixels are recolored.
         */
        public void setColor(int color) {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(),
                    color),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Placeholder image only; onBindViewHolder always replaces it with the active or inactive
        // drawable.
        imageView.setImageDrawable(parent.getContext().getDrawable(AppResources.drawable.ic_pager_index));
        MibeVexUtils.setPaddingRelative(imageView, parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_index_paddingStart),
                parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_index_paddingTop),
                parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_index_paddingEnd),
                parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_index_paddingBottom));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.imageView;
        if (position == currentIndex) {
            imageView.setImageDrawable(MibeVexApplication.getInstance().getDrawable(AppResources.drawable.ic_carousel_active));
        } else {
            imageView.setImageDrawable(MibeVexApplication.getInstance().getDrawable(AppResources.drawable.ic_carousel_inactive));
        }
    }


    public void setIndex(int index) {
        if (index >= 0 && index < count) {
            // Out-of-range indexes are ignored; otherwise both the old and the new position are
            // rebound, e.g. count 5, current 1, setIndex(3) rebinds 1 (now inactive) and 3 (now
            // active), while setIndex(5) changes nothing.
            int lastIndex = currentIndex;
            currentIndex = index;
            notifyItemChanged(lastIndex);
            notifyItemChanged(currentIndex);
        }
    }
}
