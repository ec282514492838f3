/*
 * Shows a list built by a TeamImageAdapter from the static GameDetailActivity.cricket value, with
 * no network request of its own.
 */
package com.team.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.team.app.R;
import com.team.app.activities.GameDetailActivity;
import com.team.app.adapter.TeamImageAdapter;

public class TeamFragment extends Fragment {
    public TeamFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        SpinKitView progress = view.findViewById(R.id.progress);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The static value is read when the view is built, so the list shows whatever it holds at
        // that moment; the spinner goes to the adapter and is never hidden here.
        TeamImageAdapter adapter = new TeamImageAdapter(getContext(), GameDetailActivity.cricket, progress);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
