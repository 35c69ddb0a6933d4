/*
 * Shows a static placeholder layout in an alert slot. It has no arguments or state, and only
 * inflates the skeleton layout.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mibevex.AppResources;

public class SkeletonAlertFragment extends Fragment {


    public static SkeletonAlertFragment newInstance() {
        SkeletonAlertFragment fragment = new SkeletonAlertFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(AppResources.layout.fragment_skeleton_alert_layout, container, false);

        return view;
    }
}
