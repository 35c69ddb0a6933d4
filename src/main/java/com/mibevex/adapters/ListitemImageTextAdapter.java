package com.mibevex.adapters;

import android.graphics.PorterDuff;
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
 * Each array is indexed by adapter position and must be at least as long as imageIds. Its length
 * is the item count.
 */
public class ListitemImageTextAdapter extends RecyclerView.Adapter<ListitemImageTextAdapter.ViewHolder> {

    /**
     * 0 is never a valid Android resource ID, so a color entry of 0 keeps the layout's own color.
     */
    public static final int NO_REFID = 0;

    private int[] imageIds;
    private int[] imageColorIds;
    private String[] text;
    private int[] textColorIds;
    private boolean largeLayout;

    private CardClickListener listener;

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

        //Get reference to the Image in the list-item
        ImageView mainImage = (ImageView)mainLayout.findViewById(AppResources.id.card_image);
        mainImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        //Set the resource image
        mainImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mainLayout.getContext(), imageIds[position]));
        //If the colors are provided, use them to "recolor" icon
        int color = imageColorIds[position];
        // SRC_ATOP paints the color over the image's opaque pixels and keeps its transparent
        // areas.
        if (color != NO_REFID)
            mainImage.setColorFilter(androidx.core.content.ContextCompat.getColor(mainLayout.getContext(), color), PorterDuff.Mode.SRC_ATOP);
        else
            mainImage.clearColorFilter();

        //Get reference to the TextView in the list-item
        TextView mainText = (TextView)mainLayout.findViewById(AppResources.id.card_text);
        TextHelper.setPrimaryText(mainText);
        //Set text from resources
        mainText.setText(text[position]);
        //If color, set the text color
        color = textColorIds[position];
        if (color != NO_REFID)
            mainText.setTextColor(androidx.core.content.ContextCompat.getColor(mainLayout.getContext(), color));

        //Connect event listener
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.itemClicked(null, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // largeLayout is fixed per adapter, so every row uses the same layout. Only the layout
        // resource differs; both must have a CardView root.
        if (largeLayout) {
            CardView v = (CardView) LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.card_listitem_imagetext, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        } else {
            CardView v = (CardView) LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.card_listitem_imagetext_smallmargin, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }
    }

    public ListitemImageTextAdapter(int[] imageIds, int[] imageColorIds, String[] text, int[] textColorIds, boolean largeLayout) {
        this.imageIds = imageIds;
        this.imageColorIds = imageColorIds;
        this.text = text;
        this.textColorIds = textColorIds;
        this.largeLayout = largeLayout;
    }

    @Override
    public int getItemCount() {
        // The count comes from imageIds alone. If any other array is shorter, binding that
        // position throws.
        return imageIds.length;
    }

    public void setListener(CardClickListener listener) {
        this.listener = listener;
    }
}
