/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the members
 * the app calls. Nothing is fetched; with an ad unit id set, a load hands back a blank ad.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
