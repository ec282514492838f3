/*
 * Runs the home tabs against the panel data from stubs/panel/data.json, which AppTest reloads for
 * every test so a test can edit it before main() starts the screen. Each list test waits in list()
 * until rows appear, checks their texts and images, taps a row and opens the next screen from its
 * recorded intent. The failure tests break the data, the URL or the timing, and then wait for the
 * fragment's toast or check that nothing throws.
 */
package com.team.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.team.app.activities.GameDetailActivity;
import com.team.app.activities.MainActivity;
import com.team.app.activities.NewsActivity;
import com.team.app.fragment.CricketFragment;
import com.team.app.fragment.FootballFragment;
import com.team.app.fragment.NewsFragment;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tabs' lists, and how they take an empty, a broken or a failed answer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeListsTest extends AppTest {

    @Test
    public void cricketListsMatchesAndOpensTheTappedOne() {
        MainActivity activity = main();
        RecyclerView list = list(activity, CricketFragment.class);
        // The panel data holds two cricket matches, so there are two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("India tour of Australia, 1st T20", text(row, R.id.txtSeries));
        assertEquals("IND", text(row, R.id.txtTeam1));
        assertEquals("AUS", text(row, R.id.txtTeam2));
        assertEquals("20 Dec 2026", text(row, R.id.txtDate));
        assertEquals("Sydney", text(row, R.id.txtPlace));
        assertEquals("Upcoming", text(row, R.id.txtStatus));
        // The logos are the panel's images/ind.png and images/aus.png.
        Start.until(() -> centre(row.findViewById(R.id.imgTeam1)) == 0xff1e88e5 && centre(row.findViewById(R.id.imgTeam2)) == 0xfffdd835);
        // Match 1 has detail and both dream teams, match 2 none of them.
        for (int id : new int[]{R.id.pre, R.id.ptm, R.id.ftm}) {
            // mark() gives the resource behind each flag's right-hand drawable: yes on row 0 for
            // every flag, not on row 1.
            assertEquals(R.drawable.yes, mark(row, id));
            assertEquals(R.drawable.not, mark(list.getChildAt(1), id));
        }

        // Row 1 is the ENG and PAK match, so the opened screen's title joins the two team names
        // with " vs ".
        list.getChildAt(1).performClick();
        assertEquals("ENG vs PAK", text(next(activity, GameDetailActivity.class), R.id.toolTitle));
    }

    @Test
    public void footballListsMatchesOfType12() {
        MainActivity activity = main();
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView list = list(activity, FootballFragment.class);
        // The football tab lists its own two matches. Its first row carries id "3", which the tap
        // hands on through GameDetailActivity.cricket.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("La Liga, Matchday 17", text(list.getChildAt(0), R.id.txtSeries));
        list.getChildAt(0).performClick();
        assertEquals("3", next(activity, GameDetailActivity.class).cricket.getId());
    }

    @Test
    public void newsListsItemsAndOpensTheTappedOne() {
        MainActivity activity = main();
        RecyclerView list = list(activity, NewsFragment.class);
        // Row 1 is the second news item. The tap target is the row's linearLayout child, not the
        // row view itself.
        View row = list.getChildAt(1);
        assertEquals("Captain returns for the ODI series", text(row, R.id.mainDesc));
        assertEquals("16 Dec 2026", text(row, R.id.desc));

        row.findViewById(R.id.linearLayout).performClick();
        NewsActivity news = next(activity, NewsActivity.class);
        assertEquals("Captain returns for the ODI series", text(news, R.id.title));
        assertEquals("16 Dec 2026", text(news, R.id.date));
        assertEquals("England's captain is fit again and will lead the side at Leeds.", text(news, R.id.detail));
        // Waiting for the expected centre colour shows that Picasso replaced the logo placeholder
        // with the panel image named by thumb.
        Start.until(() -> centre(news.findViewById(R.id.image)) == 0xfff4511e);
    }

    @Test
    public void leavingBeforeTheAnswersComeDoesNotCrash() throws Exception {
        ActivityController<MainActivity> controller;
        // The panel answers nothing while its lock is held.
        synchronized (panel) {
            // The screen is created, switched to the football tab and destroyed while every
            // request hangs, so all replies arrive after the fragments are gone.
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            ((com.google.android.material.tabs.TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
            controller.pause().stop().destroy();
        }
        // Once the lock is released the panel answers. About fifty 20 ms rounds of looper time let
        // those late replies run, and the test passes if none of them throws.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void emptyListToastsAndHidesTheSpinner() throws Exception {
        // With an empty matches array, list() would never return because no rows appear. So the
        // test waits for the not-found toast and then checks that the progress view is gone.
        data.put("matches", new JSONArray());
        MainActivity activity = main();
        Start.until(() -> "No Cricket Match Found".equals(ShadowToast.getTextOfLatestToast()));
        CricketFragment fragment = (CricketFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(CricketFragment.class::isInstance).findFirst().get();
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void elementMissingAKeyIsSkippedWithAToast() throws Exception {
        // Without match_place the first match fails to parse. The fragment toasts and skips it,
        // leaving one row, whose team 1 is ENG.
        data.getJSONArray("matches").getJSONObject(0).remove("match_place");
        RecyclerView list = list(main(), CricketFragment.class);
        assertEquals("Error While Fatching Data", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ENG", text(list.getChildAt(0), R.id.txtTeam1));
    }

    @Test
    public void failedRequestToasts() {
        // Requests under gone/ fail, and the fragment reports the failure with a toast.
        Constant.APP_URL_MAIN = panel.url() + "gone/";
        main();
        Start.until(() -> "No Valid Response Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the centre pixel of the image's bitmap, or 0 while its drawable is not a
     * BitmapDrawable. The class's native graphics mode is what gives the bitmaps real pixels to
     * read.
     */
    private static int centre(ImageView image) {
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        android.graphics.Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable, and the shadow reports the
     * resource id it was created from.
     */
    private static int mark(View row, int id) {
        return shadowOf(((TextView) row.findViewById(id)).getCompoundDrawables()[2]).getCreatedFromResId();
    }
}
