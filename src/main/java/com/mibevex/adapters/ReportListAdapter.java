/*
 * Builds the rows of a reports screen in a RecyclerView from data held by the ReportLoadingService
 * singleton: latest reports with their expiration banners and update-schedule rows, pending ITPS
 * cards, a discount card, a collapsible past-report section and padding dividers. getItemCount
 * rebuilds the rowTypeArray plan of RowDetails and returns its length, and getItemViewType returns
 * the position itself, so onCreateViewHolder and onBindViewHolder both look up each row by
 * position in that plan. Each create method fills one kind of view holder and wires its taps to
 * open a report web view, start the purchase flow, show help, or publish click events through the
 * hosting Dashboard. Opening an unviewed report also starts UpdateReportReqest, which queues a PUT
 * that marks it viewed and reloads the report data on success. Taps on the past-report heading
 * flip pastReportCollapsed and refresh the list, which changes the rows the next getItemCount
 * builds.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.familyinfo.Dependent;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.product.SubscriptionDetail;
import com.mibevex.pojo.reports.Report;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click paths that publish events or start activities cast the stored Context to Dashboard, so
 * they need the adapter to be built from that activity. The RecyclerView reference is kept so the
 * adapter can reattach itself when the past-report section is toggled.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportView> {

    private static final String TAG = ReportListAdapter.class.getSimpleName();
    private final Context context;
    private final RecyclerView recyclerView;
    private ReportListClickListener clickListener;
    private List<RowType> rowTypes = new ArrayList<>();
    /**
     * Row plan for the whole list, one RowDetails per adapter position. getItemCount clears and
     * refills it on every call, and onCreateViewHolder and onBindViewHolder index it by position,
     * so it is only valid after getItemCount has run for the current data.
     */
    List<RowDetails> rowTypeArray = new ArrayList<>();
    /**
     * Starts true, so the past reports stay hidden behind their heading until the user expands
     * them. getItemCount reads it to decide whether to add a pastReport row for each past report.
     */
    boolean pastReportCollapsed = true;

    public ReportListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the plan entry for the position and dispatches on its row type. Divider rows have
     * no case and get no binding because their layout is static. Each create method checks the
     * holder class with instanceof first, so a holder of an unexpected class is left as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull ReportView holder, int position) {
        RowDetails rowDetails = rowTypeArray.get(position);

        Log.d(TAG, "Report: onBindViewHolder rowDetails " + rowDetails.getRowType());
        switch (rowDetails.getRowType()) {
            case latestReport:
                createLatestReports(rowDetails, holder, position);
                break;
            case pastReport:
                createPastReports(rowDetails, holder, position);
                break;
            case itpsPendingDependent:
                createPendingItpsDependentReport(rowDetails, holder, position);
                break;
            case discount:
                createReportsDiscount(rowDetails, holder, position);
                break;
            case itpsPendingPrimary:
                createPendingItpsPrimaryReport(rowDetails, holder, position);
                break;
            case pastReportHeading:
                createPastReportsHeading(rowDetails, holder, position);
                break;
            case reportExpiration:
                createReportExpiration(rowDetails, holder, position);
                break;
            case updateReport:
                createUpdateReports(rowDetails, holder, position);
        }
    }

    /**
     * The viewType argument is really a position, because getItemViewType returns the position. It
     * is used here as an index into rowTypeArray. Every position therefore has its own view type,
     * and RecyclerView only reuses a holder for the same position.
     */
    @NonNull
    @Override
    public ReportView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowDetails rowDetails = rowTypeArray.get(viewType);
        Log.d(TAG, "Report: onCreateViewHolder rowDetails " + rowDetails.getRowType());
        View cardView;
        switch (rowDetails.getRowType()) {
            case divider:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_screen_divider, parent, false);
                // The value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the
                // spacer dividers.
                cardView.setImportantForAccessibility(2);

                return new ReportView(cardView);
            case latestReport:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_latest, parent, false);
                return new LatestReportViewHolder(cardView);
            case updateReport:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_update, parent, false);
                return new UpdateReportViewHolder(cardView);
            case pastReport:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_past, parent, false);
                return new PastReportViewHolder(cardView);
            // Pending ITPS rows, both dependent and primary, reuse the latest-report layout.
            // PendingItpsReportViewHolder looks up the same view ids as LatestReportViewHolder.
            case itpsPendingDependent:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_latest, parent, false);
                return new PendingItpsReportViewHolder(cardView);
            case discount:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_discount, parent, false);
                return new DiscountReportViewHolder(cardView);
            case itpsPendingPrimary:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_latest, parent, false);
                return new PendingItpsReportViewHolder(cardView);
            case pastReportHeading:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_past_heading, parent, false);
                return new PastReportHeadingViewHolder(cardView);
            case reportExpiration:
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_expiration, parent, false);
                return new ReportExpirationViewHolder(cardView);


        }

        // Any row type without its own case falls through to the plain divider layout, with the
        // same accessibility setting as the divider case.
        cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_screen_divider, parent, false);
        cardView.setImportantForAccessibility(2);
        return new ReportView(cardView);
    }

    /**
     * Binds one past report from ReportLoadingService's past list, using the row's dataIndex. It
     * mirrors createLatestReports, and it also rounds the bottom of the last card and hides the
     * divider above the first.
     */
    private void createPastReports(RowDetails rowDetails, ReportView holder, int position) {
        if (holder instanceof PastReportViewHolder) {
            PastReportViewHolder pastReportViewHolder = (PastReportViewHolder) holder;
            final Report report = ReportLoadingService.instance().getPastReports().get(rowDetails.dataIndex);

            Log.d(TAG, "Report: Past report name " + report.getDisplayName());
            // An unviewed report gets a bold name, so the user can see which reports are new.
            // After showReport marks a report viewed and the data reloads, the name is drawn in
            // normal primary text.
            if (!report.getViewed()) {
                TextHelper.setBoldBody(pastReportViewHolder.getReportName());
            } else {
                TextHelper.setPrimaryText(pastReportViewHolder.getReportName());
            }
            if (report.getDependent() != null) {
                // A report that belongs to a dependent is labelled "<display name> (<dependent
                // first name>)". Either form of the name goes through formatFactorDetails and is
                // then parsed as HTML.
                String displayName = String.format("%s (%s)", report.getDisplayName(), report.getDependent().getFirstName());
                pastReportViewHolder.getReportName().setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(displayName)));
            } else {
                pastReportViewHolder.getReportName().setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(report.getDisplayName())));
            }
            // Stays empty when the report has no date, so the content description then has an
            // empty date slot and the date view keeps whatever text it already had.
            String dateValue = "";
            if (!TextUtils.isEmpty(report.getReportDate())) {
                Date reportDate = MibeVexUtils.getDateForString(report.getReportDate());
                boolean isDateToday = MibeVexUtils.compareDates(new Date(), reportDate);
                // A report dated today shows the localized "today" string both on screen and in
                // the spoken description. Other dates use the display format for the screen and a
                // separate accessible format for TalkBack.
                if (isDateToday) {

                    pastReportViewHolder.getReportDate().setText(DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today));
                    dateValue = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                } else {
                    pastReportViewHolder.getReportDate().setText(MibeVexUtils.displayDateFormat(report.getReportDate()));
                    dateValue = MibeVexUtils.a11yDateFormat(report.getReportDate());
                }
            }
            // The datasource is lower-cased before the lookup, so the map's namespace keys must be
            // lower case. If no Bureau matches, the result is null and the else branch below
            // clears the bureau text.
            Bureau bureau = Bureau.getMapofnamespacetobureau().get(report.getDatasource().toLowerCase());

            String a11yLblDateLabel = "";

            if(bureau != null) {

                // The visible bureau label depends on the bureau: a ThreeBureau report shows the
                // fixed 3B datasource string, a CSID report hides the label completely, and any
                // single bureau shows its own name.
                if (Bureau.ThreeBureau.getName().equals(bureau.getName())) {
                    pastReportViewHolder.getReportBureauName().setText(DynamicResourceUtils.getString(context.getResources(), R.string.report_3b_datasource));
                    pastReportViewHolder.getReportBureauName().setVisibility(View.VISIBLE);
                } else if (Bureau.CSID.getName().equals(bureau.getName())) {
                    pastReportViewHolder.getReportBureauName().setText("");
                    pastReportViewHolder.getReportBureauName().setVisibility(View.GONE);
                } else {
                    pastReportViewHolder.getReportBureauName().setText(bureau.getName());
                    pastReportViewHolder.getReportBureauName().setVisibility(View.VISIBLE);
                }

                // The spoken report type uses the one-bureau label for Equifax, TransUnion and
                // Experian, the 3B label for ThreeBureau, and the ITPS label for CSID. A bureau
                // that matches none of these leaves the label empty.
                if(Bureau.Equifax.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_1b);
                }
                else if(Bureau.TransUnion.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_1b);
                }
                else if(Bureau.Experian.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_1b);
                }
                else if(Bureau.ThreeBureau.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_3b);
                }
                else if(Bureau.CSID.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_itps);
                }

                // ThreeBureau and CSID cards use the description format without a bureau slot,
                // filled with the label and the date. Every other bureau also speaks the bureau
                // name, which is read back from the TextView that was filled just above, so the
                // label must be set before this step.
                if(Bureau.ThreeBureau.getNamespace().equals(bureau.getNamespace()) || Bureau.CSID.getNamespace().equals(bureau.getNamespace())) {
                    pastReportViewHolder.getReportDetailHolder().setContentDescription(
                            String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_card_nobureau),
                                    a11yLblDateLabel,
                                    dateValue));
                } else {
                    pastReportViewHolder.getReportDetailHolder().setContentDescription(
                            String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_card),
                                    a11yLblDateLabel,
                                    pastReportViewHolder.getReportBureauName().getText(),
                                    dateValue));
                }
            } else {
                // With no known bureau, only the bureau text is cleared. Neither the visibility
                // nor the content description is touched in this case.
                pastReportViewHolder.getReportBureauName().setText("");
            }
            // The first past report sits directly under the heading, so its top divider is hidden.
            if (rowDetails.dataIndex == 0) {
                pastReportViewHolder.getPastReportDivider().setVisibility(View.GONE);
            }
            // The last past report gets the rounded-bottom card background. For example, with 3
            // past reports the row with dataIndex 2 matches, because 2 + 1 == 3.
            if ((rowDetails.dataIndex + 1) == ReportLoadingService.instance().getPastReports().size()) {
                pastReportViewHolder.getReportPastParent().setBackgroundResource(R.drawable.card_round_bottom);
            }
            // The report is captured as a final local, so each card opens the report it was bound
            // with.
            pastReportViewHolder.getReportDetailHolder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReport(report);
                }
            });

        }

    }

    /**
     * Toggles pastReportCollapsed and rebuilds the list. getItemCount reads the flag, so the
     * past-report rows appear or disappear on the next count. Expanding publishes an event name
     * ending in past.report.collapse, and collapsing publishes one ending in past.report.expand.
     */
    private void expandCollapsePastReport(ReportListAdapter parentAdapter, int position) {

        EventTracking eventTracking = ((Dashboard) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        if (pastReportCollapsed) {
            pastReportCollapsed = false;

            // Reattaches the same adapter and then calls notifyDataSetChanged, so the RecyclerView
            // rebinds every row from the newly built plan.
            recyclerView.setAdapter(parentAdapter);
            setReportList();
            // Begins a delayed transition on the RecyclerView so that the layout change is
            // animated. notifyItemChanged then rebinds the heading, which swaps its indicator icon
            // and card background.
            TransitionManager.beginDelayedTransition(recyclerView);
            notifyItemChanged(position);

            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), "past.report.collapse"));
            MibeVexUtils.publishEventTracking(eventTracking);
        } else {
            if (!pastReportCollapsed) {
                pastReportCollapsed = true;

                recyclerView.setAdapter(parentAdapter);
                setReportList();
                TransitionManager.beginDelayedTransition(recyclerView);
                notifyItemChanged(position);
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), "past.report.expand"));
                MibeVexUtils.publishEventTracking(eventTracking);
            }

        }


    }

    /**
     * Binds the past-reports heading. Its expand or collapse icon, the icon's spoken label and the
     * card background all follow pastReportCollapsed. When expanded, the heading uses a
     * top-rounded background so it joins the past-report cards below.
     */
    public void createPastReportsHeading(RowDetails rowDetails, ReportView holder, int position) {

        if (holder instanceof PastReportHeadingViewHolder) {
            PastReportHeadingViewHolder pastReportHeadingViewHolder = (PastReportHeadingViewHolder) holder;
            // Captures this adapter for the anonymous listeners, where this would refer to the
            // listener instead.
            ReportListAdapter parentAdapter = this;
            pastReportHeadingViewHolder.getContainer().setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.past_reports_heading));
            pastReportHeadingViewHolder.getTitle().setText(DynamicResourceUtils.getString(context.getResources(), R.string.past_reports_heading));

            if (pastReportCollapsed) {
                pastReportHeadingViewHolder.getIndicator().setImageDrawable(context.getDrawable(R.drawable.ic_expand));
                pastReportHeadingViewHolder.getIndicator().setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.expand_past_report_a11y));
                pastReportHeadingViewHolder.getContainer().setBackgroundResource(R.drawable.focusable_card_bg);

            } else {
                pastReportHeadingViewHolder.getIndicator().setImageDrawable(context.getDrawable(R.drawable.ic_collapse));
                pastReportHeadingViewHolder.getIndicator().setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.collapse_past_report_a11y));
                pastReportHeadingViewHolder.getContainer().setBackgroundResource(R.drawable.focusable_card_round_top_bg);
            }

            // Both the indicator icon and the whole heading container toggle the section, so a tap
            // anywhere on the heading works. Each listener passes the heading's bound position to
            // expandCollapsePastReport.
            pastReportHeadingViewHolder.getIndicator().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    expandCollapsePastReport(parentAdapter, position);
                }
            });
            pastReportHeadingViewHolder.getContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    expandCollapsePastReport(parentAdapter, position);
                }
            });

        }

    }

    /**
     * Binds a placeholder card for one dependent whose ITPS report is still pending. The row's
     * dataIndex points into ReportLoadingService's list of pending dependents.
     */
    public void createPendingItpsDependentReport(RowDetails rowDetails, ReportView holder, int position) {
        if (holder instanceof PendingItpsReportViewHolder) {
            PendingItpsReportViewHolder pastReportViewHolder = (PendingItpsReportViewHolder) holder;
            // If the pending-dependent list is null or empty, the holder is left unbound.
            // getItemCount only adds these rows when that list is non-empty.
            if (ReportLoadingService.instance().getItpsPendingStateDependent() != null && !(ReportLoadingService.instance().getItpsPendingStateDependent().isEmpty())) {
                Dependent dependent = ReportLoadingService.instance().getItpsPendingStateDependent().get(rowDetails.dataIndex);
                // The card title is the ITPS report title followed by the dependent's first name
                // in parentheses, and the date line shows the "report coming soon" text instead of
                // a date.
                pastReportViewHolder.getReportName().setText(String.format("%s (%s)", DynamicResourceUtils.getString(context.getResources(), R.string.title_reports_itps), dependent.getFirstName()));
                pastReportViewHolder.getReportBureauName().setVisibility(View.GONE);
                pastReportViewHolder.getReportDate().setText(DynamicResourceUtils.getString(context.getResources(), R.string.idt_report_soon));
                pastReportViewHolder.getReportImage().setImageDrawable(context.getDrawable(R.drawable.report_identity));
                // setImageAlpha takes a value from 0 to 255, so 80 draws the identity icon at
                // about 31 percent opacity to mark the report as not yet available.
                pastReportViewHolder.getReportImage().setImageAlpha(80);
                pastReportViewHolder.getParent().setBackgroundResource(R.drawable.card_round);
            }
        }


    }

    /**
     * Same placeholder card as the dependent version, for the primary user and without a name
     * suffix. It reads no data from the row, so its dataIndex is ignored.
     */
    public void createPendingItpsPrimaryReport(RowDetails rowDetails, ReportView holder, int position) {
        if (holder instanceof PendingItpsReportViewHolder) {
            PendingItpsReportViewHolder pastReportViewHolder = (PendingItpsReportViewHolder) holder;
            pastReportViewHolder.getReportName().setText(DynamicResourceUtils.getString(context.getResources(), R.string.title_reports_itps));
            pastReportViewHolder.getReportBureauName().setVisibility(View.GONE);
            pastReportViewHolder.getReportDate().setText(DynamicResourceUtils.getString(context.getResources(), R.string.idt_report_soon));
            pastReportViewHolder.getReportImage().setImageDrawable(context.getDrawable(R.drawable.report_identity));
            pastReportViewHolder.getReportImage().setImageAlpha(80);
            pastReportViewHolder.getParent().setBackgroundResource(R.drawable.card_round);

        }

    }

    /**
     * Binds one latest report from ReportLoadingService's latest list, using the row's dataIndex.
     * It follows the same name, date, bureau and description rules as createPastReports.
     */
    public void createLatestReports(RowDetails rowDetails, ReportView holder, int position) {

        if (holder instanceof LatestReportViewHolder) {
            LatestReportViewHolder latestReportViewHolder = (LatestReportViewHolder) holder;
            final Report report = ReportLoadingService.instance().getLatestReports().get(rowDetails.dataIndex);
            if (!report.getViewed()) {
                TextHelper.setBoldBody(latestReportViewHolder.getReportName());
            } else {
                TextHelper.setPrimaryText(latestReportViewHolder.getReportName());
            }
            if (report.getDependent() != null) {
                String displayName = String.format("%s (%s)", report.getDisplayName(), report.getDependent().getFirstName());
                latestReportViewHolder.getReportName().setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(displayName)));
            } else {
                latestReportViewHolder.getReportName().setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(report.getDisplayName())));
            }
            String dateValue = "";

            if (!TextUtils.isEmpty(report.getReportDate())) {
                Date reportDate = MibeVexUtils.getDateForString(report.getReportDate());
                boolean isDateToday = MibeVexUtils.compareDates(new Date(), reportDate);
                if (isDateToday) {
                    latestReportViewHolder.getReportDate().setText(DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today));
                    dateValue = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                } else {
                    latestReportViewHolder.getReportDate().setText(MibeVexUtils.displayDateFormat(report.getReportDate()));
                    dateValue = MibeVexUtils.a11yDateFormat(report.getReportDate());
                }
            }
            Bureau bureau = Bureau.getMapofnamespacetobureau().get(report.getDatasource().toLowerCase());

            String a11yLblDateLabel = "";

            if(bureau != null) {

                if (Bureau.ThreeBureau.getName().equals(bureau.getName())) {
                    latestReportViewHolder.getReportBureauName().setText(DynamicResourceUtils.getString(context.getResources(), R.string.report_3b_datasource));
                    latestReportViewHolder.getReportBureauName().setVisibility(View.VISIBLE);
                } else if (Bureau.CSID.getName().equals(bureau.getName())) {
                    latestReportViewHolder.getReportBureauName().setText("");
                    latestReportViewHolder.getReportBureauName().setVisibility(View.GONE);
                } else {
                    latestReportViewHolder.getReportBureauName().setText(bureau.getName());
                    latestReportViewHolder.getReportBureauName().setVisibility(View.VISIBLE);
                }

                if(Bureau.Equifax.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_1b);
                }
                else if(Bureau.TransUnion.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_1b);
                }
                else if(Bureau.Experian.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_1b);
                }
                else if(Bureau.ThreeBureau.getNamespace().equals(bureau.getNamespace())) {
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_3b);
                }
                else if(Bureau.CSID.getNamespace().equals(bureau.getNamespace())) {
                    // Only latest CSID reports swap in the identity icon; other bureaus keep the
                    // image from the layout.
                    latestReportViewHolder.getReportImage().setImageDrawable(context.getDrawable(R.drawable.report_identity));
                    a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_itps);
                }

                if(Bureau.ThreeBureau.getNamespace().equals(bureau.getNamespace()) || Bureau.CSID.getNamespace().equals(bureau.getNamespace())) {
                    latestReportViewHolder.getReportDetailHolder().setContentDescription(
                            String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_card_nobureau),
                                    a11yLblDateLabel,
                                    dateValue));
                } else {
                    latestReportViewHolder.getReportDetailHolder().setContentDescription(
                            String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_report_card),
                                    a11yLblDateLabel,
                                    latestReportViewHolder.getReportBureauName().getText(),
                                    dateValue));
                }

            } else {
                latestReportViewHolder.getReportBureauName().setText("");
            }
            latestReportViewHolder.getReportDetailHolder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showReport(report);
                }
            });
            // The parentBackground chosen by getItemCount rounds the card so it joins any
            // expiration banner above or update rows below. A value of 0 means none was set, and
            // then the layout background stays.
            if (rowDetails.getParentBackground() != 0)
                latestReportViewHolder.getParent().setBackgroundResource(rowDetails.getParentBackground());

        }

    }

    /**
     * Decides whether a report's update row is treated as shown. In the first test && binds
     * tighter than ||, so it passes for product "1BM_STD_M_D" with any schedule, or for
     * "3BM_CMP_M_MD" with an empty schedule. Otherwise it returns true when the detail has a
     * non-empty update schedule or an available update. For example, "3BM_CMP_M_MD" with a
     * non-empty schedule fails the first test and passes the second.
     */
    private Boolean showReportUpdateDetail(ReportLoadingService.ReportUpdateDetails reportUpdateDetails) {
        //Always show update details for 1b standard, and for 3b composite without an update schedule
        if (("1BM_STD_M_D".equals(MibeVexApplication.getInstance().getSubscriptionProductId()) || ("3BM_CMP_M_MD".equals(MibeVexApplication.getInstance().getSubscriptionProductId()))
                && TextUtils.isEmpty(reportUpdateDetails.getUpdateSchedule())))
        {
            return true;
        }
        else if(reportUpdateDetails != null && (!TextUtils.isEmpty(reportUpdateDetails.getUpdateSchedule()) || reportUpdateDetails.isUpdateAvailable()))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Opens a report in a web view. The URL template, the title and any dependent parameter are
     * chosen from the report's bureau.
     */
    private void showReport(Report report) {
        if (!report.getViewed()) {
            // An unviewed report is marked viewed on the server in the background, and this does
            // not delay opening the web view.
            new UpdateReportReqest().execute(report);
        }

        String url = "";
        String title = "";

        // Uses the same lower-cased namespace lookup as the binders. With no matching bureau the
        // URL stays empty and the check below opens nothing.
        Bureau bureau = Bureau.getMapofnamespacetobureau().get(report.getDatasource().toLowerCase());
        if (bureau != null) {

            if (Bureau.ThreeBureau.getName().equals(bureau.getName())) {
                // Each URL template is formatted with the report id, then passed through
                // constructSecureUrlFromUri.
                url = (String.format(DynamicProperties.getInstance().getReport3BUrl(), report.getReportId()));
                url = MibeVexUtils.constructSecureUrlFromUri(url, false);
                title = DynamicResourceUtils.getString(context.getResources(), R.string.title_reports_threebureau);
            } else if (Bureau.CSID.getName().equals(bureau.getName())) {
                url = (String.format(DynamicProperties.getInstance().getReportItpsUrl(), report.getReportId()));
                url = MibeVexUtils.constructSecureUrlFromUri(url, false);
                if (report.getDependent() != null) {
                    String dependentId = report.getDependent().getDependentId();
                    // CSID reports that belong to a dependent get the dependent id added as a
                    // request parameter, under the name held in the itps_did_param string
                    // resource.
                    url = MibeVexUtils.addRequestParameter(url, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.itps_did_param), dependentId, true);
                }
                title = DynamicResourceUtils.getString(context.getResources(), R.string.title_reports_itps);
            } else {
                url = (String.format(DynamicProperties.getInstance().getReport1BUrl(), report.getReportId()));
                url = MibeVexUtils.constructSecureUrlFromUri(url, false);
                title = DynamicResourceUtils.getString(context.getResources(), R.string.title_reports_onebureau);
            }
        }

        // The URL goes through constructSecureUrlFromUri a second time when the intent is built.
        // The click event is published only after the activity has been started, and its name
        // combines the page name with the report title.
        if (!TextUtils.isEmpty(url)) {
            String eventTrackingTouchCtaName =  MibeVexUtils.formatTouchCtaName(((Dashboard) context).getEventTrackingDetails().getPageName(), report.getDisplayName());
            Intent webViewIntent = MibeVexUtils.showGenericWebviewIntent(context, MibeVexUtils.constructSecureUrlFromUri(url, false), title, false, null , null, null, eventTrackingTouchCtaName);
            ((Dashboard) context).startActivity(webViewIntent);
            EventTracking eventTracking = ((Dashboard) context).getEventTrackingDetails();
            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), title));
            eventTracking.setEventType(Constants.EventTypes.click.name());
            MibeVexUtils.publishEventTracking(eventTracking);
        }

    }

    /**
     * Binds the buy-a-new-report card. Its button publishes a click event and then opens the
     * update-option flow, always for the Equifax namespace.
     */
    public void createReportsDiscount(RowDetails rowDetails, ReportView holder, int position) {
        if (holder instanceof DiscountReportViewHolder) {
            DiscountReportViewHolder discountReportViewHolder = (DiscountReportViewHolder) holder;

            discountReportViewHolder.getBuyReport().setText(DynamicResourceUtils.getString(context.getResources(), R.string.report_new_buy));
            discountReportViewHolder.getBuyReport().setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.report_new_buy));
            discountReportViewHolder.getBuyReport().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracking eventTracking = ((Dashboard) context).getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), R.string.report_new_buy)));
                    MibeVexUtils.publishEventTracking(eventTracking);

                    MibeVexUtils.showUpdateOptionActivity(context, Bureau.Equifax.getNamespace(), ((Dashboard) context).getEventTrackingDetails().getPageName(), DynamicResourceUtils.getString(context.getResources(), R.string.report_new_buy));
                }
            });

            // A maximum discount of 0 shows no discount text. Any other amount is formatted into
            // the report_discount string and also used as the spoken description.
            int discountAmt = ReportLoadingService.instance().getMaxDiscount();
            if (discountAmt == 0) {
                discountReportViewHolder.getDiscountInfo().setText("");
            } else {
                discountReportViewHolder.getDiscountInfo().setText(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_discount), discountAmt));
                discountReportViewHolder.getDiscountInfo().setContentDescription(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_discount), discountAmt));
            }

        }

    }

    /**
     * Show report update details
     */
    public void createUpdateReports(RowDetails rowDetails, ReportView holder, int position) {

        // Binds the update-schedule row of one latest report, using the update detail at the row's
        // dataIndex. It decides whether the update button is live, dimmed or hidden, what
        // frequency label appears, and what next-update date is shown.
        if (holder instanceof UpdateReportViewHolder) {
            UpdateReportViewHolder updateReportViewHolder = (UpdateReportViewHolder) holder;
            final ReportLoadingService.ReportUpdateDetails reportUpdateDetail = ReportLoadingService.instance().getReportUpdateDetails().get(rowDetails.dataIndex);

            //Hide top border if do not show update detail
            if(!showReportUpdateDetail(reportUpdateDetail))
            {
                updateReportViewHolder.getBorderTop().setVisibility(View.GONE);
            }

            // The border decision above has already run; everything else in this row is skipped
            // when the detail is null.
            if(reportUpdateDetail != null) {

                updateReportViewHolder.getReportFreqHelpIcon().setContentDescription(DynamicResourceUtils.getString(context.getResources(), R.string.report_freq_help_a11y_label));
                // Picks a help topic key from the product and schedule. The key starts empty,
                // becomes "daily" under the same product test that showReportUpdateDetail uses,
                // and is then replaced by "month" or "quarter" when the schedule matches the
                // monthly or quarterly resource string, ignoring case.
                updateReportViewHolder.getReportFreqHelpIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String reportFreqKey = "";
                        //1b standard, and 3b composite without an update schedule, show update frequency as daily
                        if("1BM_STD_M_D".equals(MibeVexApplication.getInstance().getSubscriptionProductId()) || ("3BM_CMP_M_MD".equals(MibeVexApplication.getInstance().getSubscriptionProductId())
                                && TextUtils.isEmpty(reportUpdateDetail.getUpdateSchedule())))
                            reportFreqKey = "daily";

                        if(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.report_grant_monthly).equalsIgnoreCase(reportUpdateDetail.getUpdateSchedule()))
                            reportFreqKey = "month";
                        if(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.report_grant_quaterly).equalsIgnoreCase(reportUpdateDetail.getUpdateSchedule()))
                            reportFreqKey = "quarter";

                        // If no help entry exists for the "reports" topic and the chosen key,
                        // including the empty key, the tap does nothing and no event is published.
                        Help help = StaticDataLoadingService.instance().getGeneralHelp("reports", reportFreqKey);
                        if(help != null) {
                            EventTracking eventTracking = ((Dashboard) context).getEventTrackingDetails();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s.%s", eventTracking.getPageName(), help.getItem(), Constants.EventName.HELP.getName()));
                            eventTracking.setCategory(reportFreqKey);
                            MibeVexUtils.publishEventTracking(eventTracking);
                            MibeVexUtils.showHelpDialog(context, help);
                        }
                    }
                });

                // The button has four states. An available update gives a live button with full
                // opacity and a click handler. Auto report pull hides it. A schedule without an
                // available update shows it dimmed. Otherwise both the button and the help icon
                // are hidden.
                if(reportUpdateDetail.isUpdateAvailable()) {
                    updateReportViewHolder.getUpdateButton().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getUpdateButton().setAlpha(1f);
                    updateReportViewHolder.getUpdateButton().setText(DynamicResourceUtils.getString(context.getResources(), R.string.update_report));
                    updateReportViewHolder.getUpdateButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventTracking eventTracking = ((Dashboard) context).getEventTrackingDetails();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), R.string.update_report)));
                            eventTracking.setCategory(reportUpdateDetail.getReportProductId());
                            eventTracking.setSubCategory(reportUpdateDetail.getReportPullUrl());
                            MibeVexUtils.publishEventTracking(eventTracking);

                            String eventTrackingTouchCtaName = MibeVexUtils.formatTouchCtaName(((Dashboard) context).getEventTrackingDetails().getPageName(), DynamicResourceUtils.getString(context.getResources(), R.string.update_report));

                            //Pass onlyGranted depending on whether the report is granted
                            boolean isMixReport = reportUpdateDetail.isGrantedReport();
                            // The pull URL is made secure and then gets the onlyGranted parameter:
                            // "true" when the detail is a granted report, and "false" otherwise.
                            String reportPullUrl = MibeVexUtils.constructSecureUrlFromUri(reportUpdateDetail.getReportPullUrl(), false);
                            if(isMixReport)
                                reportPullUrl = MibeVexUtils.addRequestParameter(reportPullUrl, DynamicResourceUtils.getString(context.getResources(), R.string.onlyGranted), "true", false);
                            else
                                reportPullUrl = MibeVexUtils.addRequestParameter(reportPullUrl, DynamicResourceUtils.getString(context.getResources(), R.string.onlyGranted), "false", false);

                            Intent webViewIntent = MibeVexUtils.showGenericWebviewIntent(context,
                                    reportPullUrl,
                                    DynamicResourceUtils.getString(context.getResources(), R.string.update_report_title),
                                    false,
                                    null,
                                    null,
                                    null,
                                    eventTrackingTouchCtaName);

                            ((Dashboard) context).startActivity(webViewIntent);
                        }
                    });
                }
                //With auto report pull dont show update button
                else if (MibeVexApplication.getInstance().isHasAutoReportPull()) {
                    updateReportViewHolder.getUpdateButton().setVisibility(View.GONE);
                }
                else if(!TextUtils.isEmpty(reportUpdateDetail.getUpdateSchedule()))
                {
                    // The button is dimmed to 20 percent opacity. This branch sets text and alpha
                    // only and attaches no click handler.
                    updateReportViewHolder.getUpdateButton().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getUpdateButton().setText(DynamicResourceUtils.getString(context.getResources(), R.string.update_report));
                    updateReportViewHolder.getUpdateButton().setAlpha(.2f);
                }
                else
                {
                    // The help icon hidden here can be shown again by the frequency block below
                    // for the "3BM_CMP_M_MD" and "1BM_STD_M_D" products, because that block runs
                    // later and sets it visible.
                    updateReportViewHolder.getUpdateButton().setVisibility(View.GONE);
                    updateReportViewHolder.getReportFreqHelpIcon().setVisibility(View.GONE);
                }

                // Daily text used as the default frequency label. For "3BM_CMP_M_MD" the detail's
                // own schedule replaces it when present, and for "1BM_STD_M_D" it is always used.
                String updateSchedule = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.daily_report_update);
                //3B subscription product
                if("3BM_CMP_M_MD".equals(MibeVexApplication.getInstance().getSubscriptionProductId())) {
                    updateReportViewHolder.getReportFreqLabel().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqImage().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqHelpIcon().setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(reportUpdateDetail.getUpdateSchedule())) {
                        updateReportViewHolder.getReportFreqLabel().setText(reportUpdateDetail.getUpdateSchedule());
                    }
                    else {
                        updateReportViewHolder.getReportFreqLabel().setText(updateSchedule);
                    }
                }
                //1B standard subscription product
                else if("1BM_STD_M_D".equals(MibeVexApplication.getInstance().getSubscriptionProductId())) {
                    updateReportViewHolder.getReportFreqLabel().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqImage().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqHelpIcon().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqLabel().setText(updateSchedule);
                }
                //Neither auto report pull nor update schedule: hide frequency
                else if(!MibeVexApplication.getInstance().isHasAutoReportPull() && TextUtils.isEmpty(reportUpdateDetail.getUpdateSchedule())) {
                    // With no auto report pull and no schedule there is nothing to show, so the
                    // label, its image and the help icon are all hidden and the label text is
                    // cleared.
                    updateReportViewHolder.getReportFreqLabel().setVisibility(View.GONE);
                    updateReportViewHolder.getReportFreqImage().setVisibility(View.GONE);
                    updateReportViewHolder.getReportFreqHelpIcon().setVisibility(View.GONE);
                    updateReportViewHolder.getReportFreqLabel().setText("");
                }
                else {
                    updateReportViewHolder.getReportFreqLabel().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqImage().setVisibility(View.VISIBLE);
                    updateReportViewHolder.getReportFreqHelpIcon().setVisibility(View.VISIBLE);
                    //With auto report pull show the next free report date
                    if (MibeVexApplication.getInstance().isHasAutoReportPull()) {

                        // With auto report pull the label shows the next free report date, read
                        // from getNextNextRptGrantDate. Without it, a non-empty schedule is shown
                        // as written.
                        updateReportViewHolder.getReportFreqLabel().setText(String.format(DynamicResourceUtils.getString(context.getResources(),R.string.report_free_next_update), MibeVexUtils.displayDateFormat(reportUpdateDetail.getNextNextRptGrantDate())));
                    }
                    else if(!TextUtils.isEmpty(reportUpdateDetail.getUpdateSchedule())){
                        updateReportViewHolder.getReportFreqLabel().setText(reportUpdateDetail.getUpdateSchedule());
                    }
                }

                // Parsed once here and compared with today in both branches that show a date.
                Date nextReportDate = MibeVexUtils.getDateForString(reportUpdateDetail.getNextUpdateDate());

                String a11yLblDateLabel = "";

                // An available update uses the report_next_update wording, while a report without
                // one uses report_next_available. In both cases the date shows as "today" or in
                // the display format, and the label is hidden when the detail has no next date.
                if(reportUpdateDetail.isUpdateAvailable()) {
                    boolean isDateToday = MibeVexUtils.compareDates(new Date(), nextReportDate);
                    if (isDateToday) {
                        updateReportViewHolder.getNextReportLabel().setText(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_next_update),
                                DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today)));
                        a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                    } else if (!TextUtils.isEmpty(reportUpdateDetail.getNextUpdateDate())) {
                        updateReportViewHolder.getNextReportLabel().setText(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_next_update), MibeVexUtils.displayDateFormat(reportUpdateDetail.getNextUpdateDate())));
                        a11yLblDateLabel = MibeVexUtils.a11yDateFormat(reportUpdateDetail.getNextUpdateDate());
                    } else {
                        updateReportViewHolder.getNextReportLabel().setVisibility(View.GONE);
                    }
                }
                //Do not show next update details with auto report pull
                else if (MibeVexApplication.getInstance().isHasAutoReportPull()) {
                    // Auto-pull products hide the next-date label, and a11yLblDateLabel stays
                    // empty.
                    updateReportViewHolder.getNextReportLabel().setVisibility(View.GONE);
                } else {
                    boolean isDateToday = MibeVexUtils.compareDates(new Date(), nextReportDate);
                    if (isDateToday) {
                        updateReportViewHolder.getNextReportLabel().setText(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_next_available),
                                DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today)));
                        a11yLblDateLabel = DynamicResourceUtils.getString(context.getResources(), R.string.score_day_today);
                    } else if (!TextUtils.isEmpty(reportUpdateDetail.getNextUpdateDate())) {
                        updateReportViewHolder.getNextReportLabel().setText(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_next_available), MibeVexUtils.displayDateFormat(reportUpdateDetail.getNextUpdateDate())));
                        a11yLblDateLabel = MibeVexUtils.a11yDateFormat(reportUpdateDetail.getNextUpdateDate());
                    } else {
                        updateReportViewHolder.getNextReportLabel().setVisibility(View.GONE);
                    }
                }

                // The spoken description joins the frequency label text with the
                // report_next_update string filled with the accessible date. The same format is
                // used whichever wording is on screen, and the date slot is empty when no date was
                // chosen.
                updateReportViewHolder.getReportDetailHolder().setContentDescription(
                        String.format(
                                "%s %s",
                                updateReportViewHolder.getReportFreqLabel().getText(),
                                String.format(DynamicResourceUtils.getString(context.getResources(), R.string.report_next_update), a11yLblDateLabel)));
            }

        }

    }

    /**
     * Binds an expiration banner. The row's dataIndex points into the update-detail list, not the
     * latest-report list, and the detail's expiration days are formatted into the message.
     */
    public void createReportExpiration(RowDetails rowDetails, ReportView holder, int position) {
        if (holder instanceof ReportExpirationViewHolder) {
            ReportExpirationViewHolder reportExpirationViewHolder = (ReportExpirationViewHolder) holder;
            final ReportLoadingService.ReportUpdateDetails reportUpdateDetail = ReportLoadingService.instance().getReportUpdateDetails().get(rowDetails.dataIndex);
            reportExpirationViewHolder.getTitle().setText(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.update_report_expiration_msg), reportUpdateDetail.getExpirationDays()));


        }

    }

    /**
     * Rebuilds rowTypeArray from the current service data and returns how many rows it holds.
     * rowCount is raised once for every row added, so it always matches the plan's size. For
     * example, one latest report with one update detail, no expiration banner, no ITPS and no past
     * reports gives 1 + 3 + 1 + 4 = 9 rows.
     */
    @Override
    public int getItemCount() {
        // With no latest reports the list is empty. rowTypeArray is not cleared in this case and
        // keeps whatever plan it held before.
        if (ReportLoadingService.instance().getLatestReports() == null || ReportLoadingService.instance().getLatestReports().isEmpty())
            return 0;

        // Clearing first matters because RecyclerView can call getItemCount many times, and every
        // call rebuilds the plan from scratch.
        rowTypeArray.clear();
        Log.d(TAG, "Report: getItemCount called");
        // A leading divider acts as top padding above the first card.
        rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
        int rowCount = 1;

        for (int i = 0; i < ReportLoadingService.instance().getLatestReports().size(); i++) {

            int rowDetailDividerBg = R.drawable.card_round;

            Boolean isRowAdded = true;

            // Counts the latest-report row itself, which is added after any banners for the same
            // report.
            rowCount++;
            Log.d(TAG, "Report: getReportUpdateDetails size " + ReportLoadingService.instance().getReportUpdateDetails().size());
            // Each update detail linked to this report by its data index that asks for an
            // expiration banner adds a banner row above the report card. isRowAdded is false
            // afterwards, which means the card has something above it.
            for (int updateIndex = 0; updateIndex < ReportLoadingService.instance().getReportUpdateDetails().size(); updateIndex++) {
                ReportLoadingService.ReportUpdateDetails reportUpdateDetails = ReportLoadingService.instance().getReportUpdateDetails().get(updateIndex);
                if (reportUpdateDetails.getDataIndex() == i && reportUpdateDetails.isShowExpirationBanner()) {
                    isRowAdded = false;
                    rowCount++;
                    rowTypeArray.add(new RowDetails(RowType.reportExpiration, updateIndex, null));
                }
            }

            // Update rows are collected first and added after the report card, so they come below
            // it. showLatestReport turns false when any of them passes showReportUpdateDetail.
            ArrayList<RowDetails> updateDetails = new ArrayList<RowDetails>();
            Boolean showLatestReport = true;
            for (int updateIndex = 0; updateIndex < ReportLoadingService.instance().getReportUpdateDetails().size(); updateIndex++) {
                ReportLoadingService.ReportUpdateDetails reportUpdateDetails = ReportLoadingService.instance().getReportUpdateDetails().get(updateIndex);
                if (reportUpdateDetails.getDataIndex() == i) {
                    rowCount++;
                    if(showReportUpdateDetail(reportUpdateDetails))
                        showLatestReport = false;
                    updateDetails.add(new RowDetails(RowType.updateReport, updateIndex, null));
                }
            }

            RowDetails rowDetails = new RowDetails(RowType.latestReport, i, null);

            // Picks the report card's rounding from what sits around it. Nothing around it gives
            // card_round; a banner above only gives card_round_bottom; a shown update row below
            // only gives card_round_top; both give the flat card background colour.
            if (isRowAdded && showLatestReport) {
                rowDetailDividerBg = R.drawable.card_round;
            } else if (showLatestReport) {
                rowDetailDividerBg = R.drawable.card_round_bottom;
            } else if (isRowAdded) {
                rowDetailDividerBg = R.drawable.card_round_top;
            } else
                rowDetailDividerBg = R.color.cardBackground;

            rowDetails.setParentBackground(rowDetailDividerBg);

            // Order within one report is banners, then the report card, then its update rows, then
            // a divider.
            rowTypeArray.add(rowDetails);

            for (int j = 0; j < updateDetails.size(); j++)
                rowTypeArray.add(updateDetails.get(j));

            rowCount++;
            rowTypeArray.add(new RowDetails(RowType.divider, 0, null));

        }

        //check whether the subscription has ITPS
        if(MibeVexApplication.getInstance().isHasItps())
        {
            // Pending ITPS cards are considered only when the app has ITPS and at least one
            // subscription has identity monitoring.
            boolean isItpsOptedIn = false;
            for(SubscriptionDetail subscriptionDetail : MibeVexApplication.getInstance().getAllSubscriptionsDetail()) {
                if(subscriptionDetail.getHasIdentityMonitoring())
                    isItpsOptedIn = true;
            }

            if(isItpsOptedIn)
            {
                // A primary placeholder appears while the primary user's ITPS report is not yet
                // available. Each placeholder adds two rows, the card and a divider.
                Boolean isPendingItpsPrimaryReport = !ReportLoadingService.instance().isItpsReportForPrimaryUserAvailable();
                if (isPendingItpsPrimaryReport) {
                    rowTypeArray.add(new RowDetails(RowType.itpsPendingPrimary, 0, null));
                    rowCount = rowCount + 2;
                    rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
                }

                if (ReportLoadingService.instance().getItpsPendingStateDependent() != null && !(ReportLoadingService.instance().getItpsPendingStateDependent().isEmpty()))
                    for (int i = 0; i < ReportLoadingService.instance().getItpsPendingStateDependent().size(); i++) {
                        rowTypeArray.add(new RowDetails(RowType.itpsPendingDependent, i, null));
                        rowCount = rowCount + 2;
                        rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
                    }
            }
        }

        // The discount card is added on every non-empty list, after the ITPS cards and before the
        // past-report section.
        rowTypeArray.add(new RowDetails(RowType.discount, 0, null));
        rowCount++;


        // With any past reports a divider and the heading are always added, and the report rows
        // themselves only when the section is expanded. For example, 4 past reports add 2 rows
        // when collapsed and 6 when expanded.
        if (ReportLoadingService.instance().getPastReports() != null && !ReportLoadingService.instance().getPastReports().isEmpty()) {
            rowCount++;
            rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
            rowTypeArray.add(new RowDetails(RowType.pastReportHeading, 0, null));
            rowCount++;
            Log.d(TAG, "Report: adding Past report pastReportCollapsed " + pastReportCollapsed);
            if (!pastReportCollapsed) {
                for (int i = 0; i < ReportLoadingService.instance().getPastReports().size(); i++) {
                    rowCount++;
                    rowTypeArray.add(new RowDetails(RowType.pastReport, i, null));
                    Log.d(TAG, "Report: adding Past report ");
                }
            }
        }
        // Four trailing dividers pad the end of the list, so rowCount grows by 4 to match.
        rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
        rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
        rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
        rowCount = rowCount + 4;
        rowTypeArray.add(new RowDetails(RowType.divider, 0, null));
        Log.d(TAG, "Report: getItemCount called count " + rowCount);
        return rowCount;
    }

    /**
     * Returning the position makes each row its own view type, which is how onCreateViewHolder
     * gets the position it needs to choose a layout from rowTypeArray.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public ReportListClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ReportListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Forces a full rebind, which goes through getItemCount and so rebuilds the row plan from
     * ReportLoadingService's current data.
     */
    public void setReportList() {
        Log.d(TAG, "Report: Adapter setReportList called");
        notifyDataSetChanged();
    }

    /**
     * Kinds of rows that can appear in the row plan. Each kind maps to one layout in
     * onCreateViewHolder and, except for divider, to one create method in onBindViewHolder.
     */
    enum RowType {
        latestReport,
        updateReport,
        divider,
        discount,
        pastReportHeading,
        pastReport,
        itpsPendingPrimary,
        itpsPendingDependent,
        reportExpiration
    }

    /**
     * One entry of the row plan: the row's type, which item in the service data it shows, and an
     * optional card background.
     */
    class RowDetails {
        private RowType rowType;
        /**
         * Index into the list this row type reads from: latest reports, past reports, update
         * details or pending dependents. It is 0 for rows that take no item.
         */
        int dataIndex;
        String key;
        /**
         * A drawable or colour resource id, set only on latest-report rows by getItemCount. The
         * default 0 tells createLatestReports to keep the layout background.
         */
        int parentBackground;

        public RowDetails(RowType rowType, int dataIndex, String key) {
            this.rowType = rowType;
            this.dataIndex = dataIndex;
            this.key = key;
        }

        public RowType getRowType() {
            return rowType;
        }

        public int getParentBackground() {
            return parentBackground;
        }

        public void setParentBackground(int parentBackground) {
            this.parentBackground = parentBackground;
        }
    }

    public interface ReportListClickListener {
        void itemClicked(View view, CardAlertInfo cardAlertInfo);
    }

    /**
     * Holds the views of a latest-report card. The whole reportDetailHolder is the single
     * accessibility node, and its child views are hidden from screen readers.
     */
    public static class LatestReportViewHolder extends ReportListAdapter.ReportView {

        private TextView reportName;
        private TextView reportDate;
        private TextView reportBureauName;
        private ImageView reportImage;
        private ConstraintLayout parent;
        private ConstraintLayout reportDetailHolder;

        public LatestReportViewHolder(View viewItem) {
            super(viewItem);

            reportDetailHolder = viewItem.findViewById(R.id.reportDetailHolder);
            // Value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and value 2 is
            // IMPORTANT_FOR_ACCESSIBILITY_NO. The children are excluded so that TalkBack reads the
            // one content description set during binding instead of each text separately.
            reportDetailHolder.setImportantForAccessibility(1);

            reportImage = viewItem.findViewById(R.id.reportImage);
            reportImage.setImportantForAccessibility(2);

            reportName = (TextView) viewItem.findViewById(R.id.reportName);
            TextHelper.setPrimaryText(reportName);
            reportName.setImportantForAccessibility(2);

            reportBureauName = (TextView) viewItem.findViewById(R.id.reportBureauName);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, reportBureauName);
            reportBureauName.setImportantForAccessibility(2);

            reportDate = (TextView) viewItem.findViewById(R.id.reportDate);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, reportDate);
            reportDate.setImportantForAccessibility(2);

            parent = viewItem.findViewById(R.id.parent);

        }

        public ConstraintLayout getParent() {
            return parent;
        }

        public TextView getReportBureauName() {
            return reportBureauName;
        }

        public TextView getReportDate() {
            return reportDate;
        }

        public ConstraintLayout getReportDetailHolder() {
            return reportDetailHolder;
        }

        public ImageView getReportImage() {
            return reportImage;
        }

        public TextView getReportName() {
            return reportName;
        }
    }

    /**
     * Holds the views of an update-schedule row. Unlike the report cards, its frequency label,
     * next-date label and help icon stay individually focusable for accessibility.
     */
    public static class UpdateReportViewHolder extends ReportListAdapter.ReportView {
        private ConstraintLayout parent;
        private ConstraintLayout reportDetailHolder;
        private ImageView reportFreqImage;
        private TextView reportFreqLabel;
        private ImageView reportFreqHelpIcon;
        private TextView nextReportLabel;
        private Button updateButton;
        private ImageView borderTop;


        public UpdateReportViewHolder(View viewItem) {
            super(viewItem);
            reportDetailHolder = viewItem.findViewById(R.id.reportDetailHolder);
            reportDetailHolder.setImportantForAccessibility(1);

            reportFreqLabel = (TextView) viewItem.findViewById(R.id.reportFreqLabel);
            TextHelper.setPrimaryText(TextHelper.Style.PRIMARY, reportFreqLabel);
            reportFreqLabel.setImportantForAccessibility(1);

            reportFreqImage = viewItem.findViewById(R.id.reportFreqImage);
            reportFreqImage.setImportantForAccessibility(2);

            reportFreqHelpIcon = viewItem.findViewById(R.id.reportFreqHelpIcon);
            reportFreqHelpIcon.setImportantForAccessibility(1);

            // createUpdateReports hides this border when showReportUpdateDetail returns false for
            // the row's detail.
            borderTop = viewItem.findViewById(R.id.borderTop);

            nextReportLabel = (TextView) viewItem.findViewById(R.id.nextReportLabel);
            TextHelper.setPrimaryText(TextHelper.Style.PRIMARY, nextReportLabel);
            nextReportLabel.setImportantForAccessibility(1);

            updateButton = viewItem.findViewById(R.id.updateButton);

            parent = viewItem.findViewById(R.id.parent);

        }

        public ImageView getBorderTop() {
            return borderTop;
        }

        public TextView getNextReportLabel() {
            return nextReportLabel;
        }

        public ConstraintLayout getReportDetailHolder() {
            return reportDetailHolder;
        }

        public ImageView getReportFreqHelpIcon() {
            return reportFreqHelpIcon;
        }

        public ImageView getReportFreqImage() {
            return reportFreqImage;
        }

        public TextView getReportFreqLabel() {
            return reportFreqLabel;
        }

        public Button getUpdateButton() {
            return updateButton;
        }
    }

    /**
     * Same view lookups and accessibility setup as LatestReportViewHolder, without a getter for
     * reportDetailHolder, because pending cards set no description or click handler on it.
     */
    public static class PendingItpsReportViewHolder extends ReportListAdapter.ReportView {

        private TextView reportName;
        private TextView reportDate;
        private TextView reportBureauName;
        private ImageView reportImage;
        private ConstraintLayout parent;
        private ConstraintLayout reportDetailHolder;

        public PendingItpsReportViewHolder(View viewItem) {
            super(viewItem);

            reportDetailHolder = viewItem.findViewById(R.id.reportDetailHolder);
            reportDetailHolder.setImportantForAccessibility(1);

            reportImage = viewItem.findViewById(R.id.reportImage);
            reportImage.setImportantForAccessibility(2);

            reportName = (TextView) viewItem.findViewById(R.id.reportName);
            TextHelper.setPrimaryText(reportName);
            reportName.setImportantForAccessibility(2);

            reportBureauName = (TextView) viewItem.findViewById(R.id.reportBureauName);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, reportBureauName);
            reportBureauName.setImportantForAccessibility(2);

            reportDate = (TextView) viewItem.findViewById(R.id.reportDate);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, reportDate);
            reportDate.setImportantForAccessibility(2);
            parent = viewItem.findViewById(R.id.parent);

        }

        public ConstraintLayout getParent() {
            return parent;
        }

        public TextView getReportBureauName() {
            return reportBureauName;
        }

        public TextView getReportDate() {
            return reportDate;
        }

        public ImageView getReportImage() {
            return reportImage;
        }

        public TextView getReportName() {
            return reportName;
        }
    }

    /**
     * Holds the views of a past-report card. It adds the divider that is hidden for the first
     * report and the parent whose background rounds the last one.
     */
    public static class PastReportViewHolder extends ReportListAdapter.ReportView {

        private TextView reportName;
        private TextView reportDate;
        private TextView reportBureauName;
        private ImageView pastReportDivider;
        private ConstraintLayout reportPastParent;
        private ConstraintLayout reportDetailHolder;

        public PastReportViewHolder(View viewItem) {
            super(viewItem);

            reportDetailHolder = viewItem.findViewById(R.id.reportDetailHolder);
            reportDetailHolder.setImportantForAccessibility(1);

            reportName = (TextView) viewItem.findViewById(R.id.reportName);
            TextHelper.setPrimaryText(reportName);
            reportName.setImportantForAccessibility(2);

            reportBureauName = (TextView) viewItem.findViewById(R.id.reportBureauName);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, reportBureauName);
            reportBureauName.setImportantForAccessibility(2);

            reportDate = (TextView) viewItem.findViewById(R.id.reportDate);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, reportDate);
            reportDate.setImportantForAccessibility(2);

            pastReportDivider = (ImageView) viewItem.findViewById(R.id.pastReportDivider);

            reportPastParent = viewItem.findViewById(R.id.reportPastParent);

        }

        public ImageView getPastReportDivider() {
            return pastReportDivider;
        }

        public TextView getReportBureauName() {
            return reportBureauName;
        }

        public TextView getReportDate() {
            return reportDate;
        }

        public ConstraintLayout getReportDetailHolder() {
            return reportDetailHolder;
        }

        public TextView getReportName() {
            return reportName;
        }

        public ConstraintLayout getReportPastParent() {
            return reportPastParent;
        }

    }

    /**
     * Holds the past-reports heading. The container is marked as an accessibility heading, and its
     * background is replaced on every bind according to pastReportCollapsed.
     */
    public static class PastReportHeadingViewHolder extends ReportListAdapter.ReportView {

        private TextView title;
        private ImageView indicator;
        private ConstraintLayout container;

        public PastReportHeadingViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            container.setImportantForAccessibility(1);
            // This background only lasts until the first bind, when createPastReportsHeading sets
            // the collapsed or expanded card background.
            container.setBackgroundResource(R.drawable.focusable_el_bg);
            TextHelper.setAccessibilityHeading(container);

            title = itemView.findViewById(R.id.title);
            TextHelper.setMediumHeading(title);
            title.setImportantForAccessibility(1);

            indicator = itemView.findViewById(R.id.indicator);
            indicator.setImportantForAccessibility(1);
        }

        public ConstraintLayout getContainer() {
            return container;
        }

        public ImageView getIndicator() {
            return indicator;
        }

        public TextView getTitle() {
            return title;
        }


    }

    /**
     * Holds the expiration banner, whose message is drawn in white over the layout's background.
     */
    public static class ReportExpirationViewHolder extends ReportListAdapter.ReportView {
        private TextView title;


        public ReportExpirationViewHolder(View viewItem) {
            super(viewItem);

            title = viewItem.findViewById(R.id.title);
            TextHelper.setSecondaryText(title);
            title.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_white));


        }

        public TextView getTitle() {
            return title;
        }
    }

    /**
     * Holds the discount card. The container is hidden from screen readers, so the buy button and
     * discount text are each read on their own.
     */
    public static class DiscountReportViewHolder extends ReportListAdapter.ReportView {

        private Button buyReport;
        private TextView discountInfo;
        private ConstraintLayout buyReportContainer;


        public DiscountReportViewHolder(View viewItem) {
            super(viewItem);
            buyReportContainer = viewItem.findViewById(R.id.buyReportContainer);
            buyReportContainer.setImportantForAccessibility(2);
            buyReport = (Button) viewItem.findViewById(R.id.buyReport);
            buyReport.setImportantForAccessibility(1);
            discountInfo = (TextView) viewItem.findViewById(R.id.discountInfo);
            discountInfo.setImportantForAccessibility(1);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, discountInfo);

        }

        public Button getBuyReport() {
            return buyReport;
        }

        public TextView getDiscountInfo() {
            return discountInfo;
        }
    }

    /**
     * Holds the views of a system-style message row with a type image, a close icon and an
     * indicator view, none of which have getters.
     */
    class ReportExpirationMessageViewHolder extends ReportView {

        private TextView systemMessageText;
        private ImageView messageTypeImage;
        private ImageView closeIcon;
        private View indicatorMessageView;

        public ReportExpirationMessageViewHolder(View itemView) {
            super(itemView);
            systemMessageText = itemView.findViewById(R.id.systemMessageText);
            // Value 2 is View.TEXT_ALIGNMENT_TEXT_START, which aligns the message to the start of
            // the paragraph direction.
            systemMessageText.setTextAlignment(2);
            TextHelper.setPrimaryText(systemMessageText);

            messageTypeImage = itemView.findViewById(R.id.messageTypeImage);

            closeIcon = itemView.findViewById(R.id.closeIcon);

            indicatorMessageView = itemView.findViewById(R.id.indicatorMessageView);
        }
    }

    /**
     * Common base holder, so the adapter can return any of the card holders or a bare divider view
     * from one type.
     */
    public static class ReportView extends RecyclerView.ViewHolder {
        public ReportView(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Marks one report viewed on the server. Its background work only builds a Volley PUT and adds
     * it to the application's request queue, and the response arrives through the listeners. It
     * must be executed with at least one report, because only the first one is read.
     */
    class UpdateReportReqest extends AsyncTask<Report, Void, Void> {
        @Override
        protected Void doInBackground(final Report... report) {

            final String reportId = report[0].getReportId();
            final String namespace = report[0].getDatasource();
            Log.d(TAG, "Update Report with report id " + reportId +" report namespace " + namespace);

            // When either the report id or the namespace is empty, no request is sent and the
            // report stays unviewed.
            if (!TextUtils.isEmpty(reportId) && !TextUtils.isEmpty(namespace)) {
                Log.d(TAG, "Fire update alert api");
                // The update API template is filled with the namespace first and the report id
                // second, then turned into a full API URL.
                String apiUrl = String.format(DynamicProperties.getInstance().getReportsUpdateApi(), namespace, reportId);
                apiUrl = MibeVexUtils.constructApiUrlFromUri(apiUrl, false);
                JSONObject jsonReq;
                try {
                    // The body sets a single value, is_viewed, to "true".
                    jsonReq = new JSONObject("{\"request\":{\"map_of_values\":[{\"name\":\"is_viewed\",\"value\":\"true\"}]}}");

                    MibeVexRequest jsObjectRequest = new MibeVexRequest(Request.Method.PUT, apiUrl, jsonReq, null,
                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {

                                    Log.d(TAG, "Update Report Success report id " + reportId +" report namespace " + namespace);
                                    // On success the report data is reloaded, so the service picks
                                    // up the viewed state that the binders use for bold or plain
                                    // names.
                                    ReportLoadingService.instance().loadReportsData();
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed update is only logged, so the report stays unviewed and
                            // will be marked again the next time it is opened.
                            Log.d(TAG, "Update Report failed report id " + reportId +" report namespace " + namespace);
                        }
                    });


                    // The queue runs the request off the main thread. This method returns right
                    // after adding it, without waiting for a response.
                    MibeVexApplication.getInstance().addToRequestQueue(jsObjectRequest);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }
    }

}
