/*
 * Shows a promotion's carousel pages in a full-screen dialog. A ViewPager fed by a
 * FragmentStatePagerAdapter builds one slide fragment per page detail of the promotion's carousel
 * content, and a horizontal RecyclerView indicator tracks the selected page. Users cannot swipe:
 * slides advance the pager or close the dialog through a CarouselCtaClicked listener handed to
 * each slide, and both actions report the page's CTA through the base class's onButtonPressed.
 * Tapping the root view records a cancel and dismisses. The promotion must be set through
 * newInstance before the view is created, because onCreateView reads its carousel content
 * directly.
 */
package com.mibevex.fragments.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibevex.AppResources;
import com.mibevex.adapters.PromotionCarouselIndicatorAdapter;
import com.mibevex.fragments.PromoCarouselSlideFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.PageDetail;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.DynamicResourceUtils;

import java.util.List;

public class PromotionCarouselDialogFragment extends PromotionDialogFragment {
    public static final String TAG = "PromotionCarouselDialogFragment";
    /**
     * Last page reported by onPageSelected, and the indicator's starting index, which is 0 when
     * the view is first built.
     */
    private int mCurrentPagerIndex = 0;
    /**
     * Created in onCreateView; both slide callbacks and the page listener update it, so it must
     * exist before any page change.
     */
    private PromotionCarouselIndicatorAdapter promoCarouselIndicatorAdapter = null;

    public PromotionCarouselDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Pager adapter that makes slide fragments from the promotion's carousel page details; being a
     * state adapter, it can destroy off-screen slides and rebuild them from their position.
     */
    private class PromoCarouselPagerAdapter extends FragmentStatePagerAdapter {
        private Promotion promotion = null;
        PromoCarouselSlideFragment.CarouselCtaClicked listner;

        public PromoCarouselPagerAdapter(FragmentManager fm, Promotion promotion, PromoCarouselSlideFragment.CarouselCtaClicked listner) {
            super(fm);
            this.promotion = promotion;
            this.listner = listner;
        }

        @Override
        public Fragment getItem(int position) {
            if (promotion != null) {
                PageDetail pageDetail = null;
                // Reads pages through the outer fragment's promotion rather than the field;
                // onCreateView passes that same object in.
                List<PageDetail> pageDetails = getPromotion().getContentJson().getCarousel().getPageDetails();
                if (pageDetails != null && !pageDetails.isEmpty()) {
                    pageDetail = pageDetails.get(position);
                    if (pageDetail != null) {
                        // Each slide gets its own position and the total page count, and the
                        // shared listener lets it ask the dialog to advance or close.
                        PromoCarouselSlideFragment ret = PromoCarouselSlideFragment.newInstance(pageDetail.getParagraph(), pageDetail.getCta(), position, promotion.getContentJson().getCarousel().getPageDetails().size());
                        ret.setmListener(listner);
                        return ret;
                    }
                }
                // A null or empty page list, or a null entry at this position, yields no fragment.
                return null;
            } else {
                PromoCarouselSlideFragment ret = PromoCarouselSlideFragment.newInstance("Dummy", "Dummy", position, promotion.getContentJson().getCarousel().getPageDetails().size());
                return ret;
            }
        }

        @Override
        public int getCount() {
            // Page count follows the carousel's page list, and a null or empty list gives 0 pages.
            if (promotion != null) {
                List<PageDetail> pageDetails = getPromotion().getContentJson().getCarousel().getPageDetails();
                if (pageDetails != null && !pageDetails.isEmpty()) {
                    return pageDetails.size();
                } else {
                    return 0;
                }
            } else {
                return 3;
            }
        }
    }

    private ViewPager promoCarouselPager = null;

    /**
     * Stores the promotion, the tracking event that is reused for each published event, and the
     * activity used later for callbacks; no arguments bundle is written.
     */
    public static PromotionCarouselDialogFragment newInstance(Promotion promotion, EventTracking eventTracking, Activity activity) {
        PromotionCarouselDialogFragment ret = new PromotionCarouselDialogFragment();

        ret.setPromotion(promotion);
        ret.setmEventTracking(eventTracking);
        ret.setmActivity(activity);

        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_promotion_carousel_dialog, container, false);

        Button btn1 = (Button) view.findViewById(AppResources.id.button);
        Button btn2 = (Button) view.findViewById(AppResources.id.button10);

        btn1.setAllCaps(false);
        btn2.setAllCaps(false);

        promoCarouselPager = (ViewPager) view.findViewById(AppResources.id.promotionCarouselPager);
        promoCarouselPager.setContentDescription(getFormattedContentDesc("pages"));
        // Consume all touches so pages change only through the slide callbacks
        promoCarouselPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Callbacks shared by all slides. closeDialog reports the visible page's CTA with marking
        // as viewed allowed, then dismisses. moveNext advances and reports the CTA of the page
        // being left, without marking viewed.
        PromoCarouselSlideFragment.CarouselCtaClicked listener = new PromoCarouselSlideFragment.CarouselCtaClicked() {
            @Override
            public void closeDialog() {
                int currentPosition = promoCarouselPager.getCurrentItem();
                List<PageDetail> pageDetails = getPromotion().getContentJson().getCarousel().getPageDetails();
                if (pageDetails != null && !pageDetails.isEmpty()) {
                    PageDetail pageDetail = pageDetails.get(currentPosition);
                    if (pageDetail != null) {
                        // The two-argument overload passes a null destination with markViewed
                        // true.
                        onButtonPressed(pageDetail.getCta(), null);
                    }
                }
                PromotionCarouselDialogFragment.this.dismiss();
            }

            @Override
            public void moveNext() {
                if (promoCarouselPager != null) {
                    int currentPosition = promoCarouselPager.getCurrentItem();
                    // Pages move only here, because the pager swallows touches; onPageSelected
                    // then also fires and sets the indicator to the new page.
                    promoCarouselPager.setCurrentItem(currentPosition + 1);
                    promoCarouselIndicatorAdapter.setIndex(currentPosition + 1);
                    List<PageDetail> pageDetails = getPromotion().getContentJson().getCarousel().getPageDetails();
                    if (pageDetails != null && !pageDetails.isEmpty()) {
                        // Uses the position read before advancing, so from page 0 the CTA of page
                        // 0 is reported while page 1 is shown.
                        PageDetail pageDetail = pageDetails.get(currentPosition);
                        if (pageDetail != null) {
                            onButtonPressed(pageDetail.getCta(), null, false);
                        }
                    }
                }
            }
        };

        PromoCarouselPagerAdapter promoCarouselPagerAdapter = new PromoCarouselPagerAdapter(getChildFragmentManager(), getPromotion(), listener);
        promoCarouselPager.setAdapter(promoCarouselPagerAdapter);
        promoCarouselPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPagerIndex = position;
                promoCarouselIndicatorAdapter.setIndex(mCurrentPagerIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The indicator size falls back to 1 when the page list is null or empty, while the pager
        // then has 0 pages; with 4 page details both are 4.
        int size = 1;
        List<PageDetail> pageDetails = getPromotion().getContentJson().getCarousel().getPageDetails();
        if (pageDetails != null && !pageDetails.isEmpty()) {
            size = pageDetails.size();
        }
        RecyclerView promoCarouselIndicator = (RecyclerView) view.findViewById(AppResources.id.promoCarouselIndicator);
        promoCarouselIndicator.setContentDescription(getFormattedContentDesc("pagesindiactor"));

        promoCarouselIndicatorAdapter = new PromotionCarouselIndicatorAdapter(size, mCurrentPagerIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        promoCarouselIndicator.setLayoutManager(linearLayoutManager);
        promoCarouselIndicator.setAdapter(promoCarouselIndicatorAdapter);

        // Taps on the root view act as a scrim cancel: the cancel string is published as the CTA
        // without marking viewed, then the dialog closes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonPressed(DynamicResourceUtils.getString(getResources(), AppResources.string.cs_dialog_scrim_cancel), null, false);
                PromotionCarouselDialogFragment.this.dismiss();
            }
        });

        // Both layout buttons are hidden, so only the slides' callbacks drive actions here.
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);

        // When the carousel's mark-as-viewed setting equals the display value, the promotion is
        // marked viewed as soon as the view is built; otherwise marking is left to
        // onButtonPressed.
        if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_mark_viewed_display).equalsIgnoreCase(getPromotion().getContentJson().getCarousel().getMarkAsViewedOn())) {
            PromotionService.instance().markPromotionViewed(getOfferId(), null);
        }
        return view;
    }
}
