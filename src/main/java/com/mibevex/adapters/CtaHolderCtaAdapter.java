package com.mibevex.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.utils.TextHelper;

/**
 * Each array is indexed by adapter position. All five must be at least as long as imageIds,
 * because its length is the item count.
 */
public class CtaHolderCtaAdapter extends RecyclerView.Adapter<CtaHolderCtaAdapter.ViewHolder> {

    public interface LongClickListener {
        boolean onLongClick(View view, int idx);
    }

    private int[] imageIds;
    private int[] colorIds;
    private String[] ctaText;
    private int[] colorTextIds;
    private boolean[] active;

    private CardClickListener listener;
    private LongClickListener longClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        public ViewHolder(CardView v) {
            super(v);
            cardView = v;
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CardView mainLayout = holder.cardView;

        //Apply the accessible focus indicator style
        TextHelper.styleFocusableEl(mainLayout);
        mainLayout.setCardElevation(0f);
        //Set the resource image
        ImageView icon = (ImageView)mainLayout.findViewById(AppResources.id.cta_icon);
        Drawable iconImage = androidx.core.content.ContextCompat.getDrawable(mainLayout.getContext(), imageIds[position]).mutate();
        //Tint the icon with the given color
        iconImage.setTint(androidx.core.content.ContextCompat.getColor(mainLayout.getContext(), colorIds[position]));
        icon.setImageDrawable(iconImage);
        //Set text from resources
        TextView text = (TextView)mainLayout.findViewById(AppResources.id.cta_text);
        TextHelper.setLabelSecondaryText(text);
        text.setTextColor(androidx.core.content.ContextCompat.getColor(mainLayout.getContext(), colorTextIds[position]));
        text.setText(ctaText[position]);

        // Only active cards get click handlers. The handlers capture the position as it was at
        // bind time.
        if (active[position]) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CardClickListener receives a null view and only the position.
                    if (listener != null)
                        listener.itemClicked(null, position);
                }
            });

            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        // The listener's result decides whether the long press is consumed. With
                        // no listener, false leaves the press unconsumed.
                        return longClickListener.onLongClick(v, position);
                    }

                    return false;
                }
            });
        } else {
            //Card is not active: make it unclickable and remove the foreground
            mainLayout.setClickable(false);
            mainLayout.setOnLongClickListener(null);
            mainLayout.setLongClickable(false);
            mainLayout.setForeground(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        CardView v = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.fragment_cta_holder_cta, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * The arrays are stored by reference, not copied, so later changes to them show up on the next
     * bind.
     */
    public CtaHolderCtaAdapter(int[] imageIds, int[] colorIds, String[] ctaText, int[] colorTextIds, boolean[] active) {
        this.imageIds = imageIds;
        this.colorIds = colorIds;
        this.ctaText = ctaText;
        this.colorTextIds = colorTextIds;
        this.active = active;
    }

    @Override
    public int getItemCount() {
        // The count comes from imageIds alone. If colorIds, ctaText, colorTextIds or active is
        // shorter, binding that position throws ArrayIndexOutOfBoundsException.
        return imageIds.length;
    }

    public void setListener(CardClickListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
