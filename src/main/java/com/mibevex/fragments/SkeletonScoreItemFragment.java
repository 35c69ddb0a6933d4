/*
 * Shows placeholder score tiles in a three-column grid. The RecyclerView is filled by
 * SkeletonScoreItemAdapter, and there are no arguments or state.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.adapters.SkeletonScoreItemAdapter;

public class SkeletonScoreItemFragment extends Fragment {


    public static SkeletonScoreItemFragment newInstance() {
        SkeletonScoreItemFragment fragment = new SkeletonScoreItemFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainLayout;
        mainLayout = inflater.inflate(AppResources.layout.fragment_skeleton_score_item_layout, container, false);
        RecyclerView scoreItems = mainLayout.findViewById(AppResources.id.scoreItems);
        SkeletonScoreItemAdapter adapter = new SkeletonScoreItemAdapter(getActivity());
        scoreItems.setAdapter(adapter);
        // The span count of 3 sets three tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        scoreItems.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not scroll on its own and leaves scrolling to
        // an outer scrolling parent.
        scoreItems.setNestedScrollingEnabled(false);
        // Items are loaded only after the adapter and layout manager are set on the list.
        adapter.setScoreItems();
        return mainLayout;
    }
}
