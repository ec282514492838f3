/*
 * Shows the two team images of one match. Row 0 is the free dream team, shown at once; row 1 is
 * the pro dream team, hidden behind a cover view until tapped. When ads are on and an interstitial
 * unit id is set, the constructor starts loading an interstitial ad, and a tap on the pro row
 * shows it if it has loaded before revealing the image.
 */
package com.team.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.team.app.Constant;
import com.team.app.R;
import com.team.app.models.Cricket;

//Adapter class for all match dream teams

public class TeamImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Cricket cricket;
    private final SpinKitView progress;
    /**
     * Written by the load callbacks, possibly after construction; it stays null until a load
     * succeeds and is set back to null on failure.
     */
    private InterstitialAd mInterstitialAd;

    // constructor
    public TeamImageAdapter(Context context, Cricket cricket, SpinKitView progress) {
        this.context = context;
        this.cricket = cricket;
        this.progress = progress;

        //Interstitial ads

        if (Constant.adShown) {
            if (!Constant.INTERTIAL_ADS_ID.equals("")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, Constant.INTERTIAL_ADS_ID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                    }
                });
            }
        }
    }

    // For inflating layout
    @NonNull
    @Override
    public TeamImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_image_layout, parent, false);
        return new TeamImageViewHolder(layoutView);
    }

    // Binding layout
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamImageViewHolder teamImageViewHolder = (TeamImageViewHolder) holder;
        // Position picks the content: 0 uses match_image with the Free title, and any other
        // position (only 1, given the fixed count) uses match_image_p with the Pro title.
        if (position==0) {
            String imgurl = Constant.APP_URL_MAIN + "images/";
            // For teams A and B the title reads "A vs B" on one line and "Free Dream Team" on the
            // next.
            String title = cricket.getMatch_teamA() + " vs " + cricket.getMatch_teamB() + "\n" + "Free Dream Team";
            teamImageViewHolder.textView.setText(title);
            // An empty file name skips loading and leaves whatever the ImageView already holds.
            if (!cricket.getMatch_image().equals("")) {
                Picasso.get().load(imgurl + cricket.getMatch_image()).placeholder(R.drawable.logo).fit().into(teamImageViewHolder.imageView);
            }
        } else {
            String imgurl = Constant.APP_URL_MAIN + "images/";
            String title = cricket.getMatch_teamA() + " vs " + cricket.getMatch_teamB() + "\n" + "Pro Dream Team";
            teamImageViewHolder.textView.setText(title);
            if (!cricket.getMatch_image_p().equals("")) {
                Picasso.get().load(imgurl + cricket.getMatch_image_p()).placeholder(R.drawable.logo).fit().into(teamImageViewHolder.imageView);
            }
            // The pro image still loads but stays hidden; iView takes its place until the row is
            // tapped.
            teamImageViewHolder.imageView.setVisibility(View.GONE);
            teamImageViewHolder.iView.setVisibility(View.VISIBLE);

            teamImageViewHolder.itemView.setOnClickListener(v -> {
                // Same condition as the load in the constructor. If the ad hasn't loaded, it is
                // skipped and the image is revealed anyway; show needs an Activity, so the stored
                // context must be one.
                if (Constant.adShown && !Constant.INTERTIAL_ADS_ID.equals("")) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show((Activity) context);
                    }
                    teamImageViewHolder.iView.setVisibility(View.GONE);
                    teamImageViewHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    teamImageViewHolder.iView.setVisibility(View.GONE);
                    teamImageViewHolder.imageView.setVisibility(View.VISIBLE);
                }
            });
        }

        progress.setVisibility(View.GONE);
    }

    // To get total number of items
    @Override
    public int getItemCount() {
        // Always two rows, free and pro, whatever the match holds.
        return 2;
    }

    // for initializing layout items
    public static class TeamImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, iView;
        TextView textView;
        LinearLayout linearLayout, innerLinearLayout;
        CardView cardView;
        TeamImageViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageView);
            iView = v.findViewById(R.id.iView);
            textView = v.findViewById(R.id.textView);
            linearLayout = v.findViewById(R.id.linearLayout);
            innerLinearLayout = v.findViewById(R.id.innerLinearLayout);
            cardView = v.findViewById(R.id.crd);
        }
    }
}
