package com.mibevex.services.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.mibevex.R;
import com.mibevex.activity.Dashboard;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.promotion.PromotionBannerDialogFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/**
 * J29: refreshing the Scores page loads the member's promotions and shows the page's banner in
 * the dashboard's banner slot; closing the banner marks it viewed, so the reload drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionServiceTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void scoresBannerShowsAndClosingItMarksItViewed() {
        Dashboard dashboard = AppDriver.dashboard().get();
        AppDriver.tab(dashboard, ScorePageFragment.class).onRefresh();
        assertTrue(AppDriver.waitFor(() -> dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.promo_banner) != null, AppDriver.TIMEOUT_MS));
        PromotionBannerDialogFragment banner = (PromotionBannerDialogFragment)
                dashboard.getSupportFragmentManager().findFragmentById(R.id.promo_banner);
        assertEquals("OFFER-PREMIER", banner.getPromotion().getOfferId());

        banner.closeBanner();
        AppDriver.settle();
        JsonObject promotion = Backend.state(AppDriver.USER).getAsJsonArray("promotions")
                .get(0).getAsJsonObject();
        assertEquals("OFFER-PREMIER", promotion.get("offer_id").getAsString());
        assertTrue(promotion.get("viewed").getAsBoolean());
        assertTrue(PromotionService.instance().getPromotionFromCache("scores").isEmpty());
        assertTrue(PromotionService.instance().getBannerForOffer().isEmpty());
    }
}
