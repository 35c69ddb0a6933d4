package com.mibevex.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mibevex.AppResources;
import com.mibevex.fragments.AlertPageFragment;
import com.mibevex.fragments.OffersPageFragment;
import com.mibevex.fragments.ReportPageFragment;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.ScoreSimulatorWebFragment;
import com.mibevex.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class DashboardTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Each page fragment is created once per adapter. getItem always returns the same instance for
     * a given position.
     */
    final ScorePageFragment scoreSectionFragment;
    final AlertPageFragment alertSectionFragment;
    final ReportPageFragment reportSectionFragment;
    final ScoreSimulatorWebFragment scoreSimulatorFragment;
    final OffersPageFragment offersPageFragment;
    final Context mContext;
    final CustomViewPager mViewPager;

    public DashboardTabsAdapter(FragmentManager fm, Context c, CustomViewPager viewPager) {
        super(fm);
        mContext = c;
        mViewPager = viewPager;
        scoreSectionFragment = new ScorePageFragment();
        alertSectionFragment = new AlertPageFragment();
        reportSectionFragment = new ReportPageFragment();
        scoreSimulatorFragment = new ScoreSimulatorWebFragment();
        offersPageFragment = new OffersPageFragment();
    }

    /**
     * Before a page fragment is returned, it receives the pager and the WebView accessibility
     * flags are updated. Positions 0 to 4 match getCount, and only other positions reach the
     * default branch.
     */
    @Override
    public Fragment getItem(int position) {
        // Returns the section fragment for the given page; any other page
        // gets a DummySectionFragment with the page number as its argument.
        Fragment fragment = new DummySectionFragment();
        // The section number is 1-based, so position 0 becomes section 1. The dummy is built on
        // every call but only returned for positions outside 0 to 4.
        Bundle args = new Bundle();
        args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, position + 1);
        fragment.setArguments(args);

        switch (position) {
            case 0:
                scoreSectionFragment.setmViewPager(mViewPager);
                updateWebViewA11y(position);
                return scoreSectionFragment;
            case 1:
                alertSectionFragment.setmViewPager(mViewPager);
                updateWebViewA11y(position);
                return alertSectionFragment;
            case 2:
                reportSectionFragment.setmViewPager(mViewPager);
                updateWebViewA11y(position);
                return reportSectionFragment;
            case 3:
                scoreSimulatorFragment.setmViewPager(mViewPager);
                updateWebViewA11y(position);
                return scoreSimulatorFragment;
            case 4:
                offersPageFragment.setmViewPager(mViewPager);
                updateWebViewA11y(position);
                return offersPageFragment;
            default:
                return fragment;
        }
    }

    /**
     * This hides the WebViews of the other four pages from accessibility and exposes those of the
     * page at position. Exceptions are swallowed, so a failure leaves any flags not yet set
     * unchanged.
     */
    private void updateWebViewA11y(int position) {
        try {
            List<Fragment> list = new ArrayList<>();
            switch (position) {
                case 0:
                    list.add(alertSectionFragment);
                    list.add(reportSectionFragment);
                    list.add(scoreSimulatorFragment);
                    list.add(offersPageFragment);
                    updateWebview(list, scoreSectionFragment);
                    break;
                case 1:
                    list.add(scoreSectionFragment);
                    list.add(reportSectionFragment);
                    list.add(scoreSimulatorFragment);
                    list.add(offersPageFragment);
                    updateWebview(list, alertSectionFragment);
                    break;
                case 2:
                    list.add(scoreSectionFragment);
                    list.add(alertSectionFragment);
                    list.add(scoreSimulatorFragment);
                    list.add(offersPageFragment);
                    updateWebview(list, reportSectionFragment);
                    break;
                case 3:
                    list.add(scoreSectionFragment);
                    list.add(alertSectionFragment);
                    list.add(reportSectionFragment);
                    list.add(offersPageFragment);
                    updateWebview(list, scoreSimulatorFragment);
                    break;
                case 4:
                    list.add(alertSectionFragment);
                    list.add(reportSectionFragment);
                    list.add(scoreSimulatorFragment);
                    list.add(scoreSectionFragment);
                    updateWebview(list, offersPageFragment);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Order matters. Other pages are hidden first and the current page is set to YES last, so a
     * WebView found in both lists ends up accessible.
     */
    private void updateWebview(List<Fragment> fragmentList, Fragment currentFragment) {
        List<WebView> webViewList = new ArrayList<>();
        for (Fragment fragment : fragmentList) {
            webViewList.addAll(getWebViewsInCurrentFragment(fragment));
        }
        for (WebView webview : webViewList) {
            // NO_HIDE_DESCENDANTS hides the WebView and all of its content from accessibility
            // services.
            webview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        for (WebView webview : getWebViewsInCurrentFragment(currentFragment)) {
            webview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private List<WebView> getWebViewsInCurrentFragment(Fragment fragment) {
        List<WebView> webViewList = new ArrayList<>();
        // A fragment whose view is not created yet contributes no WebViews. Its flags stay as they
        // are until a later getItem call.
        if (fragment != null && fragment.getView() != null) {
            findWebViews(fragment.getView(), webViewList);
        }
        return webViewList;
    }

    /**
     * This is a depth-first search. A WebView is also a ViewGroup, so its children are searched
     * too.
     */
    private void findWebViews(View view, List<WebView> webViewList) {
        if (view instanceof WebView) {
            //we found a webview
            webViewList.add((WebView) view);
        }
        if (view instanceof ViewGroup) {
            //we have a viewgroups
            //continue searching the children
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++)
                findWebViews(viewGroup.getChildAt(i), webViewList);
        }
    }


    /**
     * This must match the five cases in getItem and the entries of the dashboard_tabs array.
     */
    @Override
    public int getCount() {
        // Show 5 total pages.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the string array directly, so a position past its end throws.
        return mContext.getResources().getStringArray(AppResources.array.dashboard_tabs)[position];
    }

    /**
     * A dummy fragment representing a section of the app, but that simply
     * displays dummy text.
     */
    public static class DummySectionFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        public static final String ARG_SECTION_NUMBER = "section_number";

        public DummySectionFragment() {
        }

        /**
         * Inflates the dummy layout and shows the section number.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(AppResources.layout.fragment_section_dummy, container, false);
            TextView textView = (TextView) rootView.findViewById(android.R.id.text1);
            // This relies on the arguments set in getItem. Without them, getArguments returns
            // null.
            textView.setText(getString(AppResources.string.dummy_section_text, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }

    }

}
