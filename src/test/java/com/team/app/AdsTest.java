/*
 * Checks the ad paths once Constant's ad ids are set. A match tap is delayed until the
 * interstitial is dismissed, the FAQ screen shows a banner, and the exit screen shows a native ad.
 * The ids are public static fields, so each test sets them before it starts a screen, and
 * AppTest's teardown sets them back to empty for the other tests.
 */
package com.team.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.team.app.activities.Exit_Activity;
import com.team.app.activities.FAQActivity;
import com.team.app.activities.GameDetailActivity;
import com.team.app.activities.MainActivity;
import com.team.app.fragment.CricketFragment;
import com.team.app.fragment.FootballFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * With ad ids set, the ads stand-in's ads show; with none (the default) the jobs go straight
 * on, as the other tests show.
 */
public class AdsTest extends AppTest {

    @Test
    public void withIdsSetBannerInterstitialAndNativeAdShow() {
        Constant.BANNER_ADS_ID = "banner";
        Constant.INTERTIAL_ADS_ID = "interstitial";
        Constant.NATVE_NORMAL_ADS_ID = "native";
        MainActivity activity = main();

        // The interstitial shows first; its dismiss opens the match screen.
        list(activity, CricketFragment.class).getChildAt(0).performClick();
        // Nothing has started right after the tap because the screen waits for the interstitial.
        // Idling the main looper runs its dismiss, which then starts the match screen for row 0,
        // whose id is "1".
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", next(activity, GameDetailActivity.class).cricket.getId());

        // The banner is an AdView child placed in the bannerAdView frame once the looper has run
        // the load.
        FAQActivity faq = open(activity, R.id.faq, FAQActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = faq.findViewById(R.id.bannerAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Back on the main screen opens the exit screen. Its native ad views are expected to show
        // primary "Ad", cta "Open" and an invisible secondary view.
        activity.onBackPressed();
        Exit_Activity exit = next(activity, Exit_Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", text(exit, R.id.primary));
        assertEquals("Open", text(exit, R.id.cta));
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.secondary).getVisibility());
    }

    @Test
    public void interstitialDismissedAfterTheScreenIsGoneOpensNothing() {
        Constant.INTERTIAL_ADS_ID = "interstitial";
        // Tab 2 shows the football list. The tap waits on the interstitial, and the activity is
        // destroyed before the looper runs, so the later dismiss must start nothing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
        list(controller.get(), FootballFragment.class).getChildAt(0).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
