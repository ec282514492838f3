/*
 * Lists news items fetched as a JSON array from the app's server, and puts an interstitial ad
 * before the news screen. onCreateView starts an ad load and then the news request. Each entry
 * becomes a News model, and the list, the spinner and the tap listener go to a NewsAdapter. A tap
 * shows the loaded ad, and NewsActivity opens once the ad is dismissed or fails to show. When no
 * ad is loaded or ads are off, a tap opens NewsActivity directly.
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
import com.team.app.activities.NewsActivity;
import com.team.app.adapter.NewsAdapter;
import com.team.app.models.News;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {

    /**
     * Rebuilt from each non-empty response; null until then.
     */
    private List<Object> mRecyclerViewItems;
    private RecyclerView recyclerView;
    /**
     * Hidden here only on empty or failed responses; otherwise handed to the adapter.
     */
    private SpinKitView progress;
    /**
     * Null until an ad loads and after a failed load; the tap listener checks it to decide whether
     * to show the ad.
     */
    private InterstitialAd mInterstitialAd;

    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progress = view.findViewById(R.id.progress);
        LoadInterstitial();
        loadNewsData();
        return view;
    }

    private void loadNewsData() {
        String JSON_URL = Constant.APP_URL_MAIN + "api.php?news=true";
        // Runs on the main thread. The request is cancelled with the view, so the callbacks do not
        // run once the fragment has left.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(JSON_URL, response -> {
            // An empty array hides the spinner and shows a toast; no adapter is set.
            if (response.length() > 0) {
                // A fresh list per response, so a reload after the view is recreated starts from
                // nothing.
                mRecyclerViewItems = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // Each getString throws JSONException on a missing key, which drops only
                        // that entry; the loop moves on.
                        JSONObject newsObject = response.getJSONObject(i);
                        String id = newsObject.getString("id");
                        String title = newsObject.getString("title");
                        String thumb = newsObject.getString("thumb");
                        String detail = newsObject.getString("detail");
                        String date = newsObject.getString("date");
                        // The arguments are positional and must keep the order the News
                        // constructor expects.
                        News news = new News(id, title, thumb, detail, date);
                        mRecyclerViewItems.add(news);
                    } catch (JSONException e) {
                        // A toast per bad entry, so two malformed items show two toasts.
                        Toast.makeText(getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }
                }
                // Even with every entry dropped, the adapter is set with an empty list; the
                // spinner is passed on, not hidden.
                NewsAdapter adapter = new NewsAdapter(getContext(), progress, mRecyclerViewItems, onTopicClickListener);
                recyclerView.setAdapter(adapter);
            } else {
                progress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "No News Found", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Called by Volley on a network failure, an error status, or a body that is not a JSON
            // array.
            progress.setVisibility(View.GONE);
            Toast.makeText(getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });
        // Tagged with the fragment so cancelAll(this) in onDestroyView can find it.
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

    private final NewsAdapter.OnTopicClickListener onTopicClickListener = () -> {
        // With ads off or no ad unit id, taps go straight to NewsActivity.
        if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
            if (mInterstitialAd != null) {
                // NewsActivity opens later from the full-screen callback, on dismissal or on
                // failure to show.
                mInterstitialAd.show(requireActivity());
            } else {
                requireContext().startActivity(new Intent(getContext(), NewsActivity.class));
            }
        } else {
            requireContext().startActivity(new Intent(getContext(), NewsActivity.class));
        }
    };

    private void LoadInterstitial() {
        // Matches the tap listener's condition, so ads are only loaded when they could be shown.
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
                                    // The ad could not show, so the news screen opens anyway.
                                    requireContext().startActivity(new Intent(requireContext(), NewsActivity.class));
                                }
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Nothing to open once the fragment has left its activity.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // The next ad is requested before leaving, so a later tap can
                                    // show a fresh one.
                                    LoadInterstitial();
                                    requireContext().startActivity(new Intent(requireContext(), NewsActivity.class));
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Taps skip the ad while this is null. The new request is issued
                            // after a pause, while the fragment is still in its activity.
                            mInterstitialAd = null;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // 30000 ms is 30 seconds; every failure schedules another try,
                                // repeating until a load succeeds or the fragment is detached.
                                if (isAdded()) {
                                    LoadInterstitial();
                                }
                            }, 30000);
                        }
                    });
        }
    }
}
