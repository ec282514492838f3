/*
 * Drives the match screen for match(0), which has two contests, and match(1), which starts with
 * none. It checks the three tabs, the contest rows and their copy button, the add-contest sheet
 * and the dream-team rows. The add-contest tests read data's contests array to see what the sheet
 * sent, so they expect it to hold exactly two contests before they run. Fragments are looked up by
 * index: 0 is the preview, 1 the codes.
 */
package com.team.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.team.app.activities.GameDetailActivity;
import com.team.app.fragment.CodesFragment;
import com.team.app.fragment.PreviewFragment;
import com.team.app.fragment.TeamFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The match screen's tabs, preview, contest codes, the add-contest sheet and the dream
 * teams.
 */
public class MatchScreenTest extends AppTest {

    /**
     * Sheet fields in the order the tests fill them: app name, code, entry fee, winning amount,
     * total teams, total winners; index 0, the app name, is the one the empty-field test leaves
     * blank.
     */
    private static final int[] FIELDS = {R.id.application_name, R.id.contest_code, R.id.entry_fees,
            R.id.winning_amount, R.id.total_team, R.id.total_winners};

    @Test
    public void tabsArePreviewCodesTeamAndPreviewShowsTheDetail() {
        GameDetailActivity activity = match(0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Preview", tabs.getTabAt(0).getText());
        assertEquals("Codes", tabs.getTabAt(1).getText());
        assertEquals("Team", tabs.getTabAt(2).getText());
        PreviewFragment preview = (PreviewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("A flat pitch with short square boundaries: pick top-order batters, and one spinner as captain.",
                text(preview.requireView(), R.id.detail));
    }

    @Test
    public void codesListTheMatchContestsAndCopyACode() {
        GameDetailActivity activity = match(0);
        RecyclerView list = list(activity, CodesFragment.class);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Fantasy Arena", text(row, R.id.app_name));
        // The winning amount has a space after the rupee sign and the entry fee has none, so each
        // assertion keeps its own spacing.
        assertEquals("₹ 90", text(row, R.id.winning_amt));
        assertEquals("₹49", text(row, R.id.entry_fees));
        assertEquals("1", text(row, R.id.winners));
        assertEquals("2", text(row, R.id.total_teams));
        assertEquals("IND-AUS-H2H", text(row, R.id.contest_code));

        // Row 1 is the second contest, so its copy button must put that row's code, not the first
        // row's, on the clipboard.
        list.getChildAt(1).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SYD-MEGA", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchWithoutContestsSaysSo() {
        GameDetailActivity activity = match(1);
        // The toast comes after the contests request answers with none, so the test waits for it
        // rather than expecting it at once.
        Start.until(() -> "No Contest Found".equals(ShadowToast.getTextOfLatestToast()));
        // Fragment 1 is the Codes tab; its spinner must be gone once the empty answer arrives.
        View codes = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        assertEquals(View.GONE, codes.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void addedContestIsSentEncodedAndThenListed() throws Exception {
        GameDetailActivity activity = match(1);
        View sheet = openSheet(activity);
        // Each value has a character with a meaning in a query string, and the server decodes with
        // URLDecoder, so they reach data intact only if the app encodes them: sent raw, "A&B = C"
        // would split at & into app=A and a stray pair, "+" in "X+1 #2" would decode to a space,
        // and "#" would cut the URL off as a fragment.
        String[] values = {"A&B = C", "X+1 #2", "49", "90", "2", "1"};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) sheet.findViewById(FIELDS[i])).setText(values[i]);
        }
        sheet.findViewById(R.id.submit_btn).performClick();
        Start.until(() -> "Contest Added".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the posted dismissal so the sheet's fragment is gone before the tag lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("My Bottom Sheet Dialog"));

        // Index 2, since the two contests already there belong to match(0); the matchid "2"
        // asserted next is the one match(1) sends.
        JSONObject added = data.getJSONArray("contests").getJSONObject(2);
        assertEquals("2", added.getString("matchid"));
        assertEquals("A&B = C", added.getString("appname"));
        assertEquals("X+1 #2", added.getString("code"));
        assertEquals("1", added.getString("totalwin"));
        // A fresh match(1) screen fetches the contests again, so the new contest shows as its
        // first row.
        RecyclerView list = list(match(1), CodesFragment.class);
        assertEquals("A&B = C", text(list.getChildAt(0), R.id.app_name));
    }

    @Test
    public void sheetWithAnEmptyFieldSendsNothingAndKeepsTheFields() throws Exception {
        View sheet = openSheet(match(1));
        // Every field but the app name is filled; submitting must keep the typed values, leave the
        // spinner hidden and, after a second of idling, leave the contests array at its two
        // entries.
        for (int i = 1; i < FIELDS.length; i++) {
            ((EditText) sheet.findViewById(FIELDS[i])).setText("5");
        }
        sheet.findViewById(R.id.submit_btn).performClick();
        for (int i = 1; i < FIELDS.length; i++) {
            assertEquals("5", text(sheet, FIELDS[i]));
        }
        assertEquals(View.GONE, sheet.findViewById(R.id.progressBar).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, data.getJSONArray("contests").length());
    }

    @Test
    public void proDreamTeamStaysHiddenUntilTapped() {
        GameDetailActivity activity = match(0);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView list = list(activity, TeamFragment.class);
        // Row 0 is the free team with its image shown; row 1, the pro team, shows iView in place
        // of its image until tapped, and the tap swaps the two.
        assertEquals("IND vs AUS\nFree Dream Team", text(list.getChildAt(0), R.id.textView));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageView).getVisibility());
        View pro = list.getChildAt(1);
        assertEquals("IND vs AUS\nPro Dream Team", text(pro, R.id.textView));
        assertEquals(View.GONE, pro.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.iView).getVisibility());

        pro.performClick();
        assertEquals(View.VISIBLE, pro.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, pro.findViewById(R.id.iView).getVisibility());
    }

    /**
     * The add-contest sheet, opened by the Codes tab's add button.
     */
    private static View openSheet(GameDetailActivity activity) {
        // Fragment 1 is the Codes tab, whose add button opens the sheet; idling lets the dialog
        // fragment commit so the lookup by tag finds it.
        View codes = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        codes.findViewById(R.id.add_your_contest_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((MyBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("My Bottom Sheet Dialog")).requireView();
    }
}
