/*
 * Shows a promotion's banner as a dialog with the system bars hidden, a header image, a title, a
 * paragraph and a stack of call-to-action buttons built from the banner's CTA list. onCreateDialog
 * hides the bars on the dialog window. onCreateView fills the inflated layout from the banner
 * content, creating one styled button per CTA and positioning them with a ConstraintSet that is
 * applied once all of them are added. Each tap handler reports through onButtonPressed and then
 * dismisses: the background reports a scrim cancel, and a CTA reports its label and, unless it
 * closes, its destination. Viewing is recorded with PromotionService when the banner's
 * mark-as-viewed value matches the display resource string.
 */
package com.mibevex.fragments.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.mibevex.AppResources;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.Cta;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.List;

public class PromotionInterstitialDialogFragment
    extends PromotionDialogFragment
{
    public static final String TAG = "PromotionInterstitialDialogFragment";

    public static PromotionInterstitialDialogFragment newInstance(Promotion promotion,
                                                                  EventTracking eventTracking,
                                                                  Activity activity)
    {
        PromotionInterstitialDialogFragment fragment = new PromotionInterstitialDialogFragment();
        fragment.setPromotion(promotion);
        fragment.setmEventTracking(eventTracking);
        fragment.setmActivity(activity);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The superclass builds the dialog, and this override only adds hiding of the system bars.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Hide the system bars while the interstitial is shown
        WindowInsetsControllerCompat insetsController =
            ViewCompat.getWindowInsetsController(dialog.getWindow().getDecorView());

        // ViewCompat can return null here, and in that case the bars stay visible while the dialog
        // still shows.
        if (insetsController != null)
        {
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view =
            inflater.inflate(AppResources.layout.fragment_promotion_interstitial_dialog,
                container,
                false);

        // Grab the overall layout
        ConstraintLayout layout = view.findViewById(AppResources.id.interstitialLayout);

        // Grab the text box for positioning asset
        NestedScrollView textBox = view.findViewById(AppResources.id.promotionTextArea);

        // Header Image
        String topImage = MibeVexUtils.constructSecureUrlFromUri(
                        getPromotion().getContentJson().getBanner().getTopImage(),
                false);

        ImageView imageView = view.findViewById(AppResources.id.promotionImage);
        // Glide loads the image asynchronously and sets it once it arrives, so building the view
        // does not wait for the download.
        Glide.with(getActivity()).load(topImage).into(imageView);
        // Screen readers skip the header image, and the title and paragraph below carry the text.
        imageView.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Title
        TextView textTitle =
            view.findViewById(AppResources.id.promotionTextTitle);

        TextHelper.setMediumHeading(textTitle);

        // Paragraph
        TextView textParagraph =
            view.findViewById(AppResources.id.promotionTextDescription);

        TextHelper.setPrimaryText(textParagraph);
        // Both strings go through supRegStyling and are parsed as HTML, so markup in the banner
        // text renders as styling rather than as raw tags.
        textTitle.setText(Html.fromHtml(MibeVexUtils.supRegStyling(getPromotion().getContentJson().getBanner().getTitle())));
        textParagraph.setText(Html.fromHtml(MibeVexUtils.supRegStyling(getPromotion().getContentJson().getBanner().getParagraph())));

        // Handle the clicks on the screen overlay
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Taps that no child view consumes land on the root. They are reported with the
                // scrim-cancel label and no destination before the dialog closes.
                onButtonPressed(DynamicResourceUtils.getString(getResources(), AppResources.string.cs_dialog_scrim_cancel), null, false);
                dismiss();
            }
        });

        List<Cta> ctaList = getPromotion().getContentJson().getBanner().getCtas();
        // Cloning copies the inflated layout's existing constraints, so applyTo at the end keeps
        // them while adding the constraints for the new buttons.
        ConstraintSet constrain = new ConstraintSet();
        constrain.clone(layout);
        // If there are buttons, add them below the text
        if(ctaList != null && !ctaList.isEmpty()) {
			// Declare previous button
			Button previousButton = null;
			// Buttons stack in list order. With CTAs A, B and C, A's top sits 24dp below the text
			// box, B's top sits on A's bottom, C's top sits on B's bottom, and C's bottom is then
			// pinned 16dp above the layout's bottom.
			for(Cta cta : ctaList){
				// parseBoolean is true only for "true" in any letter case, so a null or any other
				// primary value gets the borderless secondary style.
				Button button;
				// Dynamic primary or secondary button styling
				if (Boolean.parseBoolean(cta.getPrimary())) {
					button = new Button(new ContextThemeWrapper(getActivity(), AppResources.style.primary_button), null,
							AppResources.style.primary_button);
				}
				else {
					button = new Button(new ContextThemeWrapper(getActivity(), AppResources.style.secondary_button_borderless), null,
							AppResources.style.secondary_button_borderless);
				}
				// Keeps the label's own casing even if the button style would upper-case it.
				button.setAllCaps(false);
				// ConstraintSet keys constraints by view id, so each dynamic button needs a unique
				// id before the first connect call.
				button.setId(View.generateViewId());
				button.setText(Html.fromHtml(MibeVexUtils.supRegStyling(cta.getLabel())));
				// First button goes below the text, the others below the previous button
				if(previousButton == null){
					constrain.connect(button.getId(), ConstraintSet.TOP, textBox.getId(),
							ConstraintSet.BOTTOM, ((Float)MibeVexUtils.dp2px(getActivity().getResources(), 24f)).intValue());
				} else {
					constrain.connect(button.getId(), ConstraintSet.TOP, previousButton.getId(),
							ConstraintSet.BOTTOM, ((Float)MibeVexUtils.dp2px(getActivity().getResources(), 0f)).intValue());
				}
				// Both sides are tied to the layout with 16dp margins, and the width is
				// MATCH_CONSTRAINT, so each button spans the layout's width minus 32dp.
				constrain.connect(button.getId(), ConstraintSet.LEFT, layout.getId(),
						ConstraintSet.LEFT, ((Float)MibeVexUtils.dp2px(getActivity().getResources(), 16f)).intValue());
				constrain.connect(button.getId(), ConstraintSet.RIGHT, layout.getId(),
						ConstraintSet.RIGHT, ((Float)MibeVexUtils.dp2px(getActivity().getResources(), 16f)).intValue());
				constrain.constrainWidth(button.getId(), ConstraintSet.MATCH_CONSTRAINT);
				constrain.constrainHeight(button.getId(), ConstraintSet.WRAP_CONTENT);
				// The button is added now, but its constraints take effect only when applyTo runs
				// after the loop.
				layout.addView(button);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
	                    // Each listener captures its own cta, because the loop variable is fresh
	                    // on each pass. A CTA whose close value parses as true reports only its
	                    // label, while any other CTA also passes its destination.
	                    if(Boolean.parseBoolean(cta.getClose())) {
	                        onButtonPressed(cta.getLabel(), null);
	                    } else {
	                        onButtonPressed(cta.getLabel(), cta.getDestination());
	                    }
	                    dismiss();
					}
				});
				// Kept so the next button stacks under this one and the last one can be pinned to
				// the bottom. The list is non-empty here, so it is set by the end of the loop.
				previousButton = button;
			}
			// Pin the last button to the bottom of the layout
			constrain.connect(previousButton.getId(), ConstraintSet.BOTTOM, layout.getId(),
					ConstraintSet.BOTTOM, ((Float)MibeVexUtils.dp2px(getActivity().getResources(), 16f)).intValue());
		}
        // With a null or empty CTA list the cloned set is applied unchanged, which leaves the
        // inflated constraints as they were.
        constrain.applyTo(layout);

        // equalsIgnoreCase is called on the resource string, so a null markAsViewedOn compares
        // false instead of throwing. On a match the promotion is marked viewed every time this
        // view is created, including when the fragment is recreated.
        if(DynamicResourceUtils.getString(getResources(), AppResources.string.promo_mark_viewed_display).equalsIgnoreCase(getPromotion().getContentJson().getBanner().getMarkAsViewedOn())) {
            PromotionService.instance().markPromotionViewed(getOfferId(), null);
        }

        return view;
    }
}
