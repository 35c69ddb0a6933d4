/*
 * Runs the guest onboarding screen: a three-slide ViewPager, a horizontal RecyclerView of three
 * page indicators, and signup and login buttons. mCurrentPagerIndex is the shared state. The page
 * listener reads it to tell swipe direction, then updates it and the indicator. Both button
 * handlers read it to tag their click events with the current slide's tracking name. Signup opens
 * the configured signup URL in a generic webview and login starts LoginActivity, each after
 * publishing a click event.
 */
package com.mibevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibevex.R;
import com.mibevex.adapters.PagerIndicatorAdapter;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.GuestOnboardingSlideFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

public class GuestOnboardingActivity extends BaseActivity
{

    private ViewPager mGobPager = null;
    private PagerAdapter mGobPagerAdapter = null;
    private RecyclerView mGobPagerIndicator = null;
    private PagerIndicatorAdapter mGobPagerIndicatorAdapter = null;

    /**
     * The index of the page on screen, starting at the first slide. onPageSelected keeps it in
     * step with the pager, and the tracking code reads it.
     */
    private int mCurrentPagerIndex = 0;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_guest_onboarding;
    }

    @Override
    protected int getActivityTitleResId()
    {
        return R.string.title_activity_guest_onboarding;
    }

    @Override
    protected int getMenuLayoutResId()
    {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mGobPager = (ViewPager) findViewById(R.id.gobPager);
        mGobPagerAdapter = new GuestOnboradingPagerAdapter(getSupportFragmentManager());
        mGobPager.setAdapter(mGobPagerAdapter);
        mGobPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                EventTracking eventTrackingDetails = getEventTrackingDetails();
                eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.Scroll.getName()));
                // The new position is compared against the previous index before that index is
                // overwritten. Going from 1 to 2 tags ScrollLeftCategory, and going from 2 to 1
                // tags ScrollRightCategory. If both are equal, the category is left unset.
                if (position < mCurrentPagerIndex)
                    eventTrackingDetails.setCategory(Constants.EventName.ScrollRightCategory.getName());
                else if (mCurrentPagerIndex < position)
                    eventTrackingDetails.setCategory(Constants.EventName.ScrollLeftCategory.getName());
                MibeVexUtils.publishEventTracking(eventTrackingDetails);
                // The index is updated only after the event is published, and the indicator then
                // highlights the new page.
                mCurrentPagerIndex = position;
                mGobPagerIndicatorAdapter.setIndex(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        mGobPagerIndicator = (RecyclerView) findViewById(R.id.gobIndicator);
        // The indicator is kept out of accessibility, since it only mirrors the pager position.
        mGobPagerIndicator.setImportantForAccessibility(RecyclerView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Three indicator items start at the current index. This count must match getCount and the
        // cases handled in getItem and slideNameForTracking.
        mGobPagerIndicatorAdapter = new PagerIndicatorAdapter(3, mCurrentPagerIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGobPagerIndicator.setLayoutManager(linearLayoutManager);
        mGobPagerIndicator.setAdapter(mGobPagerIndicatorAdapter);

        Button signupButton = (Button) findViewById(R.id.signupButton);
        signupButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                triggerSignup();
            }
        });

        Button loginButton = (Button) findViewById(R.id.loginButtonBottom);
        loginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                triggerLogin();
            }
        });
    }

    /**
     * Maps positions 0 to 2 to slide fragments, each built with its own slide layout.
     */
    private class GuestOnboradingPagerAdapter extends FragmentPagerAdapter
    {
        public GuestOnboradingPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            if (position < 3)
            {
                if (position == 0)
                    return GuestOnboardingSlideFragment.newInstance(R.layout.guest_onboarding_slide_1);
                if (position == 1)
                    return GuestOnboardingSlideFragment.newInstance(R.layout.guest_onboarding_slide_2);
                if (position == 2)
                    return GuestOnboardingSlideFragment.newInstance(R.layout.guest_onboarding_slide_3);
            }
            // Positions outside 0 to 2 fall through to null. getCount returning 3 keeps the pager
            // from asking for them.
            return null;
        }

        @Override
        public int getCount()
        {
            return 3;
        }

    }

    /**
     * Supplies the page name for tracking from its own string resource, separate from the screen
     * title resource.
     */
    @Override
    public String pageNameForTracking()
    {
        return DynamicResourceUtils.getString(getResources(), R.string.title_activity_guest_onboarding_tracking);
    }

    private void triggerSignup()
    {
        EventTracking eventTrackingDetails = getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
        eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.FEATUREANDPRICING.getName()));
        // The category is the tracking name of the slide that was showing when the button was
        // pressed.
        eventTrackingDetails.setCategory(slideNameForTracking(mCurrentPagerIndex));
        MibeVexUtils.publishEventTracking(eventTrackingDetails);
        // The same event name is also reported to AppsFlyer, with null as the second argument.
        MibeVexUtils.publishAppsFlyerTracking(Constants.EventName.FEATUREANDPRICING.getName(), null);

        String featuresAndPricingUrl;
        featuresAndPricingUrl = DynamicProperties.getInstance().getSignupUrl();
        // clickedItem joins the page name and the features-and-pricing event name, and it is
        // passed to the webview intent together with the signup URL and its title.
        String clickedItem = MibeVexUtils.formatTouchCtaName(eventTrackingDetails.getPageName(), Constants.EventName.FEATUREANDPRICING.getName());
        startActivity(MibeVexUtils.showGenericWebviewIntent(this, featuresAndPricingUrl, DynamicResourceUtils.getString(getResources(), R.string.title_activity_signup_features_and_pricing), true, null, null, null, clickedItem));
    }
    
    private void triggerLogin()
    {
        EventTracking eventTrackingDetails = getEventTrackingDetails();
        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
        eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.LOGIN.getName()));
        eventTrackingDetails.setCategory(slideNameForTracking(mCurrentPagerIndex));
        MibeVexUtils.publishEventTracking(eventTrackingDetails);
        // Publishes the login click, tagged with the current slide, before LoginActivity is
        // started.
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }
    
    /**
     * Maps a slide index to its tracking string. Any index other than 0, 1 or 2 yields an empty
     * string.
     */
    private String slideNameForTracking(int index)
    {
        if (index == 0)
            return DynamicResourceUtils.getString(getResources(), R.string.gob_slide_1_tracking);
        else if (index == 1)
            return DynamicResourceUtils.getString(getResources(), R.string.gob_slide_2_tracking);
        else if (index == 2)
            return DynamicResourceUtils.getString(getResources(), R.string.gob_slide_3_tracking);
        return "";
    }
}
