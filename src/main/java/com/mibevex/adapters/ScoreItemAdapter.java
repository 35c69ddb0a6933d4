/*
 * Shows exactly three score donuts, one per bureau slot, in fixed order: position 0 takes the Efx
 * item, 1 the Tu item and 2 the Exp item, all taken from the group given to setScoreItems. Binding
 * a slot that has an item fills the donut, bureau name, date and a spoken summary, and routes row
 * clicks to the ScoreItemClickListener. A slot without an item shows either an upgrade prompt or
 * an empty state. The adapter is also each donut's DonutClickListener and forwards those callbacks
 * to the same listener, passing the stored group and a flag that separates a delta-badge click
 * from a donut click.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.CardAlertInfo;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.ScoreItemClickListener;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.insights.InsightsLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.DonutClickListener;
import com.mibevex.widget.DonutProgress;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScoreItemAdapter extends RecyclerView.Adapter implements DonutClickListener {

    /**
     * Cast to BaseActivity in the upgrade-prompt branch, so it must be one whenever a slot can be
     * empty with skip-commerce on.
     */
    private final Context ctx;
    private List<CardAlertInfo> alertList;

    /**
     * One item per bureau slot; any of them may be null, which selects the empty-slot path when
     * binding.
     */
    private ScoreItem scoreItemEfx;
    private ScoreItem scoreItemTu;
    private ScoreItem scoreItemExp;

    /**
     * Kept for the click callbacks and the coming-soon announcement.
     */
    private ScoreItemGroups scoreItemGroups;
    private ScoreItemClickListener scoreItemClickListener;
    /**
     * When true, donuts use a static no-delta style and empty slots show different text.
     */
    private boolean isOtherScoreVersion = false;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ScoreItemViewHolder.
        onBindViewHolder((ScoreItemViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ScoreItemViewHolder holder, int position) {

        ScoreItem scoreItem = null;
        int bureauIndex = 0;

        // Any position above 1 falls to the Exp slot; getItemCount keeps positions within 0 to 2.
        if(position == 0 ) {
            scoreItem = scoreItemEfx; bureauIndex = 0;
        } else if (position == 1) {
            scoreItem = scoreItemTu; bureauIndex = 1;
        } else {
            scoreItem = scoreItemExp; bureauIndex = 2;
        }

        // The position is stored on the donut so the row click listener can read it back at click
        // time.
        ScoreItemViewHolder.getDonutProgressScore(holder).setTag(position);
        String a11yScoreAnnouncement = null;

        if(null != scoreItem) {
            ScoreItemViewHolder.getDonutProgressScore(holder).setVisibility(View.VISIBLE);
            ScoreItemViewHolder.getDonutEmptyImage(holder).setVisibility(View.GONE);
            // Clears an empty state that a recycled holder may still carry from an earlier bind.
            ScoreItemViewHolder.getDonutProgressScore(holder).setShowEmptyState(false);
            ScoreItemViewHolder.getDonutProgressScore(holder).setTransitionName("ScoreTransition");
            ScoreItemViewHolder.getDonutProgressScore(holder).setClickListener(this);
            ScoreItemViewHolder.getDonutProgressScore(holder).setMin_score(scoreItem.getMinScore());
            ScoreItemViewHolder.getDonutProgressScore(holder).setMax_score(scoreItem.getMaxScore());
            ScoreItemViewHolder.getDonutProgressScore(holder).setScoreDiff(scoreItem.getDelta());
            
            String directionText = DynamicResourceUtils.getString(ctx.getResources(), R.string.score_donut_direction_neutral);

            int diffScore = scoreItem.getDelta();
            int a11ydiffScore = Math.abs(diffScore);

            // The direction follows the delta's sign: a delta of -12 gives the negative phrase and
            // a spoken magnitude of 12.
            if(diffScore > 0) {
                directionText = DynamicResourceUtils.getString(ctx.getResources(), R.string.score_donut_direction_positive);
            } else if (diffScore < 0){
                directionText = DynamicResourceUtils.getString(ctx.getResources(), R.string.score_donut_direction_negative);
            } else {
                directionText = DynamicResourceUtils.getString(ctx.getResources(), R.string.score_donut_direction_neutral);
            }
            
            ScoreItemViewHolder.getBureauForScore(holder).setVisibility(View.VISIBLE);
            ScoreItemViewHolder.getDateForScore(holder).setVisibility(View.VISIBLE);
            // The data source is lowercased before the lookup, so the match is made on its
            // lowercase form.
            ScoreItemViewHolder.getBureauForScore(holder).setText(Bureau.getMapofnamespacetobureau().get(scoreItem.getDataSource().toLowerCase()).getName());

            Date dateForScore = MibeVexUtils.getDateForString(scoreItem.getDate());
            String a11yDateString = null;

            // A score dated today reads as the today string; other dates use one format on screen
            // and a separate format for speech.
            if(MibeVexUtils.compareDates(new Date(), dateForScore)) {
                ScoreItemViewHolder.getDateForScore(holder).setText(DynamicResourceUtils.getString(ctx.getResources(), R.string.score_day_today));
                a11yDateString = DynamicResourceUtils.getString(ctx.getResources(), R.string.score_day_today);
            }else {
                ScoreItemViewHolder.getDateForScore(holder).setText(MibeVexUtils.displayDateFormat(scoreItem.getDate()));
                a11yDateString = MibeVexUtils.a11yDateFormat(scoreItem.getDate());
            }

            /* Score type label used in the accessibility announcement */
            String scoreType = "";
            String scoreVersion = scoreItem.getVersion();

            // The spoken prefix comes from type and version: a null type with version 8, and
            // Mortgage, use fs_prefix; Auto uses fas_prefix; Bankcard uses fbs_prefix except at
            // version 3; any other type leaves the label empty. For example, type Auto with
            // version 9 gives fas_prefix followed by 9.
            if (scoreItem.getType() == null && "8".equalsIgnoreCase(scoreVersion)) {
                scoreType = String.format("%s %s", DynamicResourceUtils.getString(ctx.getResources(), R.string.fs_prefix), scoreVersion);
            }  else if ("Mortgage".equalsIgnoreCase(scoreItem.getType())) {
                scoreType = String.format("%s %s", DynamicResourceUtils.getString(ctx.getResources(), R.string.fs_prefix), scoreVersion);
            } else if ("Auto".equalsIgnoreCase(scoreItem.getType())) {
                scoreType = String.format("%s %s", DynamicResourceUtils.getString(ctx.getResources(), R.string.fas_prefix), scoreVersion);
            } else if ("Bankcard".equalsIgnoreCase(scoreItem.getType())){
                scoreType = String.format("%s %s", DynamicResourceUtils.getString(ctx.getResources(), R.string.fbs_prefix), scoreVersion);
                /* Bankcard version 3 uses the plain score prefix */
                if("3".equalsIgnoreCase(scoreVersion)) {
                    scoreType = String.format("%s %s", DynamicResourceUtils.getString(ctx.getResources(), R.string.fs_prefix), scoreVersion);
                }

            }

            // Other score versions show the plain score text with no animation and an announcement
            // without any delta.
            if(this.isOtherScoreVersion) {
                ScoreItemViewHolder.getDonutProgressScore(holder).setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());
                ScoreItemViewHolder.getDonutProgressScore(holder).setScoreText(String.valueOf(scoreItem.getScore()));
                a11yScoreAnnouncement = String.format(DynamicResourceUtils.getString(ctx.getResources(), R.string.a11y_score_no_delta),
                        scoreType,
                        Bureau.getMapofnamespacetobureau().get(scoreItem.getDataSource().toLowerCase()).getName(),
                        a11yDateString,
                        scoreItem.getScore(),
                        scoreItem.getRating());
            } else {
                // Snapshot scores take precedence; otherwise users with no subscription, or with a
                // complimentary one, get the no-delta style, and everyone else keeps the style the
                // holder already has.
                if (scoreItem.isSnapshotScore()) {
                    ScoreItemViewHolder.getDonutProgressScore(holder).setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle());
                } else if (!MibeVexApplication.getInstance().isHasSubscription() || MibeVexApplication.getInstance().isHasComplimentary()) {
                    ScoreItemViewHolder.getDonutProgressScore(holder).setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());
                }
                // Animates the donut to the score within the min and max set above.
                ScoreItemViewHolder.getDonutProgressScore(holder).animateDonut(scoreItem.getScore());
 
                // A zero delta uses the unchanged template, which takes no magnitude argument.
                if (a11ydiffScore != 0) {
                    a11yScoreAnnouncement = String.format(DynamicResourceUtils.getString(ctx.getResources(), R.string.a11y_score_delta),
                            scoreType,
                            Bureau.getMapofnamespacetobureau().get(scoreItem.getDataSource().toLowerCase()).getName(),
                            a11yDateString,
                            scoreItem.getScore(),
                            directionText,
                            a11ydiffScore,
                            scoreItem.getRating());
                } else {
                    a11yScoreAnnouncement = String.format(DynamicResourceUtils.getString(ctx.getResources(), R.string.a11y_score_delta_unchanged),
                            scoreType,
                            Bureau.getMapofnamespacetobureau().get(scoreItem.getDataSource().toLowerCase()).getName(),
                            a11yDateString,
                            scoreItem.getScore(),
                            directionText,
                            scoreItem.getRating());
                }
            }


            // A tap anywhere on the row reports a donut click with the flag false and the tagged
            // position, so it follows the holder's latest binding.
            ScoreItemViewHolder.getScoreHolder(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != scoreItemClickListener) {
                        scoreItemClickListener.donutClicked(ScoreItemViewHolder.getDonutProgressScore(holder), scoreItemGroups, false, (Integer) ScoreItemViewHolder.getDonutProgressScore(holder).getTag());
                    }
                }
            });

        } else {
            // INVISIBLE rather than GONE keeps the space the date would take.
            ScoreItemViewHolder.getDateForScore(holder).setVisibility(View.INVISIBLE);

            String a11yBureauString;

            // Without an item, the bureau name comes from the position instead of the data source.
            if(position == 0) {
                a11yBureauString = Bureau.Equifax.getName();
            } else if (position == 1) {
                a11yBureauString = Bureau.TransUnion.getName();
            } else {
                a11yBureauString = Bureau.Experian.getName();
            }

            // The upgrade prompt is used only when commerce is skipped and the primary score
            // version is shown.
            if(MibeVexApplication.getInstance().isSkipCommerce() && !this.isOtherScoreVersion) {

                a11yScoreAnnouncement = String.format(DynamicResourceUtils.getString(ctx.getResources(), R.string.a11y_add_free_score),
                        a11yBureauString);

                ScoreItemViewHolder.getDonutProgressScore(holder).setVisibility(View.INVISIBLE);
                ScoreItemViewHolder.getDonutEmptyImage(holder).setVisibility(View.VISIBLE);
            
                // Every bind of such a slot publishes a display event, named from the page name
                // plus the empty-donut CTA string and tagged with the bureau.
                EventTracking eventTracking = ((BaseActivity)ctx).getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.display.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(),
                        DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.cta_freeplan_empty_donut)));
                eventTracking.setBureau(a11yBureauString);
                MibeVexUtils.publishEventTracking(eventTracking);
            
                // Copied into a final local so the anonymous listener can capture it.
                final String finalBureauName = a11yBureauString;
                ScoreItemViewHolder.getScoreHolder(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MibeVexUtils.showChangePlan((BaseActivity)ctx, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.cta_freeplan_empty_donut), finalBureauName);
                    }
                });
            
            } else {

                // Otherwise the donut stays visible and draws its own empty state.
                a11yScoreAnnouncement = String.format(DynamicResourceUtils.getString(ctx.getResources(), R.string.a11y_no_score_data),
                    a11yBureauString);
                ScoreItemViewHolder.getDonutProgressScore(holder).setShowEmptyState(true);
            }

            ScoreItemViewHolder.getBureauForScore(holder).setText(a11yBureauString);

            if(this.isOtherScoreVersion) {
                ScoreItemViewHolder.getDonutProgressScore(holder).setEmptyOrEmptyStateText(DynamicResourceUtils.getString(ctx.getResources(),
                        R.string.other_score_empty_state_msg));
                // For Experian, show the coming-soon message once its latest report reaches the version start date
                InsightsLoadingService service = InsightsLoadingService.instance();
                if( bureauIndex == 2 && service.isExpReportAvailable()) {
                    Date expBureauUpdatedDate = MibeVexUtils.getDateForString(service.getLatestExpReportDate());
                    String expCreditVersionDateStr = DynamicResourceUtils.getString(ctx.getResources(), R.string.ficoscore10_version_start_date);
                    Date expCreditVersionDate = null;
                    // The start-date string resource is parsed as month/day/year.
                    DateFormat df =  new SimpleDateFormat("M/d/yyyy");
                    try {
                        expCreditVersionDate = df.parse(expCreditVersionDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // compareTo gives more than -1 when the report date is on or after the start
                    // date; that switches the donut text and the announcement to coming soon,
                    // naming the group's version.
                    if(expBureauUpdatedDate.compareTo(expCreditVersionDate) > -1) {
                        ScoreItemViewHolder.getDonutProgressScore(holder).setEmptyOrEmptyStateText(DynamicResourceUtils.getString(ctx.getResources(),
                                R.string.other_score_coming_soon_msg));
                        a11yScoreAnnouncement = String.format(DynamicResourceUtils.getString(ctx.getResources(), R.string.a11y_score_comingsoon),
                        scoreItemGroups.getGroupVersion());
                    }
                }
            }

        }
        
        // Set after all branches, so the announcement chosen last, including the coming-soon
        // override, is what the container reads out.
        ScoreItemViewHolder.getScoreHolder(holder).setContentDescription(a11yScoreAnnouncement);
    }

    @NonNull
    @Override
    public ScoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses the same layout; the view type is not consulted here.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_score_item, parent, false);
        return new ScoreItemViewHolder(view);

    }

    public ScoreItemAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        // Always three slots, even when some items are missing.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Each slot gets its own view type, so recycled holders stay with their position.
        return position;
    }

    public ScoreItemClickListener getScoreItemClickListener() {
        return scoreItemClickListener;
    }

    /**
     * A tap on the delta badge reaches the listener with the flag true; with no listener set,
     * nothing happens.
     */
    @Override
    public void scoreDiffBadgeClicked(DonutProgress donutProgress, int position) {
        if(null != scoreItemClickListener) {
            scoreItemClickListener.donutClicked(donutProgress, scoreItemGroups, true, position);
        }
    }

    /**
     * A tap on the donut itself passes the flag false.
     */
    @Override
    public void scoreDonutClicked(DonutProgress donutProgress, int position) {
        if(null != scoreItemClickListener) {
            scoreItemClickListener.donutClicked(donutProgress, scoreItemGroups, false, position);
        }
    }

    public void setScoreItemClickListener(ScoreItemClickListener scoreItemClickListener) {
        this.scoreItemClickListener = scoreItemClickListener;
    }

    /**
     * Dereferences the group, so it must not be null; it pulls all three slot items at once and
     * then rebinds every row.
     */
    public void setScoreItems(ScoreItemGroups scoreItemGroups, boolean isOtherScoreVersion) {

        this.scoreItemGroups = scoreItemGroups;

        this.scoreItemEfx = scoreItemGroups.getEfxScoreItem();
        this.scoreItemTu = scoreItemGroups.getTuScoreItem();
        this.scoreItemExp = scoreItemGroups.getExpScoreItem();

        this.isOtherScoreVersion = isOtherScoreVersion;
        
        notifyDataSetChanged();
    }

    /**
     * Holds the row views; the outer adapter reaches them through the static accessors.
     */
    public static class ScoreItemViewHolder extends RecyclerView.ViewHolder {

        private DonutProgress donutProgressScore;
        private ImageView donutEmptyImage;
        private TextView bureauForScore;
        private TextView dateForScore;
        private ConstraintLayout scoreHolder;

        public ScoreItemViewHolder(View view) {
            super(view);
            scoreHolder = view.findViewById(R.id.scoreHolder);
            donutEmptyImage = view.findViewById(R.id.donutEmptyImage);
            donutProgressScore = view.findViewById(R.id.donut_progress_score);
            // The donut, bureau and date views are removed from the accessibility tree; binding
            // puts one combined description on scoreHolder instead.
            donutProgressScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            bureauForScore = view.findViewById(R.id.bureauForScore);
            TextHelper.setPrimaryText(bureauForScore);
            bureauForScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            dateForScore = view.findViewById(R.id.dateForScore);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, dateForScore);
            dateForScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        static ConstraintLayout getScoreHolder(ScoreItemViewHolder ScoreItemViewHolder) {
            return ScoreItemViewHolder.scoreHolder;
        }

        static TextView getBureauForScore(ScoreItemViewHolder ScoreItemViewHolder) {
            return ScoreItemViewHolder.bureauForScore;
        }

        static DonutProgress getDonutProgressScore(ScoreItemViewHolder ScoreItemViewHolder) {
            return ScoreItemViewHolder.donutProgressScore;
        }

        static TextView getDateForScore(ScoreItemViewHolder ScoreItemViewHolder) {
            return ScoreItemViewHolder.dateForScore;
        }

        static ImageView getDonutEmptyImage(ScoreItemViewHolder ScoreItemViewHolder) {
            return ScoreItemViewHolder.donutEmptyImage;
        }

    }
}
