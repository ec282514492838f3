/*
 * Checks the main screen's slider: three pages with a dot each, a tap on a page opening its link,
 * and the slider's timer task turning the pages in a loop with the dots following.
 */
package com.team.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.team.app.activities.MainActivity;

import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's slider.
 */
public class SliderTest extends AppTest {

    @Test
    public void slidesOpenTheirLinksAndAdvanceWrappingAfterTheThird() {
        // The controller is kept so the screen can be destroyed before the ticks are run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp);
        TabLayout dots = activity.findViewById(R.id.tabDots);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getTabCount());
        pager.getChildAt(1).performClick();
        ScreensTest.assertView(activity, "https://panel.example/slide/2");

        // Destroying the screen stops its timer; the test runs the timer's task itself.
        controller.destroy();
        TimerTask tick = ((SliderView) activity.findViewById(R.id.slider)).getTimerTask();
        int[] pages = new int[5];
        // Each tick is run by hand, then the main looper idled so the work it leads to is applied;
        // five ticks must give 0, 1, 2, 0, 1, the page after the third going back to 0, with the
        // selected dot matching each.
        for (int i = 0; i < pages.length; i++) {
            tick.run();
            shadowOf(Looper.getMainLooper()).idle();
            pages[i] = pager.getCurrentItem();
            assertEquals(pages[i], dots.getSelectedTabPosition());
        }
        assertArrayEquals(new int[]{0, 1, 2, 0, 1}, pages);
    }
}
