package com.mibevex.services.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.fragments.ReportPageFragment;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.ScoreSimulatorWebFragment;
import com.mibevex.fragments.promotion.PromotionBannerDialogFragment;
import com.mibevex.fragments.promotion.PromotionCarouselDialogFragment;
import com.mibevex.fragments.promotion.PromotionInLineDialogFragment;
import com.mibevex.fragments.promotion.PromotionInterstitialDialogFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * Each page shows the member's promotion of its display type, and closing or acting on it
 * marks it viewed at the backend: the Alerts feed's card (viewed when shown), the Scores banner
 * (also on the Scores page when the member comes back to it), the Reports tab's interstitial
 * (its call to action opens its page), the Simulator tab's carousel and the Scores page's inline
 * card (its page calls the app's bridge).
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionServiceTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    private static boolean viewed(String offerId) {
        for (JsonElement p : Backend.state(AppDriver.USER).getAsJsonArray("promotions")) {
            if (offerId.equals(p.getAsJsonObject().get("offer_id").getAsString())) {
                return p.getAsJsonObject().get("viewed").getAsBoolean();
            }
        }
        throw new AssertionError("no promotion " + offerId);
    }

    /** What the promotion's web page sends to the app's bridge (window.Android). */
    private static void pageSends(Fragment promotion, String message) {
        WebView page = promotion.getView().findViewById(R.id.fragmentWebView);
        ((GenericJavaScriptHandler) shadowOf(page).getJavascriptInterface("Android")).notifyAndroidV2(message);
        AppDriver.settle();
    }

    @Test
    public void eachDisplayTypeShowsAndClosingOrActingOnItMarksItViewed() {
        Dashboard dashboard = AppDriver.dashboard().get();

        // feed: a card among the alerts, viewed once shown (the Alerts tab is laid out beside
        // the Scores tab); marking it reloads the promotions
        assertTrue(AppDriver.waitFor(() -> viewed("OFFER-EDU"), AppDriver.TIMEOUT_MS));
        AppDriver.settle();

        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        scores.onRefresh();

        // banner: in the dashboard's banner slot, left open while the other tabs are opened
        PromotionBannerDialogFragment banner = AppDriver.fragment(dashboard.getSupportFragmentManager(),
                R.id.promo_banner, PromotionBannerDialogFragment.class);
        assertEquals("OFFER-PREMIER", banner.getPromotion().getOfferId());

        // interstitial: over the Reports tab; its primary button opens its page
        DialogFragment interstitial = AppDriver.fragment(AppDriver.openTab(dashboard, R.id.action_reports, ReportPageFragment.class)
                .getChildFragmentManager(), PromotionInterstitialDialogFragment.TAG,
                PromotionInterstitialDialogFragment.class);
        assertFalse(viewed("OFFER-REPORTS"));
        assertTrue(AppDriver.tap(interstitial.getView(), "See Premier"));
        WebViewActivity page = AppDriver.next(WebViewActivity.class).get();
        assertTrue(page.getIntent().getStringExtra(WebViewActivity.ARG_URL)
                .startsWith("https://localhost:" + Backend.PORT + "/products/overview?"));
        assertTrue(viewed("OFFER-REPORTS"));

        // carousel: over the Simulator tab; its last page's button closes it
        DialogFragment carousel = AppDriver.fragment(AppDriver.openTab(dashboard, R.id.action_simulator, ScoreSimulatorWebFragment.class)
                .getChildFragmentManager(), PromotionCarouselDialogFragment.TAG,
                PromotionCarouselDialogFragment.class);
        View pages = carousel.getView();
        assertTrue(AppDriver.tap(pages, "Next"));
        assertFalse(viewed("OFFER-SIMULATOR"));
        assertTrue(AppDriver.slidIn(pages, () -> AppDriver.shown(pages, "Got it")));
        assertTrue(AppDriver.tap(pages, "Got it"));
        AppDriver.settle();
        assertTrue(viewed("OFFER-SIMULATOR"));

        // back on the Scores tab, the page shows the banner too; its close button closes both
        AppDriver.openTab(dashboard, R.id.action_scores, ScorePageFragment.class);
        View pageBanner = AppDriver.fragment(scores.getChildFragmentManager(), R.id.promo_banner,
                PromotionBannerDialogFragment.class).getView();
        assertTrue(AppDriver.tap(pageBanner.findViewById(R.id.bannerClose)));
        AppDriver.settle();
        assertTrue(viewed("OFFER-PREMIER"));
        assertTrue(PromotionService.instance().getBannerForOffer().isEmpty());

        // inline: the card above the scores; its page closes it
        PromotionInLineDialogFragment inline = AppDriver.fragment(scores.getChildFragmentManager(),
                R.id.promo_slot_top_1, PromotionInLineDialogFragment.class);
        assertEquals("OFFER-LOANS", inline.getPromotion().getOfferId());
        assertFalse(viewed("OFFER-LOANS"));
        pageSends(inline, "{\"closePromoView\":\"OFFER-LOANS\"}");
        assertTrue(viewed("OFFER-LOANS"));
    }
}
