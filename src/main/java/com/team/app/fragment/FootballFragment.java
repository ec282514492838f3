/*
 * Shows football matches fetched as a JSON array from the app's server, and puts an interstitial
 * ad in front of the match detail screen. onCreateView starts an ad load and then the match
 * request. Each array entry becomes a Cricket model, and the list, the spinner and the tap
 * listener go to a CricketAdapter. The tap listener and the ad callbacks share mInterstitialAd.
 * With an ad loaded, a tap shows it and GameDetailActivity opens after the ad; otherwise a tap
 * opens GameDetailActivity at once.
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

public class FootballFragment extends Fragment {

    /**
     * Built fresh from each non-empty response and handed to the adapter; null until the first
     * such response.
     */
    private List<Object> mRecyclerViewItems;
    private RecyclerView recyclerView;
    /**
     * Null until an ad has loaded, and again after a load fails; the tap listener reads it to
     * choose between showing the ad and opening the detail screen.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Hidden here only on an empty or failed response; on success it is handed to the adapter
     * instead.
     */
    private SpinKitView progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_football, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        progress = view.findViewById(R.id.progress);
        LoadInterstitial();
        loadFootballData();
        return view;
    }

    private void loadFootballData() {
        String JSON_URL = Constant.APP_URL_MAIN + "api.php?match=12";
        // Both callbacks run on the main thread, so views and toasts are touched directly. The
        // request is cancelled with the view, so neither runs once the fragment has left.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(JSON_URL, response -> {
            // An empty array hides the spinner and shows a toast; no adapter is set, so the list
            // stays blank.
            if (response.length() > 0) {
                // A new list each time, so a response after the view is recreated does not add to
                // old entries.
                mRecyclerViewItems = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // getString throws JSONException when a key is missing, so one absent
                        // field drops that whole entry while the loop goes on with the next.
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
                        // Arguments are positional and differ from the read order above
                        // (match_name goes last, for example), so they must follow the Cricket
                        // constructor's order.
                        Cricket cricket = new Cricket(id, match_id, match_type, match_status, match_teamA, match_teamB, match_date, match_time, match_place, match_image, match_image_p, match_image_1, match_image_2, match_quiz, match_winner, match_detail, match_name);
                        mRecyclerViewItems.add(cricket);
                    } catch (JSONException e) {
                        // One toast per bad entry: an array with three malformed entries queues
                        // three toasts.
                        Toast.makeText(requireActivity(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }
                }
                // Even if every entry failed, the adapter is set with an empty list.
                CricketAdapter adapter = new CricketAdapter(requireContext(), progress, mRecyclerViewItems, onTopicClickListener);
                recyclerView.setAdapter(adapter);
            } else {
                progress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No Football Match Found", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Volley calls this on a network failure, an error status, or a body that does not
            // parse as a JSON array.
            progress.setVisibility(View.GONE);
            Toast.makeText(requireContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });
        // The tag is the fragment itself, matching cancelAll(this) in onDestroyView.
        jsonArrayRequest.setTag(this);
        RequestQueue requestQueue = Functions.getRequestQueue(requireContext());
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that has not come yet is dropped with the view; onCreateView asks again.
        Functions.getRequestQueue(requireContext()).cancelAll(this);
    }

    private final CricketAdapter.OnTopicClickListener onTopicClickListener = () -> {
        // With ads switched off or no ad unit id set, a tap goes straight to the detail screen.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
            if (mInterstitialAd != null) {
                // The detail screen opens from the full-screen callback after the ad is dismissed
                // or fails to show, not here.
                mInterstitialAd.show(requireActivity());
            } else {
                requireContext().startActivity(new Intent(getContext(), GameDetailActivity.class));
            }
        } else {
            requireContext().startActivity(new Intent(getContext(), GameDetailActivity.class));
        }
    };

    private void LoadInterstitial() {
        // Same condition as the tap listener, so an ad is only requested when a tap could show it.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireContext(), Constant.INTERTIAL_ADS_ID, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // Showing failed, so the detail screen opens anyway and the
                                    // tap still leads somewhere.
                                    requireContext().startActivity(new Intent(requireContext(), GameDetailActivity.class));
                                }
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Nothing to open once the fragment has left its activity.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // Requests the next ad before opening the detail screen, so a
                                    // later tap can show a fresh one.
                                    LoadInterstitial();
                                    requireContext().startActivity(new Intent(requireContext(), GameDetailActivity.class));
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            // Clearing the field makes taps skip the ad. A new request follows after
                            // a pause, while the fragment is still in its activity.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // 30000 ms is 30 seconds; each failure schedules one more try, so
                                // loads repeat at that pace until one succeeds or the fragment
                                // leaves.
                                if (isAdded()) {
                                    LoadInterstitial();
                                }
                            }, 30000);
                        }
                    });
        }
    }
}
