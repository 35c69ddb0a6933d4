package com.mibevex.services.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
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
 * J29: each page shows the member's promotion of its display type, and closing or acting on it
 * marks it viewed at the backend: the Alerts feed's card (viewed when shown), the Scores page's
 * banner and inline card (their pages call the app's bridge), the Reports tab's interstitial and
 * the Simulator tab's carousel.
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

    private static <T extends Fragment> T shown(FragmentManager fragments, int id, String tag, Class<T> type) {
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName(), AppDriver.waitFor(() -> type.isInstance(found[0] = tag == null
                ? fragments.findFragmentById(id) : fragments.findFragmentByTag(tag))
                && found[0].getView() != null, AppDriver.TIMEOUT_MS));
        return type.cast(found[0]);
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

        // banner: in the dashboard's banner slot; its page closes it
        PromotionBannerDialogFragment banner = shown(dashboard.getSupportFragmentManager(),
                R.id.promo_banner, null, PromotionBannerDialogFragment.class);
        assertEquals("OFFER-PREMIER", banner.getPromotion().getOfferId());
        pageSends(banner, "{\"closeBanner\":\"OFFER-PREMIER\"}");
        assertTrue(viewed("OFFER-PREMIER"));
        assertTrue(PromotionService.instance().getBannerForOffer().isEmpty());

        // interstitial: over the Reports tab; "Not now" closes it
        DialogFragment interstitial = shown(AppDriver.openTab(dashboard, R.id.action_reports, ReportPageFragment.class)
                .getChildFragmentManager(), 0, PromotionInterstitialDialogFragment.TAG,
                PromotionInterstitialDialogFragment.class);
        assertFalse(viewed("OFFER-REPORTS"));
        assertTrue(AppDriver.tap(interstitial.getView(), "Not now"));
        AppDriver.settle();
        assertTrue(viewed("OFFER-REPORTS"));

        // carousel: over the Simulator tab; its last page's button closes it
        DialogFragment carousel = shown(AppDriver.openTab(dashboard, R.id.action_simulator, ScoreSimulatorWebFragment.class)
                .getChildFragmentManager(), 0, PromotionCarouselDialogFragment.TAG,
                PromotionCarouselDialogFragment.class);
        View pages = carousel.getView();
        assertTrue(AppDriver.tap(pages, "Next"));
        assertFalse(viewed("OFFER-SIMULATOR"));
        Rect seen = new Rect();
        Canvas screen = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertTrue(AppDriver.waitForFrames(() -> { // each frame drawn, which moves the pager on
            pages.draw(screen);
            View last = AppDriver.shown(pages, "Got it");
            return last != null && last.getGlobalVisibleRect(seen) && seen.width() == last.getWidth();
        }, AppDriver.TIMEOUT_MS));
        assertTrue(AppDriver.tap(pages, "Got it"));
        AppDriver.settle();
        assertTrue(viewed("OFFER-SIMULATOR"));

        // inline: the card above the scores; its page closes it
        AppDriver.openTab(dashboard, R.id.action_scores, ScorePageFragment.class);
        PromotionInLineDialogFragment inline = shown(scores.getChildFragmentManager(),
                R.id.promo_slot_top_1, null, PromotionInLineDialogFragment.class);
        assertEquals("OFFER-LOANS", inline.getPromotion().getOfferId());
        assertFalse(viewed("OFFER-LOANS"));
        pageSends(inline, "{\"closePromoView\":\"OFFER-LOANS\"}");
        assertTrue(viewed("OFFER-LOANS"));
    }
}
