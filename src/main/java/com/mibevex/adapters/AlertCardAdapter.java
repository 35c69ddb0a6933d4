/*
 * Shows a mixed feed of CardAlertInfo rows in a RecyclerView: a score history chart header, year
 * date rows, dividers, a loading row, web-based feed promotions and credit alert rows. Because the
 * view type is the position, onCreateViewHolder picks the layout from the flags of the item at
 * that position, and onBindViewHolder fills the holder by checking the same flags. setAlertList
 * either replaces the list or extends it after a page load. showLoadingRow and removeLoadingRow
 * add and remove a trailing loader item. Row taps go to an optional AlertCardClickListener, while
 * chart, table and promotion actions publish event tracking through the hosting BaseActivity.
 */
package com.mibevex.adapters;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.util.StringUtils;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.bridge.GenericJavaScriptInterface;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.ProcessedBureauMap;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.fragments.ScoreHistoryGraphDetailsDialog;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.events.Event;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.timeline.ScoreHistoryGraph;
import com.mibevex.widget.timeline.ScoreHistoryRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class for binding the recycler view of Alert Card Layout using its view holder
 */
public class AlertCardAdapter extends RecyclerView.Adapter
{

    /**
     * Used as the fragment tag when the table dialog is shown and as the name passed to the
     * JavaScript handler of a promotion row.
     */
    public static final String TAG = "AlertCardAdapter";

    // Thirty days in milliseconds
    private static final float MONTH = 2.592E09F;

    /**
     * Cast to BaseActivity in the header listeners and in promotion binding, so rows of those
     * kinds need an activity of that type here. Other rows only read resources from it.
     */
    private final Context ctx;
    /**
     * Holds the rows that the bind code and the click listeners read. setAlertList assigns the
     * caller's list reference, so showLoadingRow and removeLoadingRow then add to and remove from
     * that same list object.
     */
    private List<CardAlertInfo> alertList = new ArrayList<>();
    /**
     * May stay null. The click handler checks it on each tap, so a listener set later also reaches
     * rows that already exist.
     */
    private AlertCardClickListener cardClickListener;
    /**
     * When null, the header row skips plotting and does not get its table icon listener, but the
     * chart listeners are still attached.
     */
    private ScoreHistoryData scoreHistoryData;

    public AlertCardAdapter(Context ctx)
    {
        this.ctx = ctx;
    }


    /**
     * View type equals position for every row, so each position gets its own holder and
     * onCreateViewHolder can look up its row by viewType. A holder is reused only for the same
     * position, which keeps the position captured in its click listener in step with what it
     * shows.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
        {
            return 0;
        }
        else if (position == 1)
        {
            return 1;
        }
        else
        {
            return position;
        }
    }

    /**
     * The listener is read when a tap happens, not captured when the row is created, so it can be
     * replaced at any time.
     */
    public void setCardClickListener(AlertCardClickListener cardClickListener)
    {
        this.cardClickListener = cardClickListener;
    }

    /**
     * On the first load or a fresh load the list and the score data are replaced and everything is
     * redrawn. Otherwise the current last item is dropped first; this is the trailing row that
     * showLoadingRow adds. Example: 10 alerts plus a loader is 11 items, and dropping the loader
     * leaves oldCount at 10. A new list of 25 then reports position 10 as changed, where the
     * loader used to be, and 14 items inserted from position 11, giving 25 in all. A null cardlist
     * on a fresh load makes getItemCount return zero.
     */
    public void setAlertList(List<CardAlertInfo> cardlist, ScoreHistoryData scoreHistoryData, boolean isFreshLoad)
    {
        if (alertList.size() == 0 || isFreshLoad)
        {
            this.alertList = cardlist;
            this.scoreHistoryData = scoreHistoryData;
            notifyDataSetChanged();
            return;
        }

        alertList.remove(alertList.size() - 1);
        int oldCount = alertList.size();
        int newCount = cardlist.size();

        // A new list that is no longer than the old one is not adopted. The adapter keeps its old
        // items without the dropped last row, keeps its old score data, and reports only that
        // removal.
        if (newCount > oldCount)
        {
            alertList = cardlist;
            this.scoreHistoryData = scoreHistoryData;
            notifyItemChanged(oldCount);
            notifyItemRangeInserted(oldCount + 1, newCount - oldCount - 1);
        }
        else
        {
            notifyItemRemoved(oldCount);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty rather than throwing.
        if (alertList != null)
        {
            return alertList.size();
        }

        return 0;
    }

    /**
     * viewType is the row position, so the item is read directly. The checks run in a fixed order:
     * score header, then divider, then loader, then date row, then feed promotion, and credit
     * alert last. An item with several flags gets the first layout that matches. For example, a
     * row flagged as both loader and date row gets the loader layout.
     */
    @Override
    public CustomAlert onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final CardAlertInfo alert = alertList.get(viewType);
        if (alert.isScorehistoryHeader())
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_alertlist_scorehistory_header, parent, false);
            return new ScoreHistoryAlertViewHolder(view);
        }
        else
        {
            if (alert.isDivider())
            {
                // Divider and loader rows have no content, so they are hidden from accessibility
                // services and keep the plain base holder.
                View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_screen_divider, parent, false);
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                return new CustomAlert(view);
            }
            else
            {
                if (alert.isLoaderRow())
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_screen_loader, parent, false);
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    return new CustomAlert(view);
                }
                else
                {
                    if (!alert.isDateRow())
                    {
                        if (alert.isShowFeedPromotion())
                        {
                            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_alertlist_feedpromotion, parent, false);
                            FeedPromotion feedPromotion = new FeedPromotion(view);
                            view.setTag(viewType);
                            return feedPromotion;
                        }
                        else
                        {
                            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_alertlist_creditalert_row, parent, false);

                            final CreditAlertViewHolder viewHolder = new CreditAlertViewHolder(view);
                            view.setTag(viewType);

                            // The listener keeps the position from creation time and reads the
                            // alert at that position when tapped. The
                            // outside listener is told first, then the row is marked viewed,
                            // stored and rebound so it loses its unread styling.
                            view.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // The alert is read again from alertList at tap time, so a
                                    // list replaced by setAlertList is used instead of the item
                                    // that existed when the row was created.
                                    CardAlertInfo current = alertList.get(viewType);
                                    if (cardClickListener != null)
                                    {
                                        cardClickListener.itemClicked(viewHolder, current, viewType);
                                    }

                                    current.setIs_viewed(true);
                                    alertList.set(viewType, current);
                                    // The payload goes to RecyclerView, whose default
                                    // three-argument bind calls the two-argument bind below. As a
                                    // result the whole row is rebound with its viewed styling.
                                    notifyItemChanged(viewType, current);
                                }
                            });

                            return viewHolder;
                        }
                    }
                    else
                    {
                        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_alertlist_data_year_row, parent, false);
                        return new DateYearAlertViewHolder(view);
                    }
                }
            }
        }
    }

    /**
     * Every holder made by onCreateViewHolder is a CustomAlert subclass, so this cast holds for
     * rows from this adapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        onBindViewHolder((CustomAlert) holder, position);
    }

    /**
     * The item's flags are checked in a different order than at creation: score header, then date
     * row, then feed promotion, then credit alert. The credit alert branch is only taken when the
     * holder is a CreditAlertViewHolder. Each branch checks the holder class first, so a holder of
     * another kind is left untouched. Divider and loader rows match no branch and get no binding.
     */
    public void onBindViewHolder(CustomAlert genericHolder, final int position)
    {
        final CardAlertInfo alert = alertList.get(position);
        if (alert.isScorehistoryHeader())
        {
            if (genericHolder instanceof ScoreHistoryAlertViewHolder)
            {
                ScoreHistoryAlertViewHolder alertViewHolder = (ScoreHistoryAlertViewHolder)genericHolder;
                // Gives the logo a heading role with a label, so that screen readers announce the
                // section.
                TextHelper.setAccessibilityImageAsHeading(alertViewHolder.getScoreLogoIcon(), DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.fs8_label));

                if (this.scoreHistoryData != null)
                {
                    // Splits the stored events by the three bureau namespaces and combines them
                    // with ScoreHistoryGraph.getBureauMap. The result is wrapped in a
                    // ProcessedBureauMap, which is the form the table dialog takes.
                    Map<String, ArrayList<Event>> bureauMap = ScoreHistoryGraph.getBureauMap(
                            scoreHistoryData.getEventsByBureau().get(Bureau.Equifax.getNamespace()),
                            scoreHistoryData.getEventsByBureau().get(Bureau.TransUnion.getNamespace()),
                            scoreHistoryData.getEventsByBureau().get(Bureau.Experian.getNamespace())
                    );

                    final ProcessedBureauMap eventDataMap = new ProcessedBureauMap();
                    eventDataMap.bureauMap = bureauMap;

                    alertViewHolder.getTableIcon().setContentDescription(DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.score_history_table_view_ada));
                    // The listener is replaced on every bind and captures this bind's bureau map.
                    // A tap publishes a click event named "page.label" and then opens the table
                    // dialog in the activity's fragment manager.
                    alertViewHolder.getTableIcon().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            EventTracking eventTracking = ((BaseActivity)ctx).getEventTrackingDetails();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.score_history_table_view_ada)));
                            MibeVexUtils.publishEventTracking(eventTracking);

                            ScoreHistoryGraphDetailsDialog historyGraphDetailsDialog = ScoreHistoryGraphDetailsDialog.newInstance(eventDataMap);
                            historyGraphDetailsDialog.show(((BaseActivity)ctx).getSupportFragmentManager(), TAG);
                        }
                    });
                    // The visible span starts as the configured number of months times MONTH. A
                    // setting of 6 gives 1.5552E10, the same span as the zoom threshold used in
                    // onChartScale.
                    alertViewHolder.getScoreHistoryGraph().plot(this.scoreHistoryData, DynamicProperties.getInstance().getScoreHistoryDefaultRangeMonths() * MONTH);
                }

                // On a tap, publishes a ScoreHistory click event. When the entry carries data,
                // that data is cast to Event, and its datasource, lowercased, becomes the bureau
                // field when it is not empty.
                alertViewHolder.getScoreHistoryGraph().setOnChartValueSelectedListener(new OnChartValueSelectedListener()
                {
                    @Override
                    public void onValueSelected(Entry e, Highlight h)
                    {
                        EventTracking eventTracking = ((BaseActivity)AlertCardAdapter.this.ctx).getEventTrackingDetails();
                        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.ScoreHistory.getName()));

                        eventTracking.setEventType(Constants.EventTypes.click.name());

                        if (e != null && e.getData()  != null)
                        {
                            Event event = (Event) e.getData();
                            if (!TextUtils.isEmpty(event.getDatasource()))
                            {
                                eventTracking.setBureau(event.getDatasource().toLowerCase());
                            }
                        }

                        MibeVexUtils.publishEventTracking(eventTracking);
                    }

                    @Override
                    public void onNothingSelected() {}
                });

                // Only scaling has any effect. The other gesture callbacks are required by the
                // interface and are left empty.
                alertViewHolder.getScoreHistoryGraph().setOnChartGestureListener(new OnChartGestureListener()
                {
                    @Override
                    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
                    {}

                    @Override
                    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
                    {}

                    @Override
                    public void onChartLongPressed(MotionEvent me)
                    {}

                    @Override
                    public void onChartDoubleTapped(MotionEvent me)
                    {}

                    @Override
                    public void onChartSingleTapped(MotionEvent me)
                    {}

                    @Override
                    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY)
                    {}

                    @Override
                    public void onChartScale(MotionEvent me, float scaleX, float scaleY)
                    {
                        // The visible x span is compared with six MONTH spans, which is 1.5552E10.
                        // A zoom showing 200 days is 1.728E10, which is wider than the threshold,
                        // so tap highlighting is turned off, the current highlight is cleared and
                        // the renderer hides point circles. A span of six months or less turns
                        // highlighting and circles back on. Nothing happens unless the renderer is
                        // a ScoreHistoryRenderer.
                        if (alertViewHolder.getScoreHistoryGraph().getRenderer() instanceof ScoreHistoryRenderer)
                        {
                            ScoreHistoryRenderer renderer = (ScoreHistoryRenderer)alertViewHolder.getScoreHistoryGraph().getRenderer();
                            float visibleRange = (alertViewHolder.getScoreHistoryGraph().getHighestVisibleX() - alertViewHolder.getScoreHistoryGraph().getLowestVisibleX());

                            if (visibleRange > (MONTH * 6))
                            {
                                alertViewHolder.getScoreHistoryGraph().setHighlightPerTapEnabled(false);
                                alertViewHolder.getScoreHistoryGraph().highlightValue(null);
                                renderer.hideCircles = true;
                            }
                            else
                            {
                                alertViewHolder.getScoreHistoryGraph().setHighlightPerTapEnabled(true);
                                renderer.hideCircles = false;
                            }
                        }
                    }

                    @Override
                    public void onChartTranslate(MotionEvent me, float dX, float dY)
                    {}
                });
            }
        }
        else if (alert.isDateRow())
        {
            if (genericHolder instanceof DateYearAlertViewHolder)
            {
                DateYearAlertViewHolder viewHolder = (DateYearAlertViewHolder)genericHolder;
                // The text comes already formatted from the item, so the holder does no date
                // handling.
                String headerDate = alert.getFormattedHeaderDate();
                viewHolder.getAlertDateYear().setText(headerDate);
            }
        }
        else if (alert.isShowFeedPromotion())
        {
                // The web view is set up again on every bind, including when a scrolled-off row
                // comes back. Each bind enables JavaScript and DOM storage, attaches a new
                // handler, turns off the cache, reloads the page and publishes a display event.
                if (genericHolder instanceof FeedPromotion) {
                    final FeedPromotion viewHolder = (FeedPromotion) genericHolder;
                    WebSettings webSettings = viewHolder.getAlertlistWebView().getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);

                    GenericJavaScriptHandler genericJavaScriptHandler = new GenericJavaScriptHandler((BaseActivity) ctx, TAG, new GenericJavaScriptInterface() {
                        @Override
                        public void closeBanner() {

                        }

                        @Override
                        public void handleHeightUpdate(int newHeightPx) {
                            // The page reports its content height, and the value is converted with
                            // dp2px before being set as the card's height. The card's layout
                            // params are cast to RecyclerView.LayoutParams, so the card must be
                            // the row's root view. Nothing happens when the card view is missing
                            // from the layout.
                            if (viewHolder.getCreditAlertConstraintLayoutPromo() != null) {

                                DisplayMetrics display = new DisplayMetrics();

                                ((BaseActivity)ctx).getWindowManager().getDefaultDisplay().getMetrics(display);

                                RecyclerView.LayoutParams creditAlertConstraintLayoutPromoParams = (RecyclerView.LayoutParams) viewHolder.getCreditAlertConstraintLayoutPromo().getLayoutParams();
                                creditAlertConstraintLayoutPromoParams.height = (int) MibeVexUtils.dp2px(((BaseActivity) ctx).getResources(), newHeightPx);
                                viewHolder.getCreditAlertConstraintLayoutPromo().setLayoutParams(creditAlertConstraintLayoutPromoParams);
                            }
                        }
                    });

                    // Scripts in the page reach the handler under the global name "Android".
                    viewHolder.getAlertlistWebView().addJavascriptInterface(genericJavaScriptHandler, "Android");

                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // The feed URL from the promotion's content JSON is turned into the address to
                    // load. The same raw feed URL is also recorded in the tracking event further
                    // down.
                    String baseUrl= MibeVexUtils.constructSecureUrlFromUri(alert.getPromotion().getContentJson().getFeed().getUrl(), false);

                    SingleSignonHelper alertlistWebViewHelper = new SingleSignonHelper(baseUrl, null,
                            viewHolder.getAlertlistWebView(), (BaseActivity) ctx, null);

                    // The page is loaded through SingleSignonHelper and not with a direct loadUrl
                    // on the web view.
                    alertlistWebViewHelper.reloadPage();

                    // The display event records the offer id as the object name, the campaign id
                    // as the object id, and the promotion category from resources.
                    EventTracking eventTracking = ((BaseActivity) ctx).getEventTrackingDetails();
                    eventTracking.setEventType(Constants.EventTypes.display.name());
                    eventTracking.setEventObjName(alert.getPromotion().getOfferId());
                    eventTracking.setObjectId(alert.getPromotion().getCampaignId());
                    eventTracking.setCategory(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                            AppResources.string.cs_promotion));
                    // The subcategory is the display type, followed by ":" and the style when the
                    // style is not blank. A blank style leaves only the display type.
                    String style = alert.getPromotion().getContentJson().getFeed().getStyle();
                    if(!StringUtils.isBlank(style)){
                        eventTracking.setSubCategory(alert.getPromotion().getDisplayType() + ":" + style);
                    }else {
                        eventTracking.setSubCategory(alert.getPromotion().getDisplayType());
                    }
                    eventTracking.setUrl(alert.getPromotion().getContentJson().getFeed().getUrl());
                    MibeVexUtils.publishEventTracking(eventTracking);
                    // The promotion is marked viewed only when the feed's markAsViewedOn matches
                    // the display setting string, ignoring case. A null value never matches. Since
                    // this runs on each bind, it can be sent more than once for the same offer.
                    if(DynamicResourceUtils.getString(((BaseActivity) ctx).getResources(), AppResources.string.promo_mark_viewed_display).equalsIgnoreCase(alert.getPromotion().getContentJson().getFeed().getMarkAsViewedOn())){
                        PromotionService.instance().markPromotionViewed(alert.getPromotion().getOfferId() ,null);
                    }
                }
        }
        else if (genericHolder instanceof CreditAlertViewHolder)
        {
            CreditAlertViewHolder alertViewHolder = (CreditAlertViewHolder)genericHolder;
            alertViewHolder.getAlertImage().setImageResource(alert.getAlertImageId());
            alertViewHolder.getAlertBureauName().setText(alert.getAlertBureauName());
            alertViewHolder.getAlertDetailDate().setText(alert.getAlertDate());
            alertViewHolder.alertDesc.setText(alert.getAlertDesc());
            // The row's child views are hidden from accessibility, so this string becomes the
            // single spoken description of the row, built up step by step below.
            String alertInfo = "";
            String unread = "";

            // Both branches set a text style because holders are rebound. A row that was read must
            // lose the bold style it may have had before.
            if (!alert.isIs_viewed())
            {
                TextHelper.setBoldBody(alertViewHolder.alertDesc);
                unread = DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.a11y_alert_unread);
            }
            else
            {
                TextHelper.setPrimaryText(alertViewHolder.alertDesc);
            }

            // The arguments fill the a11y_alert_info template in this order: unread marker, spoken
            // date, image description, bureau name, description. The unread marker is empty for
            // rows that were already viewed.
            alertInfo = String.format(DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.a11y_alert_info), unread, alert.getAlertDateForA11y(), alert.getAlertImageDesc(), alert.getAlertBureauName(), alert.getAlertDesc());
            String scoreDir = "";
            int scoreDiffint = 0;

            // Identity alerts never show a score or a score change.
            if (alert.isIdentityAlert())
            {
                alertViewHolder.getAlertScore().setVisibility(View.GONE);
                alertViewHolder.getAlertScoreDiff().setVisibility(View.GONE);
            }
            else
            {
                if (alert.isShowScore())
                {
                    alertViewHolder.getAlertScore().setVisibility(View.VISIBLE);
                    // For complimentary users, a score text of exactly "0" is shown as the
                    // fcm_score label instead of the number.
                    if(MibeVexApplication.getInstance().isHasComplimentary() && "0".equalsIgnoreCase(alert.getAlertScore())) {
                        alertViewHolder.getAlertScore().setText(DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.fcm_score));
                    }else {
                        alertViewHolder.getAlertScore().setText(alert.getAlertScore());
                    }

                    // This writes to the item itself, so a zero change stays hidden on every later
                    // bind of this alert.
                    if(MibeVexApplication.getInstance().isHasComplimentary() && alert.getAlertScoreDiff() == 0){
                        alert.setShowScoreDiff(false);
                    }
                    if (alert.isShowScoreDiff())
                    {
                        alertViewHolder.getAlertScoreDiff().setVisibility(View.VISIBLE);
                        int scoreDiff = alert.getAlertScoreDiff();
                        // scoreDiffint keeps the size of the change without its sign for the
                        // spoken text. The sign is already carried by scoreDir.
                        scoreDiffint = Math.abs(scoreDiff);

                        // The three branches differ only in border color, leading sign and
                        // direction text. A change of 0 shows "+0" with a neutral border, 15 shows
                        // "+15" with a positive border, and -12 shows "-12" with a negative
                        // border. Here a char plus a String builds a String.
                        if (scoreDiff == 0)
                        {
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setCornerRadius(MibeVexUtils.dp2px(ctx.getResources(), 4));
                            drawable.setStroke((int) MibeVexUtils.dp2px(ctx.getResources(), 1), ctx.getResources().getColor(AppResources.color.rating_neutral));
                            alertViewHolder.getAlertScoreDiff().setBackground(drawable);
                            alertViewHolder.getAlertScoreDiff().setText('+' + String.valueOf(Math.abs(scoreDiff)));
                            scoreDir = DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.score_direction_neutral);
                        }
                        else if (scoreDiff > 0)
                        {
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setCornerRadius(MibeVexUtils.dp2px(ctx.getResources(), 4));
                            drawable.setStroke((int) MibeVexUtils.dp2px(ctx.getResources(), 1), ctx.getResources().getColor(AppResources.color.rating_positive));
                            alertViewHolder.getAlertScoreDiff().setBackground(drawable);
                            alertViewHolder.getAlertScoreDiff().setText('+' + String.valueOf(Math.abs(scoreDiff)));
                            scoreDir = DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.score_direction_positive);
                        }
                        else
                        {
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setCornerRadius(MibeVexUtils.dp2px(ctx.getResources(), 4));
                            drawable.setStroke((int) MibeVexUtils.dp2px(ctx.getResources(), 1), ctx.getResources().getColor(AppResources.color.rating_negative));
                            alertViewHolder.getAlertScoreDiff().setBackground(drawable);
                            alertViewHolder.getAlertScoreDiff().setText('-' + String.valueOf(Math.abs(scoreDiff)));
                            scoreDir = DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.score_direction_negative);
                        }
                    }
                    else
                    {
                        alertViewHolder.getAlertScoreDiff().setVisibility(View.GONE);
                    }
                }
                else if (Bureau.Equifax.getName().equalsIgnoreCase(alert.getAlertBureauName())
                        || Bureau.TransUnion.getName().equalsIgnoreCase(alert.getAlertBureauName())
                        || Bureau.Experian.getName().equalsIgnoreCase(alert.getAlertBureauName()))
                {
                    alertViewHolder.getAlertScoreDiff().setVisibility(View.GONE);
                    alertViewHolder.getAlertScore().setVisibility(View.VISIBLE);
                    alertViewHolder.getAlertScore().setTextColor(ctx.getResources().getColor(AppResources.color.rating_negative));
                    alertViewHolder.getAlertScore().setText(DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.alert_list_unscroable));
                }
            }

            // The score part is added only when the score is visible and is not the fcm_score
            // label. It also needs either a score text and a direction together, or the unscorable
            // label. && binds tighter than ||, which is what groups these conditions. For example,
            // a change of -12 on a score of "700" fills a11y_alert_score with the negative
            // direction, 12 and "700". A score with its change hidden leaves scoreDir empty, so
            // nothing is added.
            if (alertViewHolder.getAlertScore().getVisibility() == View.VISIBLE)
            {
                String scoreText = alertViewHolder.getAlertScore().getText().toString();
                if(!DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.fcm_score).equalsIgnoreCase(scoreText)
                        && (!"".equalsIgnoreCase(scoreText) && !"".equalsIgnoreCase(scoreDir)
                        || DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.alert_list_unscroable).equalsIgnoreCase(scoreText))) {
                    alertInfo = String.format("%s. %s",
                            alertInfo,
                            (DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.alert_list_unscroable)).equalsIgnoreCase(scoreText) ?
                                    DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.alert_list_unscroable)
                                    :
                                    String.format(DynamicResourceUtils.getString(ctx.getResources(), AppResources.string.a11y_alert_score), scoreDir, scoreDiffint, scoreText));
                }
            }

            // The description is set on the inner constraint layout and not on the item's root
            // view.
            alertViewHolder.getConstraintLayout().setContentDescription(alertInfo);
        }
    }

    /**
     * Common base for every holder, so the RecyclerView bind can cast to a single type. Divider
     * and loader rows use it directly.
     */
    public static class CustomAlert extends RecyclerView.ViewHolder
    {
        public CustomAlert(View view)
        {
            super(view);
        }
    }

    /**
     * The header container and the chart are hidden from accessibility. The logo, which becomes a
     * heading during binding, and the table icon, which gets a click description, remain
     * reachable.
     */
    public static class ScoreHistoryAlertViewHolder extends CustomAlert
    {
        private ScoreHistoryGraph scoreHistoryGraph;
        private ConstraintLayout graphHeader;
        private ImageView tableIcon;
        private ImageView scoreLogoIcon;

        public ScoreHistoryAlertViewHolder(View v)
        {
            super(v);
            graphHeader = v.findViewById(AppResources.id.graphHeader);
            graphHeader.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            scoreLogoIcon = v.findViewById(AppResources.id.scoreLogoIcon);

            scoreLogoIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            tableIcon = v.findViewById(AppResources.id.tableIcon);
            tableIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            scoreHistoryGraph = v.findViewById(AppResources.id.scoreHistoryGraph);
            scoreHistoryGraph.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        public ImageView getScoreLogoIcon()
        {
            return scoreLogoIcon;
        }

        public ScoreHistoryGraph getScoreHistoryGraph()
        {
            return scoreHistoryGraph;
        }

        public ImageView getTableIcon()
        {
            return tableIcon;
        }
    }

    /**
     * The secondary label style is applied once when the holder is created, because binding only
     * changes the text.
     */
    public static class DateYearAlertViewHolder extends CustomAlert
    {
        private TextView  alertDateYear;
        private ConstraintLayout alertDateYearConstraintLayout;

        public DateYearAlertViewHolder(View view)
        {
            super(view);

            alertDateYearConstraintLayout = view.findViewById(AppResources.id.alertDateYearConstraintLayout);
            alertDateYear = view.findViewById(AppResources.id.alertDateYear);
            alertDateYear.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            TextHelper.setLabelSecondaryText(alertDateYear);
        }

        public TextView getAlertDateYear()
        {
            return alertDateYear;
        }
    }

    /**
     * Every child view is hidden from accessibility so that the row's combined content description
     * is read as one item. alertDesc is public and is used directly by the bind code.
     */
    public static class CreditAlertViewHolder extends CustomAlert
    {
        private ConstraintLayout constraintLayout;
        private ImageView alertImage;
        private TextView  alertDetailDate;
        public TextView  alertDesc;
        private TextView  alertBureauName;
        private TextView  alertScore;
        private TextView  alertScoreDiff;

        public CreditAlertViewHolder(View view)
        {
            super(view);

            constraintLayout = view.findViewById(AppResources.id.creditAlertConstraintLayout);

            alertImage = view.findViewById(AppResources.id.creditAlertImage);
            alertImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            alertBureauName = view.findViewById(AppResources.id.alertBureau);
            TextHelper.setPrimaryText(alertBureauName);
            alertBureauName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            alertScore = view.findViewById(AppResources.id.alertScore);
            TextHelper.setPrimaryText(alertScore);
            alertScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            alertScoreDiff = view.findViewById(AppResources.id.alertScoreDiff);
            TextHelper.setSecondaryText(alertScoreDiff);
            alertScoreDiff.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            alertDesc = view.findViewById(AppResources.id.alertDesc);
            TextHelper.setPrimaryText(alertDesc);
            alertDesc.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            alertDetailDate = view.findViewById(AppResources.id.alertDetailDate);
            alertDetailDate.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        public ImageView getAlertImage()
        {
            return alertImage;
        }

        public TextView getAlertDetailDate()
        {
            return alertDetailDate;
        }

        public ConstraintLayout getConstraintLayout()
        {
            return constraintLayout;
        }

        public TextView getAlertBureauName()
        {
            return alertBureauName;
        }

        public TextView getAlertScore()
        {
            return alertScore;
        }

        public TextView getAlertScoreDiff()
        {
            return alertScoreDiff;
        }
    }

    /**
     * Holds the promotion web view and the card that wraps it. The page resizes the card through
     * handleHeightUpdate during binding.
     */
    public static class FeedPromotion extends CustomAlert
    {
        private WebView alertlistWebView;
        private CardView creditAlertConstraintLayoutPromo;

        public FeedPromotion(View view)
        {
            super(view);
            creditAlertConstraintLayoutPromo = view.findViewById(AppResources.id.creditAlertConstraintLayoutPromo);
            alertlistWebView = view.findViewById(AppResources.id.alertlistWebView);
        }

        public WebView getAlertlistWebView()
        {
            return alertlistWebView;
        }

        public CardView getCreditAlertConstraintLayoutPromo()
        {
            return creditAlertConstraintLayoutPromo;
        }
    }

    /**
     * Appends a loader row only when the list has items and its last item is not already a loader.
     * Repeated calls therefore add at most one loader, and an empty list gets none. setAlertList
     * later drops this trailing row when the next page arrives.
     */
    public void showLoadingRow()
    {
        if (alertList.isEmpty() == false)
        {
            int position = alertList.size();
            CardAlertInfo  lastItem = alertList.get(position - 1);

            if (lastItem.isLoaderRow() == false)
            {
                position = alertList.size();

                CardAlertInfo  item = new CardAlertInfo();
                item.setIsLoaderRow(true);
                alertList.add(position, item);
                notifyItemInserted(position);
            }
        }
    }

    /**
     * Removes the last item only when it is a loader, and reports the removal and the range after
     * it. An index error from the lookup is ignored, which leaves the list as it was.
     */
    public void removeLoadingRow()
    {
        if (alertList.isEmpty() == false)
        {
            int position = alertList.size() - 1;

            try
            {
                CardAlertInfo  item = alertList.get(position);

                if (item.isLoaderRow())
                {
                    alertList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, alertList.size());
                }
            }
            catch (IndexOutOfBoundsException ex)
            {
            }
        }
    }
}
