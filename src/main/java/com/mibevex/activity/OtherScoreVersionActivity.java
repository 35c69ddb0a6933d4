/*
 * Shows a swipeable pager of score groups, each holding up to three score items, with a dot
 * indicator, an optional rate summary card and a foot note under it. The groups arrive as an
 * intent extra, and the pager adapter builds one ScoreItemFragment per group. Swiping to a page
 * updates currentPagerIndex, which the indicator, the foot note, the summary card and the rate
 * table all read. Clicking a non-primary donut logs a tracking event and opens
 * ScoreDetailsActivity with a shared-element transition. The rate table dialog opens from the
 * summary card, and closing it clears the dialog field and refreshes the summary.
 */
package com.mibevex.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibevex.R;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.adapters.PagerIndicatorAdapter;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.ScoreItemClickListener;
import com.mibevex.fragments.FootNoteFragment;
import com.mibevex.fragments.InformaRateSummaryFragment;
import com.mibevex.fragments.InformaRateTableDialogFragment;
import com.mibevex.fragments.ScoreItemFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.DonutProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for the donuts, as page listener for its own pager and as hide/show
 * listener for the summary fragment.
 */
public class OtherScoreVersionActivity extends BaseActivity
		implements ScoreItemClickListener, ViewPager.OnPageChangeListener, InformaRateSummaryFragment.InformaRateSummaryEventsListener {
	public static final String TAG = "OtherScoreVersionActivity";
	/**
	 * Key of the intent extra that holds the informa setting. The setting is read again from the
	 * intent on every use rather than stored, and a null or empty value keeps the summary card
	 * hidden.
	 */
	public static final String INTENT_ARG_INFORMA_SETTING = "com.mibevex.activity.OtherScoreVersionActivity.informaSetting";
	
	private FrameLayout otherScoreHolder1;
	private FrameLayout otherScoreHolder2;
	private FrameLayout otherScoreHolder3;
	private FrameLayout otherScoreHolder4;
	private RelativeLayout otherScoreRelativeLayout;
	private NestedScrollView scrollOtherScores;
	private FrameLayout footNoteHolder;
	/**
	 * Replaced by a fresh instance on every page change.
	 */
	private FootNoteFragment footNoteFragment = null;
	private Button moreVersions;

	/** The View Pager used to display the scores */
	private ViewPager mScorePager = null;
	/** The pager adapter used to display scores. */
	private PagerAdapter mScorePagerAdapter = null;
	/** The dot-style pager indicator */
	private RecyclerView mScorePagerIndicator = null;
	/** The adapter used to control the pager-style version item selections. */
	private PagerIndicatorAdapter mScorePagerIndicatorAdapter = null;
	/** The current pager index. */
	private int currentPagerIndex = 0;

	/** The dialog used to display the informa rate table. */
	private InformaRateTableDialogFragment rateTableDialog = null;

	/**
	 * Replaced in onCreate by the list from the intent; the pager adapter reads this field
	 * whenever it builds pages.
	 */
	private ArrayList<ScoreItemGroups> scoreItems = new ArrayList<ScoreItemGroups>();
	/**
	 * The donut numbers are compared with num in donutClicked, where any value other than 0 or 1
	 * takes the third branch.
	 */
	private static final int EFX_DONUT = 0;
	private static final int TU_DONUT = 1;
	private static final int EXP_DONUT = 2;
	
	private View mSummaryHolder = null;
	private InformaRateSummaryFragment informaSummary = null;

	@Override
	protected int getActivityTitleResId() {
		// Falls back to the blank title when the extra is absent; pageNameForTracking reads the
		// same extra.
		return getIntent().getIntExtra("osv.score.title", R.string.title_activity_blank);
	}

	@Override
	protected int getMenuLayoutResId() {
		return R.menu.menu_score_versions;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_other_score_version;
	}

	/**
	 * Adds the scores of the three items in fixed order and skips null items, so the list holds 0
	 * to 3 entries and a position does not always mean the same item. For example, a group with
	 * only the first and third items gives [first, third]. An index outside scoreItems throws.
	 */
	protected ArrayList<Integer> getScoreList(int currentPagerIndex){
		ArrayList<Integer> result = new ArrayList<>();

		// collect the scores of the score group at the given page
		ScoreItem efxScoreItem = scoreItems.get(currentPagerIndex).getEfxScoreItem();
		ScoreItem tuScoreItem = scoreItems.get(currentPagerIndex).getTuScoreItem();
		ScoreItem expScoreItem = scoreItems.get(currentPagerIndex).getExpScoreItem();

		if (efxScoreItem != null)
			result.add(efxScoreItem.getScore());
		if (tuScoreItem != null)
			result.add(tuScoreItem.getScore());
		if (expScoreItem != null)
			result.add(expScoreItem.getScore());

		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("here fsdsdsdsdsd");
		// Needs the intent to carry extras and a list under this key; the cast is unchecked, and a
		// missing list fails at scoreItems.size() below.
		scoreItems = (ArrayList<ScoreItemGroups>) getIntent().getExtras().get("osv.score.list");

		// set up the score pager/adapter/etc
		mScorePager = findViewById(R.id.scorePager);
		mScorePagerAdapter = new OtherScorePagerAdapter(getSupportFragmentManager());
		mScorePager.setAdapter(mScorePagerAdapter);
		// Registers this activity so that onPageSelected keeps the index, indicator, foot note and
		// summary in step with the visible page.
		mScorePager.setOnPageChangeListener(this);

		mScorePagerIndicator = findViewById(R.id.scorePagerIndicator);
		// The indicator is given the group count and the starting index, 0.
		mScorePagerIndicatorAdapter = new PagerIndicatorAdapter(scoreItems.size(), currentPagerIndex);
		LinearLayoutManager llm  = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		mScorePagerIndicator.setLayoutManager(llm);
		mScorePagerIndicator.setAdapter(mScorePagerIndicatorAdapter);

		// If there is only 1 score group, then we hide the indicator.
		if (scoreItems.size() <2) {
			mScorePagerIndicator.setVisibility(View.GONE);
		}

		// set up the rate summary card.
		mSummaryHolder = findViewById(R.id.rateSummaryCard);
		String informaSetting = getIntent().getExtras().getString(INTENT_ARG_INFORMA_SETTING);
		ArrayList<Integer> scores = new ArrayList<>();

		// Builds the same list as getScoreList(0); needs at least one group, or get(0) throws.
		ScoreItem efxScoreItem = scoreItems.get(currentPagerIndex).getEfxScoreItem();
		ScoreItem tuScoreItem = scoreItems.get(currentPagerIndex).getTuScoreItem();
		ScoreItem expScoreItem = scoreItems.get(currentPagerIndex).getExpScoreItem();

		if (efxScoreItem != null)
			scores.add(efxScoreItem.getScore());
		if (tuScoreItem != null)
			scores.add(tuScoreItem.getScore());
		if (expScoreItem != null)
			scores.add(expScoreItem.getScore());

		// The card is hidden when the layout lacks the holder or the setting is null or empty, and
		// informaSummary then stays null, so later summary refreshes are skipped.
		if (mSummaryHolder == null || TextUtils.isEmpty(informaSetting)){
			// there is no informa setting, so don't bother trying to create informa items.
			      if (mSummaryHolder != null)
                      mSummaryHolder.setVisibility(View.GONE);
		}
		else {
			mSummaryHolder.setVisibility(View.VISIBLE);
			// Passes a help click handler and this activity as the hide/show events listener.
			informaSummary = InformaRateSummaryFragment.newInstance(informaSetting, scores,
					new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								showInformaSummaryHelp();
							}
					},this);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.rateSummaryCard, informaSummary);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			ft.commit();
			// The card listener is set on the instance after commit, which only queues the
			// transaction, so the fragment may not yet be attached here.
			informaSummary.setListener(new CardClickListener() {
				@Override
				public void itemClicked(View child, int position) {
					showRateTable(child, position);
				}
			});
		}

		// set up the foot note
		String messageTop = "";
		// Unlike onPageSelected, the message set here has no leading newline; any other setting
		// leaves it empty.
		if (Constants.INFORMA_SETTING_MORTGAGE.equals(informaSetting))
			messageTop = DynamicResourceUtils.getString(getResources(), R.string.informa_osv_footer_mortgatge);
		else if (Constants.INFORMA_SETTING_AUTO.equals(informaSetting))
			messageTop = DynamicResourceUtils.getString(getResources(), R.string.informa_osv_footer_auto);
		
		String creditLabel = DynamicResourceUtils.getString(getResources(), R.string.footnote_credit_report);
		// The first foot note describes group 0, matching the pager's starting page.
		footNoteFragment = FootNoteFragment.newInstance(scoreItems.get(currentPagerIndex),creditLabel);
		getSupportFragmentManager().beginTransaction().replace(R.id.footNoteHolder, footNoteFragment).commit();
		
		// set the foot note message for mortgage and auto
		footNoteFragment.setMessageTop(messageTop);
	}

	/**
	 * Called by the summary fragment through its events listener; the null check covers layouts
	 * without the holder.
	 */
	@Override
	public void onInformaRateSummaryHide() {
		if (mSummaryHolder != null)
			mSummaryHolder.setVisibility(View.GONE);
	}

	@Override
	public void onInformaRateSummaryShow() {
		if (mSummaryHolder != null)
			mSummaryHolder.setVisibility(View.VISIBLE);
	}

	/**
	 * The PagerAdapter class used for the score pager
	 */
	private class OtherScorePagerAdapter extends FragmentPagerAdapter {
		public OtherScorePagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public int getCount() {
			int count = (null != scoreItems) ? scoreItems.size() : (0);
			Log.v(TAG, "OtherScorePagerAdapter.getCount = " + Integer.toString(count));
			return count;
		}

		@Override
		public Fragment getItem(int index) {
			Log.v(TAG, String.format("OtherScorePagerAdapter.getItem(%d)", index));
			// Returns null for an index beyond the list instead of throwing.
			if (scoreItems != null && scoreItems.size() > index) {
				ScoreItemFragment fragment = ScoreItemFragment.newInstance(scoreItems.get(index), true);
				fragment.setScoreItemClickListener(OtherScoreVersionActivity.this);
				return fragment;
			}
			return null;
		}

	}

	@Override
	public void donutClicked(DonutProgress donutView, ScoreItemGroups item, boolean isPrimary, int num) {
		// Only non-primary donuts act; a click on a primary one does nothing.
		if(!isPrimary) {

				EventTracking eventTrackingDetails =getEventTrackingDetails();
				eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
				// num picks both the bureau namespace and which item's version goes into the event
				// name. For example, a page name of "loan.scores" and version v give
				// "loan.scores.v". This assumes the group holds the item for the clicked donut.
				if (num == EFX_DONUT) {
					eventTrackingDetails.setBureau(Bureau.Equifax.getNamespace());
					eventTrackingDetails.setEventObjName(String.format("%s.%s",pageNameForTracking(),item.getEfxScoreItem().getVersion()));
				} else if (num == TU_DONUT) {
					eventTrackingDetails.setBureau(Bureau.TransUnion.getNamespace());
					eventTrackingDetails.setEventObjName(String.format("%s.%s",pageNameForTracking(),item.getTuScoreItem().getVersion()));
				} else {
					eventTrackingDetails.setBureau(Bureau.Experian.getNamespace());
					eventTrackingDetails.setEventObjName(String.format("%s.%s",pageNameForTracking(),item.getExpScoreItem().getVersion()));
				}

				MibeVexUtils.publishEventTracking(eventTrackingDetails);
			Intent i = new Intent(OtherScoreVersionActivity.this, ScoreDetailsActivity.class);
			i.putExtra("donutTagNumber", num);
			i.putExtra("scoreItem", item);
			// The status and navigation bar backgrounds can be absent, so each is added as a
			// shared element only when found.
			View statusBar = findViewById(android.R.id.statusBarBackground);
			View navBar = findViewById(android.R.id.navigationBarBackground);
			List<Pair<View, String>> pairs = new ArrayList<>();
			if (statusBar != null) {
				pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
			}
			if (navBar != null) {
				pairs.add(Pair.create(navBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
			}
			// The donut is shared under the name "ScoreTransition", the name its shared element is
			// matched by.
			pairs.add(Pair.create((View)donutView, "ScoreTransition"));
			Bundle options = null;
			options = ActivityOptions
					.makeSceneTransitionAnimation(this, pairs.toArray(new Pair[pairs.size()]))
					.toBundle();
			ActivityOptions options1 = ActivityOptions.makeSceneTransitionAnimation(this, donutView, "ScoreTransition");
			startActivity(i, options);
			// Passing 0, 0 turns off the default window animation so only the scene transition
			// plays.
			overridePendingTransition(0, 0);
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {
		Log.v(TAG, String.format("onPageScrolled(%d, %f, %d)", i,v,i1));
	}

	@Override
	public void onPageSelected(int index) {
		Log.v(TAG, String.format("onPageSelected(%d)", index));

		// Logs a display event for each page change before updating state.
		EventTracking eventTrackingDetails =getEventTrackingDetails();
		eventTrackingDetails.setEventType(Constants.EventTypes.display.name());
		eventTrackingDetails.setEventObjName(String.format("%s.%s",eventTrackingDetails.getPageName(),Constants.EventName.OsvScroll.getName()));
		MibeVexUtils.publishEventTracking(eventTrackingDetails);

		// The index must be stored before the calls below, which read it.
		currentPagerIndex = index;
		mScorePagerIndicatorAdapter.setIndex(currentPagerIndex);

		String informaSetting = getIntent().getExtras().getString(INTENT_ARG_INFORMA_SETTING);
		ArrayList<Integer> scores = getScoreList(currentPagerIndex);

		// get the foot note message
		String messageTop = "";
		// Here the message gets a leading newline, unlike the one set in onCreate.
		if (Constants.INFORMA_SETTING_MORTGAGE.equals(informaSetting))
			messageTop = "\n" + DynamicResourceUtils.getString(getResources(), R.string.informa_osv_footer_mortgatge);
		else if (Constants.INFORMA_SETTING_AUTO.equals(informaSetting))
			messageTop = "\n" + DynamicResourceUtils.getString(getResources(), R.string.informa_osv_footer_auto);

		String creditLabel = DynamicResourceUtils.getString(getResources(), R.string.footnote_credit_report);
		// Replaces the previous foot note with one for the newly selected group.
		footNoteFragment = FootNoteFragment.newInstance(scoreItems.get(currentPagerIndex),creditLabel);
		getSupportFragmentManager().beginTransaction().replace(R.id.footNoteHolder, footNoteFragment).commit();
		footNoteFragment.setMessageTop(messageTop);

		// Skipped when the summary card was never created.
		if (informaSummary != null)
			informaSummary.updateSummary(informaSetting, scores);
	}

	@Override
	public void onPageScrollStateChanged(int i) {
		Log.v(TAG, String.format("onPageScrollStateChanged(%d)", i));
	}

	//get the page name for tracking from the title.
	@Override
	public String pageNameForTracking() {

		// Lowercases the resolved title and turns spaces into dots, so "Loan Scores" becomes
		// "loan.scores".
		String title  = DynamicResourceUtils.getString(getResources(), getIntent().getIntExtra("osv.score.title", R.string.title_activity_blank)).toLowerCase();
		return  title.replace(" ",".");
	}

	/**
	 * Runs from the dialog's dismiss listener: clearing the field lets showRateTable open a new
	 * dialog, then the summary is rebuilt for the current page.
	 */
	public void rateTableUpdated() {
		rateTableDialog = null;

		if (informaSummary != null) {
			String informaSetting = getIntent().getExtras().getString(INTENT_ARG_INFORMA_SETTING);
			ArrayList<Integer> scores = getScoreList(currentPagerIndex);
			informaSummary.updateSummary(informaSetting, scores);
		}
	}

	/**
	 * The help context is "mortgage-osv" or "auto-osv". For any other setting it stays empty, so
	 * the event name has two adjacent dots and help is looked up with an empty context.
	 */
	public void showInformaSummaryHelp() {
		String informaSetting = getIntent().getExtras().getString(INTENT_ARG_INFORMA_SETTING);
		com.mibevex.pojo.generalhelp.Help content = null;
		String context = "";

		//get the help context for mortgage and auto

		if (Constants.INFORMA_SETTING_MORTGAGE.equals(informaSetting))
			context = "mortgage-osv";
		else if (Constants.INFORMA_SETTING_AUTO.equals(informaSetting))
			context = "auto-osv";

		//Tracking
		EventTracking eventTrackingDetails =getEventTrackingDetails();
		eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
		eventTrackingDetails.setEventObjName(String.format("%s.%s.%s",eventTrackingDetails.getPageName(),context,Constants.EventName.HELP.getName()));
		MibeVexUtils.publishEventTracking(eventTrackingDetails);

		// Help content is looked up in the static data cache under "loanscores" and the chosen
		// context.
		content = StaticDataLoadingService.instance().getGeneralHelp("loanscores",context);
		MibeVexUtils.showHelpDialog(this, content);
	}
	
	/**
	 * Logs the explore-rates click for every position, but only position 0 can open the dialog.
	 */
	public void showRateTable(View child, int position) {

		//Tracking Informa Explore Rates
		EventTracking eventTrackingDetails = getEventTrackingDetails();
		eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
		eventTrackingDetails.setEventObjName(String.format("%s.%s", pageNameForTracking(),
				Constants.EventName.InformaSummaryExploreRates.getName()));
		MibeVexUtils.publishEventTracking(eventTrackingDetails);

		String informaSetting = getIntent().getExtras().getString(INTENT_ARG_INFORMA_SETTING);
		ArrayList<Integer> scoreList = getScoreList(currentPagerIndex);

		// handle the position/etc
		if (position == 0 && rateTableDialog == null) {
			rateTableDialog = InformaRateTableDialogFragment.newInstance(informaSetting, scoreList,
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							rateTableUpdated();
						}
					});
			// Shown through the support fragment manager under the dialog's own TAG.
			rateTableDialog.show(getSupportFragmentManager(), InformaRateTableDialogFragment.TAG);
		}
	}
}
