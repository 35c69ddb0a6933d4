/*
 * Base dialog for promotions. It holds the promotion, a reusable tracking event, the launching
 * activity and an optional layout holder, and turns lifecycle and button actions into click-stream
 * events. getEventTracking refreshes the shared event's name, ids, category and sub-category from
 * the promotion before each publish. onStart and onStop publish display and hide events, while
 * onButtonPressed publishes a click, may mark the promotion viewed depending on display type, and
 * then routes the destination. setmEventTracking must be called before the dialog starts, because
 * the event object is never created here.
 */
package com.mibevex.fragments.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.util.StringUtils;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

public abstract class PromotionDialogFragment extends DialogFragment {
    public static final String TAG = "PromotionDialogFragment";
    /**
     * Single event object that is mutated and republished for every event; callers supply it
     * through setmEventTracking.
     */
    private EventTracking mEventTracking = null;
    private Promotion mPromotion = null;
    /**
     * Optional extra segment that is appended to the inline sub-category when it is not blank.
     */
    private String showPersonalLoanOfferType = null;
    private String feedStyle = null;
    /**
     * Activity passed in by the factory and kept apart from getActivity(); it is asked to show a
     * promotion dialog after an interstitial is marked viewed.
     */
    private Activity mActivity = null;
    /**
     * Container that subclasses resize in response to content height, as the feed dialog does.
     */
    private FrameLayout layoutHolder = null;

    /**
     * Publishes a click event, optionally marks the promotion viewed, then hands the destination
     * to AppDestinationHelper; the destination step runs whether or not marking happens, even for
     * a null destination.
     */
    public void onButtonPressed(String cta, String destination, boolean markViewed) {
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        String name = getOfferId();
        if (!StringUtils.isBlank(cta)) {
            // The CTA is folded into the event name: offer "A1" with CTA "Learn More" gives
            // "A1.learn.more", and a blank CTA leaves the name as the offer id.
            cta = cta.replace(" ", ".").toLowerCase();
            String eventObj = String.format("%s.%s", getOfferId(), cta);
            name = eventObj;
        }
        eventTracking.setEventObjName(name);
        MibeVexUtils.publishEventTracking(eventTracking);

        // Display types are compared case-insensitively against resource strings. Interstitials
        // read the banner content's mark-as-viewed setting, carousels read the carousel's, and
        // banners read the banner's. Marking happens only when that setting equals the interaction
        // value and markViewed is true.
        if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_interstitial).equalsIgnoreCase(getPromotion().getDisplayType())) {
            if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_mark_viewed_interaction).equalsIgnoreCase(getPromotion().getContentJson().getBanner().getMarkAsViewedOn())) {
                if (markViewed) {
                    PromotionService.instance().markPromotionViewed(getOfferId(), new CallbackInterface() {
                        @Override
                        public void callback(Object results) {
                            // The cast requires the stored activity to be a BaseActivity.
                            if (getmActivity() != null) {
                                ((BaseActivity) getmActivity()).showPromotionDialog();
                            }
                        }
                    });
                }
            }
        } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_carousel).equalsIgnoreCase(getPromotion().getDisplayType())) {
            if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_mark_viewed_interaction).equalsIgnoreCase(getPromotion().getContentJson().getCarousel().getMarkAsViewedOn())) {
                if (markViewed) {
                    PromotionService.instance().markPromotionViewed(getOfferId(), null);
                }
            }
        } else if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_banner).equalsIgnoreCase(getPromotion().getDisplayType())) {
            if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_mark_viewed_interaction).equalsIgnoreCase(getPromotion().getContentJson().getBanner().getMarkAsViewedOn())) {
                if (markViewed) {
                    PromotionService.instance().markPromotionViewed(getOfferId(), null);
                }
            }
        }

        handlePromotionDestinations(destination);
    }

    /**
     * Overload that marks the promotion viewed whenever its display type and setting allow it.
     */
    public void onButtonPressed(String cta, String destination) {
        onButtonPressed(cta, destination, true);
    }

    private void handlePromotionDestinations(String dest) {
        Log.d(TAG, "PromoHandleDest Destination: " + dest);
        AppDestinationHelper helper = new AppDestinationHelper();
        helper.handleAppDestinations(dest, getActivity(), getOfferId());
    }

    /**
     * The id getters return an empty string when no promotion is set, so event names and
     * sub-categories still format.
     */
    protected String getOfferId() {
        if (mPromotion != null) {
            return mPromotion.getOfferId();
        }
        return "";
    }

    protected String getCampaignId() {
        if (mPromotion != null) {
            return mPromotion.getCampaignId();
        }
        return "";
    }

    protected String getDisplayType() {
        if (mPromotion != null) {
            return mPromotion.getDisplayType();
        }
        return "";
    }

    /**
     * The slot applies only to inline promotions; any other type gives an empty string.
     */
    protected String getSlotForInline() {
        if (mPromotion != null) {
            if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_inline).equalsIgnoreCase(mPromotion.getDisplayType())) {
                return mPromotion.getContentJson().getInline().getSlot();
            }
        }
        return "";
    }


    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Rewrites the shared event on each call. For feed, the sub-category is "<type>:<feedStyle>",
     * or just the type when the style is blank. For inline, it is "<type>:<slot>", plus
     * ":<offerType>" when one is set. For any other type, it is just the type. Feed and inline
     * also copy their content URL into the event.
     */
    public EventTracking getEventTracking() {

        String category = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.cs_promotion);

        mEventTracking.setEventObjName(getOfferId());
        mEventTracking.setObjectId(getCampaignId());
        mEventTracking.setCategory(category);

        if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_feed).equalsIgnoreCase(getDisplayType())) {
            if (!StringUtils.isBlank(this.feedStyle)) {
                mEventTracking.setSubCategory(getDisplayType() + ":" + getFeedStyle());
            } else {
                mEventTracking.setSubCategory(getDisplayType());
            }
            if (mPromotion != null) {
                mEventTracking.setUrl(mPromotion.getContentJson().getFeed().getUrl());
            }
        }

        if (DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_inline).equalsIgnoreCase(getDisplayType())) {
            if (StringUtils.isBlank(showPersonalLoanOfferType)) {
                mEventTracking.setSubCategory(getDisplayType() + ":" + getSlotForInline());
            } else {
                mEventTracking.setSubCategory(getDisplayType() + ":" + getSlotForInline() + ":" + showPersonalLoanOfferType);
            }
            if (mPromotion != null) {
                mEventTracking.setUrl(mPromotion.getContentJson().getInline().getUrl());
            }
        } else if (!DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.promotion_display_type_feed).equalsIgnoreCase(getDisplayType())) {
            mEventTracking.setSubCategory(getDisplayType());
        }

        return mEventTracking;
    }

    public EventTracking getmEventTracking() {
        return mEventTracking;
    }

    public void setmEventTracking(EventTracking mEventTracking) {
        this.mEventTracking = mEventTracking;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen transparent style for every promotion dialog.
        setStyle(STYLE_NORMAL, AppResources.style.MibeVexFullScreenDialog_Transparent);
    }

    /**
     * Adds itself with commitAllowingStateLoss so that showing after the host saved its state does
     * not throw; an IllegalStateException is logged and the dialog is then not shown.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(this, tag);
            trans.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            Log.d("ABSDIALOGFRAG", "Exception", ex);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start publishes a display event and each stop a hide event, so a dialog that
        // returns after being stopped is reported again.
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.display.name());
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracking eventTracking = getEventTracking();
        eventTracking.setEventType(Constants.EventTypes.hide.name());
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    /**
     * Builds "<promotion>.<displayType>.<subcom>", for example with subcom "pages" for the
     * carousel pager, then lets the hosting BaseActivity adjust it while the fragment is attached.
     */
    public String getFormattedContentDesc(String subcom) {
        String cDesc = DynamicResourceUtils.getString(getResources(), AppResources.string.cs_promotion);
        cDesc = String.format("%s.%s.%s", cDesc, getDisplayType(), subcom);
        if (getActivity() != null) {
            cDesc = ((BaseActivity) getActivity()).getContentDesc(cDesc);
        }


        return cDesc;

    }

    public void setFeedStyle(String feedStyle) {
        this.feedStyle = feedStyle;
    }

    public String getFeedStyle() {
        return this.feedStyle;
    }

    public void setLayoutHolder(FrameLayout layoutHolder){
        this.layoutHolder = layoutHolder;
    }

    public FrameLayout getLayoutHolder(){
        return this.layoutHolder;
    }

    public Promotion getPromotion() {
        return mPromotion;
    }

    public void setPromotion(Promotion mPromotion) {
        this.mPromotion = mPromotion;
    }

    public void setShowPersonalLoanOfferType(String showPersonalLoanOfferType) {
        this.showPersonalLoanOfferType = showPersonalLoanOfferType;
    }

    public String getShowPersonalLoanOfferType() {
        return showPersonalLoanOfferType;
    }
}
