/*
 * Shows an exit screen with a pulsing heart, an optional native ad and a button that closes the
 * app's activities. onCreate starts Mobile Ads initialization. When initialization completes and
 * ads are enabled with a native unit ID set, an AdLoader requests one native ad, and
 * populateNativeAdView binds its assets into the layout's NativeAdView. onDestroy releases that
 * view if it was ever looked up.
 */
package com.team.app.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.team.app.Constant;
import com.team.app.R;

import java.util.Map;
import java.util.Objects;

public class Exit_Activity extends AppCompatActivity {

    /**
     * Assigned only inside the initialization callback, so it stays null when ads are off or no
     * native ID is set.
     */
    private NativeAdView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // initialize mobile ad
        MobileAds.initialize(this, initializationStatus -> {
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (String adapterClass : statusMap.keySet()) {
                AdapterStatus status = statusMap.get(adapterClass);
            }

            if (Constant.adShown) {
                if (!Constant.NATVE_NORMAL_ADS_ID.equals("")) {

                    nativeAdView = findViewById(R.id.native_ad_view);
                    // The loaded ad is bound into the NativeAdView looked up just above;
                    // NativeAdOptions are left at their defaults.
                    AdLoader adLoader = new AdLoader.Builder(this, Constant.NATVE_NORMAL_ADS_ID)
                            .forNativeAd(nativeAd -> populateNativeAdView(nativeAd, nativeAdView))
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        });

        Animation pulse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
        findViewById(R.id.iv_Heart).startAnimation(pulse);

        View txt_exit = findViewById(R.id.txt_exit);
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        txt_exit.setOnClickListener(view -> finishAffinity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAdView != null){
            nativeAdView.destroy();
        }
    }

    /**
     * Each asset view is registered with the NativeAdView first, so the SDK can attribute clicks
     * and impressions, and only then filled. The casts rely on AppCompatActivity inflating layout
     * TextViews, Buttons and ImageViews as their AppCompat subclasses. requireNonNull stops at
     * once if the layout lacks one of the ids.
     */
    private void populateNativeAdView(final NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.media_view));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.secondary));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.body));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));

        ((AppCompatTextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((AppCompatTextView) Objects.requireNonNull(nativeAdView.getBodyView())).setText(nativeAd.getBody());
        ((AppCompatButton) Objects.requireNonNull(nativeAdView.getCallToActionView())).setText(nativeAd.getCallToAction());
        Objects.requireNonNull(nativeAdView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        // Optional assets (icon, star rating, advertiser) are set INVISIBLE when absent, which
        // keeps their layout space, and are set VISIBLE again when present.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(nativeAdView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(nativeAdView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatTextView) Objects.requireNonNull(nativeAdView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after all assets are bound, to register the ad with the view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
