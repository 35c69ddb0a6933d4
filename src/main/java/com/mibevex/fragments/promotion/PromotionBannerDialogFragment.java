/*
 * Shows a promotion banner as a dialog, built in one of two ways in onCreateView. If the banner
 * content has a URL, a WebView loads it through a single sign-on helper and exposes a JavaScript
 * bridge named "Android". Otherwise a native layout is filled from the banner fields: top image,
 * close control, title, message, price block, a row of call-to-action buttons and an optional
 * informational link that opens a sliding overlay. Each closing action reports through
 * onButtonPressed, then dismisses this dialog and every fragment that PromotionService lists for
 * the same offer ID, and removes that entry. newInstance must supply the promotion before the view
 * is created.
 */
package com.mibevex.fragments.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.amazonaws.util.StringUtils;
import com.bumptech.glide.Glide;
import com.mibevex.AppResources;
import com.mibevex.bridge.GenericJavaScriptHandler;
import com.mibevex.bridge.GenericJavaScriptInterface;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.promotion.Cta;
import com.mibevex.pojo.promotion.Informational;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.services.sso.SingleSignonHelper;
import com.mibevex.services.sso.SingleSignonHelperInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.List;

/**
 * Implements SingleSignonHelperInterface for web page callbacks and GenericJavaScriptInterface,
 * whose methods include closeBanner and handleHeightUpdate, for calls coming from the banner page.
 */
public class PromotionBannerDialogFragment extends PromotionDialogFragment implements SingleSignonHelperInterface, GenericJavaScriptInterface {

    /**
     * Assigned only on the URL path of onCreateView; on the native path it stays null.
     */
    private WebView mWebView = null;

    /**
     * Also passed to GenericJavaScriptHandler when the web bridge is created.
     */
    public final static String TAG = "PromotionBannerDialogFragment";

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *@param promotion
     *@return A new instance of fragment PromotionBannerDialogFragment.
     */
    public static PromotionBannerDialogFragment newInstance(Promotion promotion, EventTracking eventTracking, Activity activity) {
        // Promotion, tracking and activity are handed over through setters, so they must be set
        // before onCreateView runs, which reads getPromotion at once.
        PromotionBannerDialogFragment fragment = new PromotionBannerDialogFragment();
        fragment.setPromotion(promotion);
        fragment.setmEventTracking(eventTracking);
        fragment.setmActivity(activity);
        return fragment;
    }

    /**
     * Turns on JavaScript and DOM storage for the banner page and attaches the handler under the
     * script name "Android". LOAD_NO_CACHE makes each load skip the WebView cache.
     */
    private WebView setupWebView(WebView webView, GenericJavaScriptHandler javaInterface) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The handler is built with this fragment as its GenericJavaScriptInterface, so page
        // scripts reach closeBanner and handleHeightUpdate through this object.
        webView.addJavascriptInterface(javaInterface, "Android");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return webView;
    }

    @Override
    public void closeBanner(){
        // Same close sequence as the native close button: report "close" with true, dismiss this
        // dialog, then dismiss the other banners stored for the offer.
        onButtonPressed("close", null,true);
        dismiss();
        // The map is keyed by offer ID. Each stored fragment is cast to DialogFragment, so a
        // stored fragment of another type would throw ClassCastException.
        List<Fragment> fragments = PromotionService.instance().getBannerForOffer().get(getPromotion().getOfferId());
        if (fragments != null && !fragments.isEmpty()){
            for (Fragment fragment: fragments
            ) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismiss();
            }
        }
        // Removing the entry leaves nothing for the offer, so a later lookup returns null and the
        // null check above skips the loop.
        PromotionService.instance().getBannerForOffer().remove(getPromotion().getOfferId());
    }

    /**
     * These SingleSignonHelperInterface callbacks do nothing, so page starts, finishes, title
     * changes and load errors leave the banner as it is.
     */
    @Override
    public void onPageFinished(WebView webView, String s) {

    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void updateTitle(WebView webView, String s) {

    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {

    }

    @Override
    public void handleHeightUpdate(int height) {
        // Skipped when the fragment is detached, has no layout holder or no activity; getResources
        // would throw IllegalStateException on a detached fragment.
        if (isAdded() && getLayoutHolder() != null && getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The cast needs the layout holder's parent to be a ConstraintLayout. Only the height
            // is replaced; width and margins stay as they were.
            ViewGroup.MarginLayoutParams defaultParams = (ConstraintLayout.LayoutParams) getLayoutHolder().getLayoutParams();
            //Apply Height
            defaultParams.height = (int) MibeVexUtils.dp2px(getResources(), height);
            getLayoutHolder().setLayoutParams(defaultParams);
        }
    }

        /**
         * A non-null banner URL selects the web path. Any missing link in the promotion, content
         * JSON, banner or URL chain falls through to the native layout.
         */
        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (getPromotion() != null && getPromotion().getContentJson() != null && getPromotion().getContentJson().getBanner() != null && getPromotion().getContentJson().getBanner().getUrl() != null){
            View view = inflater.inflate(AppResources.layout.fragment_web_view, container, false);
            String url  = getPromotion().getContentJson().getBanner().getUrl();

            mWebView = setupWebView(view.findViewById(AppResources.id.fragmentWebView),
                    new GenericJavaScriptHandler(getActivity(), TAG, this));

            // The raw banner URL is rebuilt by constructSecureUrlFromUri before it is loaded.
            String formattedURL = MibeVexUtils.constructSecureUrlFromUri(url, false);
            SingleSignonHelper singleSignonHelper = new SingleSignonHelper(formattedURL, null,
                    mWebView, getActivity(), null);

            // The callback is registered before reloadPage, so the helper already has this
            // fragment as its target when loading begins.
            singleSignonHelper.setCallbackInterface(this);
            singleSignonHelper.reloadPage();

            return view;
        } else {
            // The native code below reads getPromotion().getContentJson().getBanner() with no
            // further null checks, so it needs a promotion, content JSON and banner. Only the URL
            // may be missing.
            View view = inflater.inflate(AppResources.layout.fragment_promotion_banner_dialog, container, false);

            final ConstraintLayout bannerContraintLayout = (ConstraintLayout) view.findViewById(AppResources.id.bannerContraintLayout);
            // The container is hidden from accessibility; the close button, price section and info
            // icon are each marked individually instead.
            bannerContraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            ImageView bannerTopImageView = view.findViewById(AppResources.id.bannerTopImage);
            bannerTopImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            // Glide loads the top image asynchronously. If there is no top image, the view keeps
            // whatever the layout gives it.
            if (getPromotion() != null && getPromotion().getContentJson() != null && getPromotion().getContentJson().getBanner() != null && getPromotion().getContentJson().getBanner().getTopImage() != null){
                String url = MibeVexUtils.constructSecureUrlFromUri(getPromotion().getContentJson().getBanner().getTopImage(), false);

                Glide.with(getActivity())
                        .load(url)
                        .into(bannerTopImageView);
            }

            ImageView bannerClose = view.findViewById(AppResources.id.bannerClose);
            bannerClose.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_action_close));
            bannerClose.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // Boolean.parseBoolean is true only for "true" in any case. For example, "TRUE" shows
            // the close button, while "yes", an empty string or null hides it.
            if (Boolean.parseBoolean(getPromotion().getContentJson().getBanner().getCanDismiss())) {
                bannerClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inline copy of the closeBanner sequence for the native close button.
                        onButtonPressed("close", null,true);
                        dismiss();
                        List<Fragment> fragments = PromotionService.instance().getBannerForOffer().get(getPromotion().getOfferId());
                        if (fragments != null && !fragments.isEmpty()){
                            for (Fragment fragment: fragments
                            ) {
                                DialogFragment dialogFragment = (DialogFragment) fragment;
                                dialogFragment.dismiss();
                            }
                        }
                        PromotionService.instance().getBannerForOffer().remove(getPromotion().getOfferId());
                    }
                });
            } else {
                bannerClose.setVisibility(View.GONE);
            }

            TextView bannerTitle = view.findViewById(AppResources.id.bannerTitle);
            TextHelper.setMediumHeading(bannerTitle);
            // Whitespace-only titles count as missing here, while the paragraph check below
            // rejects only null or empty text.
            if (!StringUtils.isBlank(getPromotion().getContentJson().getBanner().getTitle())) {
                // formatFactorDetails prepares the text, then Html.fromHtml renders its markup as
                // styled text.
                bannerTitle.setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(getPromotion().getContentJson().getBanner().getTitle())));
            } else {
                bannerTitle.setVisibility(View.GONE);
            }

            TextView bannerMsg = view.findViewById(AppResources.id.bannerMsg);
            TextHelper.setPrimaryText(bannerMsg);
            if (!TextUtils.isEmpty(getPromotion().getContentJson().getBanner().getParagraph())) {
                bannerMsg.setText(Html.fromHtml(MibeVexUtils.formatFactorDetails(getPromotion().getContentJson().getBanner().getParagraph())));
            } else {
                bannerMsg.setVisibility(View.GONE);
            }

            ConstraintLayout priceSection = view.findViewById(AppResources.id.priceSection);
            // The price section is read as one accessibility node, using the description built
            // below; the three price views inside it are hidden from accessibility.
            priceSection.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            TextView originalPrice = view.findViewById(AppResources.id.originalPrice);
            TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, originalPrice);
            originalPrice.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            TextView bannerPrice = view.findViewById(AppResources.id.discountPrice);
            TextHelper.setBoldBody(bannerPrice);
            bannerPrice.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            TextView discountMsg = view.findViewById(AppResources.id.discountMsg);
            TextHelper.setPrimaryText(discountMsg);
            discountMsg.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            // Records whether a price block is shown, because the CTA buttons anchor their top
            // edge to it when it is present.
            boolean priceSectionExists = false;
            if (getPromotion().getContentJson().getBanner().getPrice() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                String originalPriceValue = getPromotion().getContentJson().getBanner().getPrice().getOriginal_price();
                String discountPriceValue = getPromotion().getContentJson().getBanner().getPrice().getDiscount_price();
                // Equal prices, compared case-insensitively as strings, show only one price and
                // clear the original price and the discount message. For example, "9.99" and
                // "9.99" show "$9.99", and the description becomes ", " plus the original-price
                // phrase with "$9.99".
                if (!TextUtils.isEmpty(originalPriceValue) && !TextUtils.isEmpty(discountPriceValue)
                        && discountPriceValue.equalsIgnoreCase(originalPriceValue)) {
                    originalPrice.setText("");
                    discountMsg.setText("");
                    // "%s" formats the Spanned returned by Html.fromHtml through toString, so tags
                    // are dropped. For example, "<b>5</b>" shows as "$5".
                    bannerPrice.setText(String.format("$%s", Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getDiscount_price())));
                    stringBuilder.append(", ");
                    stringBuilder.append(String.format(DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_banner_original_price), String.format("$%s", Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getDiscount_price()))));
                } else {
                    if (!TextUtils.isEmpty(getPromotion().getContentJson().getBanner().getPrice().getOriginal_price())) {
                        originalPrice.setText(String.format("$%s", Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getOriginal_price())));
                        // The strike_text background is applied only when an original price is
                        // shown in the unequal-price case.
                        originalPrice.setBackground(getActivity().getDrawable(AppResources.drawable.strike_text));
                        // Description parts are joined with ", ". For original "20", discount "15"
                        // and message "Save 25%" it becomes the original phrase with "$20", then
                        // the discount phrase with "$15", then "Save 25%". If the original price
                        // is empty, the description starts with ", ".
                        stringBuilder.append(String.format(DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_banner_original_price), String.format("$%s", Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getOriginal_price()))));
                    } else {
                        originalPrice.setText("");
                    }

                    if (!TextUtils.isEmpty(getPromotion().getContentJson().getBanner().getPrice().getDiscount_price())) {
                        bannerPrice.setText(String.format("$%s", Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getDiscount_price())));
                        stringBuilder.append(", ");
                        stringBuilder.append(String.format(DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_banner_discount_price), String.format("$%s", Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getDiscount_price()))));
                    } else {
                        bannerPrice.setText("");
                    }

                    if (!TextUtils.isEmpty(getPromotion().getContentJson().getBanner().getPrice().getDiscount_msg())) {
                        discountMsg.setText(Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getDiscount_msg()));
                        stringBuilder.append(", ");
                        stringBuilder.append(Html.fromHtml(getPromotion().getContentJson().getBanner().getPrice().getDiscount_msg()));
                    } else {
                        discountMsg.setText("");
                    }
                }
                // Set whenever a price object exists, even if all three values are empty, so the
                // section stays visible with blank texts.
                priceSectionExists = true;
                priceSection.setContentDescription(stringBuilder.toString());
            } else {
                priceSection.setVisibility(View.GONE);
            }

            getPromotion().getContentJson().getBanner().getTheme();

            // The cloned set starts from the layout's current constraints. Constraints for the new
            // buttons are added by ID, and all of them are applied once after the loop.
            ConstraintSet bannerConstraints = new ConstraintSet();
            bannerConstraints.clone(bannerContraintLayout);

            // Holds the previous button, so each new button's left edge chains to the one before
            // it. The first button anchors to the right of the top image.
            Button prePrimaryButton = null;
            if (getPromotion().getContentJson().getBanner().getCtas() != null &&
                    !getPromotion().getContentJson().getBanner().getCtas().isEmpty()) {
                for (final Cta cta : getPromotion().getContentJson().getBanner().getCtas()) {
                    Button newPrimaryButton;
                    // The cta primary flag is parsed the same way as canDismiss. The chosen style
                    // is passed both as the themed context and in the constructor.
                    if (Boolean.parseBoolean(cta.getPrimary())) {
                        newPrimaryButton = new Button(new ContextThemeWrapper(getActivity(), AppResources.style.primary_button), null, AppResources.style.primary_button);
                    } else {
                        newPrimaryButton = new Button(new ContextThemeWrapper(getActivity(), AppResources.style.secondary_button_borderless), null, AppResources.style.secondary_button_borderless);
                    }
                    newPrimaryButton.setAllCaps(false);

                    // ConstraintSet addresses views by ID, so each runtime button needs its own
                    // generated ID.
                    newPrimaryButton.setId(View.generateViewId());

                    newPrimaryButton.setText(Html.fromHtml(MibeVexUtils.supRegStyling(cta.getLabel())));
                    if (priceSectionExists) {
                        // Buttons sit 14 dp below the price section when it exists, otherwise 16
                        // dp below the message view.
                        bannerConstraints.connect(newPrimaryButton.getId(), ConstraintSet.TOP, priceSection.getId(), ConstraintSet.BOTTOM, (int) MibeVexUtils.dp2px(getActivity().getResources(), 14));
                    } else {
                        bannerConstraints.connect(newPrimaryButton.getId(), ConstraintSet.TOP, bannerMsg.getId(), ConstraintSet.BOTTOM, (int) MibeVexUtils.dp2px(getActivity().getResources(), 16));
                    }

                    if (prePrimaryButton == null) {
                        bannerConstraints.connect(newPrimaryButton.getId(), ConstraintSet.LEFT, bannerTopImageView.getId(), ConstraintSet.RIGHT, 0);
                    } else {
                        bannerConstraints.connect(newPrimaryButton.getId(), ConstraintSet.LEFT, prePrimaryButton.getId(), ConstraintSet.RIGHT, 0);
                    }
                    // Every button is also pinned 16 dp above the bottom of the banner layout,
                    // with wrap-content width and height.
                    bannerConstraints.connect(newPrimaryButton.getId(), ConstraintSet.BOTTOM, bannerContraintLayout.getId(), ConstraintSet.BOTTOM, (int) MibeVexUtils.dp2px(getActivity().getResources(), 16));
                    bannerConstraints.constrainWidth(newPrimaryButton.getId(), ConstraintSet.WRAP_CONTENT);
                    bannerConstraints.constrainHeight(newPrimaryButton.getId(), ConstraintSet.WRAP_CONTENT);

                    // The button must be a child of the layout before applyTo runs, or its
                    // constraints would have no view to act on.
                    bannerContraintLayout.addView(newPrimaryButton);
                    prePrimaryButton = newPrimaryButton;

                    // click listener
                    newPrimaryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A CTA whose close flag parses to true reports with true and runs the
                            // full offer-wide dismissal. Other CTAs report with false and leave
                            // the banner open.
                            if (Boolean.parseBoolean(cta.getClose())) {
                                onButtonPressed(cta.getLabel(), cta.getDestination(), true);
                                dismiss();
                                List<Fragment> fragments = PromotionService.instance().getBannerForOffer().get(getPromotion().getOfferId());
                                if (fragments != null && !fragments.isEmpty()){
                                    for (Fragment fragment: fragments
                                    ) {
                                        DialogFragment dialogFragment = (DialogFragment) fragment;
                                        dialogFragment.dismiss();
                                    }
                                }
                                PromotionService.instance().getBannerForOffer().remove(getPromotion().getOfferId());
                            } else {
                                onButtonPressed(cta.getLabel(), cta.getDestination(), false);
                            }
                        }
                    });

                }
            }
            // Apply the changes
            bannerConstraints.applyTo(bannerContraintLayout);


            if (getPromotion().getContentJson().getBanner().getInformational() != null) {
                final Informational informational = getPromotion().getContentJson().getBanner().getInformational();

                ImageView infoImageView = view.findViewById(AppResources.id.infoImage);
                // The inline info icon is set only when the type matches the info resource string,
                // ignoring case. The content description uses that same string whatever the type
                // is.
                if (DynamicResourceUtils.getString(getResources(), AppResources.string.banner_informational_type_info).
                        equalsIgnoreCase(informational.getType())) {

                    infoImageView.setImageDrawable(getActivity().getDrawable(AppResources.drawable.icon_inline_info));
                }
                infoImageView.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.banner_informational_type_info));
                infoImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);


                TextView infoTextView = view.findViewById(AppResources.id.infoTitle);
                TextHelper.setSecondaryTextLink(infoTextView);
                infoTextView.setText(informational.getTitle());
                infoTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking object is set to a click event, and its object name gets
                        // "." plus the title appended. For example, "banner" and "Terms" give
                        // "banner.Terms". The object is then published and the overlay opens.
                        EventTracking eventTracking = getEventTracking();
                        eventTracking.setEventType(Constants.EventTypes.click.name());
                        eventTracking.setEventObjName(String.format("%s.%s", getEventTracking().getEventObjName(), informational.getTitle()));
                        MibeVexUtils.publishEventTracking(eventTracking);
                        showInformationDialog(informational.getTitle(), informational.getPara());
                    }
                });
            } else {
                ImageView infoImageView = view.findViewById(AppResources.id.infoImage);
                infoImageView.setVisibility(View.GONE);

                TextView infoTextView = view.findViewById(AppResources.id.infoTitle);
                infoTextView.setVisibility(View.GONE);
            }

            // The promotion is marked viewed on creation only when markAsViewedOn equals the
            // display string resource, ignoring case.
            if (DynamicResourceUtils.getString(getResources(), AppResources.string.promo_mark_viewed_display).
                    equalsIgnoreCase(getPromotion().getContentJson().getBanner().getMarkAsViewedOn())) {
                PromotionService.instance().markPromotionViewed(getOfferId(), null);
            }

            return view;
        }
    }

    /**
     * Opens the informational overlay only while the fragment is attached to an activity. pageName
     * is computed once from the tracking object's current name plus the title, and every overlay
     * event uses it.
     */
    public void showInformationDialog(final String title, final String body) {
        if (getActivity() != null && isAdded()) {
            final EventTracking eventTracking = getEventTracking();
            final String pageName = String.format("%s.%s", eventTracking.getEventObjName(), title);
            // Anonymous Dialog whose lifecycle publishes tracking events: onStart sends display
            // and onStop sends hide.
            final Dialog bannerPromoInfoDialog = new Dialog(getActivity(), AppResources.style.SlidingDialogTheme) {

                private TextView titleTextView;
                private TextView bodyTextView;

                // Resets the page name and object name on the shared tracking object on each call,
                // because the close handler overwrites the object name before dismissing.
                public EventTracking getDialogEventTracking() {
                    eventTracking.setPageName(pageName);
                    eventTracking.setEventObjName(pageName);
                    return eventTracking;
                }

                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // These lookups succeed because setContentView runs before show, and show is
                    // what triggers onCreate.
                    titleTextView = findViewById(AppResources.id.titleTextView);
                    titleTextView.setText(title);
                    bodyTextView = findViewById(AppResources.id.bodyTextView);
                    TextHelper.setPrimaryText(bodyTextView);
                    bodyTextView.setText(body);
                }

                @Override
                protected void onStart() {
                    super.onStart();

                    EventTracking dialogEventTracking = getDialogEventTracking();
                    dialogEventTracking.setEventType(Constants.EventTypes.display.name());
                    MibeVexUtils.publishEventTracking(dialogEventTracking);
                }

                @Override
                protected void onStop() {
                    super.onStop();

                    EventTracking dialogEventTracking = getDialogEventTracking();
                    dialogEventTracking.setEventType(Constants.EventTypes.hide.name());
                    MibeVexUtils.publishEventTracking(dialogEventTracking);
                }
            };
            bannerPromoInfoDialog.setContentView(AppResources.layout.banner_info_overlay);
            bannerPromoInfoDialog.setOwnerActivity(getActivity());

            // The content view is already set, so the close button can be found before the dialog
            // is shown.
            ImageView closeOverlay = (ImageView) bannerPromoInfoDialog.findViewById(AppResources.id.closeButton);
            closeOverlay.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_action_close));
            closeOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The isShowing check means taps after dismissal publish no further click
                    // events.
                    if (bannerPromoInfoDialog.isShowing()) {
                        eventTracking.setPageName(pageName);
                        // The close click is named pageName plus "." plus the CLOSE event name.
                        // The onStop that follows resets the name to pageName for the hide event.
                        eventTracking.setEventObjName(String.format("%s.%s", pageName, Constants.EventName.CLOSE.getName()));
                        eventTracking.setEventType(Constants.EventTypes.click.name());
                        MibeVexUtils.publishEventTracking(eventTracking);
                        bannerPromoInfoDialog.dismiss();
                    }
                }
            });

            // show runs onCreate and then onStart, which publishes the display event.
            bannerPromoInfoDialog.show();
        }
    }
}
