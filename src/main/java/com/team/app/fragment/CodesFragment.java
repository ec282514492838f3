/*
 * Lists the contest entries for the match held in GameDetailActivity.cricket and offers a button
 * that opens a bottom sheet dialog. onCreateView finds the views and starts loadCodes, which
 * fetches a JSON array through the shared request queue, turns each entry into a Code and shows
 * the list with ContestCodeAdapter. The request is tagged with the fragment so that onDestroyView
 * can cancel it before its answer arrives.
 */
package com.team.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.team.app.Constant;
import com.team.app.Functions;
import com.team.app.MyBottomSheetDialog;
import com.team.app.R;
import com.team.app.activities.GameDetailActivity;
import com.team.app.adapter.ContestCodeAdapter;
import com.team.app.models.Code;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CodesFragment extends Fragment {

	RecyclerView recyclerView;
	TextView txt_no_codes_available;
	ProgressBar progressBar;
	/**
	 * Made new on each loadCodes call, so entries from an earlier load never carry over.
	 */
	private List<Object> codeList;

	public CodesFragment() {

		// Required empty public constructor
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_codes, container, false);

		// The dialog goes through the activity's fragment manager, not this fragment's child
		// manager.
		view.findViewById(R.id.add_your_contest_btn).setOnClickListener(v -> {

			MyBottomSheetDialog bottomSheetDialog = new MyBottomSheetDialog();
			bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "My Bottom Sheet Dialog");
		});
		txt_no_codes_available = view.findViewById(R.id.txt_no_codes_available);
		progressBar = view.findViewById(R.id.progressBar);
		recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Runs on every view creation, so coming back to this page after its view was destroyed
		// fetches the list again.
		loadCodes();
		return view;
	}


	private void loadCodes() {
		// GameDetailActivity.cricket must be set before this view is created; its id picks which
		// match's entries the server returns.
		String JSON_URL = Constant.APP_URL_MAIN + "api.php?contest=true&c_id="+ GameDetailActivity.cricket.getId();
		codeList = new ArrayList<>();
		JsonArrayRequest arrayRequest = new JsonArrayRequest(JSON_URL, response -> {
			// An empty array hides the progress bar and shows a toast, and the list is left with
			// no adapter.
			if (response.length() > 0) {
				for (int i = 0; i < response.length(); i++) {
					try {
						JSONObject contestObject = response.getJSONObject(i);
						// getString throws JSONException when a key is missing, which sends the
						// whole entry to the catch below, so an incomplete entry is skipped while
						// the others are kept.
						String id = contestObject.getString("id");
						String mid = contestObject.getString("matchid");
						String app = contestObject.getString("appname");
						String code = contestObject.getString("code");
						String fee = contestObject.getString("fees");
						String wamt = contestObject.getString("winning");
						String team = contestObject.getString("totalteam");
						String win = contestObject.getString("totalwin");
						// The arguments put fee fourth and code fifth, not in the order they are
						// read above.
						Code codeModel = new Code(id, mid, app, fee, code, wamt, team, win);
						codeList.add(codeModel);
					} catch (JSONException e) {
						Toast.makeText(getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
					}
					ContestCodeAdapter adapter = new ContestCodeAdapter(getContext(), progressBar, codeList);
					recyclerView.setAdapter(adapter);
				}

			} else {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getContext(), "No Contest Found", Toast.LENGTH_SHORT).show();
			}
		}, error -> {
			progressBar.setVisibility(View.GONE);
			Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
		});

		arrayRequest.setTag(this);
		// cancelAll in onDestroyView finds this request only by its tag, so it reaches it only
		// when getRequestQueue hands back the same queue on both calls.
		RequestQueue requestQueue = Functions.getRequestQueue(requireContext());
		requestQueue.add(arrayRequest);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// An answer that has not come yet is dropped with the view; onCreateView asks again.
		Functions.getRequestQueue(requireContext()).cancelAll(this);
	}
}
