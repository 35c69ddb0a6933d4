/*
 * Shows an inline promotion in the first bottom slot of the scores page and, only when one is
 * placed, a "resources" heading above it. newInstance stores an offer type in the arguments;
 * onCreateView reads it back and passes it, with the host's tracking details, to the promotion
 * fragment. When no promotion is placed, the heading is set to GONE.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.fragments.promotion.PromotionInLineDialogFragment;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.TextHelper;

public class ResourcesFragment extends Fragment {

	private static final String PERSONAL_LOAN_OFFER_TYPE = "personal.loan.offer.type";

	/**
	 * Prefixes the description with the resilience index title, e.g. "x" becomes "<title>.x", then
	 * lets the hosting BaseActivity finish it; without an activity it is prefixed with the
	 * lowercased scores page name instead.
	 */
	private String getFormattedContentDesc(String contentDesc) {
		contentDesc = String.format("%s.%s",
				DynamicResourceUtils.getString(getActivity().getResources(), AppResources.string.resilience_index_title), contentDesc);
		if (getActivity() != null) {
			return ((BaseActivity) getActivity()).getContentDesc(contentDesc);
		}
		return DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores).toLowerCase()
				+ "." + contentDesc;
	}

	/**
	 * onCreateView reads these arguments without a null check, so the fragment must be created
	 * through this factory.
	 */
	public static ResourcesFragment newInstance(String offerType) {
		ResourcesFragment resourcesFragment = new ResourcesFragment();
		Bundle args = new Bundle();
		args.putString(PERSONAL_LOAN_OFFER_TYPE, offerType);
		resourcesFragment.setArguments(args);
		return resourcesFragment;
	}

	/**
	 * Looks up the promotion for the slot on the lowercased scores page; returns true only when
	 * one exists and its fragment was created and placed. The layout becomes visible as soon as a
	 * promotion is found.
	 */
	private boolean showInlineSlotPromo(String slotName, FrameLayout layout, String offerType) {
		Promotion nonFeedPromotion = PromotionService.instance().getInlinePromotionForSlot((DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores)).toLowerCase(), slotName);
		if (nonFeedPromotion != null) {
			layout.setVisibility(View.VISIBLE);
			PromotionInLineDialogFragment promotionInLineDialogFragment = PromotionInLineDialogFragment.newInstance(nonFeedPromotion, offerType, (((BaseActivity) getActivity()).getEventTrackingDetails()));
			if (promotionInLineDialogFragment != null) {
				((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), layout.getId(), promotionInLineDialogFragment);
				return true;
			}
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.layout.fragment_resources_layout, container, false);
		// Only the root view itself is excluded from accessibility; its children, such as the
		// heading set up below, are still announced.
		view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		String offerType = getArguments().getString(PERSONAL_LOAN_OFFER_TYPE);
		FrameLayout layout = (FrameLayout) view.findViewById(AppResources.id.promo_slot_bottom_1);
		boolean isPromotionShowed = showInlineSlotPromo((DynamicResourceUtils.getString(getResources(), AppResources.string.inline_slot_bottom_1)).toLowerCase(), layout, offerType);
		TextView resourceTitleView = (TextView) view.findViewById(AppResources.id.resource);
		// The heading is marked as an accessibility heading and given its text only when a
		// promotion is shown.
		if (isPromotionShowed) {
			resourceTitleView.setVisibility(View.VISIBLE);
			TextHelper.setMediumHeading(resourceTitleView);
			TextHelper.setAccessibilityHeading(resourceTitleView);
			resourceTitleView.setText(Html.fromHtml(DynamicResourceUtils.getString(getActivity().getResources(), AppResources.string.resources)));
		} else {
			resourceTitleView.setVisibility(View.GONE);
		}
		return view;
	}
}
