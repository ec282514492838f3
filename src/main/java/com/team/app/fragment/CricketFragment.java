/*
 * Lists the matches fetched from the server and opens GameDetailActivity when the adapter reports
 * a tap, showing an interstitial ad first when ads are on and one is ready. onCreateView starts
 * both the ad load and the match request; the answer is parsed into Cricket objects and given to
 * CricketAdapter along with onTopicClickListener. mInterstitialAd is the state shared by the
 * loader and the tap handler: it is set on a successful load and cleared on a failed one, and a
 * dismissed ad starts the next load before the detail screen opens.
 */
package com.team.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.team.app.Constant;
import com.team.app.Functions;
import com.team.app.R;
import com.team.app.activities.GameDetailActivity;
import com.team.app.adapter.CricketAdapter;
import com.team.app.models.Cricket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CricketFragment extends Fragment {

	private List<Object> mRecyclerViewItems;
	private RecyclerView recyclerView;
	private SpinKitView progress;
	/**
	 * Null until a load succeeds and again after a failed one; while null, taps open the detail
	 * screen straight away.
	 */
	private InterstitialAd mInterstitialAd;




	/**
	 * Handed to the adapter, so every match row uses this one handler to choose between showing
	 * the ad and opening the detail screen at once.
	 */
	private final CricketAdapter.OnTopicClickListener onTopicClickListener = new CricketAdapter.OnTopicClickListener() {
		@Override
		public void onTopicClick() {
			// The same test LoadInterstitial uses, so with ads off or no ad unit id no ad is ever
			// loaded or waited for.
			if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
				if (mInterstitialAd != null) {
					// Navigation is left to the ad's callbacks: the detail screen opens after the
					// ad is dismissed or fails to show.
					mInterstitialAd.show(requireActivity());
				} else {
					requireContext().startActivity(new Intent(requireActivity(), GameDetailActivity.class));
				}
			} else {
				requireContext().startActivity(new Intent(requireActivity(), GameDetailActivity.class));

			}
		}
	};


	public CricketFragment() {

		// Required empty public constructor
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cricket, container, false);
		recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		progress = view.findViewById(R.id.progress);
		// The ad is requested before the match list so it may be ready by the first tap; both
		// calls use requireContext, so the fragment must be attached.
		LoadInterstitial();
		loadCricketData();
		return view;
	}


	private void loadCricketData() {
		String JSON_URL = Constant.APP_URL_MAIN + "api.php?match=11";
		JsonArrayRequest arrayRequest = new JsonArrayRequest(JSON_URL, response -> {
			if (response.length() > 0) {
				// A new list is made only for a non-empty answer, so an empty one leaves the
				// adapter from an earlier load in place.
				mRecyclerViewItems = new ArrayList<>();

				for (int i = 0; i < response.length(); i++) {
					try {
						JSONObject matchObject = response.getJSONObject(i);
						String id = matchObject.getString("id");
						String match_id = matchObject.getString("match_id");
						String match_type = matchObject.getString("match_type");
						String match_name = matchObject.getString("match_name");
						String match_status = matchObject.getString("match_status");
						String match_date = matchObject.getString("match_date");
						String match_image = matchObject.getString("match_image");
						String match_image_p = matchObject.getString("match_image_p");
						String match_image_1 = matchObject.getString("match_image_one");
						String match_image_2 = matchObject.getString("match_image_two");
						String match_teamA = matchObject.getString("match_teamA");
						String match_teamB = matchObject.getString("match_teamB");
						String match_place = matchObject.getString("match_place");
						String match_time = matchObject.getString("match_time");
						String match_quiz = matchObject.getString("match_quiz");
						String match_winner = matchObject.getString("match_winner");
						String match_detail = matchObject.getString("match_detail");
						// The constructor takes the values in its own order: status comes before
						// the team names, date, time and place, and the name is passed last.
						Cricket cricket = new Cricket(id, match_id, match_type, match_status, match_teamA, match_teamB, match_date, match_time, match_place,
								match_image, match_image_p, match_image_1, match_image_2, match_quiz,
								match_winner, match_detail, match_name);
						mRecyclerViewItems.add(cricket);
					} catch (JSONException e) {
						Toast.makeText(getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
					}
				}
				// The adapter is set once, after every entry is parsed; the progress view goes to
				// it with the list.
				CricketAdapter adapter = new CricketAdapter(getContext(), progress, mRecyclerViewItems, onTopicClickListener);
				recyclerView.setAdapter(adapter);
			} else {
				progress.setVisibility(View.GONE);
				Toast.makeText(getContext(), "No Cricket Match Found", Toast.LENGTH_SHORT).show();
			}
		}, error -> {
			progress.setVisibility(View.GONE);
			Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
		});

		// The tag lets onDestroyView cancel this request if the view goes first, so the callbacks
		// above do not touch views of a destroyed layout.
		arrayRequest.setTag(this);
		RequestQueue requestQueue = Functions.getRequestQueue(requireContext());
		requestQueue.add(arrayRequest);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// An answer that has not come yet is dropped with the view; onCreateView asks again.
		Functions.getRequestQueue(requireContext()).cancelAll(this);
	}


	/**
	 * Loads one interstitial into mInterstitialAd and sets what happens after it is shown; called
	 * from onCreateView, after each dismissal and, after a pause, after each failed load.
	 */
	private void LoadInterstitial() {
		if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(requireContext(), Constant.INTERTIAL_ADS_ID, adRequest, new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
					super.onAdLoaded(interstitialAd);
					mInterstitialAd = interstitialAd;
					// Set right after the load, so an ad that fails to show or is dismissed still
					// leads to the detail screen.
					mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
							super.onAdFailedToShowFullScreenContent(adError);
							requireContext().startActivity(new Intent(requireContext(), GameDetailActivity.class));
						}

						@Override
						public void onAdDismissedFullScreenContent() {
							super.onAdDismissedFullScreenContent();
							// Nothing to open once the fragment has left its activity.
							if (!isAdded()) {
								return;
							}
							// The next ad is asked for before leaving; the shown one stays in
							// mInterstitialAd until that load succeeds or fails.
							LoadInterstitial();
							requireContext().startActivity(new Intent(requireContext(), GameDetailActivity.class));
						}
					});

				}

				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					// Cleared so taps fall back to direct navigation. The load is then requested
					// again after a pause, while the fragment is still in its activity.
					mInterstitialAd = null;
					// 30000 ms is a 30-second wait between a failed load and the next try.
					new Handler(Looper.getMainLooper()).postDelayed(() -> {
						if (isAdded()) {
							LoadInterstitial();
						}
					}, 30000);
				}
			});
		}
	}
}
