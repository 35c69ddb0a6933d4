/*
 * Shows the page dots under the promotion carousel, one ImageView per page in a RecyclerView, with
 * the promo active drawable on the dot at currentIndex and the promo inactive drawable on the
 * rest. onCreateViewHolder builds each dot with promo-specific padding and an accessibility
 * description, onBindViewHolder chooses its drawable, and setIndex moves the highlight by updating
 * currentIndex and rebinding only the previous and the new dot.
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

public class PromotionCarouselIndicatorAdapter extends RecyclerView.Adapter<PromotionCarouselIndicatorAdapter.ViewHolder> {
    public static final String TAG = "PromotionCarouselIndicatorAdapter";
    /**
     * Position drawn as active; it is not range-checked in the constructor, so a value outside
     * 0..count-1 leaves every dot inactive.
     */
    private int currentIndex;
    private int count;

    public PromotionCarouselIndicatorAdapter(int count, int currentIndex) {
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
         * The argument is a color resource id resolved through ContextCompat; SRC_ATOP tints only
         * the opaque pixels of the dot drawable.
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
        // Starts as the inactive dot; onBindViewHolder then sets the final drawable for the
        // position.
        imageView.setImageDrawable(parent.getContext().getDrawable(AppResources.drawable.ic_pager_carousel_promo_inactive));
        MibeVexUtils.setPaddingRelative(imageView, parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_promo_carousel_index_paddingStart),
                parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_promo_carousel_index_paddingTop),
                parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_promo_carousel_index_paddingEnd),
                parent.getContext().getResources().getDimension(AppResources.dimen.ic_pager_promo_carousel_index_paddingBottom));
        // viewType comes from RecyclerView's default getItemViewType, which returns 0 because this
        // adapter does not override it.
        imageView.setContentDescription("page.indicator" + viewType);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.imageView;
        if (position == currentIndex) {
            imageView.setImageDrawable(MibeVexApplication.getInstance().getDrawable(AppResources.drawable.ic_pager_carousel_promo_active));
        } else {
            imageView.setImageDrawable(MibeVexApplication.getInstance().getDrawable(AppResources.drawable.ic_pager_carousel_promo_inactive));
        }
    }


    public void setIndex(int index) {
        // Indexes outside 0..count-1 are ignored; otherwise the old and the new position are both
        // rebound, e.g. count 4, current 0, setIndex(2) rebinds 0 as inactive and 2 as active.
        if (index >= 0 && index < count) {
            int lastIndex = currentIndex;
            currentIndex = index;
            notifyItemChanged(lastIndex);
            notifyItemChanged(currentIndex);
        }
    }
}
