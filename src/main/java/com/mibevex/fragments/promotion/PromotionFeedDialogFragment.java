/*
 * Shows a feed promotion as a web page inside a dialog. onCreateView sets up a WebView with
 * JavaScript, DOM storage, no cache and a JavaScript bridge whose handler calls back into this
 * fragment, then loads the feed URL through SingleSignonHelper. The page can report its content
 * height through handleHeightUpdate, which resizes the layout holder given to newInstance; the
 * other web and bridge callbacks do nothing.
 */
package com.mibevex.fragments.promotion;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.bridge.GenericJavaScriptInterface;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.MibeVexUtils;

public class PromotionFeedDialogFragment extends PromotionDialogFragment implements SingleSignonHelperInterface, GenericJavaScriptInterface {

    public static final String TAG = "PromotionFeedDialogFragment";
    private WebView mWebView = null;

    public PromotionFeedDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The bridge is exposed to page scripts as "Android", and JavaScript must be enabled for
     * scripts to reach it.
     */
    private WebView setupWebView(WebView webView, GenericJavaScriptHandler jsHandler) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(jsHandler, "Android");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        return webView;
    }

    protected String getTAG() {
        return TAG;
    }

    /**
     * The style becomes the feed style used in the event sub-category, and the holder is the view
     * resized on height updates; the holder may be null.
     */
    public static PromotionFeedDialogFragment newInstance(Promotion promotion, String style, EventTracking eventTracking, FrameLayout layoutHolder) {
        PromotionFeedDialogFragment ret = new PromotionFeedDialogFragment();
        ret.setPromotion(promotion);
        ret.setmEventTracking(eventTracking);
        ret.setFeedStyle(style);
        ret.setLayoutHolder(layoutHolder);

        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_web_view, container, false);
        mWebView = setupWebView((WebView) view.findViewById(AppResources.id.fragmentWebView), new GenericJavaScriptHandler(getActivity(), TAG, this));

        // The URL comes from the promotion's feed content, so the promotion must be set before the
        // view is created.
        String webUrl = MibeVexUtils.constructSecureUrlFromUri(getPromotion().getContentJson().getFeed().getUrl(), false);
        SingleSignonHelper helper = new SingleSignonHelper(webUrl, null, mWebView, getActivity(), null);
        helper.setCallbackInterface(this);
        // reloadPage starts the load, and this fragment receives the helper's callbacks.
        helper.reloadPage();
        return view;
    }

    @Override
    public void closeBanner() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView webV, String url, Bitmap fav) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void updateTitle(WebView view, String title) {

    }

    /**
     * Converts the reported height from dp to pixels through dp2px and applies it to the holder;
     * nothing happens without a holder. The cast requires the holder's layout params to be
     * RecyclerView.LayoutParams.
     */
    @Override
    public void handleHeightUpdate(int heightInDp) {
        if(getLayoutHolder() != null) {

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            ViewGroup.MarginLayoutParams mlp = (RecyclerView.LayoutParams) getLayoutHolder().getLayoutParams();
            mlp.height = (int)MibeVexUtils.dp2px(getResources(), heightInDp);

            getLayoutHolder().setLayoutParams(mlp);
        }

    }


}
