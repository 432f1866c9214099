/*
 * Tests for the match details screen. The screen takes a match id and team names as intent extras
 * and fills two parts: a details fragment with a WebView, and a teams fragment with a list and
 * pull to refresh. controller points api.base.url at the stub and runs the activity through setup.
 * loaded waits until the progress bar is gone or a dialog has appeared, so the same wait covers
 * the success and error cases. open chains the two. The fixed screen size lets both team rows be
 * laid out, so the child counts checked below can be reached.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.RetrofitClient;
import app.zentenix.ZenteNixAdapter;
import backend.ApiServer;
import backend.AppHost;
import dream11.guru.tech.activity.MatchDetailsActivity;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MatchDetailsTest {

    static MatchDetailsActivity open(String id, String t1, String t2) throws Exception {
        return loaded(controller(id, t1, t2).get());
    }

    static ActivityController<MatchDetailsActivity> controller(String id, String t1, String t2) throws Exception {
        System.setProperty("api.base.url", ApiServer.start());
        Intent intent = new Intent().putExtra("matchID", id).putExtra("team1Name", t1).putExtra("team2Name", t2);
        return Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup();
    }

    static MatchDetailsActivity loaded(MatchDetailsActivity a) throws Exception {
        // Either condition ends the wait. A bad match shows a dialog and may never hide the
        // progress bar through the normal path.
        AppHost.runUntil(() -> a.progressBar.getVisibility() == View.GONE || ShadowDialog.getLatestDialog() != null);
        return a;
    }

    @Test
    public void recreatedScreenFillsTheTabsItShows() throws Exception {
        ActivityController<MatchDetailsActivity> c = controller("101", "India", "Australia");
        loaded(c.get());
        // Recreating rebuilds the activity as a configuration change would. The rebuilt fragments
        // must still receive their data, not stay empty.
        MatchDetailsActivity a = loaded(c.recreate().get());
        assertTrue(shadowOf(a.matchDetailFragment.webView).getLastLoadDataWithBaseURL().data.contains("<h3>Pitch report</h3>"));
        AppHost.runUntil(() -> a.zenteNixFragment.recyclerView.getChildCount() == 2);
        assertEquals(2, a.zenteNixFragment.recyclerView.getChildCount());
    }

    @Test
    public void timeOutShowsDialogThatCloses() throws Exception {
        ServerSocket s = new ServerSocket(0);
        s.close();
        // The client is cleared so it is rebuilt against the closed port set just below.
        RetrofitClient.retrofit = null;
        System.setProperty("api.base.url", "http://127.0.0.1:" + s.getLocalPort() + "/api/api101/");
        try {
            // Only matchID is passed here, with no team names, because the test is about the
            // failed load.
            FantasyAppsTest.timeOutDialogCloses(Robolectric.buildActivity(MatchDetailsActivity.class, new Intent().putExtra("matchID", "101")).setup().get());
        } finally {
            RetrofitClient.retrofit = null;
            System.setProperty("api.base.url", ApiServer.start());
        }
    }

    @Test
    public void detailsTeamsAndPullToRefresh() throws Exception {
        MatchDetailsActivity a = open("101", "India", "Australia");
        // The action bar title is built as "team1 vs team2" from the intent extras.
        TextView title = a.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("India vs Australia", title.getText().toString());
        assertTrue(shadowOf(a.matchDetailFragment.webView).getLastLoadDataWithBaseURL().data
                .contains("<h3>Pitch report</h3><p>A dry surface that will help the spinners from day three.</p>"));
        RecyclerView teams = a.zenteNixFragment.recyclerView;
        AppHost.runUntil(() -> teams.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ZenteNixAdapter.TeamViewHolder row = (ZenteNixAdapter.TeamViewHolder) teams.findViewHolderForAdapterPosition(i);
            assertEquals(i == 0 ? "Grand League" : "Small League", row.title.getText().toString());
        }

        SwipeRefreshLayout swipe = a.zenteNixFragment.swipeRefreshLayout;
        // setRefreshing(true) alone does not call the refresh listener. Reading the private
        // mListener and calling onRefresh acts like a real pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ZenteNixAdapter before = a.zenteNixFragment.adapter;
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppHost.runUntil(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
        // A refresh installs a new adapter instance rather than reusing the old one.
        assertNotSame(before, a.zenteNixFragment.adapter);
    }

    @Test
    public void matchWithoutDetailsOrTeams() throws Exception {
        // Match 103 has no details and no teams in the stub data, so both fragments show their
        // empty states.
        MatchDetailsActivity a = open("103", "Pakistan", "South Africa");
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals("No data found.", a.matchDetailFragment.txtNoData.getText().toString());
        assertEquals(View.GONE, a.matchDetailFragment.webView.getVisibility());
        // The two fragments use different empty messages: the details fragment says no data, the
        // teams fragment says to be updated.
        assertEquals("To Be Updated!", a.zenteNixFragment.txtNoData.getText().toString());
        assertEquals(View.VISIBLE, a.zenteNixFragment.txtNoData.getVisibility());
    }

    @Test
    public void unknownMatchShowsMessageAndCloses() throws Exception {
        // Id 999 is unknown to the stub. The screen shows a message dialog, and its submit button
        // closes the activity.
        MatchDetailsActivity a = open("999", "A", "B");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("This match is not available.", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertTrue(a.isFinishing());
    }
}
