package com.team.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.team.app.activities.MainActivity;
import com.team.app.fragment.CricketFragment;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;

/**
 * The live-score strip on the main screen.
 */
public class LiveScoreTest extends AppTest {

    @Test
    public void showsEachMatchInTurnThenFetchesAgain() throws Exception {
        View strip = main().findViewById(R.id.live);
        Start.until(strip::isShown);
        assertEquals("IND - 120/3", text(strip, R.id.t1));
        assertEquals("AUS - 0/0", text(strip, R.id.t2));
        assertTrue(shadowOf(strip).getAnimations().get(0) instanceof TranslateAnimation);
        long threads = volleyThreads();

        // 10 seconds after the first, the next match slides in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("IND - 120/3", text(strip, R.id.t1));
        Start.until(() -> text(strip, R.id.t1).equals("ENG - 250/8"));
        assertEquals("PAK - 101/2", text(strip, R.id.t2));
        assertEquals(2, shadowOf(strip).getAnimations().size());

        // After the last match the scores are fetched again, so the panel's new score shows.
        data.getJSONArray("live").getJSONObject(0).put("t_one_s", "150/4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Start.until(() -> strip.isShown() && text(strip, R.id.t1).equals("IND - 150/4"));
        // The fetch again starts no more request threads.
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void staysHiddenWithoutScores() throws Exception {
        data.put("live", new JSONArray());
        MainActivity activity = main();
        // The matches come from the same panel as the scores.
        list(activity, CricketFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.live).getVisibility());
    }

    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher).count();
    }
}
