/*
 * Shows a promotion's inline content as a web page embedded in the host screen. A factory method
 * builds the fragment and stores the promotion, the tracking data and, depending on the overload,
 * an activity, a loan-offer type or a FrameLayout holder. onCreateView then sets up a WebView with
 * a JavaScript bridge, builds a secure URL from the promotion's inline URL and hands loading to a
 * SingleSignonHelper. The fragment is the callback target for both the bridge handler and the SSO
 * helper. The height callback resizes the holder to fit the page, and the page-lifecycle and close
 * callbacks are left empty.
 */
package com.mibevex.fragments.promotion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibevex.AppResources;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.bridge.GenericJavaScriptInterface;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.MibeVexUtils;

public class PromotionInLineDialogFragment
    extends PromotionDialogFragment
    implements SingleSignonHelperInterface, GenericJavaScriptInterface
{
    public static final String TAG = "PromotionInLineDialogFragment";
    /**
     * Set in onCreateView, and the same view is handed to the SingleSignonHelper.
     */
    private WebView mWebView = null;

    /**
     * This factory and the next leave the layout holder unset, so fragments they create return
     * early from handleHeightUpdate without resizing anything.
     */
    public static PromotionInLineDialogFragment newInstance(Promotion promotion,
                                                            EventTracking eventTracking,
                                                            Activity activity)
    {
        PromotionInLineDialogFragment fragment = new PromotionInLineDialogFragment();
        fragment.setPromotion(promotion);
        fragment.setmEventTracking(eventTracking);
        fragment.setmActivity(activity);
        return fragment;
    }

    public static PromotionInLineDialogFragment newInstance(Promotion promotion,
                                                            String showPersonalLoanOfferType,
                                                            EventTracking eventTracking)
    {
        PromotionInLineDialogFragment fragment = new PromotionInLineDialogFragment();
        fragment.setPromotion(promotion);
        fragment.setmEventTracking(eventTracking);
        fragment.setShowPersonalLoanOfferType(showPersonalLoanOfferType);
        return fragment;
    }

    /**
     * This is the only factory here that sets the layout holder, which handleHeightUpdate needs
     * before it will resize.
     */
    public static PromotionInLineDialogFragment newInstance(Promotion promotion,
                                                            String showPersonalLoanOfferType,
                                                            EventTracking eventTracking,
                                                            FrameLayout layoutHolder)
    {
        PromotionInLineDialogFragment fragment = new PromotionInLineDialogFragment();
        fragment.setPromotion(promotion);
        fragment.setmEventTracking(eventTracking);
        fragment.setShowPersonalLoanOfferType(showPersonalLoanOfferType);
        fragment.setLayoutHolder(layoutHolder);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(AppResources.layout.fragment_web_view, container, false);

        // Init the web view
        mWebView = view.findViewById(AppResources.id.fragmentWebView);
        // The bridge has to be registered before any page loads, because WebView exposes an added
        // JavaScript interface only to pages loaded after the call. That is why setupWebView runs
        // before reloadPage below.
        mWebView = setupWebView(mWebView, new GenericJavaScriptHandler(getActivity(), TAG, this));

        String urlWithoutMemberId =
                getPromotion().getContentJson()
                              .getInline()
                              .getUrl();

        // The inline URL from the promotion content is turned into a secure URL before the SSO
        // helper receives it.
        String url = MibeVexUtils.constructSecureUrlFromUri(urlWithoutMemberId,
                false);

        // Connect to the SSO service
        SingleSignonHelper ssoService =
                new SingleSignonHelper(url,
                        null,
                        mWebView,
                        getActivity(),
                        null);

        // Set before reloadPage so this fragment is the callback target from the first load on.
        ssoService.setCallbackInterface(this);
        ssoService.reloadPage();

        return view;
    }

    private WebView setupWebView(WebView webView, GenericJavaScriptHandler genericJavaScriptHandler) {
        WebSettings webSettings = webView.getSettings();
        // Page scripts reach the handler as a global object under this name, for example
        // window.Android.
        final String JAVASCRIPT_INTERFACE = "Android";
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(genericJavaScriptHandler, JAVASCRIPT_INTERFACE);
        // Every load goes to the network instead of the WebView cache, so the promotion content is
        // fetched again each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        return webView;
    }

    /**
     * The height is converted with dp2px and applied as the holder's layout height, so the
     * embedded page's box grows or shrinks to match.
     */
    @Override
    public void handleHeightUpdate(final int height) {
        // The callback can arrive after the fragment is detached, and getResources would throw
        // then. Without a holder there is nothing to resize.
        if (!isAdded()
                || getLayoutHolder() == null
                || getActivity() == null) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The cast assumes the holder's parent is a ConstraintLayout, and it throws
        // ClassCastException otherwise.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams)getLayoutHolder().getLayoutParams();

        float pixels = MibeVexUtils.dp2px(getResources(), height);
        // intValue truncates, so a converted 262.7 becomes a height of 262 pixels.
        layoutParams.height = ((Float)pixels).intValue();

        // Setting the params back requests a new layout pass with the new height.
        getLayoutHolder().setLayoutParams(layoutParams);
    }

    protected String getTAG() {
        return TAG;
    }

    /**
     * Together with the three overrides after it, this meets the callback interfaces without
     * acting on title, page-load or error events.
     */
    @Override
    public void updateTitle(WebView view, String url) {
        // Do nothing
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Do nothing
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Do nothing
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Do nothing
    }

    @Override
    public void closeBanner() {
        // Do nothing for in line view
    }
}
