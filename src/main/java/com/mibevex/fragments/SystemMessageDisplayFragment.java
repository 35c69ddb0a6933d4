/*
 * Shows system messages for the score page in a vertical list. newInstance stores the
 * UserMessagesResponse in the arguments, and onCreateView reads it back and hands it, with the
 * list view, to ScorePageSystemMessageAdapter.setData.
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
import com.mibevex.adapters.ScorePageSystemMessageAdapter;
import com.mibevex.pojo.fulfillment.UserMessage;
import com.mibevex.pojo.fulfillment.UserMessagesResponse;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageDisplayFragment extends Fragment {
    List<UserMessage> messages = new ArrayList();

    private static final String TAG = "SystemMessageDisplayFragment";

    public static SystemMessageDisplayFragment newInstance(UserMessagesResponse messages) {
        SystemMessageDisplayFragment fragment = new SystemMessageDisplayFragment();
        Bundle bundle = new Bundle();
        // The response is stored as Serializable under "message", the same key read in
        // onCreateView. Keeping it in the arguments lets it survive fragment re-creation.
        bundle.putSerializable("message", messages);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(AppResources.layout.fragment_scorepage_systemmessages, container, false);
        RecyclerView systemMessageRecyclerView = (RecyclerView) view.findViewById(AppResources.id.systemMessageList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager)layoutManager).setAutoMeasureEnabled(false);
        systemMessageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        systemMessageRecyclerView.setLayoutManager(layoutManager);

        ScorePageSystemMessageAdapter adapter = new ScorePageSystemMessageAdapter(getActivity());
        systemMessageRecyclerView.setAdapter(adapter);

        // getArguments is non-null only when the fragment was built through newInstance. A
        // fragment created any other way fails here.
        adapter.setData(systemMessageRecyclerView,(UserMessagesResponse)getArguments().getSerializable
                ("message"));
        return view;
    }

}
