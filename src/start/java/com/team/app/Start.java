package com.team.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.team.app.activities.MainActivity;
import com.team.app.fragment.CricketFragment;
import com.team.panel.PanelServer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its user would here: the admin panel stand-in (stubs/panel) on 127.0.0.1, then
 * MainActivity under Robolectric, its host. Once the cricket matches and a live score have come, it
 * prints what the main screen shows and saves it as target/main-screen.png.
 * <p>
 * mvn -q test-compile exec:java -Dexec.mainClass=com.team.app.Start -Dexec.classpathScope=test
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(MainScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Points the app at the panel, and creates Picasso's provider as the system would.
     */
    public static void connect(PanelServer panel) {
        Constant.APP_URL_MAIN = panel.url();
        Constant.LIVE_SCORE_URL = panel.url() + "scores.json";
        Robolectric.setupContentProvider(PicassoProvider.class, "com.team.app.com.squareup.picasso");
    }

    /**
     * Runs the main looper, and so the replies that reach it, until condition holds; fails after
     * about 10 seconds.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The texts shown on screen under view, one line each; a list row's texts share a line.
     */
    static List<String> texts(View view) {
        List<String> lines = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return lines;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lines.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        if (view.getParent() instanceof RecyclerView) {
            return List.of("[ " + String.join(" | ", lines) + " ]");
        }
        return lines;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class MainScreen {

        @Test
        public void show() throws Exception {
            connect(new PanelServer(PanelServer.read("stubs/panel/data.json")));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            until(() -> activity.findViewById(R.id.live).isShown() && activity.getSupportFragmentManager().getFragments()
                    .stream().anyMatch(fragment -> fragment instanceof CricketFragment
                            && ((RecyclerView) fragment.requireView().findViewById(R.id.recyclerView)).getChildCount() > 0));
            // A few frames more, for the images.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }

            View screen = activity.getWindow().getDecorView();
            texts(screen).forEach(System.out::println);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved as target/main-screen.png)");
        }
    }
}
