/*
 * Checks the main screen's home tabs and the screens its tips, FAQ, apps and back controls open:
 * the app cards and their install link, the FAQ and tips rows that open and close on tap, and the
 * exit screen's pulsing heart and exit button. Links are checked through the VIEW intent the
 * activity starts, with assertView, which SliderTest also calls. Each child screen's back button
 * must finish that screen.
 */
package com.team.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.team.app.activities.AppActivity;
import com.team.app.activities.Exit_Activity;
import com.team.app.activities.FAQActivity;
import com.team.app.activities.MainActivity;
import com.team.app.activities.TipsActivity;

import org.junit.Test;

/**
 * The main screen's controls and the screens they open.
 */
public class ScreensTest extends AppTest {

    @Test
    public void mainScreenHasTheHomeTabsAndOpensTipsFaqAppsAndExit() {
        MainActivity activity = main();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Cricket", tabs.getTabAt(0).getText());
        assertEquals("News", tabs.getTabAt(1).getText());
        assertEquals("Football", tabs.getTabAt(2).getText());
        open(activity, R.id.tips, TipsActivity.class);
        open(activity, R.id.faq, FAQActivity.class);
        open(activity, R.id.apps, AppActivity.class);
        // Back on the main screen must start the exit screen.
        activity.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appsListCardsAndInstallOpensTheLink() {
        AppActivity activity = open(main(), R.id.apps, AppActivity.class);
        // Child 1 is the second card, so the install link checked must be that card's, not the
        // first one's.
        View card = list(activity).getChildAt(1);
        assertEquals("Team Picks", text(card, R.id.name));
        assertEquals("Signup bonus: 50", text(card, R.id.signup));
        assertEquals("Withdraw from 100", text(card, R.id.withdraw));
        assertEquals("PICKS50", text(card, R.id.code));
        card.findViewById(R.id.install).performClick();
        assertView(activity, "https://panel.example/apps/picks");
        assertBackCloses(activity);
    }

    @Test
    public void faqTogglesEachAnswerAndOpensTheLink() {
        FAQActivity activity = open(main(), R.id.faq, FAQActivity.class);
        RecyclerView list = list(activity);
        assertEquals("What does this app Do and How to Use It?", text(list.getChildAt(0), R.id.qus));
        // The FAQ screen's banner ad view must stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bannerAdView).getVisibility());
        assertTogglesEachRow(list);

        // Every answer has its question, the last one too.
        assertEquals(11, list.getAdapter().getItemCount());
        // Only rows on screen exist as children, so the last row is scrolled into place and the
        // layout run by idling before its view holder is read; otherwise
        // findViewHolderForAdapterPosition(10) could return null.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("How Does Fantasy Sports Game Earn Its Money?", text(last, R.id.qus));
        assertTrue(text(last, R.id.ans).startsWith("When you observe their website"));

        activity.findViewById(R.id.gifImage).performClick();
        // The gif must open the link held in the string resource.
        assertView(activity, activity.getString(R.string.fantasy_power_11_link));
        assertBackCloses(activity);
    }

    @Test
    public void tipsShowAndHideTheirBodies() {
        TipsActivity activity = open(main(), R.id.tips, TipsActivity.class);
        RecyclerView list = list(activity);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Introduction", text(list.getChildAt(0), R.id.qus));
        assertTrue(text(list.getChildAt(1), R.id.ans).startsWith("As a Fantasy Player"));
        assertTogglesEachRow(list);
        assertBackCloses(activity);
    }

    /**
     * A tap on a row shows its hidden body, whatever another row shows; a second tap hides it.
     */
    private static void assertTogglesEachRow(RecyclerView list) {
        // The body views are taken before any tap; the taps open row 0, open row 1, then close row
        // 0 while row 1 must stay open, so one row's toggle may not close another.
        View first = list.getChildAt(0).findViewById(R.id.ans);
        View second = list.getChildAt(1).findViewById(R.id.ans);
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, first.getVisibility());
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, second.getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void exitScreenPulsesAndClosesTheApp() {
        MainActivity main = main();
        main.onBackPressed();
        Exit_Activity activity = next(main, Exit_Activity.class);
        Animation pulse = activity.findViewById(R.id.iv_Heart).getAnimation();
        // The heart's animation must be a scale that repeats forever.
        assertTrue(pulse instanceof ScaleAnimation);
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        activity.findViewById(R.id.txt_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for more than one child, since every caller reads children 0 and 1.
        Start.until(() -> list.getChildCount() > 1);
        return list;
    }

    static void assertView(Activity activity, String link) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call checks the
        // next activity started, in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    private static void assertBackCloses(Activity activity) {
        // The back control must finish its own screen.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
