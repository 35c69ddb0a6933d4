/*
 * Builds the full-screen "More" menu as a flat, ordered list of MoreMenuItem rows (an action
 * header, spacers, dividers, numbered entries and a footer) and hands it to a RecyclerView
 * adapter. Taps come back through itemClicked, which switches on the entry's item number. Each
 * case publishes a click tracking event, then opens a web view, the external browser, a browser
 * with a single sign-on ticket, a child dialog or the feedback activity. Destination strings
 * arrive as fragment arguments or through handleSubDestinationNavigation. URL-like ones go to
 * AppDestinationHelper; named pages become a synthetic menu item routed through itemClicked, so
 * they get the same tracking and navigation as a real tap.
 */
package com.mibevex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.util.StringUtils;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.FeedbackActivity;
import com.mibevex.adapters.MoreMenuListAdapter;
import com.mibevex.cardItems.MoreMenuItem;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener and as the sub-destination handler, so both user taps and
 * programmatic navigation end in itemClicked.
 */
public class MoreMenuDialogFragment extends BaseFullscreenDialogFragment implements MoreMenuListAdapter.MorePageListClickListener, Dashboard.HandleSubDestinationEvent {
    private View morePage;

    private RecyclerView morePageList;
    private MoreMenuListAdapter moreMenuListAdapter;

    /**
     * Item numbers stored on each menu entry with setItemNumber and matched by the switch in
     * itemClicked; each value must stay unique or two entries would trigger the same action.
     */
    private final static int PROFILE = 1;
    private final static int SUBSCRIPTION_AND_BILLING = 2;
    private final static int SETTINGS = 3;
    private final static int IDENTITY_MONITORING = 4;
    private final static int PIN_AND_BIOMETRIC = 5;
    private final static int CREDIT_EDUCATION = 6;
    private final static int COMMUNITY = 7;
    private final static int CUSTOMER_SUPPORT = 8;
    private final static int FEEDBACK = 9;
    private final static int OFFER = 10;
    private final static int CC_OFFER = 11;
    private final static int SA_OFFER = 12;
    private final static int CB_OFFER = 13;

    /**
     * Used as the log tag and as the tag passed to openInBrowser for the credit education link.
     */
    public static String TAG = "com.mibevex.fragments.MoreMenuDialogFragment";

    /**
     * An empty Bundle is still attached so getArguments() is non-null in onCreateView; both
     * lookups there then return null and no navigation runs.
     */
    public static MoreMenuDialogFragment newInstance() {
        MoreMenuDialogFragment fragment = new MoreMenuDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two keys written here are read back in onCreateView; a blank destination means the menu
     * just opens, otherwise navigation starts as soon as the view is built.
     */
    public static MoreMenuDialogFragment newInstance(String finalDestinationPage, String promoOfferId) {
        MoreMenuDialogFragment fragment = new MoreMenuDialogFragment();
        Bundle args = new Bundle();
        args.putString("finalDestinationPage", finalDestinationPage);
        args.putString("promoOfferId", promoOfferId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is looked up inside the root view built by the superclass, so that root
        // must contain moreMenuList.
        morePage = super.onCreateView(inflater, container, savedInstanceState);

        // Show promo dialog
        ((BaseActivity) getActivity()).showPromotionDialog(getChildFragmentManager(), DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_more).toLowerCase());

        morePageList = (RecyclerView) morePage.findViewById(AppResources.id.moreMenuList);
        // Changes to the adapter's contents are declared not to alter the RecyclerView's own size,
        // so the list is not re-measured when the menu is set.
        morePageList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MibeVexApplication.getInstance().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        morePageList.setItemAnimator(new DefaultItemAnimator());
        morePageList.setLayoutManager(layoutManager);
        // The adapter gets the child fragment manager and the RecyclerView itself in addition to
        // the activity.
        moreMenuListAdapter = new MoreMenuListAdapter(getActivity(), morePageList, getChildFragmentManager());
        // Registering this fragment as listener is what routes row taps to itemClicked.
        moreMenuListAdapter.setClickListener(this);
        morePageList.setAdapter(moreMenuListAdapter);

        // Rows appear on screen in exactly the order they are added below.
        List<MoreMenuItem> moreMenuList = new ArrayList<>();


        // One spacer object is reused for every gap below, so the list holds the same reference
        // several times; changing it changes every spacer row.
        MoreMenuItem spacer = new MoreMenuItem();
        spacer.setSpacer(true);

        // The action header is always the first row, followed by a divider.
        MoreMenuItem action = new MoreMenuItem();
        action.setActionItem(true);
        moreMenuList.add(action);

        // Like the spacer, this single divider instance is added several times to the list.
        MoreMenuItem divider = new MoreMenuItem();
        divider.setDivider(true);
        moreMenuList.add(divider);

        MoreMenuItem profile = new MoreMenuItem();
        profile.setItemImageId(AppResources.drawable.ic_profile);
        profile.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.user_profile));
        profile.setItemNumber(PROFILE);
        moreMenuList.add(profile);


        MoreMenuItem subscriptionAndBilling = new MoreMenuItem();
        subscriptionAndBilling.setItemImageId(AppResources.drawable.ic_subscription);
        subscriptionAndBilling.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.subs_and_billing));
        subscriptionAndBilling.setItemNumber(SUBSCRIPTION_AND_BILLING);
        moreMenuList.add(subscriptionAndBilling);

        MoreMenuItem settings = new MoreMenuItem();
        settings.setItemImageId(AppResources.drawable.ic_settings);
        settings.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.settings));
        settings.setItemNumber(SETTINGS);
        moreMenuList.add(settings);

        // The identity monitoring entry is added only when the application reports that feature;
        // without it that group ends at settings.
        if (MibeVexApplication.getInstance().isHasIdentityMonitoring()) {
            MoreMenuItem identityMonitoring = new MoreMenuItem();
            identityMonitoring.setItemImageId(AppResources.drawable.ic_identity_monitoring);
            identityMonitoring.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.title_activity_settings_personalDataMonitoring));
            identityMonitoring.setItemNumber(IDENTITY_MONITORING);
            moreMenuList.add(identityMonitoring);
        }

        // The spacer, divider, spacer triple separates groups of entries; it is repeated between
        // each group.
        moreMenuList.add(spacer);
        moreMenuList.add(divider);
        moreMenuList.add(spacer);

        MoreMenuItem pinBiometric = new MoreMenuItem();
        pinBiometric.setItemImageId(AppResources.drawable.ic_pin);
        pinBiometric.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.pin_and_biometric));
        pinBiometric.setItemNumber(PIN_AND_BIOMETRIC);
        moreMenuList.add(pinBiometric);


        moreMenuList.add(spacer);
        moreMenuList.add(divider);
        moreMenuList.add(spacer);

        MoreMenuItem creditEducation = new MoreMenuItem();
        creditEducation.setItemImageId(AppResources.drawable.ic_education);
        creditEducation.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_help_education));
        creditEducation.setItemNumber(CREDIT_EDUCATION);
        moreMenuList.add(creditEducation);

        MoreMenuItem forums = new MoreMenuItem();
        forums.setItemImageId(AppResources.drawable.ic_community);
        forums.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_help_forums));
        forums.setItemNumber(COMMUNITY);
        moreMenuList.add(forums);

        MoreMenuItem support = new MoreMenuItem();
        support.setItemImageId(AppResources.drawable.ic_support);
        support.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_help_support));
        support.setItemNumber(CUSTOMER_SUPPORT);
        moreMenuList.add(support);

        moreMenuList.add(spacer);
        moreMenuList.add(divider);
        moreMenuList.add(spacer);

        MoreMenuItem feedback = new MoreMenuItem();
        feedback.setItemImageId(AppResources.drawable.ic_feedback);
        feedback.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.feedback));
        feedback.setItemNumber(FEEDBACK);
        moreMenuList.add(feedback);

        moreMenuList.add(spacer);

        // The footer is always the last row, after a final spacer.
        MoreMenuItem footer = new MoreMenuItem();
        footer.setFooter(true);
        moreMenuList.add(footer);

        moreMenuListAdapter.setMoreMenuList(moreMenuList);

        // These reads assume a factory created the fragment; a fragment built without arguments
        // has a null getArguments() and this line throws.
        String finalDestinationPage = getArguments().getString("finalDestinationPage");
        String promoOfferId = getArguments().getString("promoOfferId");

        // Navigation runs after the list is set on the adapter, so the menu is populated
        // underneath whatever screen the destination opens.
        if (!StringUtils.isBlank(finalDestinationPage)) {
            handleSubDestinationNavigation(finalDestinationPage, promoOfferId);
        }

        return morePage;
    }

    @Override
    public int getLayoutResId() {
        return AppResources.layout.fragment_more_menu_page;
    }

    @Override
    public String getDialogTitle() {
        // The same resource string, lowercased, is the tracking page name and the promotion dialog
        // key.
        return DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_more);
    }


    /**
     * The view argument is not read, which lets handleSubDestinationNavigation pass null; numbers
     * that match no case (such as header, divider or footer rows, unless they carry one of these
     * numbers) do nothing.
     */
    @Override
    public void itemClicked(View view, MoreMenuItem item) {
        String secureUrl;
        String urlPath;
        EventTracking eventTracking;
        switch (item.getItemNumber()) {
            case PROFILE:
                // The web-view cases run only while attached, because getActivity() is null
                // otherwise and startActivity would throw.
                if (isAdded()) {
                    urlPath = DynamicProperties.getInstance().getProfileUrl();
                    secureUrl = MibeVexUtils.constructSecureUrlFromUri(urlPath, false);
                    eventTracking = moreMenuEventTracking();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    // The object name is the page name, a dot, then the entry's label; for example
                    // labels "More" and "Profile" give "more.Profile".
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.user_profile)));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    // Profile and settings titles use the display name as is, while subscription
                    // and identity monitoring pass it through changeStringCase first.
                    Intent intent = MibeVexUtils.showGenericWebviewIntent(getActivity(), secureUrl, item.getItemDisplayName(), false, null, null, null,null);
                    getActivity().startActivity(intent);
                }
                break;
            case SUBSCRIPTION_AND_BILLING:
                if (isAdded()) {
                    secureUrl = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getSubsAndBillingUrl(), false);
                    eventTracking = moreMenuEventTracking();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.subs_and_billing)));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    Intent intent = MibeVexUtils.showGenericWebviewIntent(getActivity(), secureUrl, MibeVexUtils.changeStringCase(item.getItemDisplayName()), false, null, null, null,null);
                    getActivity().startActivity(intent);

                }
                break;
            case SETTINGS:
                if (isAdded()) {
                    urlPath = DynamicProperties.getInstance().getSettingsUrl();
                    secureUrl = MibeVexUtils.constructSecureUrlFromUri(urlPath, false);
                    eventTracking = moreMenuEventTracking();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.settings)));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    Intent intent = MibeVexUtils.showGenericWebviewIntent(getActivity(), secureUrl, item.getItemDisplayName(), false, null, null, null,null);
                    getActivity().startActivity(intent);
                }
                break;
            case IDENTITY_MONITORING:
                if (isAdded()) {
                    secureUrl = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getIdMonitoringUrl(), false);
                    eventTracking = moreMenuEventTracking();
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.title_activity_settings_personalDataMonitoring)));
                    MibeVexUtils.publishEventTracking(eventTracking);
                    Intent intent = MibeVexUtils.showGenericWebviewIntent(getActivity(), secureUrl, MibeVexUtils.changeStringCase(item.getItemDisplayName()), false, null, null, null, null);
                    getActivity().startActivity(intent);
                }
                break;
            case PIN_AND_BIOMETRIC:
                // Unlike the web-view cases this path has no isAdded check before using the child
                // fragment manager.
                eventTracking = moreMenuEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.pin_and_biometric)));
                MibeVexUtils.publishEventTracking(eventTracking);
                PinAndBiometricDialogFragment pinAndBiometricDialogFragment = PinAndBiometricDialogFragment.newInstance();
                // The dialog is shown as a child of this fragment under its own TAG.
                pinAndBiometricDialogFragment.show(getChildFragmentManager(), PinAndBiometricDialogFragment.TAG);
                pinAndBiometricDialogFragment.setSendEventListener(new PinAndBiometricDialogFragment.SendEventListener() {
                    @Override
                    public void onSend(Editable eventData) {

                    }
                });
                break;
            case CREDIT_EDUCATION:
                eventTracking = moreMenuEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_help_education)));
                // Browser-opening cases also record the sub-category and the destination URL on
                // the event.
                eventTracking.setSubCategory(Constants.EventName.OPENBROWSER.getName());
                // The URL is built here for the event and built again with the same arguments on
                // the next line to open it.
                eventTracking.setUrl(MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getCreditEducationUrl(), false, false));
                MibeVexUtils.publishEventTracking(eventTracking);
                MibeVexUtils.openInBrowser(getContext(), MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getCreditEducationUrl(), false, false), TAG);
                break;
            case COMMUNITY:
                urlPath = DynamicProperties.getInstance().getForumUrl();
                // An authenticated URL is built here, recorded on the event, and handed to
                // SingleSignonHelper, which opens the browser with a sign-on ticket.
                secureUrl = MibeVexUtils.constructAuthUrlFromUri(urlPath, false, false);

                eventTracking = moreMenuEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_help_forums)));
                eventTracking.setSubCategory(Constants.EventName.OPENBROWSER.getName());
                eventTracking.setUrl(secureUrl);
                MibeVexUtils.publishEventTracking(eventTracking);
                SingleSignonHelper singleSignonHelper = new SingleSignonHelper(secureUrl, getContext());
                singleSignonHelper.openBrowserWithSSOTicket();
                break;
            case CUSTOMER_SUPPORT:
                String customerSupportUrl = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getCustomerSuppportUrl(), false);
                eventTracking = moreMenuEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.more_page_help_support)));
                eventTracking.setSubCategory(Constants.EventName.OPENBROWSER.getName());
                eventTracking.setUrl(customerSupportUrl);
                // In this case the browser is opened before the event is published, and the
                // fragment's own tag is passed instead of TAG.
                MibeVexUtils.openInBrowser(getActivity(), customerSupportUrl, getTag());
                MibeVexUtils.publishEventTracking(eventTracking);
                break;
            case FEEDBACK:
                eventTracking = moreMenuEventTracking();
                eventTracking.setEventType(Constants.EventTypes.click.name());
                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(getResources(), AppResources.string.feedback)));
                MibeVexUtils.publishEventTracking(eventTracking);
                // Started from the fragment rather than from getActivity(), with no isAdded check.
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

    @Override
    public String pageNameForTracking() {
        return super.pageNameForTracking();
    }

    /**
     * A new event object is built for every click, so fields set in one case never carry over to
     * the next.
     */
    private EventTracking moreMenuEventTracking() {
        EventTracking eventTracking = new EventTracking();
        // Lowercasing matches the key used for the promotion dialog in onCreateView.
        eventTracking.setPageName(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_more).toLowerCase());
        return eventTracking;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void handleSubDestinationNavigation(String finalDestinationPage, String promoOfferId) {
        // Called from onCreateView with the fragment's arguments and also usable as the
        // sub-destination callback.
        Log.d(TAG, "More fragment handlePromoFinalDestination called: " + finalDestinationPage);
        if (!StringUtils.isBlank(finalDestinationPage)) {
            // Values starting with "safari" or "http" are treated as links and handed on with the
            // promo offer id, which only this branch uses; this is skipped when the fragment is
            // detached.
            if (finalDestinationPage.startsWith("safari") || finalDestinationPage.startsWith("http")) {
                if (isAdded()) {
                    new AppDestinationHelper().handleAppDestinations(finalDestinationPage, getActivity(), promoOfferId);
                }
            } else if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_more_subs_billing).equalsIgnoreCase(finalDestinationPage)) {
                // Other values are compared case-insensitively with promo resource strings; on a
                // match a synthetic item is built and sent through itemClicked, and unmatched
                // values are ignored.
                MoreMenuItem openOne = new MoreMenuItem();
                openOne.setItemNumber(SUBSCRIPTION_AND_BILLING);
                // The display name is set because the web-view cases use it as the screen title.
                openOne.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.subs_and_billing));
                itemClicked(null, openOne);
            } else if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_more_subs_settings).equalsIgnoreCase(finalDestinationPage)) {
                MoreMenuItem openOne = new MoreMenuItem();
                openOne.setItemNumber(SETTINGS);
                openOne.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.settings));
                itemClicked(null, openOne);
            } else if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_more_subs_profile).equalsIgnoreCase(finalDestinationPage)) {
                MoreMenuItem openOne = new MoreMenuItem();
                openOne.setItemNumber(PROFILE);
                openOne.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.user_profile));
                itemClicked(null, openOne);
            } else if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_more_id_monitoring).equalsIgnoreCase(finalDestinationPage)) {
                MoreMenuItem openOne = new MoreMenuItem();
                openOne.setItemNumber(IDENTITY_MONITORING);
                openOne.setItemDisplayName(DynamicResourceUtils.getString(getResources(), AppResources.string.title_activity_settings_personalDataMonitoring));
                // Identity monitoring is reachable this way even when the menu omitted that entry,
                // since only the item number is checked.
                itemClicked(null, openOne);
            }
        }
    }
}
