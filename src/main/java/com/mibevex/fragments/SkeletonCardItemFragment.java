/*
 * Shows a static placeholder layout in a card slot. It takes no arguments, keeps no state, and
 * only inflates the skeleton card item layout.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mibevex.AppResources;

public class SkeletonCardItemFragment extends Fragment {


    public static SkeletonCardItemFragment newInstance() {
        SkeletonCardItemFragment fragment = new SkeletonCardItemFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(AppResources.layout.fragment_skeleton_card_item_layout, container, false);

        return view;
    }
}
