/*
 * Shows up to two footnotes: a top text and a centred bottom text. A spacer between them is shown
 * only when both are visible. One factory takes a score group. From it, onCreateView may build a
 * credit-report footnote with an update-options link, or else fall back to the bottom text
 * argument. The other factory takes a bottom text and can add an update-options link for a named
 * bureau. setMessageTop may run before or after the view exists; before, the text is kept and
 * applied in onCreateView.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

/**
 * Container Fragment that hosts a footnote.
 */
public class FootNoteFragment extends Fragment {
    public static final String TAG = FootNoteFragment.class.getSimpleName();
    private static final String FOOTNOTE_MSG_KEY = "footnote_msg";
    private static final String SCORE_ITEM="score.item";
    private static final String ARG_IS_UPDATEOPTION = "com.mibevex.fragments.FootNoteFragment.updateOption";
    private static final String ARG_SHOW_UPDATE_FOR_BUREAU = "com.mibevex.fragments.FootNoteFragment.updateOptionForBureau";
    /**
     * The three view fields stay null until onCreateView. setMessageTop tests footnoteText for
     * null to decide whether to defer.
     */
    private TextView footnoteText = null;
    private TextView footnoteTextBottomCentered = null;
    private View extraSpace = null;
    /**
     * Holds a top message given before the view existed. It stays "" when none was given.
     */
    private CharSequence messageTop = "";

    /**
     * The bottom text is stored even when null, and null means no bottom footnote. No
     * update-option flag is stored, so it reads as false.
     */
    public static FootNoteFragment newInstance(@Nullable ScoreItemGroups scoreItemGroup,
                                               @Nullable String bottomText) {
        FootNoteFragment footNoteFragment = new FootNoteFragment();
        Bundle args = new Bundle();
        args.putString(FOOTNOTE_MSG_KEY, bottomText);
        if(scoreItemGroup != null){
            args.putSerializable(SCORE_ITEM,scoreItemGroup);
        }
        footNoteFragment.setArguments(args);
        return footNoteFragment;
    }

    /**
     * Builds without a score group. When showUpdateOption is true, onCreateView adds an update
     * link for the bureau whose acronym is passed.
     */
    public static FootNoteFragment newInstance(@Nullable String bottomText, @Nullable String updateOptionForBureau, boolean showUpdateOption) {
        FootNoteFragment footNoteFragment = new FootNoteFragment();
        Bundle args = new Bundle();
        args.putString(FOOTNOTE_MSG_KEY, bottomText);
        args.putBoolean(ARG_IS_UPDATEOPTION, showUpdateOption);
        args.putString(ARG_SHOW_UPDATE_FOR_BUREAU, updateOptionForBureau);
        footNoteFragment.setArguments(args);

        return footNoteFragment;
    }

    // displays footnote message from the args passed in.
    private void displayFooterMessageFromArgPassedIn() {
        String footNoteMsgBottom = getArguments().getString(FOOTNOTE_MSG_KEY);
        displayFooterMessages(null, footNoteMsgBottom);
    }

    /**
     * Displays the footer messages. The bottom Message can also have update options.
     * hence we need the TextView.
     */
    private void displayFooterMessages(String footNoteMsgTop, String footNoteMsgBottom) {
        // Hiding all three views first means a repeated call leaves no stale footnote visible.
        extraSpace.setVisibility(View.GONE);
        footnoteText.setVisibility(View.GONE);
        footnoteTextBottomCentered.setVisibility(View.GONE);

        if (footNoteMsgTop != null && footNoteMsgBottom != null) {
            extraSpace.setVisibility(View.VISIBLE);
            setTextAndVisible(footnoteText, footNoteMsgTop);
            setTextAndVisible(footnoteTextBottomCentered, footNoteMsgBottom);
        } else if (footNoteMsgTop != null) {
            setTextAndVisible(footnoteText, footNoteMsgTop);
        } else if (footNoteMsgBottom != null) {
            setTextAndVisible(footnoteTextBottomCentered, footNoteMsgBottom);
        }
    }

    // sets the text for the view and makes visible.
    private void setTextAndVisible(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reads false for instances from the first factory, which never store this key.
        boolean isUpdateOption = getArguments().getBoolean(ARG_IS_UPDATEOPTION);
        View view = inflater.inflate(AppResources.layout.layout_footnotes, container, false);

        // can be null if the consumer didn't pass in the scoreitemgroup
        ScoreItemGroups scoreItemGroup = (ScoreItemGroups) getArguments().getSerializable(SCORE_ITEM);

        footnoteText = view.findViewById(AppResources.id.footnoteText);
        footnoteTextBottomCentered = view.findViewById(AppResources.id.footnoteTextBottomCentered);
        // apply the footnote text style.
        TextHelper.setFootNoteText(footnoteText);
        TextHelper.setFootNoteText(footnoteTextBottomCentered);
        extraSpace = view.findViewById(AppResources.id.extraSpace);
        if(scoreItemGroup != null) {
            String scoreFrom = "";
            // Holds the months value returned by getMonthsFromToday. Zero means no later bureau
            // has been tried yet.
            long today = 0;
            ScoreItem efxScoreItem = scoreItemGroup.getEfxScoreItem();
            ScoreItem tuScoreItem = scoreItemGroup.getTuScoreItem();
            ScoreItem expScoreItem = scoreItemGroup.getExpScoreItem();

            // go through the hierarchy of EFX > TU > EXP to find the first score with a non-zero age in months
            if (efxScoreItem != null) {
                today = MibeVexUtils.getMonthsFromToday(efxScoreItem.getDate());
                scoreFrom = efxScoreItem.getScoreFrom();
            }
            // A later bureau is read only while the value is still 0. Example: EFX gives 0 and TU
            // gives 3, so TU's scoreFrom and 3 are used and EXP is skipped. If all give 0, the
            // last non-null item's scoreFrom is kept.
            if (today == 0 && tuScoreItem != null) {
                today = MibeVexUtils.getMonthsFromToday(tuScoreItem.getDate());
                scoreFrom = tuScoreItem.getScoreFrom();
            }
            if (today == 0 && expScoreItem != null) {
                today = MibeVexUtils.getMonthsFromToday(expScoreItem.getDate());
                scoreFrom = expScoreItem.getScoreFrom();
            }

            // if the score is from the credit report, display the footnote message at the bottom
            if ("report".equalsIgnoreCase(scoreFrom) && today > 0) {
                // The two strings are joined by three spaces into one bottom footnote, so no top
                // text is shown.
                displayFooterMessages(null,DynamicResourceUtils.getString(getResources(), AppResources.string.footnote_credit_report) +"   "+DynamicResourceUtils.getString(getResources(), AppResources.string.footnote_credit_report_update));
                // add update options
                MibeVexUtils.createUpdateOptionsLink(footnoteTextBottomCentered, getActivity(), null, ((BaseActivity) getActivity()).pageNameForTracking());
            } else {
                displayFooterMessageFromArgPassedIn();
            }

            // A pending top message from setMessageTop is applied here and in the branch below.
            if (!TextUtils.isEmpty(messageTop)) {
                setMessageTop(messageTop);
            }

        } else {
            displayFooterMessageFromArgPassedIn();
            if (!TextUtils.isEmpty(messageTop)) {
                setMessageTop(messageTop);
            }
            if (isUpdateOption) {
                String bureauAcronym = getArguments().getString(ARG_SHOW_UPDATE_FOR_BUREAU);
                // Looks up the Bureau by the acronym given to the second factory.
                Bureau bureau = (Bureau) Bureau.getMapofnametobureau().get(bureauAcronym);

                MibeVexUtils.createUpdateOptionsLink(footnoteTextBottomCentered, getActivity(), bureau.getName(), ((BaseActivity) getActivity()).pageNameForTracking());
            }
        }
        return view;
    }

    // displays a message in the top footnote area; before the view exists it is kept
    // for onCreateView.
    public void setMessageTop(@NonNull CharSequence messageTop) {
        // Empty and null messages are ignored.
        if (messageTop != "" && messageTop != null) {
            if (footnoteText == null) {
                // remember this for onCreateView to pick up and display.
                this.messageTop = messageTop;
            } else {
                setTextAndVisible(footnoteText, (String) messageTop);
                // The spacer is shown only when the bottom footnote is also visible, matching the
                // rule in displayFooterMessages.
                if (footnoteTextBottomCentered.getVisibility() == View.VISIBLE) {
                    extraSpace.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
