package com.mibevex.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.adapters.CtaHolderCtaAdapter;
import com.mibevex.utils.TextHelper;

import java.util.Arrays;

/**
 * Wrapper for a list of call-to-actions (CTA) including a configurable title, cards and an optional help icon
 *
 */
public class CtaHolderFragment extends Fragment
{

    public static final String ARG_TITLE = "title";
    public static final String ARG_HELP = "helpKey";

    public static final String ARG_IMAGES = "images";
    public static final String ARG_IMAGE_COLORS = "imageColors";
    public static final String ARG_TEXT_COLORS = "imageTextColors";
    public static final String ARG_TEXT = "ctaText";
    public static final String ARG_ACTIVE = "ctaActive";

    private CardClickListener listener;
    private CtaHolderCtaAdapter.LongClickListener longClickListener;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters
     *
     *
     * @param title (optional, but title hidden if omitted) the title to display over the list
     * @param helpKey (optional, but help icon hidden if omitted) the help key
	 * @param imageIds (required) integer array of drawable ids for each of the CTAs
     * @param imageColors (optional/default) integer array of color ids for each of the drawables
     * @param ctaText (required)array of Strings to fill each of the CTA text items
     * @param textColors (optional/default)the array of textcolor ids for each of the CTA text items
     * @param ctaActive (optional) whether the CTA icon and text is active
     * 
     * @return A new instance of fragment CtaHolderFragment
     */
    public static CtaHolderFragment newInstance(String title, String helpKey, int[] imageIds, int[] imageColors, String[] ctaText, int[] textColors, boolean[] ctaActive)
    {
        // protect against a null params and overrun
		if (imageIds == null) {
			// A null required array becomes empty here, so it fails the length check against
			// non-empty others. The optional arrays default to one active entry per image.
			imageIds = new int[0];
		}
		if (imageColors == null) {
			imageColors = new int[imageIds.length];
			Arrays.fill(imageColors, R.color.interactive_key);
		}
		if (ctaText == null) {
			ctaText = new String[0];
		}
		if (textColors == null) {
			textColors = new int[imageIds.length];
			Arrays.fill(textColors, R.color.interactive_key);
		}
		if (ctaActive == null) {
			ctaActive = new boolean[imageIds.length];
			Arrays.fill(ctaActive, true);
		}
		// All five arrays must be the same length, one entry per CTA.
		if ( ((imageIds.length != imageColors.length) || (imageColors.length != ctaText.length) || (ctaText.length != textColors.length) || (textColors.length != ctaActive.length)) )
		{
			throw new IllegalArgumentException("length of arrays must match: imageIds, colorIds, ctaText, ctaActive");
		}

    	CtaHolderFragment frag = new CtaHolderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HELP, helpKey);

        args.putIntArray(ARG_IMAGES, imageIds);
        args.putIntArray(ARG_IMAGE_COLORS, imageColors);
        args.putStringArray(ARG_TEXT, ctaText);
        args.putIntArray(ARG_TEXT_COLORS, textColors);
        args.putBooleanArray(ARG_ACTIVE, ctaActive);
        frag.setArguments(args);

        return frag;
    }

    public CtaHolderFragment()
    {
        // Required empty  constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        LinearLayout card = (LinearLayout) inflater.inflate(R.layout.fragment_cta_holder, container, false);

        // hide title and help if necessary
		TextView titleText = card.findViewById(R.id.card_title);
		TextHelper.setMediumHeading(titleText);
		String title = getArguments().getString(ARG_TITLE, "");
		// TextUtils.isEmpty hides the title for both null and empty strings.
		if (TextUtils.isEmpty(title))
		{
			titleText.setVisibility(View.GONE);
		} else
		{
			titleText.setText(title);
		}
		ImageButton helpIcon = card.findViewById(R.id.btnHelp);
		String helpKey = getArguments().getString(ARG_HELP, "");
		// The help key controls only whether the icon is visible. No click handler is attached
		// here.
		if (helpKey.equals(""))
		{
			helpIcon.setVisibility(View.GONE);
		}

		// set up the data holders
		final int[] imageIds = getArguments().getIntArray(ARG_IMAGES);
		final int[] imageColors = getArguments().getIntArray(ARG_IMAGE_COLORS);
		String[] ctaText = getArguments().getStringArray(ARG_TEXT);
		int[] textColors = getArguments().getIntArray(ARG_TEXT_COLORS);
		boolean[] ctaActive = getArguments().getBooleanArray(ARG_ACTIVE);

		// set up the constant items of the recycler
		final int itemsPerRow = Math.max(1, Math.min(ctaText.length, 3));// we want to show 3 across
		RecyclerView ctaRecycler = card.findViewById(R.id.cta_recycler);
		CtaHolderCtaAdapter adapter = new CtaHolderCtaAdapter(imageIds, imageColors, ctaText, textColors, ctaActive);
		ctaRecycler.setAdapter(adapter);
		ctaRecycler.setLayoutManager(new GridLayoutManager(getActivity(), itemsPerRow));
		// Nested scrolling is off so the grid lays out inside the card and the enclosing scroll
		// view handles scrolling.
		ctaRecycler.setNestedScrollingEnabled(false);

		adapter.setListener(new CardClickListener() {
			@Override
			public void itemClicked(View v, int loc) {
				if (listener != null) {
					// The view is replaced with null. Only the position reaches the listener.
					listener.itemClicked(null, loc);
				}
			}
		});
		adapter.setLongClickListener(new CtaHolderCtaAdapter.LongClickListener() {
			@Override
			public boolean onLongClick(View v, int loc) {
				if (longClickListener != null) {
					// The listener's result is returned as given. With no listener, false is
					// returned, meaning the long click is not consumed.
					return longClickListener.onLongClick(v, loc);
				}
				return false;
			}
		});

        return card;
    }

    public void setListener(CardClickListener aListener) {
        listener = aListener;
    }

    public void setLongClickListener(CtaHolderCtaAdapter.LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
