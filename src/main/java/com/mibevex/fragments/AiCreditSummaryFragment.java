/*
 * Shows a tappable card whose title gets a pill-shaped badge drawn over the word BETA, and on tap
 * records a click event and opens a web view. onCreateView inflates the layout, sets the styled
 * title built by createFormattedTitle, and wires the container click to launchAiSummary, which
 * forwards to openAiSummary. The nested RoundedBackgroundSpan draws the badge, reporting its own
 * padded width in place of the covered text's width. openAiSummary fills a URL template from
 * DynamicProperties with the data source and report id held by ReportLoadingService, passes it
 * through the secure-URL helper, and starts the resulting intent from the host activity.
 */
package com.mibevex.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mibevex.AppResources;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.report.ReportLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class AiCreditSummaryFragment extends Fragment {
    public static final String TAG = "AiCreditSummaryFragment";

    private TextView  titleText;
    private View aiSummaryContainer;

    /**
     * Builds the fragment with an empty arguments bundle; nothing in this class reads arguments,
     * so callers pass no options.
     */
    public static AiCreditSummaryFragment newInstance() {
        AiCreditSummaryFragment fragment = new AiCreditSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_ai_credit_summary, container, false);
        titleText = view.findViewById(AppResources.id.ai_title);
        aiSummaryContainer = view.findViewById(AppResources.id.ai_summary_container);
        // The spans travel inside the SpannableString, so the badge styling is in place once
        // setText runs; the 0.75 relative size scales against whatever text size the view ends up
        // with.
        SpannableString formattedTitle = createFormattedTitle();
        titleText.setText(formattedTitle);
        TextHelper.setMediumHeading(titleText);
        // The listener goes through the static launchAiSummary rather than calling openAiSummary
        // directly; both end in the same instance method.
        aiSummaryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAiSummary(AiCreditSummaryFragment.this);
            }
        });
        return view;
    }

    /**
     * Reads the localized title and, if it contains BETA, layers three spans over those four
     * characters; a title without BETA is returned with no spans.
     */
    private SpannableString createFormattedTitle() {
        String title = DynamicResourceUtils.getString(this.getResources(), AppResources.string.ai_credit_summary_title);
        SpannableString spannableTitle = new SpannableString(title);

        // indexOf finds only the first BETA. When it is absent, betaStart is -1 and betaEnd is 3,
        // but both are used only inside the guard below.
        int betaStart = title.indexOf("BETA");
        int betaEnd = betaStart + 4; // "BETA".length()

        if (betaStart != -1) {
            // Create rounded background span
            RoundedBackgroundSpan roundedSpan = new RoundedBackgroundSpan(
                    getContext(),
                    Color.parseColor("#695ECC"), // background color
                    Color.WHITE // text color
            );
            // All three spans cover the same range. RoundedBackgroundSpan takes over drawing of
            // those characters, while the bold and relative-size spans alter the Paint it is
            // handed, so the badge text is measured and drawn bold and at 0.75 size.
            spannableTitle.setSpan(roundedSpan, betaStart, betaEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold styling
            spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), betaStart, betaEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitle.setSpan(new RelativeSizeSpan(0.75f), betaStart, betaEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableTitle;
    }

    // Custom span for rounded background
    private static class RoundedBackgroundSpan extends ReplacementSpan {
        private final int backgroundColor;
        private final int textColor;
        /**
         * Padding is in pixels: it is added on each side of the text, and a third of it is trimmed
         * from the top and bottom of the background. At density 2.0 this gives 16 px per side and
         * about 5.33 px vertical inset.
         */
        private final float padding;
        private final float cornerRadius;

        public RoundedBackgroundSpan(Context context, int backgroundColor, int textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            // Convert dp to pixels
            float density = context.getResources().getDisplayMetrics().density;
            this.cornerRadius = 4 * density; // 4dp corner radius
            this.padding = 8 * density; // 8dp horizontal padding
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           android.graphics.Paint.FontMetricsInt fm) {
            // Width is the measured text plus padding on both sides, each rounded separately. For
            // example, text measuring 30.4 px at density 2.0 gives 30 + 32 = 62. The fm argument
            // is not changed here.
            return Math.round(paint.measureText(text, start, end)) + Math.round(padding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The Paint is shared with the rest of the line, so its color and style are saved and
            // put back after the badge is drawn.
            int originalColor = paint.getColor();
            Paint.Style originalStyle = paint.getStyle();

            // Calculate background bounds with smaller vertical margins
            RectF rect = new RectF(
                    x,
                    top + padding / 3,
                    x + getSize(paint, text, start, end, null),
                    bottom - padding / 3
            );

            // Draw background
            paint.setColor(backgroundColor);
            // The rectangle starts at x and is exactly as wide as getSize reports, so the
            // background fills the space the layout reserved for the span.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            // Draw text
            paint.setColor(textColor);
            // The style is restored before the text is drawn so the glyphs use the caller's style
            // rather than the FILL used for the background.
            paint.setStyle(originalStyle);
            // The text starts one padding in from the left on baseline y; equal padding on both
            // sides centers it horizontally in the pill.
            canvas.drawText(text, start, end, x + padding, y, paint);

            // Reset paint
            paint.setColor(originalColor);
        }
    }

    /**
     * Static entry point used by the click listener; it only forwards to the instance method.
     */
    static void launchAiSummary(AiCreditSummaryFragment fragment) {
        fragment.openAiSummary();
    }

    private void openAiSummary() {
        // Returns without effect once the fragment is detached, because getResources and
        // getActivity below need an attached host.
        if (!isAdded() || getActivity() == null) return;

        // 1. Track the click event
        EventTracking eventTracking = new EventTracking();

        eventTracking.setPageName(DynamicResourceUtils.getString(
                getResources(), AppResources.string.ai_credit_summary_tracking_name));
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(DynamicResourceUtils.getString(
                getResources(), AppResources.string.ai_credit_summary_click_tracking));

        // The event is published before the URL and intent are built, so the click is recorded
        // even if a later step throws.
        MibeVexUtils.publishEventTracking(eventTracking);

        // 2. Build dynamic AI Summary URL
        String baseUrl = DynamicProperties.getInstance().getAiSummaryUrl();

        // Both values come from the shared ReportLoadingService instance, so they reflect whatever
        // it holds at the moment of the tap.
        String dataSource = ReportLoadingService.instance().getAiSummaryDatasource();
        String reportId = ReportLoadingService.instance().getAiSummaryReportId();

        String dynamicUrl;
        // The base URL is a format template: its first %s takes the data source and its second
        // takes the report id. A template ending in ds=%s&id=%s with values A and 7 gives
        // ds=A&id=7; String.format throws if the template needs arguments it doesn't get.
        dynamicUrl = String.format(baseUrl, dataSource, reportId);

        // 3. Build WebView intent with secure URL
        Intent intent = MibeVexUtils.showGenericWebviewIntent(
                getActivity(),
                MibeVexUtils.constructSecureUrlFromUri(dynamicUrl, false),
                DynamicResourceUtils.getString(getResources(), AppResources.string.ai_credit_summary_header),
                false,
                null, null, null, null);

        // 4. Launch activity
        getActivity().startActivity(intent);
    }
}
