/*
 * Builds a configurable empty-state screen from fragment arguments. newInstance packs a background
 * colour, an icon, a title, a message and three optional calls to action into the arguments
 * bundle. onCreateView reads that bundle back to fill and show or hide each view. Every
 * call-to-action click is passed on as a string to the EmptyStateClickListener, which is kept only
 * in a field set through its setter. A re-created fragment therefore has no listener until the
 * setter is called again.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.amazonaws.util.StringUtils;
import com.mibevex.AppResources;
import com.mibevex.extras.EmptyStateClickListener;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class EmptyStateFragment extends Fragment {
    /**
     * Each key matches one newInstance parameter. Keys are prefixed with the class path so they
     * stay distinct inside the shared arguments bundle.
     */
    private static final String EMPTY_STATE_ICON_KEY="com.mibevex.EmptyStateFragment.emptystate_icon";
    private static final String EMPTY_STATE_TITLE_KEY="com.mibevex.EmptyStateFragment.emptystate_title";
    private static final String EMPTY_STATE_MSG_KEY="com.mibevex.EmptyStateFragment.emptystate_msg";
    private static final String EMPTY_STATE_TEXT_CTA_REQUIRED_KEY="com.mibevex.EmptyStateFragment.emptystate_text_ctarequired";
    private static final String EMPTY_STATE_TEXT_CTA_LABEL_KEY="com.mibevex.EmptyStateFragment.emptystate_text_ctalabel";
    private static final String EMPTY_STATE_BUTTON_CTA_REQUIRED_KEY="com.mibevex.EmptyStateFragment.emptystate_button_ctarequired";
    private static final String EMPTY_STATE_BUTTON_CTA_LABEL_KEY="com.mibevex.EmptyStateFragment.emptystate_button_ctalabel";
    private static final String EMPTY_STATE_REFRESH_CTA_REQUIRED_KEY="com.mibevex.EmptyStateFragment.emptystate_refresh_ctarequired";
    private static final String EMPTY_STATE_REFRESH_LABEL_KEY ="com.mibevex.EmptyStateFragment.emptystate_refresh_ctalabel";
    private static final String EMPTY_STATE_REFRESH_PROMPT_KEY="com.mibevex.EmptyStateFragment.emptystate_refresh_ctaprompt";
    private static final String EMPTY_STATE_BACKGROUND_COLOR = "com.mibevex.EmptyStateFragment.emptystate_bck_color";
    private EmptyStateClickListener emptyStateClickListener;

    /**
     * Delegates to the full factory with core_white as the background colour resource.
     */
    public static EmptyStateFragment newInstance(@DrawableRes int icon, String title, String msg,
                                                 boolean textCtaRequired, String textCtaLabel,
                                                 boolean buttonCtaRequired, String buttonCtaLabel,
                                                 boolean refreshCtaRequired, String refreshCtaLabel,
                                                 String refreshCTAPromp){
        return EmptyStateFragment.newInstance(AppResources.color.core_white,icon,title,msg,textCtaRequired,textCtaLabel,buttonCtaRequired,buttonCtaLabel,refreshCtaRequired,refreshCtaLabel,refreshCTAPromp);
    }

    /**
     * Title and message are always stored, even when null. The four label and prompt strings are
     * stored only when non-empty, so onCreateView sees a missing key for them. A missing key
     * yields null, or "" where a default is passed.
     */
    public static EmptyStateFragment newInstance(@ColorRes int bck_color,@DrawableRes int icon, String title, String msg,
                                                 boolean textCtaRequired, String textCtaLabel,
                                                 boolean buttonCtaRequired, String buttonCtaLabel,
                                                 boolean refreshCtaRequired, String refreshCtaLabel,
                                                 String refreshCTAPromp){
        EmptyStateFragment emptyStateFragment = new EmptyStateFragment();
        Bundle args = new Bundle();
        args.putInt(EMPTY_STATE_BACKGROUND_COLOR,bck_color);
        args.putInt(EMPTY_STATE_ICON_KEY,icon);
        args.putString(EMPTY_STATE_TITLE_KEY,title);
        args.putString(EMPTY_STATE_MSG_KEY,msg);
        args.putBoolean(EMPTY_STATE_TEXT_CTA_REQUIRED_KEY,textCtaRequired);
        // An empty label leaves the key unset. The text button then gets its text from getString
        // on a missing key.
        if(!TextUtils.isEmpty(textCtaLabel)){
            args.putString(EMPTY_STATE_TEXT_CTA_LABEL_KEY,textCtaLabel);
        }
        args.putBoolean(EMPTY_STATE_BUTTON_CTA_REQUIRED_KEY,buttonCtaRequired);
        if(!TextUtils.isEmpty(buttonCtaLabel)){
            args.putString(EMPTY_STATE_BUTTON_CTA_LABEL_KEY,buttonCtaLabel);
        }
        args.putBoolean(EMPTY_STATE_REFRESH_CTA_REQUIRED_KEY,refreshCtaRequired);
        if(!TextUtils.isEmpty(refreshCtaLabel)){
            args.putString(EMPTY_STATE_REFRESH_LABEL_KEY,refreshCtaLabel);
        }
        // When the prompt is unset, onCreateView falls back to "" for it.
        if(!TextUtils.isEmpty(refreshCTAPromp)){
            args.putString(EMPTY_STATE_REFRESH_PROMPT_KEY,refreshCTAPromp);
        }
        emptyStateFragment.setArguments(args);
        return emptyStateFragment;
    }

    /**
     * A later call replaces the previous listener. Passing null turns clicks into no-ops because
     * of the null checks below.
     */
    public void setEmptyStateClickListener(EmptyStateClickListener emptyStateClickListener) {
        this.emptyStateClickListener = emptyStateClickListener;
    }

    public EmptyStateClickListener getEmptyStateClickListener() {
        return emptyStateClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(AppResources.layout.fragment_empty_state,container,false);
        ConstraintLayout layout = view.findViewById(AppResources.id.amptyStateLayout);
        // The stored value is a colour resource id, not a colour, so it is resolved through the
        // activity. This needs the fragment to be attached.
        layout.setBackgroundColor(getActivity().getColor(getArguments().getInt(EMPTY_STATE_BACKGROUND_COLOR)));
        ImageView imageView = view.findViewById(AppResources.id.emptyStateIcon);
        final Button textCta=view.findViewById(AppResources.id.emptyStateTextCta);
        TextView refreshCta = view.findViewById(AppResources.id.emptyStateRefreshCta);
        final Button buttonCta = view.findViewById(AppResources.id.emptyStateButtonCta);
        TextView title=view.findViewById(AppResources.id.emptyStateTitle);
        TextView message=view.findViewById(AppResources.id.emptyStateMsg);
        imageView.setImageResource(getArguments().getInt(EMPTY_STATE_ICON_KEY));
        TextHelper.setMediumHeading(title);
        // isBlank also hides a title made only of whitespace. An empty message has no such check
        // and is set as is.
        if(!StringUtils.isBlank(getArguments().getString(EMPTY_STATE_TITLE_KEY))){
            title.setVisibility(View.VISIBLE);
            title.setText(getArguments().getString(EMPTY_STATE_TITLE_KEY));
        }
        else{
            title.setVisibility(View.GONE);
        }
        TextHelper.setPrimaryText(message);
        // The message goes through supRegStyling first and is then parsed as HTML, so callers may
        // pass markup in msg.
        message.setText(Html.fromHtml(MibeVexUtils.supRegStyling(getArguments().getString(EMPTY_STATE_MSG_KEY))));
        // Each flag reads as false when its key is missing.
        boolean textCTARequired=getArguments().getBoolean(EMPTY_STATE_TEXT_CTA_REQUIRED_KEY),
                buttonCTARequired=getArguments().getBoolean(EMPTY_STATE_BUTTON_CTA_REQUIRED_KEY),
                refreshctaRequired=getArguments().getBoolean(EMPTY_STATE_REFRESH_CTA_REQUIRED_KEY);
        if(textCTARequired){
            textCta.setVisibility(View.VISIBLE);
            textCta.setText(getArguments().getString(EMPTY_STATE_TEXT_CTA_LABEL_KEY));
            // The listener receives the button's current text, which is the label. A listener
            // therefore tells the calls to action apart by label, and two equal labels cannot be
            // told apart.
            textCta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the click is ignored.
                    if( getEmptyStateClickListener()!=null)
                        getEmptyStateClickListener().clicked(textCta.getText().toString());
                }
            });
        }
        else{
            textCta.setVisibility(View.GONE);
        }
        if(buttonCTARequired){
            buttonCta.setVisibility(View.VISIBLE);
            buttonCta.setText(getArguments().getString(EMPTY_STATE_BUTTON_CTA_LABEL_KEY));
            buttonCta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if( getEmptyStateClickListener()!=null)
                        getEmptyStateClickListener().clicked(buttonCta.getText().toString());
                }
            });
        }
        else{
            buttonCta.setVisibility(View.GONE);
        }
        if(refreshctaRequired){
            // The default "" keeps String.format from inserting the literal "null".
            String tempHtMoreTxt=getArguments().getString(EMPTY_STATE_REFRESH_PROMPT_KEY,"");
            final String readMoreHyperText=tempHtMoreTxt;
            refreshCta.setVisibility(View.VISIBLE);
            TextHelper.setSecondaryText(refreshCta);
            // Label and prompt are joined by one space. For example, label "Nothing new" and
            // prompt "Refresh" give "Nothing new Refresh". A missing label gives " Refresh", with
            // a leading space.
            refreshCta.setText(String.format("%s %s",getArguments().getString(EMPTY_STATE_REFRESH_LABEL_KEY,""),tempHtMoreTxt));
            // only the prompt part of the text is clickable
            MibeVexUtils.createTextLink(refreshCta, readMoreHyperText, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if( getEmptyStateClickListener()!=null)
                        getEmptyStateClickListener().clicked(readMoreHyperText);
                }
            });
        }else{
            // INVISIBLE, unlike the GONE used for the other two calls to action, keeps this view's
            // space in the layout.
            refreshCta.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
