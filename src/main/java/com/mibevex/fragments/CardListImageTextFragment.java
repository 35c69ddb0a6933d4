package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.adapters.ListitemImageTextAdapter;
import com.mibevex.decorators.SimpleDividerDecoration;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.Arrays;
import java.util.UUID;

/**
 * Allows the user to simply instantiate and configure a list-based fragment  with a card wrapper.
 *
 */
public class CardListImageTextFragment extends Fragment
{
    public static final String ARG_TITLE = "title";
    public static final String ARG_IMAGES = "images";
    public static final String ARG_IMAGE_COLOR = "image_colors";
    public static final String ARG_TEXT = "text";
    public static final String ARG_TEXT_COLOR = "text_colors";
    public static final String ARG_LARGE_LAYOUT = "large_layout";

    /**
     * Color value used for every slot left unspecified. Always 0.
     */
    public static int getNoRefid()   {
        return 0;
    }

    private static String TAG = "CListImgTextFrag";
    private CardClickListener listener = null;
    private View.OnClickListener helpListener = null;
    /**
     * Random per instance and not saved in the arguments.
     */
    private String frag_id = UUID.randomUUID().toString();

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters
     *
     * @param iconIds list of icon resource IDs (required, but can be empty)
     * @param iconColors list of resource IDs for the colors of the icons (optional, defaults to expected "no ref id" value)
     * @param text list of text strings (required, but can be empty)
     * @param textColors list of resource IDs of colors for the text (optional, defaults to expected "no ref id" value)
     * @param title the (optional/title hidden if omitted) title to display over the list
     * @param largeText boolean to make text text_med or _large
     * @param helpLstnr the (optional/help icon hidden if omitted) listener for the help icon
     * @return A new instance of CardListImageTextFragment
     */
    public static CardListImageTextFragment newInstance(int[] iconIds, int[] iconColors, String[] text, int[] textColors, String title, boolean largeText, View.OnClickListener helpLstnr)
    {
        // protect against a null params and overrun
        if (iconIds == null) {
            // A null icon or text array becomes empty. A null color array is filled with
            // getNoRefid() to match its partner's length: 3 icons with null colors gives {0, 0,
            // 0}.
            iconIds = new int[0];
        }
        if (iconColors == null) {
            if (iconIds.length > 0) {
                iconColors = new int[iconIds.length];
                Arrays.fill(iconColors, getNoRefid());
            } else {
                iconColors = new int[0];
            }
        }
        if (text == null) {
            text = new String[0];
        }
        if (textColors == null) {
            if (text.length > 0) {
                textColors = new int[text.length];
                Arrays.fill(textColors, getNoRefid());
            } else {
                textColors = new int[0];
            }
        }
        // After defaulting, all four arrays must be the same length. Icons and text still have to
        // match each other: 2 icons and 3 texts throw.
        if ( ((iconIds.length != iconColors.length) || (iconColors.length != text.length) || (text.length != textColors.length))) {
            throw new IllegalArgumentException("lengths of included lists must match");
        }

        CardListImageTextFragment frag = new CardListImageTextFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_LARGE_LAYOUT, largeText);
        args.putString(ARG_TITLE, title);
        args.putIntArray(ARG_IMAGES, iconIds);
        args.putIntArray(ARG_IMAGE_COLOR, iconColors);
        args.putStringArray(ARG_TEXT, text);
        args.putIntArray(ARG_TEXT_COLOR, textColors);
        frag.setArguments(args);

        // set in case passed into param
        if (helpLstnr != null) {
            // The help listener is kept only in a field, not in the arguments. A fragment
            // recreated from its Bundle has none and hides the help icon.
            frag.setHelpListener(helpLstnr);
        }

        return frag;
    }

    public CardListImageTextFragment()
    {
        // Required empty  constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View card = inflater.inflate(R.layout.fragment_cardlist_imagetext, container, false);
        ConstraintLayout headingView = card.findViewById(R.id.headingView);

        // set the title to be displayed
        final TextView titleText = card.findViewById(R.id.card_title);

        TextHelper.setMediumHeading(titleText);


        titleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        String title = getArguments().getString(ARG_TITLE, "");
        // With no title, the title is hidden and the card's top padding is set to 0 so no empty
        // gap is left.
        if (title.equals("")) {
            titleText.setVisibility(View.GONE); // may be a better solution to dynamic contraints problem
            card.setPadding(card.getPaddingLeft(), 0, card.getPaddingRight(), card.getPaddingBottom());
        } else {
            titleText.setText(title);
        }
        // Set even when empty, so the heading's description always matches the title argument.
        headingView.setContentDescription(title);

        // set the optional help listener or hide the icon (default/xml)
        ImageView helpIcon = card.findViewById(R.id.card_help);
        if (helpListener != null) {
            helpIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a later setHelpListener replaces or
                    // clears the action.
                    if (helpListener != null) {
                        helpListener.onClick(v);
                    }
                }
            });
        } else {
            helpIcon.setVisibility(View.GONE);
        }

        helpIcon.setContentDescription(TextHelper.getAccessibilityHelpLabel(title));
        helpIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // inflate and set the listener for the View in the ListView's container
        RecyclerView recyclerView = card.findViewById(R.id.card_list);
        ListitemImageTextAdapter lAdapter = new ListitemImageTextAdapter(getArguments().getIntArray(ARG_IMAGES),
                getArguments().getIntArray(ARG_IMAGE_COLOR),
                getArguments().getStringArray(ARG_TEXT),
                getArguments().getIntArray(ARG_TEXT_COLOR),
                getArguments().getBoolean(ARG_LARGE_LAYOUT));
        recyclerView.setAdapter(lAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // if there is no content for the header, change the margins to left align correctly
        if ( (titleText.getVisibility() == View.GONE) && (helpIcon.getVisibility() == View.GONE)) {
            MibeVexUtils.setMarginsRelative(recyclerView, null, 0f, null, null);
        }


        //add divider
        recyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL,getResources().getDimension(R.dimen.card_cardlist_text_leftSpacing_updated)));

        lAdapter.setListener(new CardClickListener() {
            @Override
            public void itemClicked(View v, int id) {
                if (listener != null) {
                    // Listeners receive a null view. Only the item id is passed on.
                    listener.itemClicked(null, id);
                }
            }
        });

        return card;
    }

    public void setListener(CardClickListener aListener) {
        listener = aListener;
    }

    public void setHelpListener(View.OnClickListener helpListener) {
        this.helpListener = helpListener;
    }
}
