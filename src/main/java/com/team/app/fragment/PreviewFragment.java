/*
 * Shows the match's preview text by inflating the preview layout and filling its detail view from
 * the match held in GameDetailActivity's static field. That field must be set before this view is
 * created.
 */
package com.team.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.team.app.R;
import com.team.app.activities.GameDetailActivity;

/**
 * The preview text of the match in GameDetailActivity.cricket.
 */
public class PreviewFragment extends Fragment {

    public PreviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        ((TextView) view.findViewById(R.id.detail)).setText(GameDetailActivity.cricket.getMatch_detail());
        return view;
    }
}
