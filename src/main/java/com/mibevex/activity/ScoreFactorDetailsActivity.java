/*
 * Shows one score factor, picked by index from a list passed in the launching intent, with a
 * footnote fragment below it. onCreate reads the factor list, the index, the source and an
 * optional score item from the intent extras. It hands the indexed factor to the adapter of a
 * vertical RecyclerView, then builds a footnote whose group holds the score item and whose text
 * depends on the source. The home button is the only menu item handled here; it logs a back event
 * and closes the screen.
 */
package com.mibevex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.adapters.ScoreFactorDetailsPageAdapter;
import com.mibevex.cardItems.CardScoreAnalysisFactorInfo;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.fragments.FootNoteFragment;
import com.mibevex.utils.DynamicResourceUtils;

import java.util.ArrayList;

/**
 * Factor detail activity
 */
public class ScoreFactorDetailsActivity extends BaseActivity {

    private RecyclerView recList;

    /**
     * Replaced in onCreate by the list from the intent extras, before anything reads it.
     */
    private ArrayList<CardScoreAnalysisFactorInfo> scoreFactorList = new ArrayList<CardScoreAnalysisFactorInfo>();

    private ScoreFactorDetailsPageAdapter adapter;

    /**
     * Position in scoreFactorList of the factor to show; getIntExtra makes it 0 when the intent
     * has no index extra.
     */
    private int dataIndex = 0;

    /**
     * A value of "report", in any case, selects the credit report footnote; any other value
     * selects the alert footnote.
     */
    private String source = "report";

    private View extraSpace;

    private ScoreItem scoreItem = null;

    private FrameLayout footNoteHolder;

    @Override
    protected int getActivityTitleResId() {
        return AppResources.string.title_activity_blank;
    }

    @Override
    protected int getMenuLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_score_factor_details;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be present, and the list must hold an element at dataIndex, or the get
        // calls below throw.
        scoreFactorList = (ArrayList<CardScoreAnalysisFactorInfo>) getIntent().getExtras().get("score.factor.list");
        dataIndex = getIntent().getIntExtra("score.factor.list.index", 0);
        source = getIntent().getStringExtra("score.factor.source");

        // Optional extra; when it is absent, scoreItemGroups stays null and the footnote gets no
        // group.
        scoreItem = (ScoreItem) getIntent().getExtras().get("score.factor.score.item");

        recList = (RecyclerView) findViewById(AppResources.id.scorefactorsList);
        recList.setHasFixedSize(true);

        this.footNoteHolder = (FrameLayout) findViewById(AppResources.id.footNoteHolder);
      this.extraSpace = findViewById(AppResources.id.extraSpace);

        LinearLayoutManager llm = new LinearLayoutManager(
                MibeVexApplication.getInstance().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recList.setItemAnimator(new DefaultItemAnimator());
        recList.setLayoutManager(llm);

        this.adapter = new ScoreFactorDetailsPageAdapter(this);
        recList.setAdapter(adapter);

        // Only the one factor at dataIndex reaches the adapter; for example, index 2 of a
        // five-item list shows just the third factor.
        this.adapter.setScoreFactors(scoreFactorList.get(dataIndex));

       ScoreItemGroups scoreItemGroups = null;

       // A group is made only for an item with a non-empty type. Its data source is compared,
       // ignoring case, with each bureau namespace, and a match stores the item through
       // setEfxScoreItem, so an unmatched source leaves an empty group rather than null.
       if ( scoreItem != null && !TextUtils.isEmpty(scoreItem.getType())){
            scoreItemGroups = new ScoreItemGroups();
            if (Bureau.Equifax.getNamespace().equalsIgnoreCase(scoreItem.getDataSource())){
                scoreItemGroups.setEfxScoreItem(scoreItem);
            }

            if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(scoreItem.getDataSource())){
                scoreItemGroups.setEfxScoreItem(scoreItem);
            }

            if (Bureau.Experian.getNamespace().equalsIgnoreCase(scoreItem.getDataSource())){
                scoreItemGroups.setEfxScoreItem(scoreItem);
            }
        }


      CardScoreAnalysisFactorInfo scoreFactorInfo = scoreFactorList.get(dataIndex);

            this.footNoteHolder.setVisibility(View.VISIBLE);

            // A null source, from a missing extra, makes equalsIgnoreCase return false, so the
            // alert footnote text is used.
            FootNoteFragment scoreFootNoteFragment =  FootNoteFragment.newInstance(scoreItemGroups,
                    "report".equalsIgnoreCase(source)? DynamicResourceUtils.getString(getResources(), AppResources.string.footnote_credit_report) : DynamicResourceUtils.getString(getResources(), AppResources.string.footnote_credit_alert));
            // Commit the footnote; fall back to a state-loss commit if the state is already saved
            try {
               getSupportFragmentManager().beginTransaction().replace(AppResources.id.footNoteHolder, scoreFootNoteFragment).commit();
            } catch (IllegalStateException e) {
                getSupportFragmentManager().beginTransaction().replace(AppResources.id.footNoteHolder, scoreFootNoteFragment).commitAllowingStateLoss();
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up button is consumed here: the back event is logged before finish(), and true stops
        // further handling; other items go to the base class.
        if (id == android.R.id.home) {
            eventTrackingForBack();
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String pageNameForTracking() {
        return DynamicResourceUtils.getString(getResources(), AppResources.string.title_activity_factor_detail_tracking);
    }

}
