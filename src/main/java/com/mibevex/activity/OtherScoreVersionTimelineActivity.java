/*
 * Shows a list of score groups, passed in the intent, as full-screen pages of a ViewPager2 with a
 * dot indicator, unless PromotionService says the page (named from the page osv type) should show
 * only the inline promo body. Swiping is off, so the page changes only when a row is chosen in the
 * score versions dialog opened from the menu; onPageSelected then stores the index, moves the
 * indicator and logs a scroll event. Each page reports loading with a tag built from the class
 * name and its position, and only the current page's tag drives the progress indicator. The pager
 * adapter keeps every registered page so a graph expand or collapse on one page is copied to all
 * of them.
 */
package com.mibevex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.adapters.PagerIndicatorAdapter;
import com.mibevex.adapters.ScoreVersionListAdapter;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.cardItems.SimulatorFeaturedListItem;
import com.mibevex.fragments.OtherScoreVersionFragment;
import com.mibevex.fragments.ScoreHistoryGraphFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.LoadingInterface;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OtherScoreVersionTimelineActivity extends BaseActivity implements LoadingInterface {
    public static final String TAG = "OtherScoreVersionTimelineActivity";

    /**
     * Intent extra keys: the type, page type and score list are read as a String, a String and a
     * serialized ArrayList of ScoreItemGroups, while the title is an int string resource id.
     */
    public static final String INTENT_ARG_OSV_TYPE = "com.mibevex.activity.OtherScoreVersionTimelineActivity.type";
    public static final String INTENT_ARG_OSV_TITLE = "com.mibevex.activity.OtherScoreVersionTimelineActivity.title";
    public static final String INTENT_ARG_OSV_SCORE_LIST = "com.mibevex.activity.OtherScoreVersionTimelineActivity.scoreList";
    public static final String INTENT_ARG_PAGE_OSV_TYPE = "com.mibevex.activity.OtherScoreVersionTimelineActivity.pagetype";
    public static final String INTENT_ARG_INFORMA_SETTING = "com.mibevex.activity.OtherScoreVersionTimelineActivity.informaSetting";

    private FrameLayout promoInlineBody;
    /**
     * Replaced by the intent list in loadPager and read by the adapter count, the indicator and
     * the dialog; it stays empty when the promo body is shown, because loadPager is not called
     * then.
     */
    private ArrayList<ScoreItemGroups> mScoreItems= new ArrayList<>();
    /**
     * Written only in onPageSelected; the starting 0 is what the indicator and the dialog get
     * before any page change.
     */
    private int mCurrentPagerIndex = 0;
    private String mOsvType = "";

    ViewPager2 mOsvPager = null;
    OtherScoreFullscreenPagerAdapter mOsvPagerAdapter = null;

    RecyclerView mScorePagerIndicator = null;
    PagerIndicatorAdapter mScorePagerIndicatorAdapter = null;
    /**
     * Tags of current-page loads that have started and not yet finished; onFinishLoading closes
     * the progress indicator once this is empty.
     */
    private Set<String> loadingTags = new HashSet<>();

    @Override
    protected int getActivityTitleResId() {
        // Falls back to the blank title resource when the caller passes no title id.
        return getIntent().getIntExtra(INTENT_ARG_OSV_TITLE, AppResources.string.title_activity_blank);
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_other_score_version_timeline;
    }

    @Override
    protected int getMenuLayoutResId() {
        // Uses the same check as onCreate, so the score versions menu is replaced by 0 exactly
        // when the pager is replaced by the promo body.
        if (PromotionService.instance().shouldHideAllAndShowPromoInlineBody(getPageNameByOsvType())) {
            return 0;
        }
        return AppResources.menu.menu_score_versions;
    }

    @Override
    public boolean overridePageNameForPromo() {
        return true;
    }

    @Override
    public String pageNameForPromo() {
        return getPageNameByOsvType();
    }

    @Override
    protected boolean showPromoOnLoad() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOsvType = getOsvType();

        promoInlineBody = (FrameLayout)findViewById(AppResources.id.promo_inline_body);
        mOsvPager = (ViewPager2) findViewById(AppResources.id.osvPager);

        // When the promo takes over, neither the pager, its adapter nor the indicator adapter is
        // created, so the pager-based code below is reached only on the first branch.
        if (!PromotionService.instance().shouldHideAllAndShowPromoInlineBody(getPageNameByOsvType())) {
            promoInlineBody.setVisibility(View.GONE);
            mOsvPager.setVisibility(View.VISIBLE);
            loadPager();
        }
        else {
            promoInlineBody.setVisibility(View.VISIBLE);
            mOsvPager.setVisibility(View.GONE);
            findViewById(AppResources.id.scorePagerIndicatorWrap).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the page osv type (not mOsvType) to a promo page name by comparing it, ignoring case,
     * with the names of MORTGAGE, AUTO, BANKCARD and OTHER; a missing or unmatched type gives "".
     * For example, a value equal to AUTO's name in any letter case gives the auto promo page-name
     * string.
     */
    private String getPageNameByOsvType() {
        String osvType = getPageOsvType();
        String pageName = "";
        for (Constants.OsvType value : Constants.OsvType.values()) {
            if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
                pageName = DynamicResourceUtils.getString(getResources(),AppResources.string.promo_inline_mortgage_pname);
            } else if (Constants.OsvType.AUTO.getName().equalsIgnoreCase(osvType)) {
                pageName = DynamicResourceUtils.getString(getResources(),AppResources.string.promo_inline_auto_pname);
            } else if (Constants.OsvType.BANKCARD.getName().equalsIgnoreCase(osvType)) {
                pageName = DynamicResourceUtils.getString(getResources(),AppResources.string.promo_inline_backcard_pname);
            } else if (Constants.OsvType.OTHER.getName().equalsIgnoreCase(osvType)) {
                pageName = DynamicResourceUtils.getString(getResources(),AppResources.string.promo_inline_other_pname);
            }
        }
        return pageName;
    }

    /**
     * Returns "" rather than null when the extra is missing, and the same holds for getPageOsvType
     * below.
     */
    private String getOsvType() {
        String osvType = "";
        if (getIntent().getStringExtra(INTENT_ARG_OSV_TYPE) != null) {
            osvType = getIntent().getStringExtra(INTENT_ARG_OSV_TYPE);
        }
        return osvType;
    }

    private String getPageOsvType() {
        if (getIntent().getStringExtra(INTENT_ARG_PAGE_OSV_TYPE) != null) {
            return getIntent().getStringExtra(INTENT_ARG_PAGE_OSV_TYPE);
        }
        return "";
    }

    private void loadPager() {
        // The extra is cast unchecked to an ArrayList of ScoreItemGroups; its order fixes the page
        // positions, the indicator dots and the dialog rows.
        mScoreItems = (ArrayList<ScoreItemGroups>)getIntent().getExtras().get(OtherScoreVersionTimelineActivity.INTENT_ARG_OSV_SCORE_LIST);

        // With user input off, setCurrentItem from the versions dialog is the only way shown here
        // to change the page.
        mOsvPager.setUserInputEnabled(false);
        mOsvPagerAdapter = new OtherScoreFullscreenPagerAdapter(this);
        mOsvPager.setAdapter(mOsvPagerAdapter);
        // Pages restored by the fragment manager after recreation are tagged "f<position>".
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only tags of the form "f" plus digits are accepted, so substring(1) parses cleanly;
            // for example, "f3" re-registers that fragment as position 3 with its listeners and
            // loading tag.
            if (fragment instanceof OtherScoreVersionFragment && fragment.getTag() != null && fragment.getTag().matches("f\\d+")) {
                mOsvPagerAdapter.addPage(Integer.parseInt(fragment.getTag().substring(1)), (OtherScoreVersionFragment) fragment);
            }
        }
        mOsvPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.v(TAG, String.format("onPageSelected(%d)", position));

                // Stored so the versions dialog can pass the current position to its list.
                mCurrentPagerIndex = position;
                mScorePagerIndicatorAdapter.setIndex(position);

                EventTracking eventTracking = getEventTrackingDetails();
                eventTracking.setEventType(Constants.EventTypes.display.name());
                // The object name is the page name, a dot, then the OsvScroll event name.
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.OsvScroll.getName()));
                MibeVexUtils.publishEventTracking(eventTracking);
            }
        });

        // setup the indicator view
        mScorePagerIndicator = (RecyclerView) findViewById(AppResources.id.scorePagerIndicator);
        // The indicator gets one dot per score group and starts at the current index.
        mScorePagerIndicatorAdapter = new PagerIndicatorAdapter(mScoreItems.size(), mCurrentPagerIndex);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mScorePagerIndicator.setLayoutManager(mLayoutManager);
        mScorePagerIndicator.setAdapter(mScorePagerIndicatorAdapter);

        // With zero or one group there is nothing to page between, so the whole indicator wrapper
        // is hidden.
        if (mScoreItems.size() < 2) {
            findViewById(AppResources.id.scorePagerIndicatorWrap).setVisibility(View.GONE);
        }
    }

    /**
     * Creates the page fragments and keeps each one under its position, so graph resize events
     * from any page can reach all of them.
     */
    private class OtherScoreFullscreenPagerAdapter extends FragmentStateAdapter implements ScoreHistoryGraphFragment.SHGEvents {
        /**
         * Created lazily by createFragment or addPage; shown code only adds or replaces entries
         * and never removes them.
         */
        private Map<Integer, OtherScoreVersionFragment> pages = null;
        /**
         * Last expand state from onSHGResize; pages created later start in that state.
         */
        private boolean isGraphExpandedDefault = false;
        private int prevIndex = -1;

        public OtherScoreFullscreenPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Log.v(TAG, String.format("getItem(%d)", position));

            if (pages == null) {
                pages = new HashMap<>();
            }

            // The group is passed to the fragment as a JSON string, together with its osv type,
            // the page osv type, its informa type and the shared expand state.
            Gson gson = new Gson();
            ScoreItemGroups scoreItemGroup = mScoreItems.get(position);
            final String scoreItemGroupString = gson.toJson(scoreItemGroup);
            OtherScoreVersionFragment osvFragment = OtherScoreVersionFragment.newInstance(scoreItemGroup.getOsvType(), getPageOsvType(), scoreItemGroupString, scoreItemGroup.getInformaType(), isGraphExpandedDefault);
            addPage(position, osvFragment);

            // Returns the fragment that addPage just stored under this position.
            return pages.get(position);
        }

        // Gives a page its listeners and loading tag and keeps it under its position: pages built
        // in createFragment, and pages restored by the fragment manager, which bypass
        // createFragment.
        void addPage(int position, OtherScoreVersionFragment osvFragment) {
            if (pages == null) {
                pages = new HashMap<>();
            }
            osvFragment.setVisibleInPager(true);
            // The tag is the class simple name plus the position, e.g.
            // "OtherScoreVersionFragment2" for position 2. onStartLoading and onFinishLoading
            // rebuild this exact format, so they must change together.
            osvFragment.setLoadingListenerTag(OtherScoreVersionFragment.class.getSimpleName().concat(Integer.toString(position)));
            osvFragment.setLoadingListener(OtherScoreVersionTimelineActivity.this);
            osvFragment.setShgListener(this);
            osvFragment.setInViewPager(true);
            pages.put(position, osvFragment);
        }

        @Override
        public int getItemCount() {
            return mScoreItems.size();
        }

        @Override
        public void onSHGResize(Boolean shouldExpand) {
            // Stored first so pages created later match, then pushed to every page registered so
            // far, including the one that sent it.
            isGraphExpandedDefault = shouldExpand;

            // pages is non-null here, because only fragments registered in addPage have this
            // adapter as their listener.
            for (OtherScoreVersionFragment fragmentItem : pages.values()) {
                fragmentItem.setSHGExpandState(isGraphExpandedDefault);
            }
        }
    }

    @Override
    public void onStartLoading(String tag) {
        // Only a tag equal to the class simple name plus the current pager position counts; for
        // example, with item 1 showing, only "OtherScoreVersionFragment1" shows the indicator, and
        // loads of off-screen pages are ignored here.
        if (OtherScoreVersionFragment.class.getSimpleName().concat(Integer.toString(mOsvPager.getCurrentItem())).equals(tag)) {
            loadingTags.add(tag);
            MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());
        }
    }

    @Override
    public void onFinishLoading(String tag) {
        if (OtherScoreVersionFragment.class.getSimpleName().concat(Integer.toString(mOsvPager.getCurrentItem())).equals(tag)) {
            // The indicator is closed at once for the current page, and the tag is then removed
            // whatever it is.
            MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
        }
        loadingTags.remove(tag);
        // Also closes the indicator when a load that started on a page the user has since left
        // finishes, because that tag was still in the set; a tag that was never added leaves the
        // set as it was, and the check still runs.
        if (loadingTags.isEmpty()) {
            MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == AppResources.id.action_score_versions) {
            showVersionDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs a click on the score versions action, then builds and shows a full-screen dialog
     * listing all score groups; choosing a row moves the pager to that group and dismisses the
     * dialog.
     */
    private void showVersionDialog() {
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());

        String eventObjName = String.format(
                "%s.%s",
                eventTracking.getPageName(),
                DynamicResourceUtils.getString(getResources(),AppResources.string.action_score_versions));
        eventTracking.setEventObjName(eventObjName);
        MibeVexUtils.publishEventTracking(eventTracking);

        // The anonymous subclass's onCreate runs when show() is first called, after setContentView
        // below, so its findViewById calls find the overlay's views.
        final Dialog dialog = new Dialog(this, AppResources.style.MibeVexFullScreenDialog) {
            private TextView scoreVersionTitle;
            private RecyclerView scoreVersionList;
            private List<SimulatorFeaturedListItem> simulationList = new ArrayList<>();
            private ScoreVersionListAdapter scoreVersionListAdapter;

            // Builds a new event each time, with both the page name and the object name set to the
            // score versions string, so callers can add a type without touching earlier events.
            public EventTracking getEventTracking() {
                EventTracking eventTracking = new EventTracking();
                eventTracking.setPageName(DynamicResourceUtils.getString(getResources(),AppResources.string.score_versions));
                eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(),AppResources.string.score_versions));
                return eventTracking;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                scoreVersionTitle = (TextView) findViewById(AppResources.id.scoreVersionTitle);
                scoreVersionTitle.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.score_versions));

                scoreVersionList = (RecyclerView) findViewById(AppResources.id.scoreVersionList);

                scoreVersionList.setHasFixedSize(true);
                scoreVersionList.setItemAnimator(new DefaultItemAnimator());
                scoreVersionListAdapter = new ScoreVersionListAdapter(getContext());
                scoreVersionList.setAdapter(scoreVersionListAdapter);
                // The list gets the same group order as the pager and the current page index.
                scoreVersionListAdapter.setData(mScoreItems, mCurrentPagerIndex);

                RecyclerView.LayoutManager
                        mLayoutManager = new LinearLayoutManager(getOwnerActivity(), LinearLayoutManager.VERTICAL, false);
                mLayoutManager.setAutoMeasureEnabled(false);

                scoreVersionList.setLayoutManager(mLayoutManager);
                scoreVersionListAdapter.setClickListener(
                        new ScoreVersionListAdapter.VersionClicked() {
                            @Override
                            public void itemClicked(View view, int position, ScoreItemGroups item) {
                                // Jumps without a scroll animation; when the position differs, the
                                // pager's onPageSelected updates mCurrentPagerIndex and the
                                // indicator and logs a scroll event.
                                mOsvPager.setCurrentItem(position, false);

                                EventTracking eventTracking = getEventTracking();
                                eventTracking.setEventType(Constants.EventTypes.click.name());
                                // The chosen row's position is sent as a string sub-category.
                                eventTracking.setSubCategory(String.valueOf(position));
                                MibeVexUtils.publishEventTracking(eventTracking);

                                if(isShowing())
                                    dismiss();
                            }

                        }
                );
            }

            @Override
            protected void onStart() {
                // Showing the dialog logs a display of the versions page and a hide of the
                // activity page, and onStop below logs the reverse pair.
                super.onStart();

                EventTracking eventTracking = getEventTracking();
                eventTracking.setEventType(Constants.EventTypes.display.name());
                MibeVexUtils.publishEventTracking(eventTracking);


                EventTracking eventTrackingDetails = getEventTrackingDetails();
                eventTrackingDetails.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(eventTrackingDetails);
            }

            @Override
            protected void onStop() {
                super.onStop();

                EventTracking eventTracking = getEventTracking();
                eventTracking.setEventType(Constants.EventTypes.hide.name());
                MibeVexUtils.publishEventTracking(eventTracking);


                EventTracking eventTrackingDetails = getEventTrackingDetails();
                eventTrackingDetails.setEventType(Constants.EventTypes.display.name());
                MibeVexUtils.publishEventTracking(eventTrackingDetails);
            }
        };

        dialog.setContentView(AppResources.layout.score_versions_overlay);
        dialog.setOwnerActivity(this);

        // The close button is looked up after setContentView, so it exists before the dialog's
        // onCreate runs.
        View close = (ImageView) dialog.findViewById(AppResources.id.closeButton);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    // The event is built here instead of with getEventTracking, since that method
                    // is not reachable through the Dialog type; its object name ends up as the
                    // score versions string, a dot, then the CLOSE event name, replacing the value
                    // set just above.
                    EventTracking eventTracking = new EventTracking();
                    eventTracking.setPageName(DynamicResourceUtils.getString(getResources(),AppResources.string.score_versions));
                    eventTracking.setEventObjName(DynamicResourceUtils.getString(getResources(),AppResources.string.score_versions));
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), Constants.EventName.CLOSE.getName()));
                    MibeVexUtils.publishEventTracking(eventTracking);

                    dialog.dismiss();
                }
            }
        });
        // Concatenating "" passes a String to setContentDescription.
        close.setContentDescription(DynamicResourceUtils.getString(getResources(),AppResources.string.a11y_action_close) + "");



        // Applied before show() so the dialog's window is adjusted before it appears.
        MibeVexUtils.adjustDialogStatusBar(this, dialog);


        dialog.show();
    }
}
