/*
 * Builds one onboarding slide from a layout resource id chosen at creation time. newInstance
 * stores that id in the fragment arguments, and onCreateView reads it back and inflates the
 * layout. For the three known slide layouts it then styles the heading and message views and fills
 * them with resource strings, each passed through supRegStyling and then rendered as HTML.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mibevex.AppResources;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class GuestOnboardingSlideFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onCreateView; both must use it for the layout id to
     * round-trip.
     */
    public static final String ARG_LAYOUT_RES = "layoutResId";

    /**
     * Putting the id in the arguments rather than a field lets the framework hand it back when it
     * recreates the fragment.
     */
    public static GuestOnboardingSlideFragment newInstance(int layoutResId) {
        GuestOnboardingSlideFragment frag = new GuestOnboardingSlideFragment();
        Bundle savedState = new Bundle();
        savedState.putInt(ARG_LAYOUT_RES, layoutResId);
        frag.setArguments(savedState);
        return frag;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects creation through newInstance, which is the only code shown that sets these
        // arguments.
        int layoutResId = getArguments().getInt(ARG_LAYOUT_RES);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutResId, container, false);

        // Any layout other than the three slides is returned as inflated, with no text set.
        if(AppResources.layout.guest_onboarding_slide_1 == layoutResId) {

            TextView intro = view.findViewById(AppResources.id.welcomeToAppText);
            TextHelper.setLargeHeading(intro);
            intro.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(), AppResources.string.gob_welcome_to_app))));

        } else if(AppResources.layout.guest_onboarding_slide_2 == layoutResId) {
            TextView title = view.findViewById(AppResources.id.ficoScoreTitle);
            TextHelper.setLargeHeading(title);
            TextView message = view.findViewById(AppResources.id.ficoScoreMessage);
            TextHelper.setPrimaryText(message);
            title.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(), AppResources.string.gob_fico_score_title))));
            message.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(), AppResources.string.gob_fico_score_message))));
        } else if(AppResources.layout.guest_onboarding_slide_3 == layoutResId){
            TextView title = view.findViewById(AppResources.id.ficoScoreTitle);
            TextHelper.setLargeHeading(title);
            TextView message = view.findViewById(AppResources.id.ficoScoreMessage);
            TextHelper.setPrimaryText(message);
            title.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(), AppResources.string.gob_complete_title))));
            message.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(), AppResources.string.gob_complete_message))));
        }

        return view;
    }
}
