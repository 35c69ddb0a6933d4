/*
 * Renders a flat list of SimulatorFeaturedListItem as four kinds of row: section header, divider,
 * warning block and plain selectable item. getItemViewType picks the kind from the item's flags,
 * checked in the order header, divider, warning. onCreateViewHolder inflates the matching layout
 * and attaches the row click listeners. onBindViewHolder then fills the views, checking the flags
 * in the same order. setData supplies the list together with the current simulation's action code
 * and best-action flag, which decide which plain row shows its indicator as active. setData must
 * run before the RecyclerView asks for items, because getItemCount reads the list directly. Clicks
 * reach the caller through the SimulationClicked listener.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.cardItems.SimulatorFeaturedListItem;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.TextHelper;

import java.util.List;

public class SimulatorFeatureListAdapter extends RecyclerView.Adapter<SimulatorFeatureListAdapter.CustomViewHolder> {

    /**
     * Common base type, so that one adapter can return all four holder kinds from
     * onCreateViewHolder.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private final LayoutInflater inflater;
    private Context context;

    /**
     * Holder for a plain row; indicatorView is styled on each bind to show whether this row
     * matches the current simulation.
     */
    class SimulatorFeatureItemViewHolder extends CustomViewHolder {

        TextView title;
        View indicatorView;

        public SimulatorFeatureItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.listText);
            TextHelper.setPrimaryText(title);
            indicatorView = itemView.findViewById(R.id.indicatorView);
        }
    }

    /**
     * Holder for a section header, with a title and an expand or collapse icon.
     */
    class SimFeatureListHeaderItemViewHolder extends CustomViewHolder {
        TextView navSectionTitle;
        ImageView expandMenu;

        public SimFeatureListHeaderItemViewHolder(View itemView) {
            super(itemView);
            navSectionTitle = (TextView) itemView.findViewById(R.id.navSectionTitle);
            TextHelper.setPrimaryText(navSectionTitle);
            expandMenu = (ImageView) itemView.findViewById(R.id.expand_menu);
        }
    }

    class SimFeatureListDividerViewHolder extends CustomViewHolder {
        View dividerView;

        public SimFeatureListDividerViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.dividerView);
        }
    }

    /**
     * Holder for a warning block whose icon, heading and description all come from the item's
     * warning fields.
     */
    class SimFeatureWarningCodeViewHolder extends CustomViewHolder {
        ImageView warningCodeIndicatorImage;
        TextView warningCodeHeading;
        TextView warningCodeDescText;

        public SimFeatureWarningCodeViewHolder(View view) {
            super(view);

            warningCodeIndicatorImage = (ImageView) view.findViewById(R.id.warningCodeIndicatorImage);
            warningCodeHeading = (TextView) view.findViewById(R.id.warningCodeHeading);
            TextHelper.setMediumHeading(warningCodeHeading);
            warningCodeDescText = (TextView) view.findViewById(R.id.warningCodeDescText);
            TextHelper.setPrimaryText(warningCodeDescText);
        }
    }

    /**
     * Values returned by getItemViewType and compared in onCreateViewHolder to choose a layout.
     */
    private static final int TYPE_ITEM = 0, TYPE_HEADER = 1, TYPE_DIVIDER = 2, TYPE_WARNING = 3;

    private List<SimulatorFeaturedListItem> data;
    private SimulationClicked clickListener;
    /**
     * Action code of the current simulation, set by setData; if it is null or empty, no plain row
     * is marked active.
     */
    String currentSimualationActionCode;
    boolean currentSimualationBestAction = false;

    public SimulatorFeatureListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than header, divider or warning, including TYPE_ITEM, falls through
        // to the plain-row layout.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.layout_list_navigation_title, parent, false);
            final SimFeatureListHeaderItemViewHolder headerHolder = new SimFeatureListHeaderItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the holder is created,
                    // because holders are recycled; it is NO_POSITION while the row is being
                    // removed or the data is pending layout.
                    int pos = headerHolder.getAdapterPosition();
                    if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                        clickListener.menuExpandClicked(view, pos, data.get(pos));
                    }
                }
            });
            return headerHolder;
        } else if (viewType == TYPE_DIVIDER) {
            View view = inflater.inflate(R.layout.layout_divider_sim_featured, parent, false);
            return new SimFeatureListDividerViewHolder(view);
        } else if (viewType == TYPE_WARNING) {
            View view = inflater.inflate(R.layout.simulation_warning_code, parent, false);
            return new SimFeatureWarningCodeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.simulator_item_row, parent, false);
            final SimulatorFeatureItemViewHolder itemHolder = new SimulatorFeatureItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = itemHolder.getAdapterPosition();
                    // The extra pos < data.size() check keeps the lookup in range after setData
                    // has swapped in a shorter list.
                    if (clickListener != null && pos != RecyclerView.NO_POSITION && pos < data.size()) {
                        clickListener.itemClicked(view, pos, data.get(pos));
                    }
                }
            });

            return itemHolder;
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // The item is looked up by position; each branch below also checks the holder's class, so
        // a holder of the wrong kind is left unbound rather than cast.
        final SimulatorFeaturedListItem curr_item = data.get(position);
        final CustomViewHolder navigationDrawerViewHolder = holder;

        if (curr_item.isHeader()) {
            if (holder instanceof SimFeatureListHeaderItemViewHolder) {
                final SimFeatureListHeaderItemViewHolder simFeatureListHeaderItemViewHolder = (SimFeatureListHeaderItemViewHolder) holder;
                simFeatureListHeaderItemViewHolder.navSectionTitle
                        .setText(curr_item.getItemDisplayName());
                TextHelper.setSmallHeading(simFeatureListHeaderItemViewHolder.navSectionTitle);
                TextHelper.setAccessibilityHeading(simFeatureListHeaderItemViewHolder.navSectionTitle);

                // The title and the icon report the expand icon as the clicked view, together with
                // the position captured at bind time; the whole-row listener reads the adapter
                // position at click time and reports the row view instead.
                simFeatureListHeaderItemViewHolder.navSectionTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.menuExpandClicked(((SimFeatureListHeaderItemViewHolder) navigationDrawerViewHolder).expandMenu, position, curr_item);
                        }
                    }
                });

                // The icon and its accessibility description follow the item's expanded flag, so
                // the caller must update the item and rebind for them to change.
                if (curr_item.isExpanded()) {
                    simFeatureListHeaderItemViewHolder.expandMenu.setImageDrawable(context.getDrawable(R.drawable.ic_collapse));
                    simFeatureListHeaderItemViewHolder.expandMenu.setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.collapse));
                } else {
                    simFeatureListHeaderItemViewHolder.expandMenu.setImageDrawable(context.getDrawable(R.drawable.ic_expand));
                    simFeatureListHeaderItemViewHolder.expandMenu.setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.expand));
                }

                simFeatureListHeaderItemViewHolder.expandMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.menuExpandClicked(((SimFeatureListHeaderItemViewHolder) navigationDrawerViewHolder).expandMenu, position, curr_item);
                        }
                    }
                });
            }
        } else if (curr_item.isDivider()) {
            if (holder instanceof SimFeatureListDividerViewHolder) {
                SimFeatureListDividerViewHolder simFeatureListDividerViewHolder = (SimFeatureListDividerViewHolder) holder;
                // The divider is made visible on every bind.
                simFeatureListDividerViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (curr_item.isWarningCode()) {
            if (holder instanceof SimFeatureWarningCodeViewHolder) {
                SimFeatureWarningCodeViewHolder simFeatureWarningCodeViewHolder = (SimFeatureWarningCodeViewHolder) holder;
                simFeatureWarningCodeViewHolder.warningCodeIndicatorImage.setImageResource(curr_item.getWarningCodeImageId());
                simFeatureWarningCodeViewHolder.warningCodeHeading.setText(curr_item.getWarningCodeTitle());
                simFeatureWarningCodeViewHolder.warningCodeDescText.setText(curr_item.getWarningCodeDesc());
            }
        } else {
            if (holder instanceof SimulatorFeatureItemViewHolder) {
                // Example: with a current code of "A" and best action true, an item with code "A"
                // and isBestAction true gets an active indicator, while code "A" with false, or
                // code "B", does not; equals is called on the current code, so an item whose code
                // is null simply does not match.
                if (!TextUtils.isEmpty(currentSimualationActionCode))
                    TextHelper.styleIndicator(((SimulatorFeatureItemViewHolder)holder).indicatorView, currentSimualationActionCode.equals(curr_item.getActionCode()) && curr_item.isBestAction() == currentSimualationBestAction ? true : false);
                else
                    TextHelper.styleIndicator(((SimulatorFeatureItemViewHolder)holder).indicatorView, false);

                ((SimulatorFeatureItemViewHolder) holder).title.setText(curr_item.getItemDisplayName());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not yet supplied a list.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        SimulatorFeaturedListItem item = data.get(position);
        // Example: an item flagged as both header and divider gets TYPE_HEADER, because the header
        // flag is checked first.
        return item.isHeader() ? TYPE_HEADER : item.isDivider() ? TYPE_DIVIDER : item.isWarningCode() ? TYPE_WARNING : TYPE_ITEM;
    }

    /**
     * May be set before or after setData; clicks are ignored while it is null.
     */
    public void setClickListener(SimulationClicked clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, along with the simulation markers, then
     * notifyDataSetChanged rebinds every row so the indicators and header icons reflect the new
     * values.
     */
    public void setData(List<SimulatorFeaturedListItem> data, String currentSimualationActionCode, boolean currentSimualationBestAction) {
        this.data = data;
        this.currentSimualationActionCode = currentSimualationActionCode;
        this.currentSimualationBestAction = currentSimualationBestAction;
        notifyDataSetChanged();
    }
}
