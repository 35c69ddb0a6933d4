/*
 * Shows the details of one bureau's score out of a ScoreItemGroups passed in the intent, chosen by
 * the "donutTagNumber" extra, as a vertical list whose adapter also gets a score-history section.
 * The chosen ScoreItem drives the tracking page name, the bureau in tracking events and, through
 * matching score card details, the app bar icon. The home button logs a back event and finishes
 * with the shared transition.
 */
package com.mibevex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.adapters.ScoreDetailsPageAdapter;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.ScoreCardDetails;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.LoadingInterface;
import com.mibevex.utils.MibeVexUtils;

import java.util.List;

public class ScoreDetailsActivity extends BaseActivity {
    public final static String TAG = "ScoreDetailsActivity";


    public static final String INTENT_ARG_OSV_SCORE_ITEM_GROUPS_DATA = "com.mibevex.activity.ScoreDetailsActivity.scoreItemGroups";

    public static final String INTENT_ARG_OSV_TYPE = "com.mibevex.activity.ScoreDetailsActivity.osvType";
    /**
     * Values of the "donutTagNumber" extra; any value other than 0 or 1, not only 2, picks the Exp
     * item.
     */
    private static final int EFX_DONUT = 0;
    private static final int TU_DONUT = 1;
    private static final int EXP_DONUT = 2;
    private ScoreItem scoreItem;
    private ScoreItemGroups scoreItemGroups;

    @Override
    public EventTracking getEventTrackingDetails() {
        EventTracking eventTracking =  super.getEventTrackingDetails();
        if(scoreItem!=null){
            // Adds the chosen score's data source as the bureau; before onCreate picks a score,
            // the base event is returned unchanged.
            eventTracking.setBureau(scoreItem.getDataSource());
        }

        return eventTracking;
    }

    /**
     * Looks up the details listed for the score's version and returns the first whose score type
     * matches the item's type, treating an empty type as "Mortgage"; no score, no list for the
     * version or no match gives SCORE_CARD_DETAILS_3.
     */
    private ScoreCardDetails getScoreCardDetails(){
        if (scoreItem != null) {
            List<ScoreCardDetails> scoreCardDetailsList = ScoreCardDetails.getMapOfScoreCardDetailsToVersion().get(scoreItem.getVersion());
            if (scoreCardDetailsList != null)
                for (ScoreCardDetails scoreCardDetails : scoreCardDetailsList) {
                    String scoreType = scoreItem.getType();
                    if (TextUtils.isEmpty(scoreType)) {
                        scoreType = "Mortgage";
                    }

                    if (scoreCardDetails.getScore_type().equals(scoreType)) {
                        return scoreCardDetails;
                    }
                }

        }
        return ScoreCardDetails.SCORE_CARD_DETAILS_3;
    }


    @Override
    protected int getActivityTitleResId() {
        return AppResources.string.title_activity_score_analysis;
    }

    @Override
    public int getAppBarIcon() {
        return getScoreCardDetails().getScoreImageId();
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_score_details;
    }

    @Override
    protected int getMenuLayoutResId() {
        return 0;
    }

    @Override
    public String pageNameForTracking() {
        // Appends the version and the lower-cased type when present; for example, version "8" with
        // type "Bankcard" gives "scoredetails.8.bankcard", and no score gives just "scoredetails".
        String result = "scoredetails";
        if(scoreItem!=null){
            if (scoreItem.getVersion() != null) {
                result = String.format("%s.%s", result, scoreItem.getVersion());
            }
            if (scoreItem.getType() != null) {
                result = String.format("%s.%s", result, scoreItem.getType().toLowerCase().replace(" "," "));
            }
        }

        return result;
    }

    @Override
    protected boolean showAppLogoOnActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The group arrives under the plain "scoreItem" key, not the INTENT_ARG constants above.
        scoreItemGroups = (ScoreItemGroups) getIntent().getExtras().get("scoreItem");

        // A second group carrying only the help data, the icon and the one chosen bureau item, so
        // the score-history section receives just that bureau.
        ScoreItemGroups scoreDetailsScoreItemGroups = new ScoreItemGroups();
        scoreDetailsScoreItemGroups.setHelpItem(scoreItemGroups.getHelpItem());
        scoreDetailsScoreItemGroups.setUsageHelpText(scoreItemGroups.getUsageHelpText());
        scoreDetailsScoreItemGroups.setScoreIconId(scoreItemGroups.getScoreIconId());
        // A missing extra gives 0, which picks the Efx item.
        int donutIdentifier = getIntent().getIntExtra("donutTagNumber", 0);
        if (scoreItemGroups != null) {
            if (donutIdentifier == EFX_DONUT) {
                scoreItem = scoreItemGroups.getEfxScoreItem();
                scoreDetailsScoreItemGroups.setEfxScoreItem(scoreItem);
            } else if (donutIdentifier == TU_DONUT) {
                scoreItem = scoreItemGroups.getTuScoreItem();
                scoreDetailsScoreItemGroups.setTuScoreItem(scoreItem);
            } else {
                scoreItem = scoreItemGroups.getExpScoreItem();
                scoreDetailsScoreItemGroups.setExpScoreItem(scoreItem);
            }
        }
        // scoreItem is chosen before super.onCreate; until then the overrides above see null and
        // fall back to their defaults.
        super.onCreate(savedInstanceState);
        postponeEnterTransition();
        RecyclerView scoreDetailsList = (RecyclerView) findViewById(AppResources.id.scoreDetailsList);
        scoreDetailsList.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MibeVexApplication.getInstance().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        scoreDetailsList.setItemAnimator(new DefaultItemAnimator());
        scoreDetailsList.setLayoutManager(mLinearLayoutManager);
        ScoreDetailsPageAdapter scoreDetailsAdapter = new ScoreDetailsPageAdapter(this);
        scoreDetailsList.setAdapter(scoreDetailsAdapter);
        // The list shows the chosen score with the usage help text taken from the full group.
        scoreDetailsAdapter.setData(scoreItem, scoreItemGroups.getUsageHelpText());
        // The osv type passed here is read with this activity's own key, and the history section's
        // load callbacks show and close the progress indicator without checking the tag.
        scoreDetailsAdapter.setScoreHistoryData(getIntent().getStringExtra(INTENT_ARG_OSV_TYPE), scoreDetailsScoreItemGroups, new LoadingInterface() {
            @Override
            public void onStartLoading(String tag) {
                Log.v(TAG, "SHG start loading");
                MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
            }

            @Override
            public void onFinishLoading(String tag) {
                Log.v(TAG, "SHG finish loading");
                MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected boolean showPromoOnLoad() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Logs the back action before finishing, so the event is sent while the activity is
            // still open.
            eventTrackingForBack();
            supportFinishAfterTransition();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
