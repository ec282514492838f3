/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the members
 * the app calls. Nothing is fetched; with an ad unit id set, a load hands back a blank ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width asked for, at the height of a standard banner. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
