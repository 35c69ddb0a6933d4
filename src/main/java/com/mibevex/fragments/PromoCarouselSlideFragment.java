/*
 * Builds one page of a promo carousel: a paragraph and a call-to-action button, whose text and
 * page position come from the arguments bundle filled in newInstance. On the last page the button
 * asks the host to close the carousel, and on any other page it asks to move to the next one. Both
 * requests go through a CarouselCtaClicked listener that the host sets, and with no listener a tap
 * does nothing.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mibevex.R;

public class PromoCarouselSlideFragment extends Fragment {

    private CarouselCtaClicked mListener = null;

    // newInstance constructor for creating promo carosel slide fragment with parameter
    public static PromoCarouselSlideFragment newInstance(String paragraph, String ctaName, int pageNumber, int totalPage) {
        // Values go into arguments rather than fields because the arguments bundle is kept when
        // the system recreates the fragment.
        PromoCarouselSlideFragment fragmentFirst = new PromoCarouselSlideFragment();
        Bundle args = new Bundle();
        args.putString("paragraph", paragraph);
        args.putString("ctaName", ctaName);
        args.putInt("pageNumber", pageNumber);
        args.putInt("totalPage", totalPage);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the bundle from newInstance; a fragment built another way has no arguments, and
        // these reads would fail.
        String paragraph = getArguments().getString("paragraph");
        String ctaName = getArguments().getString("ctaName");
        int pageNumber = getArguments().getInt("pageNumber");
        int totalPage = getArguments().getInt("totalPage");
        // Inflate the layout container
        View view = inflater.inflate(R.layout.layout_promo_carousel_page, container, false);
        TextView para = (TextView) view.findViewById(R.id.carouselPara);
        Button cta = (Button) view.findViewById(R.id.carouselCta);
        para.setContentDescription("carousel.para");
        // The CTA description is "carousel." plus the button text with spaces removed and
        // lowercased, e.g. "Get Started" becomes "carousel.getstarted".
        cta.setContentDescription("carousel." + ctaName.replace(" ", "").toLowerCase());
        para.setText(paragraph);
        cta.setText(ctaName);
        cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageNumber is zero-based: with totalPage 3, page 2 is the last and closes, while
                // pages 0 and 1 move next.
                if(pageNumber ==  totalPage - 1 ){
                    if (mListener != null) {
                        mListener.closeDialog();
                    }
                } else {
                    if (mListener != null) {
                        mListener.moveNext();
                    }
                }
            }
        });
        return view;
    }

    /**
     * The listener is not saved in arguments, so a recreated fragment has none until the host sets
     * it again.
     */
    public void setmListener(CarouselCtaClicked mListener) {
        this.mListener = mListener;
    }

    public interface CarouselCtaClicked {
        void moveNext();
        void closeDialog();
    }


}
