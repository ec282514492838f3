package com.team.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.team.app.activities.GameDetailActivity;
import com.team.app.activities.MainActivity;
import com.team.app.fragment.CricketFragment;
import com.team.panel.PanelServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test gets its own panel stand-in, loaded from stubs/panel/data.json; a test may change
 * data before it starts a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected JSONObject data;
    protected PanelServer panel;

    @Before
    public void startPanel() throws Exception {
        data = PanelServer.read("stubs/panel/data.json");
        panel = new PanelServer(data);
        Start.connect(panel);
    }

    @After
    public void stopPanel() {
        panel.stop();
        Constant.BANNER_ADS_ID = "";
        Constant.INTERTIAL_ADS_ID = "";
        Constant.NATVE_NORMAL_ADS_ID = "";
    }

    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The list of the fragment of that class, once it shows rows.
     */
    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        RecyclerView[] list = new RecyclerView[1];
        Start.until(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance)
                .map(fragment -> list[0] = fragment.requireView().findViewById(R.id.recyclerView))
                .anyMatch(view -> view.getChildCount() > 0));
        return list[0];
    }

    /**
     * The match screen of the cricket list's row at position, opened by a tap on it.
     */
    protected static GameDetailActivity match(int position) {
        MainActivity activity = main();
        list(activity, CricketFragment.class).getChildAt(position).performClick();
        return next(activity, GameDetailActivity.class);
    }

    /**
     * The screen that the main screen's control opens.
     */
    protected static <T extends Activity> T open(MainActivity activity, int control, Class<T> type) {
        activity.findViewById(control).performClick();
        return next(activity, type);
    }

    /**
     * Starts, from its intent, the activity that from started last, which must be of that class.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
