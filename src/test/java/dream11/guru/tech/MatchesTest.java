/*
 * Tests for the cricket matches list on the home screen. They cover the row texts, countdown
 * labels, note color, footer visibility, and what a tap does. They also cover the message for an
 * empty list, and check that replacing the adapter stops the old rows' countdowns. Rows are read
 * by adapter position through row. The waits ask for three bound rows and a filled date text on
 * the first row, because rows can exist before their date text is set. The fixed screen size lets
 * all three rows lay out at once.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CricketHomeUpdater;
import app.zentenix.MatchAdapter.MatchViewHolder;
import backend.ApiServer;
import backend.AppHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.activity.MatchDetailsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MatchesTest {

    @Test
    public void rowsShowMatchesAndTapsOpenDetailsOrDialog() throws Exception {
        MainActivity home = AppHost.openHome();
        RecyclerView list = home.cricketFragment.recyclerView;
        MatchViewHolder[] rows = new MatchViewHolder[3];
        AppHost.runUntil(() -> list.getChildCount() == 3 && row(list, 0).dateText.length() > 0);
        for (int i = 0; i < 3; i++) rows[i] = row(list, i);
        assertEquals("India", rows[0].team1Name.getText().toString());
        assertEquals("Australia", rows[0].team2Name.getText().toString());
        assertEquals("Border Cup, 1st Test", rows[0].seriesName.getText().toString());
        // A future match shows a day countdown, while row 1's past start time shows the time's-up
        // label.
        assertTrue(rows[0].dateText.getText().toString().matches("\\d+ days left"));
        assertEquals("Time's up!!", rows[1].dateText.getText().toString());
        assertEquals("Champions Trophy, Match 4", rows[2].seriesName.getText().toString());
        assertEquals("Toss at 1:30 PM", rows[0].noteText.getText().toString());
        // The note text gets its color from the match data, here a red.
        assertEquals(Color.parseColor("#D32F2F"), rows[0].noteText.getCurrentTextColor());
        assertEquals(View.VISIBLE, rows[0].footerLayout.getVisibility());
        // The footer is shown only for rows that have a note, so row 1's footer is hidden.
        assertEquals(View.GONE, rows[1].footerLayout.getVisibility());

        // Drops the intents queued while the home screen opened, so the next read is the one the
        // tap started.
        shadowOf(home).clearNextStartedActivities();
        rows[0].mainLayout.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("matchID"));
        assertEquals("India", next.getStringExtra("team1Name"));
        assertEquals("Australia", next.getStringExtra("team2Name"));

        rows[1].mainLayout.performClick();
        // A match that is not open yet starts no activity and shows a dialog instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage);
        assertEquals("This match will open soon. stay tuned!", msg.getText().toString());
    }

    @Test
    public void noMatchesShowsMessage() throws Exception {
        ApiServer.start();
        JsonElement matches = ApiServer.data.get("matches");
        // An empty matches array makes the fragment hide the list and show its empty text.
        ApiServer.data.add("matches", new JsonArray());
        try {
            MainActivity home = AppHost.openHome();
            assertEquals(View.VISIBLE, home.cricketFragment.txtEmpty.getVisibility());
            assertEquals("Oops! No Matches Live As Of Now!", home.cricketFragment.txtEmpty.getText().toString());
            assertEquals(View.GONE, home.cricketFragment.recyclerView.getVisibility());
        } finally {
            ApiServer.data.add("matches", matches);
        }
    }

    @Test
    public void newAdapterStopsTheOldRowsCountdowns() throws Exception {
        MainActivity home = AppHost.openHome();
        RecyclerView list = home.cricketFragment.recyclerView;
        AppHost.runUntil(() -> list.getChildCount() == 3 && row(list, 0).dateText.length() > 0);
        MatchViewHolder old = row(list, 0);
        // Running the updater directly reloads the list, which gives it a new adapter.
        new CricketHomeUpdater(home.cricketFragment).run();
        // The old holder's text is blanked. If its countdown were still running, the three seconds
        // of idling below would fill it again.
        old.dateText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", old.dateText.getText().toString());
        // The new adapter's first row keeps counting down.
        assertTrue(row(list, 0).dateText.getText().toString().matches("\\d+ days left"));
    }

    static MatchViewHolder row(RecyclerView list, int i) {
        // Gives null when the position is not bound to a view.
        return (MatchViewHolder) list.findViewHolderForAdapterPosition(i);
    }
}
