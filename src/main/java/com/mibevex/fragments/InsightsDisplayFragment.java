/*
 * Shows a vertical list of score page insights. It inflates the insights layout, wires a linear
 * RecyclerView to a ScorePageInsightsAdapter, and then hands the RecyclerView itself to the
 * adapter's setData.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.adapters.ScorePageInsightsAdapter;

public class InsightsDisplayFragment extends Fragment {

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after a
     * configuration change or process death.
     */
    public InsightsDisplayFragment(){}

    /**
     * Takes no parameters, so all setup happens in onCreateView.
     */
    public static InsightsDisplayFragment newInstance() {
        InsightsDisplayFragment fragment = new InsightsDisplayFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(AppResources.layout.fragment_scorepage_insights, container, false);

        RecyclerView mInsightRecyclerView = v.findViewById(AppResources.id.insightsList);
        RecyclerView.LayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mLinearLayoutManager.setAutoMeasureEnabled(false);
        mInsightRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInsightRecyclerView.setLayoutManager(mLinearLayoutManager);
        ScorePageInsightsAdapter mInsightAdapter = new ScorePageInsightsAdapter(getActivity());
        mInsightRecyclerView.setAdapter(mInsightAdapter);
        // setData runs after setAdapter, so the adapter is already attached to the list when it
        // receives the RecyclerView.
        mInsightAdapter.setData(mInsightRecyclerView);

        return v;
    }
}
