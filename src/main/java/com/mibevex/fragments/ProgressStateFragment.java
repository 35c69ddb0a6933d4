/*
 * Shows a loading overlay that consumes every touch, so the screen behind it cannot be used while
 * it is shown. The layout is chosen once in onCreateView, so setUseWhiteLoader takes effect only
 * if called before the view is created.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.mibevex.R;

public class ProgressStateFragment extends Fragment {

    // whether to use the white loader layout
    private Boolean useWhiteLoader = false;

    public ProgressStateFragment() {

    }

    public static ProgressStateFragment newInstance() {
        ProgressStateFragment fragment = new ProgressStateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        int resourceID = !this.useWhiteLoader ? R.layout.fragment_progess : R.layout.fragment_progess_white;
        // useWhiteLoader picks the layout: false gives fragment_progess and true gives
        // fragment_progess_white.
        View view = inflater.inflate(resourceID, container, false);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_main_progress);
        LinearLayout llMainLayout = (LinearLayout) view.findViewById(R.id.ll_main_layout);
        // Returning true consumes each touch on the root layout, so taps never reach views
        // underneath while loading.
        llMainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;    // consume any touch
            }
        });
        return view;
    }

    /**
     * The field is a boxed Boolean, so passing null would make the unboxing in onCreateView throw
     * NullPointerException.
     */
    public void setUseWhiteLoader(Boolean whiteLoader) {
        useWhiteLoader = whiteLoader;
    }
}
