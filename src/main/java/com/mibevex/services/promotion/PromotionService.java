/*
 * Caches the user's promotions per page and turns them into on-screen UI. loadPromotions fetches
 * every promotion, dismisses banners shown earlier, regroups the results by page name into the
 * cache and hands that cache to its callback; markPromotionViewed records a view on the server and
 * then reloads the same way. displayPromotion reads the cache through getPromotionFromCache and
 * getListOfAllPromotionsByPageFromCache, then shows dialogs, launches a web view or commits banner
 * and inline fragments. Banner fragments are recorded per offer id so the next reload can dismiss
 * them. All of this state lives in one shared instance, so display calls find nothing until a
 * loadPromotions response has filled the cache.
 */
package com.mibevex.services.promotion;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.WebViewActivity;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.promotion.PromotionBannerDialogFragment;
import com.mibevex.fragments.promotion.PromotionCarouselDialogFragment;
import com.mibevex.fragments.promotion.PromotionDialogFragment;
import com.mibevex.fragments.promotion.PromotionInLineDialogFragment;
import com.mibevex.fragments.promotion.PromotionInterstitialDialogFragment;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.pojo.promotion.UserPromotions;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PromotionService {
    private static final String TAG = "PromotionService";

    public static final String PROMOTION_FAMILY_PLAN = "family_plan";

    /**
     * Maps each page name, exactly as the server sends it, to that page's promotions in response
     * order. Only a successful loadPromotions rebuilds it and clearData empties it; the same map
     * object is passed to loadPromotions' callback, so receivers see later changes.
     */
    private Map<String, List<Promotion>> userPromotions = new HashMap<>();
    // offer id -> fragment list
    private Map<String, List<Fragment>> inlineForOffer = new HashMap<>();
    /**
     * Maps each offer id to the banner fragments displayPromotion committed for it. A list grows
     * with every banner display of that offer until a loadPromotions response dismisses them all
     * and clears the map.
     */
    private Map<String, List<Fragment>> bannerForOffer = new HashMap<>();
    /**
     * Holds the last callback passed to a load method. The response listeners use their own
     * captured parameter, so overlapping loads each answer their own caller.
     */
    private CallbackInterface loadingCallback = null;

    private PromotionService() {
    }

    /**
     * Creates the single instance lazily under a class lock; the second null check keeps two
     * threads that both saw null from creating two instances.
     */
    public static PromotionService instance() {
        if (instance == null) {
            synchronized (PromotionService.class) {
                if (instance == null) {
                    instance = new PromotionService();
                }
            }
        }
        return instance;
    }

    private static PromotionService instance;

    /**
     * True only for the family plan id. Null, or any other id including a different letter case,
     * gives false, because equals is called on the constant.
     */
    private boolean validatePromotionId(String promotionId) {
        if (PROMOTION_FAMILY_PLAN.equals(promotionId)) {
            return true;
        }
        return false;
    }

    /**
     * Empties only the promotion cache; banner fragments and their offer map stay as they are
     * until the next loadPromotions response.
     */
    public void clearData() {
        userPromotions.clear();
    }

    /**
     * Works in two passes. First, for each display type on the page it takes the first cached
     * promotion and shows it according to its type; the inline type matches no branch here and is
     * passed over. Then, unless the page is the dashboard offers page, every promotion on the page
     * whose inline slot is the body slot gets its URL rewritten and its fragment placed in the
     * inline body container. Types are compared with resource strings ignoring case.
     */
    public void displayPromotion(String pageName, String slot, FragmentManager fragmentManager, EventTracking tracking,
                                 Activity activity) {

        Map<String, Promotion> map = getPromotionFromCache(pageName);
        if (map != null && !map.isEmpty()) {

            Iterator<Map.Entry<String, Promotion>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Promotion> entry = iterator.next();
                String type = entry.getKey();

                // When a slot is given, the first type that is not inline ends the whole method,
                // including the inline pass below. HashMap order is not fixed, so for example with
                // types banner and inline, reaching banner first returns before inline is seen.
                if (!TextUtils.isEmpty(slot) && !DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.promotion_display_type_inline)
                        .equalsIgnoreCase(type)) {
                    return;
                }
                Promotion promotion = entry.getValue();

                if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.promotion_display_type_interstitial)
                        .equalsIgnoreCase(type)) {
                    PromotionDialogFragment promotionInterstitialDialogFragment
                            = PromotionInterstitialDialogFragment.newInstance(promotion, tracking, activity);
                    if (promotionInterstitialDialogFragment != null) {
                        promotionInterstitialDialogFragment.show(
                                fragmentManager, PromotionInterstitialDialogFragment.TAG);
                    }
                } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.promotion_display_type_fullpageinterstitial)
                        .equalsIgnoreCase(type)) {
                    // The fragment is built only to get its EventTracking, which travels with the
                    // intent; it is never shown.
                    PromotionDialogFragment promotionInterstitialDialogFragment
                            = PromotionInterstitialDialogFragment.newInstance(promotion, tracking, activity);
                    EventTracking eventTracking = promotionInterstitialDialogFragment.getEventTracking();
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    // Only the text "true", in any case, allows dismissing; null, empty or any
                    // other value gives false because equalsIgnoreCase is called on the literal.
                    boolean showCancel = "true".equalsIgnoreCase(promotion.getContentJson().getFullpageinterstitial().getCanDismiss());
                    intent.putExtra("com.mibevex.intent.webviewactivity.weburl",
                            promotion.getContentJson().getFullpageinterstitial().getUrl());
                    // The title extra is added only when it is non-empty, so otherwise the
                    // activity receives no title key.
                    if (!TextUtils.isEmpty(promotion.getContentJson().getFullpageinterstitial().getTitle())) {
                        intent.putExtra("com.mibevex.intent.webviewactivity.title",
                                promotion.getContentJson().getFullpageinterstitial().getTitle());
                    }
                    intent.putExtra("com.mibevex.intent.webviewactivity.showcancel", showCancel);
                    intent.putExtra("com.mibevex.intent.webviewactivity.eventtracking", eventTracking);
                    intent.putExtra("com.mibevex.intent.webviewactivity.displaying.promo.offer.id", promotion.getOfferId());
                    activity.startActivity(intent);
                } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.promotion_display_type_carousel)
                        .equalsIgnoreCase(type)) {
                    PromotionDialogFragment promotionCarouselDialogFragment = PromotionCarouselDialogFragment.newInstance(promotion, tracking, activity);
                    if (promotionCarouselDialogFragment != null) {
                        promotionCarouselDialogFragment.show(fragmentManager, PromotionCarouselDialogFragment.TAG);
                    }
                } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                        AppResources.string.promotion_display_type_banner)
                        .equalsIgnoreCase(type)) {
                    // Banner display on the dashboard is refused by skipping to the next type.
                    String dashboard_offers = DynamicResourceUtils.getString(activity.getResources(), AppResources
                            .string.dashboard_offers).toLowerCase();
                    if (dashboard_offers.equalsIgnoreCase(pageName)) {
                        //exclude banner on dashboard
                        continue;
                    }

                    PromotionBannerDialogFragment dialog = PromotionBannerDialogFragment.newInstance(promotion, tracking, activity);
                    if (dialog != null) {
                        FragmentTransaction carouselTransaction = fragmentManager.beginTransaction();
                        carouselTransaction.replace(AppResources.id.promo_banner, dialog);
                        // A random seven-character suffix gives each banner transaction its own
                        // back-stack name, so repeated displays never share one.
                        carouselTransaction.addToBackStack("promo_banner"
                                + UUID.randomUUID().toString().substring(0, 7));
                        carouselTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        carouselTransaction.commit();

                        // Every displayed banner is recorded under its offer id so loadPromotions
                        // can dismiss it later; an offer shown twice gets two entries.
                        if (bannerForOffer.get(promotion.getOfferId()) == null) {
                            List<Fragment> fragmentList = new ArrayList<>();
                            bannerForOffer.put(promotion.getOfferId(), fragmentList);
                        }
                        bannerForOffer.get(promotion.getOfferId()).add(dialog);
                    }
                }
            }
        }

        String dashboard_offers = DynamicResourceUtils.getString(activity.getResources(), AppResources
                .string.dashboard_offers).toLowerCase();
        if (dashboard_offers.equalsIgnoreCase(pageName)) {
            //exclude inline on dashboard
            return;
        }

        // Unlike the first pass, this takes every promotion of the page from every display-type
        // group and filters them by inline content with the body slot rather than by type.
        Map<String, List<Promotion>> listMap = getListOfAllPromotionsByPageFromCache(pageName);
        if (listMap == null || listMap.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, List<Promotion>>> iterator = listMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<Promotion>> listEntry = iterator.next();
            String type = listEntry.getKey();
            List<Promotion> promotions = listEntry.getValue();
            // Each matching promotion replaces the fragment in the same body container, so with
            // several matches the last one committed stays on screen.
            for (Promotion promotion : promotions) {
                if (promotion != null && promotion.getContentJson() != null && promotion.getContentJson().getInline() != null) {
                    if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                            AppResources.string.promotion_inline_slot_body)
                            .equalsIgnoreCase(promotion.getContentJson().getInline().getSlot())) {
                        String baseUrl = promotion.getContentJson().getInline().getUrl();
                        // The old pageName parameter and everything after it are cut off before
                        // appending, because the URL is written back into the cached promotion;
                        // without this, each display would add another pageName. Example:
                        // "p?id=1&pageName=Home&x=2" becomes "p?id=1", followed by "&pageName="
                        // and the formatted tracking page name.
                        if (baseUrl != null && baseUrl.contains("&pageName=")) {
                            baseUrl = baseUrl.substring(0, baseUrl.indexOf("&pageName="));
                        }
                        String url = baseUrl + "&pageName=" +
                                MibeVexUtils.formatPageNameForTracking(tracking.getPageName());
                        promotion.getContentJson().getInline().setUrl(url);
                        PromotionInLineDialogFragment cardDialog =
                                PromotionInLineDialogFragment.newInstance(promotion, tracking, activity);

                        if (cardDialog != null) {
                            FragmentTransaction carouselTransaction = fragmentManager.beginTransaction();
                            carouselTransaction.replace(AppResources.id.promo_inline_body, cardDialog);
                            carouselTransaction.addToBackStack("promo_inline_body"
                                    + UUID.randomUUID().toString().substring(0, 7));
                            carouselTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            carouselTransaction.commit();
                        }
                    }

                }

            }
        }

    }

    /**
     * Returns the live map, not a copy; loadPromotions iterates and clears it through this getter.
     */
    public Map<String, List<Fragment>> getBannerForOffer() {
        return bannerForOffer;
    }

    public Map<String, List<Fragment>> getInlineForOffer() {
        return inlineForOffer;
    }

    /**
     * Returns the page's cached inline promotion if its slot matches, ignoring case, and null
     * otherwise. The cache is keyed by display type as received, while this looks up the
     * lowercased resource string, so only lowercase server types are found. slot must be non-null,
     * and a promotion that is found must have content with inline data.
     */
    public Promotion getInlinePromotionForSlot(String pageName, String slot) {
        Map<String, Promotion> map = instance().getPromotionFromCache(pageName);
        if (map != null && !map.isEmpty()) {
            Promotion promotion = map.get(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                    AppResources.string.promotion_display_type_inline).toLowerCase());
            if (promotion != null && slot.equalsIgnoreCase(
                    promotion.getContentJson().getInline().getSlot())) {
                return promotion;
            }
        }
        return null;
    }

    /**
     * Groups a page's cached promotions by display type, keeping list order. The exact-case lookup
     * decides whether to scan; the scan then merges every key equal ignoring case. With keys
     * "Home" and "home", asking for "home" merges both, while asking for "HOME" gives an empty
     * map. The result is a new map and never null.
     */
    public Map<String, List<Promotion>> getListOfAllPromotionsByPageFromCache(String pageName) {
        Map<String, List<Promotion>> pageNameToDisplayType = new HashMap<>();
        if (userPromotions.get(pageName) != null) {
            Iterator<Map.Entry<String, List<Promotion>>> iterator = userPromotions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<Promotion>> entry = iterator.next();
                if (entry.getKey().equalsIgnoreCase(pageName)) {
                    List<Promotion> promotionList = entry.getValue();
                    for (Promotion promotion : promotionList) {
                        if (pageNameToDisplayType.get(promotion.getDisplayType()) == null) {
                            pageNameToDisplayType.put(promotion.getDisplayType(), new ArrayList<>());
                        }
                        pageNameToDisplayType.get(promotion.getDisplayType()).add(promotion);
                    }
                }
            }
        }
        return pageNameToDisplayType;
    }

    /**
     * Matches pages the same way as getListOfAllPromotionsByPageFromCache, but keeps only the
     * first promotion of each display type and drops later ones of that type. Never returns null.
     */
    public Map<String, Promotion> getPromotionFromCache(String pageName) {
        Map<String, Promotion> pageNameToDisplayType = new HashMap<>();
        if (userPromotions.get(pageName) != null) {
            Iterator<Map.Entry<String, List<Promotion>>> iterator = userPromotions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<Promotion>> entry = iterator.next();
                if (entry.getKey().equalsIgnoreCase(pageName)) {
                    List<Promotion> promotionList = entry.getValue();
                    for (Promotion promotion : promotionList) {
                        if (pageNameToDisplayType.get(promotion.getDisplayType()) == null) {
                            pageNameToDisplayType.put(promotion.getDisplayType(), promotion);
                        }
                    }
                }
            }
        }
        return pageNameToDisplayType;
    }

    /**
     * Fetches the promotions for one page by adding the page-name parameter to the promotion URL.
     * The parsed UserPromotions goes to the callback as it is and the cache is not touched; on
     * failure the callback gets null.
     */
    public void loadPromotionByPage(String pageName, CallbackInterface loadingCallback) {

        this.loadingCallback = loadingCallback;

        String finalURL = DynamicProperties.getInstance().getUserPromotionUrl();
        String apiURL = MibeVexUtils.constructApiUrlFromUri(finalURL, false);
        apiURL = MibeVexUtils.addRequestParameter(apiURL, DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                AppResources.string.promo_page_name_param), pageName, false);
        Log.v(TAG, String.format("get promotion: %s", apiURL));

        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, apiURL,
                null, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.v(TAG, String.format("Promotion GET API success: %s", response.toString()));

                if (loadingCallback != null) {
                    Gson gson = new Gson();
                    UserPromotions returnedList = gson.fromJson(response.toString(), UserPromotions.class);
                    loadingCallback.callback(returnedList);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.format("GET call User Promotion failed"));
                if (loadingCallback != null) {
                    loadingCallback.callback(null);
                }
            }
        });
        MibeVexApplication.getInstance().getRequestQueue().add(mibeVexRequest);
    }

    /**
     * Fetches all promotions and rebuilds the cache from them. On success the callback receives
     * the cache map itself; on failure it receives null, and the old cache and banners remain.
     */
    public void loadPromotions(CallbackInterface loadingCallback) {

        this.loadingCallback = loadingCallback;
        final String URL = MibeVexUtils
                .constructApiUrlFromUri(DynamicProperties.getInstance().getUserPromotionUrl(), false);
        Log.v(TAG, String.format("get promotion: %s", URL));

        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.GET, URL,
                null, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.v(TAG, String.format("Promotion GET API success: %s", response.toString()));

                Gson gson = new Gson();
                UserPromotions returnedList = gson.fromJson(response.toString(), UserPromotions.class);
                //reset userPromotions
                userPromotions.clear();
                // Banners from the previous load are dismissed before the cache is filled again;
                // dismissAllowingStateLoss lets this run even after the host has saved its state.
                // Any exception here, such as a fragment that is not a DialogFragment, is
                // swallowed, so the cache is still rebuilt.
                try {
                    Map<String, List<Fragment>> map = PromotionService.instance().getBannerForOffer();
                    if (map != null && !map.isEmpty()) {
                        Iterator<Map.Entry<String, List<Fragment>>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, List<Fragment>> entry = iterator.next();
                            List<Fragment> list = entry.getValue();
                            if (list != null && !list.isEmpty()) {
                                for (Fragment fragment : list) {
                                    DialogFragment dialogFragment = (DialogFragment) fragment;
                                    dialogFragment.dismissAllowingStateLoss();
                                }
                            }
                        }
                        //clean up the banner map
                        PromotionService.instance().getBannerForOffer().clear();
                    }
                } catch (Exception e) {
                }
                // Promotions are grouped by page name exactly as sent and kept in response order,
                // which getPromotionFromCache relies on when it picks the first promotion of each
                // type.
                if (returnedList.getPromotions() != null && !returnedList.getPromotions().isEmpty()) {
                    for (Promotion promotion : returnedList.getPromotions()) {
                        if (userPromotions.get(promotion.getPage_name()) == null) {
                            List<Promotion> promotions = new ArrayList<>();
                            userPromotions.put(promotion.getPage_name(), promotions);
                        }
                        userPromotions.get(promotion.getPage_name()).add(promotion);
                    }
                }
                if (loadingCallback != null) {
                    loadingCallback.callback(userPromotions);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.format("GET call %s failed", URL));
                if (loadingCallback != null) {
                    loadingCallback.callback(null);
                }
            }
        });
        MibeVexApplication.getInstance().getRequestQueue().add(mibeVexRequest);
    }

    /**
     * Fills the viewed-URL template with the promotion id through String.format and sends a PUT
     * with no body. On success it reloads all promotions and then reports "SUCCESS" whatever the
     * reload returned, even null after a failed reload. If the PUT fails it reports "FAILED" and
     * does not reload.
     */
    public void markPromotionViewed(String promotionId, CallbackInterface callbackInterface) {
        Log.v(TAG, String.format("Mark promotion %s viewed", promotionId));

        final String URL = MibeVexUtils
                .constructApiUrlFromUri(String.format(DynamicProperties.getInstance().getUserPromotionViewedUrl(),
                        promotionId), false);
        Log.v(TAG, String.format("get promotion: %s", URL));

        MibeVexRequest mibeVexRequest = new MibeVexRequest(Request.Method.PUT, URL,
                null, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                String res = "";
                if (response != null) {
                    res = response.toString();
                }
                Log.v(TAG, String.format("Promotion PUT API success: %s", res));

                // The reload brings the cache and banner map in line with what the server returns
                // after the view is recorded, and makes this wrapper the stored loadingCallback.
                loadPromotions(new CallbackInterface() {
                    @Override
                    public void callback(Object object) {
                        if (callbackInterface != null) {
                            callbackInterface.callback("SUCCESS");
                        }
                    }
                });

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.format("PUT call %s failed", URL));
                if (callbackInterface != null) {
                    callbackInterface.callback("FAILED");
                }
            }
        });
        MibeVexApplication.getInstance().getRequestQueue().add(mibeVexRequest);
    }

    /**
     * True when any promotion grouped under the lowercased inline type has the body slot. It is
     * false for a page with no promotions or when types are stored in another case. Each such
     * promotion must carry inline content, since its slot is read without null checks.
     */
    public boolean shouldHideAllAndShowPromoInlineBody(String pageName) {

        Map<String, List<Promotion>> listMap = instance()
                .getListOfAllPromotionsByPageFromCache(pageName);
        //check if an inline promotion for the body slot exists or not

        boolean hideAllAndShowPromoInlineBody = false;

        if (listMap != null && !listMap.isEmpty()) {

            List<Promotion> promotions = listMap.get(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                    AppResources.string.promotion_display_type_inline).toLowerCase());
            if (promotions != null && !promotions.isEmpty()) {
                for (Promotion promotion : promotions) {
                    String slot = promotion.getContentJson().getInline().getSlot();
                    if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
                            AppResources.string.promotion_inline_slot_body)
                            .equalsIgnoreCase(slot)) {
                        hideAllAndShowPromoInlineBody = true;
                    }
                }
            }
        }
        System.out.println("shouldHideAllAndShowPromoInlineBody: " + hideAllAndShowPromoInlineBody
                + " pageName " + pageName);
        return hideAllAndShowPromoInlineBody;
    }
}
