/*
 * Fills a RecyclerView with one header row and the data rows of a single alert, where some detail
 * rows can be expanded and collapsed under the first data row. setTabularDatum splits the incoming
 * rows, moves the first detail row to the top of the visible list and holds the other detail rows
 * back. getItemCount adds one for the header, so adapter position p shows dataToDisplay.get(p -
 * 1). onBindViewHolder fills the header's title, help and dispute icons at position 0 and two- or
 * three-column rows elsewhere, and passes spacing and dividers to bindCollapsableRows when
 * held-back detail rows exist. Tapping the first row's indicator calls handleToggleClick, which
 * inserts or removes the held-back rows and flips isExpanded; help, dispute and toggle clicks also
 * publish clickstream events.
 */
package com.mibevex.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.AlertDetailsActivity;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.cardItems.CardTabularDataInfo;
import com.mibevex.extras.AlertTableType;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.CustomTagHandler;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants.EventName;
import com.mibevex.utils.Constants.EventTypes;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class AlertDetailTabularDatumCardAdapter extends RecyclerView.Adapter<AlertDetailTabularDatumCardAdapter.CustomTabularDatum> {
    private final String TAG = AlertDetailTabularDatumCardAdapter.class.getName();
    /**
     * Used for resources and, cast to BaseActivity or AlertDetailsActivity, for tracking details,
     * dialogs and help page names, so it must be such an activity whenever those click paths run.
     */
    Context context;
    private CardClickListener cardClickListener;
    /**
     * Rows shown below the header. After setTabularDatum this is the same list object as
     * nonDetailRows, so expanding and collapsing change both.
     */
    private List<CardTabularDataInfo> dataToDisplay = new ArrayList<>();
    /**
     * Detail rows held back from display, minus the first one, which setTabularDatum moves into
     * the visible list; handleToggleClick inserts these at list index 1.
     */
    private List<CardTabularDataInfo> detailRows = new ArrayList<>();
    /**
     * Rows whose isDetails is false, with the first detail row placed at index 0.
     */
    private List<CardTabularDataInfo> nonDetailRows = new ArrayList<>();
    private Typeface customeFont;
    /**
     * True when at least one detail row remains after the first is promoted; this turns on the
     * expand and collapse behaviour of position 1.
     */
    private Boolean hasDetails = false;
    /**
     * Whether detailRows are currently inserted into dataToDisplay; starts collapsed.
     */
    private Boolean isExpanded = false;
    /**
     * Read at bind time for the header title, the help file arguments and the dispute decision, so
     * setTabularDatum must run before the header is bound.
     */
    private CardAlertInfo alertInfo;

    public AlertDetailTabularDatumCardAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * Position 0 gets view type 0 and becomes the header. Every other position has its own type,
     * which onCreateViewHolder maps to the data row layout, so holders are pooled per position
     * rather than shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * Null input returns before alertInfo is stored. Example: input [A, d1, B, d2, d3], where the
     * d rows are flagged as details, gives nonDetailRows [d1, A, B] and detailRows [d2, d3], so
     * hasDetails is true and three data rows show until expanded.
     */
    public void setTabularDatum(CardAlertInfo alertInfo, List<CardTabularDataInfo> dataToDisplay) {
        if (dataToDisplay == null) {
            return;
        }

        this.alertInfo = alertInfo;
        for (CardTabularDataInfo cardTabularDataInfo : dataToDisplay) {
            if (cardTabularDataInfo.isDetails()) {
                detailRows.add(cardTabularDataInfo);
            } else {
                nonDetailRows.add(cardTabularDataInfo);
            }
        }

        // The first detail row stays at list index 0, position 1, and acts as the toggle row for
        // the rest.
        if (!detailRows.isEmpty()) {
            nonDetailRows.add(0, detailRows.get(0));
            detailRows.remove(0);
        }

        // Counted after the promotion, so a single detail row gives false and is shown as an
        // ordinary row.
        hasDetails = detailRows.size() > 0;

        this.dataToDisplay = nonDetailRows;
        // Full refresh, since both the row count and the contents may have changed.
        notifyDataSetChanged();
    }

    @Override
    public CustomTabularDatum onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // This is header row
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetails_tabulardata_header_row, parent, false);
            return new TabularDatumHeaderRowsHolder(v);
        } else {
            // This is data row
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alertdetails_tabulardata_row, parent, false);
            return new TabularDatumRowsHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomTabularDatum holder, int position) {
        // The holder type is checked before casting because view types come straight from
        // positions.
        if (position == 0) {
            if (holder instanceof TabularDatumHeaderRowsHolder) {
                TabularDatumHeaderRowsHolder tabHrHolder = (TabularDatumHeaderRowsHolder) holder;
                // Identity alerts get the identity title and all others the credit change title;
                // the title text also feeds the accessibility labels below.
                if (alertInfo.isIdentityAlert()) {
                    TabularDatumHeaderRowsHolder.getTitle(tabHrHolder).setText(DynamicResourceUtils
                            .getString(context.getResources(), R.string.identity_info));
                } else {
                    TabularDatumHeaderRowsHolder.getTitle(tabHrHolder).setText(DynamicResourceUtils
                            .getString(context.getResources(), R.string.credit_change));
                }
                // The container is marked as a heading and reads out the title, because the holder
                // hides the title view itself from accessibility.
                TextHelper.setAccessibilityHeading(TabularDatumHeaderRowsHolder.getTabularDetailsTabularHeaderConstraintLayout(tabHrHolder));
                TabularDatumHeaderRowsHolder.getTabularDetailsTabularHeaderConstraintLayout(tabHrHolder)
                        .setContentDescription(TabularDatumHeaderRowsHolder.getTitle(tabHrHolder).getText());
                TabularDatumHeaderRowsHolder.getHelpIcon(tabHrHolder)
                        .setContentDescription(TextHelper.getAccessibilityHelpLabel(TabularDatumHeaderRowsHolder.getTitle(tabHrHolder).getText().toString()));
                TabularDatumHeaderRowsHolder.getDisputeIcon(tabHrHolder).setContentDescription(DynamicResourceUtils
                        .getString(context.getResources(), R.string.action_dispute));

                TabularDatumHeaderRowsHolder.getHelpIcon(tabHrHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up inline help by the activity's tracking page name and the
                        // "details" key; this casts context to AlertDetailsActivity.
                        Help inlineHelp = StaticDataLoadingService.instance().getGeneralHelp(((AlertDetailsActivity) context).pageNameForTracking(), "details");
                        Help newHelpToDisplay = null;
                        if (inlineHelp != null) {
                            // A new Help copies only item and file, so the formatting below
                            // changes the copy and not inlineHelp.
                            newHelpToDisplay = new Help();
                            newHelpToDisplay.setItem(inlineHelp.getItem());
                            newHelpToDisplay.setFile(inlineHelp.getFile());

                            // The unformatted file is kept because it is used as a format pattern
                            // after the event is published.
                            String eventObjectName = newHelpToDisplay.getFile();
                            EventTracking eventTracking = getEventTracking();
                            // Object name is "<page>.<help name>", built from the page name
                            // already in the tracking object.
                            eventTracking.setEventObjName(String.format("%s.%s", new Object[]{eventTracking.getPageName(),
                                    EventName.HELP.getName()}));
                            MibeVexUtils.publishEventTracking(eventTracking);

                            // The file string is a format pattern filled with alert id, namespace
                            // and false; String.format ignores arguments beyond the pattern's
                            // placeholders.
                            newHelpToDisplay.setFile(String.format(eventObjectName, new Object[]{alertInfo.getAlertId(),
                                    alertInfo.getAlertNamespace(), false}));
                        }
                        // Runs even when no help was found, passing null to the dialog helper.
                        MibeVexUtils.showHelpDialog(context, newHelpToDisplay);
                    }
                });


                // Dispute is offered only when showDispute accepts the alert; otherwise the icon
                // is removed from layout.
                if (showDispute(alertInfo)) {

                    TabularDatumHeaderRowsHolder.getDisputeIcon(tabHrHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the dialog and the tracking need BaseActivity; for any other
                            // context the click does nothing.
                            if ((Activity) context instanceof BaseActivity) {
                                ((BaseActivity) context).showCreditDisputeDialog(context, true);
                                // Clickstream for the dispute click
                                EventTracking eventTracking = getEventTracking();
                                // Object name is "<page>.<dispute tracking string>".
                                eventTracking.setEventObjName(String.format("%s.%s", new Object[]{eventTracking.getPageName(), DynamicResourceUtils
                                        .getString(context.getResources(), R.string.credit_dispute_tracking)}));
                                MibeVexUtils.publishEventTracking(eventTracking);
                            }
                        }
                    });

                } else {
                    TabularDatumHeaderRowsHolder.getDisputeIcon(tabHrHolder).setVisibility(View.GONE);
                }
            }
        } else {
            // Offset by one because position 0 is the header.
            CardTabularDataInfo thisCardTabularDataInfo = (CardTabularDataInfo) dataToDisplay.get(position - 1);
            Log.d(TAG, "check 3 columns:: " + thisCardTabularDataInfo.isIs3ColumnDataRow() + " divider " + thisCardTabularDataInfo.isDividerRequired());

            // 3 column layout
            if (thisCardTabularDataInfo.isIs3ColumnDataRow()) {
                if (holder instanceof TabularDatumRowsHolder) {
                    TabularDatumRowsHolder tabDrHolder = (TabularDatumRowsHolder) holder;
                    // A holder bound before as a two-column row gets its second value back.
                    TabularDatumRowsHolder.getDataElementCol2(tabDrHolder).setVisibility(View.VISIBLE);
                    TabularDatumRowsHolder.getDataElementValueChangeIndicator(tabDrHolder).setVisibility(View.VISIBLE);
                    // 120 dp converted to pixels for the current density, used to fix column 1's
                    // width when the from value is long.
                    int FROM_TO_DATE_WIDTH = (int) MibeVexUtils.dp2px(context.getResources(), 120);
                    String consumerInfoVocabulary = thisCardTabularDataInfo.getTabularDataItemTitle().replace(" ", "").toLowerCase();
                    TabularDatumRowsHolder.getDataElementName(tabDrHolder).setText(thisCardTabularDataInfo.getTabularDataItemTitle());
                    // A null from value becomes empty text; HTML is rendered to plain text only to
                    // measure its visible length.
                    String fromValueString = Html.fromHtml(thisCardTabularDataInfo.getTabularDataItemFrom() != null ? thisCardTabularDataInfo.getTabularDataItemFrom() : "").toString();
                    // Only texts of more than 30 visible characters narrow column 1 to the fixed
                    // width; shorter ones keep the layout's width.
                    if ((""+fromValueString).length() > 30) {
                        ViewGroup.LayoutParams layoutParams = TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).getLayoutParams();
                        layoutParams.width = FROM_TO_DATE_WIDTH;
                        TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).setLayoutParams(layoutParams);
                    }

                    TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).setText(Html.fromHtml(thisCardTabularDataInfo.getTabularDataItemFrom() != null ? thisCardTabularDataInfo.getTabularDataItemFrom() : ""));
                    TabularDatumRowsHolder.getDataElementCol2(tabDrHolder).setText(Html.fromHtml(thisCardTabularDataInfo.getTabularDataItemTo() != null ? thisCardTabularDataInfo.getTabularDataItemTo() : ""));

                    // Without held-back details every row shows its divider and hides the
                    // indicator.
                    if (!hasDetails.booleanValue()) {
                        TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setVisibility(View.GONE);
                        TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.VISIBLE);
                    } else {
                        bindCollapsableRows(position, tabDrHolder, thisCardTabularDataInfo);
                    }
                    // Accessibility
                    String accessibilityLabel = String.format("%s (From %s to %s)", new Object[]{TabularDatumRowsHolder.getDataElementName(tabDrHolder).getText(),
                            TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).getText(), TabularDatumRowsHolder.getDataElementCol2(tabDrHolder).getText()});
                    // Read out as one phrase, for example "Balance (From 100 to 200)", because the
                    // child text views are hidden from accessibility.
                    TabularDatumRowsHolder.getTabularDetailsConstraintLayout(tabDrHolder).setContentDescription(accessibilityLabel);

                    // Positions of data rows run from 1 to size, so this matches only the last
                    // data row; its divider is removed from layout.
                    if (position == this.dataToDisplay.size()) {
                        TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.GONE);
                    }
                }
            }
            // 2 column layout
            else if (holder instanceof TabularDatumRowsHolder) {
                TabularDatumRowsHolder tabDrHolder = (TabularDatumRowsHolder) holder;
                // Two-column rows hide the second value and the change indicator, which a holder
                // bound before as a three-column row may still show.
                TabularDatumRowsHolder.getDataElementCol2(tabDrHolder).setVisibility(View.GONE);
                TabularDatumRowsHolder.getDataElementValueChangeIndicator(tabDrHolder).setVisibility(View.GONE);

                String finalText1 = thisCardTabularDataInfo.getTabularDataItemTitle();

                if (!TextUtils.isEmpty(finalText1) && finalText1.contains("<sup>&reg;</sup>")) {
                    // Shrinks the registered mark with nested small tags. The split below keeps
                    // the text before the first closing sup and uppercases only the next part.
                    // Text after a second sup is dropped. Example: "Foo<sup>&reg;</sup> score"
                    // shows as "Foo®" with " SCORE" after it.
                    finalText1 = finalText1.replaceAll("<sup>&reg;</sup>","<sup><font><small><small>&reg</small></small></font></sup>");
                    String[] splitedStringArray = finalText1.split("</sup>");
                    // The name is set only when the text before the first closing sup is
                    // non-empty; otherwise the view keeps whatever text it had.
                    if(splitedStringArray!=null && !TextUtils.isEmpty(splitedStringArray[0])){
                    StringBuilder finalString = new StringBuilder(splitedStringArray[0] + "</sup>");
                    if(splitedStringArray.length > 1 && !TextUtils.isEmpty(splitedStringArray[1])){
                        finalString.append(splitedStringArray[1].toUpperCase());
                    }
                        TabularDatumRowsHolder.getDataElementName(tabDrHolder).setText(Html.fromHtml(finalString.toString(), null, new CustomTagHandler()));
                    }
                } else {
                    TabularDatumRowsHolder.getDataElementName(tabDrHolder).setText(finalText1);
                }

                String consumerInfoVocabulary = thisCardTabularDataInfo.getTabularDataItemTitle().replace(" ", "").toLowerCase();
                // The from value gets the same registered-mark shrinking, but no splitting or
                // uppercasing.
                String finalText2 = thisCardTabularDataInfo.getTabularDataItemFrom();
                if (!TextUtils.isEmpty(finalText2) && finalText2.contains("<sup>&reg;</sup>")) {
                    finalText2 = finalText2.replaceAll("<sup>&reg;</sup>","<sup><font><small><small>&reg</small></small></font></sup>");
                }
                // Clones the row's current constraints and pins column 1's end (ConstraintSet END,
                // 7) to the indicator's start (START, 6) with an 8 pixel margin, so the value
                // stops short of the indicator.
                ConstraintSet tabularDetailsConstraintSet = new ConstraintSet();
                tabularDetailsConstraintSet.clone(TabularDatumRowsHolder.getTabularDetailsConstraintLayout(tabDrHolder));
                tabularDetailsConstraintSet.connect(TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).getId(),
                        7, TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).getId(), 6, 8);
                // Writes the changed constraints back; this repeats on every two-column bind.
                tabularDetailsConstraintSet.applyTo(TabularDatumRowsHolder.getTabularDetailsConstraintLayout(tabDrHolder));
                TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).setText(Html.fromHtml(finalText2, null, new CustomTagHandler()));
                if (!hasDetails.booleanValue()) {
                    TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setVisibility(View.GONE);
                    TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.VISIBLE);
                } else {
                    bindCollapsableRows(position, tabDrHolder, thisCardTabularDataInfo);
                }

                // The last row's divider is made INVISIBLE, which keeps its space, whereas the
                // three-column branch uses GONE.
                if (position == this.dataToDisplay.size()) {
                    TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.INVISIBLE);
                }
                // Accessibility
                String accessibilityLabel = String.format("%s (%s)", new Object[]{TabularDatumRowsHolder.getDataElementName(tabDrHolder).getText(),
                        TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).getText()});
                // Label has the form "name (value)", built from the texts just set, including the
                // HTML-rendered ones.
                TabularDatumRowsHolder.getTabularDetailsConstraintLayout(tabDrHolder).setContentDescription(accessibilityLabel);
            }
        }
    }

    /**
     * Called only when hasDetails is true. Position 1 is the toggle row; every other position
     * hides the indicator and is styled either as an expanded detail row or as a plain row.
     */
    private void bindCollapsableRows(int position, TabularDatumRowsHolder tabDrHolder, CardTabularDataInfo temp) {
        if (position == 1) {
            // Uses column 1's text, so both callers set that text before calling here.
            TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setContentDescription(String
                    .format(DynamicResourceUtils.getString(context.getResources(), R.string.more_info,
                            TabularDatumRowsHolder.getDataElementCol1(tabDrHolder).getText())));
            // Indicate the rows can collapse or expand
            if (isExpanded) {
                // Expanded: collapse icon and no divider, so the toggle row runs straight into the
                // first detail row.
                TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setImageResource(R.drawable.ic_collapse);
                TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.GONE);
            } else {
                TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setImageResource(R.drawable.ic_expand);
                TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.VISIBLE);
            }
            TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
                    eventTracking.setEventType(EventTypes.click.name());
                    // The name is read before handleToggleClick flips the flag, so it names the
                    // action being taken: "<Info>.<EXPAND>" while collapsed and
                    // "<Info>.<COLLAPSE>" while expanded.
                    String eventName = new StringBuilder(EventName.Info.getName()).append(".").append((isExpanded.booleanValue() ? EventName.COLLAPSE : EventName.EXPAND).getName()).toString();
                    eventTracking.setEventObjName(String.format("%s.%s", new Object[]{eventTracking.getPageName(), eventName}));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    handleToggleClick();
                }
            });
        } else {
            TabularDatumRowsHolder.getDetailIndicatorImage(tabDrHolder).setVisibility(View.GONE);

            // Styling applies only to detail-flagged rows while held-back rows exist; rows from
            // the non-detail list take the plain branch.
            if (temp.isDetails() && !detailRows.isEmpty()) {
                // Expanded detail rows sit at list indices 1..n, adapter positions 2..n+1.
                // Example: with 3 held-back rows, position 2 gets the top space, position 4 (3 +
                // 1) gets the bottom space and no divider, and position 3 gets neither.
                boolean isFirstDetails = position == 2;
                boolean isLastDetails = position == detailRows.size() + 1;

                if (isFirstDetails) {
                    TabularDatumRowsHolder.getExtraSpaceTop(tabDrHolder).setVisibility(View.VISIBLE);
                } else {
                    TabularDatumRowsHolder.getExtraSpaceTop(tabDrHolder).setVisibility(View.GONE);
                }
                if (isLastDetails) {
                    TabularDatumRowsHolder.getExtraSpaceBottom(tabDrHolder).setVisibility(View.VISIBLE);
                    TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.GONE);
                } else {
                    TabularDatumRowsHolder.getExtraSpaceBottom(tabDrHolder).setVisibility(View.GONE);
                    TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.VISIBLE);
                }
                // All detail rows get a left-border background that groups them under the toggle
                // row.
                TabularDatumRowsHolder.getTabularDetailsConstraintLayout(tabDrHolder).setBackgroundResource(R.drawable.border_left);
            } else {
                TabularDatumRowsHolder.getExtraSpaceTop(tabDrHolder).setVisibility(View.GONE);
                TabularDatumRowsHolder.getExtraSpaceBottom(tabDrHolder).setVisibility(View.GONE);
                // Resource 0 clears any border left from when this holder showed a detail row.
                TabularDatumRowsHolder.getTabularDetailsConstraintLayout(tabDrHolder).setBackgroundResource(0);
                TabularDatumRowsHolder.getDataElementDivider(tabDrHolder).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Returns the activity's tracking object with the click type set. Without a context it builds
     * a new one whose page and object names are both the alert details tracking title from
     * application resources; callers then overwrite the object name.
     */
    private EventTracking getEventTracking() {
        if (context != null) {
            // Assumes a non-null context is a BaseActivity.
            EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
            eventTracking.setEventType(EventTypes.click.name());
            return eventTracking;
        } else {
            EventTracking eventTracking = new EventTracking();
            eventTracking.setEventType(EventTypes.click.name());
            eventTracking.setPageName(DynamicResourceUtils.getString(MibeVexApplication.getInstance()
                    .getResources(), R.string.title_activity_alert_details_tracking));
            eventTracking.setEventObjName(DynamicResourceUtils.getString(MibeVexApplication.getInstance()
                    .getResources(), R.string.title_activity_alert_details_tracking));
            return eventTracking;
        }

    }

    /**
     * Keeps dataToDisplay and the adapter notifications in step, since RecyclerView checks them
     * against getItemCount. Example with dataToDisplay [d1, A] and detailRows [d2, d3]: expanding
     * gives [d1, d2, d3, A] and inserts positions 2 and 3; collapsing removes index 1 twice, back
     * to [d1, A].
     */
    private void handleToggleClick() {
        if (isExpanded) {
            for (CardTabularDataInfo temp : detailRows) {
                // Removes index 1 once per held-back row. Each removal shifts the next detail row
                // into index 1, adapter position 2, which is why position 2 is notified each time;
                // the loop variable only counts.
                dataToDisplay.remove(1);
                notifyItemRemoved(2);
            }
            // Rebinds the rows that moved up so their dividers and spacing match their new
            // positions.
            notifyItemRangeChanged(2, detailRows.size());
        } else {
            int position = 1;
            for (CardTabularDataInfo temp : detailRows) {
                // Inserted in order right after the toggle row at list index 0.
                dataToDisplay.add(position, temp);
                position++;
            }
            notifyItemRangeInserted(2, detailRows.size());
        }
        // Flipped before notifyItemChanged(1) so the toggle row rebinds with the new icon and
        // divider.
        isExpanded = !isExpanded;
        notifyItemChanged(1);
    }

    /**
     * Score alerts are TransUnion MONITORINGALERT alerts of type "0" or "1", Equifax
     * SCOREWATCHHIST alerts, Equifax MONITORINGALERT alerts of type "0", and Experian
     * MONITORINGALERT alerts of type "25". Constants sit on the left of each equals, so null
     * fields simply fail to match.
     */
    private boolean isScoreAlert(CardAlertInfo alertInfo) {
        String bureauName = alertInfo.getAlertBureauName();
        String namescape = alertInfo.getAlertNamespace();
        String alertType = alertInfo.getType();
        if ((Bureau.TransUnion.getName().equals(bureauName) &&
                AlertTableType.MONITORINGALERT.getNameSpace().equals(namescape)
                && ( "1".equals(alertType) || "0".equals(alertType)))
                || (Bureau.Equifax.getName().equals(bureauName) &&
                AlertTableType.SCOREWATCHHIST.getNameSpace().equals(namescape))
                || (Bureau.Equifax.getName().equals(bureauName) && AlertTableType.MONITORINGALERT.getNameSpace()
                .equals(namescape) && "0".equals(alertType))
                || (Bureau.Experian.getName().equals(bureauName) && AlertTableType.MONITORINGALERT.getNameSpace()
                .equals(namescape) && "25".equals(alertType))) {
            return true;
        }
        return false;
    }

    /**
     * Score alerts get no dispute. Otherwise TransUnion and Experian alerts do, Equifax ones only
     * in the SCOREWATCHCREDITHIST namespace, and other bureaus never. Example: an Equifax
     * MONITORINGALERT of type "5" is not a score alert but still returns false.
     */
    private boolean showDispute(CardAlertInfo alertInfo) {
        String bureauName = alertInfo.getAlertBureauName();
        String namescape = alertInfo.getAlertNamespace();
        if (!isScoreAlert(alertInfo)) {
            if (Bureau.TransUnion.getName().equals(bureauName)) {
                return true;
            } else if (Bureau.Equifax.getName().equals(bureauName) && AlertTableType.SCOREWATCHCREDITHIST.getNameSpace().equals(namescape)) {
                return true;
            } else if (Bureau.Experian.getName().equals(bureauName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // One extra for the header, so an empty list still shows the header.
        return dataToDisplay.size() + 1;
    }


    /**
     * Only the container is exposed to accessibility, so each row is read as the single label set
     * during binding.
     */
    public static class TabularDatumRowsHolder extends CustomTabularDatum {
        private ConstraintLayout tabularDetailsConstraintLayout;
        private TextView dataElementName;
        private TextView dataElementCol1;
        private ImageView dataElementValueChangeIndicator;
        private TextView dataElementCol2;
        private ImageView detailIndicatorImage;
        private ImageView dataElementDivider;
        private View extraSpaceTop;
        private View extraSpaceBottom;

        public TabularDatumRowsHolder(View itemView) {
            super(itemView);
            tabularDetailsConstraintLayout = itemView.findViewById(R.id.tabularDetailsConstraintLayout);
            tabularDetailsConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            dataElementName = itemView.findViewById(R.id.dataElementName);
            TextHelper.setSecondaryText(TextHelper.Style.ACCENT, dataElementName);
            dataElementName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            dataElementCol1 = itemView.findViewById(R.id.dataElementCol1);
            TextHelper.setTextLgRegular(dataElementCol1);
            dataElementCol1.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            dataElementValueChangeIndicator = itemView.findViewById(R.id.dataElementValueChangeIndicator);
            dataElementValueChangeIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            dataElementCol2 = itemView.findViewById(R.id.dataElementCol2);
            TextHelper.setTextLgRegular(dataElementCol2);
            dataElementCol2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            detailIndicatorImage = itemView.findViewById(R.id.detailIndicatorImage);
            dataElementDivider = itemView.findViewById(R.id.dataElementDivider);
            dataElementDivider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            extraSpaceTop = itemView.findViewById(R.id.extraSpaceTop);
            // Spacers shown above the first and below the last expanded detail row.
            extraSpaceBottom = itemView.findViewById(R.id.extraSpaceBottom);
        }

        /**
         * The adapter reaches every view of the holder through static accessors that take the
         * holder as an argument.
         */
        static TextView getDataElementCol1(TabularDatumRowsHolder v) {
            return v.dataElementCol1;
        }

        static TextView getDataElementCol2(TabularDatumRowsHolder v) {
            return v.dataElementCol2;
        }

        static ImageView getDataElementDivider(TabularDatumRowsHolder v) {
            return v.dataElementDivider;
        }

        static TextView getDataElementName(TabularDatumRowsHolder v) {
            return v.dataElementName;
        }

        static ImageView getDataElementValueChangeIndicator(TabularDatumRowsHolder v) {
            return v.dataElementValueChangeIndicator;
        }

        static ImageView getDetailIndicatorImage(TabularDatumRowsHolder v) {
            return v.detailIndicatorImage;
        }

        static View getExtraSpaceBottom(TabularDatumRowsHolder v) {
            return v.extraSpaceBottom;
        }

        static View getExtraSpaceTop(TabularDatumRowsHolder v) {
            return v.extraSpaceTop;
        }

        static ConstraintLayout getTabularDetailsConstraintLayout(TabularDatumRowsHolder v) {
            return v.tabularDetailsConstraintLayout;
        }
    }

    /**
     * The container and both icons are accessibility focusable, while the title is read through
     * the container's description.
     */
    public static class TabularDatumHeaderRowsHolder extends CustomTabularDatum {
        private ConstraintLayout tabularDetailsTabularHeaderConstraintLayout;
        private TextView title;
        private ImageView helpIcon;
        private ImageView disputeIcon;

        public TabularDatumHeaderRowsHolder(View itemView) {
            super(itemView);
            tabularDetailsTabularHeaderConstraintLayout = itemView.findViewById(R.id.tabularDetailsTabularHeaderConstraintLayout);
            tabularDetailsTabularHeaderConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            this.title = itemView.findViewById(R.id.title);
            TextHelper.setMediumHeading(title);
            this.title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            this.helpIcon = itemView.findViewById(R.id.helpIcon);
            this.helpIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            this.disputeIcon = itemView.findViewById(R.id.disputeIcon);
            this.disputeIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        static ImageView getDisputeIcon(TabularDatumHeaderRowsHolder v) {
            return v.disputeIcon;
        }

        static ImageView getHelpIcon(TabularDatumHeaderRowsHolder v) {
            return v.helpIcon;
        }

        static ConstraintLayout getTabularDetailsTabularHeaderConstraintLayout(TabularDatumHeaderRowsHolder v) {
            return v.tabularDetailsTabularHeaderConstraintLayout;
        }

        static TextView getTitle(TabularDatumHeaderRowsHolder v) {
            return v.title;
        }
    }

    /**
     * Shared base type so the adapter can create and bind either holder; the bind code checks the
     * concrete type before casting.
     */
    public static class CustomTabularDatum extends RecyclerView.ViewHolder {
        public CustomTabularDatum(View itemView) {
            super(itemView);
        }
    }
}
