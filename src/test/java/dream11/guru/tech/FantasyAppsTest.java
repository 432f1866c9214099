/*
 * Tests for the fantasy app list screen, run against the local ApiServer stub. Rows show each
 * app's fields, an installed package's row collapses, and the install button opens a link. A
 * recycled row must not keep stale text, and an empty list shows the server's message. Both an
 * error status and an unreachable server must end in a dialog that finishes the activity. The app
 * reads its base URL from the api.base.url system property, and RetrofitClient.retrofit is set to
 * null so the client is rebuilt from that property. Both values and ApiServer.data are static and
 * shared with later tests, which is why every change to them is undone in a finally block.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import app.network.RetrofitClient;
import app.zentenix.AppListAdapter.AppViewHolder;
import backend.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import dream11.guru.tech.activity.FantacyApplistActivity;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FantasyAppsTest {
    /**
     * The property is set before the activity is built, so its first request already goes to the
     * given base. setup() runs the activity through create, start and resume.
     */
    static FantacyApplistActivity open(String api) {
        System.setProperty("api.base.url", api);
        return Robolectric.buildActivity(FantacyApplistActivity.class).setup().get();
    }

    /**
     * Also used by MatchDetailsTest. It waits for the latest dialog, checks its message starts
     * with "Oops!", taps submit and expects the activity to be finishing.
     */
    static void timeOutDialogCloses(android.app.Activity a) throws Exception {
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.<TextView>findViewById(R.id.txtMessage).getText().toString().startsWith("Oops!"));
        d.findViewById(R.id.btnSubmit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void listsAppsHidingInstalledAndInstallOpensLink() throws Exception {
        // Marks this package as installed, so its row is the one the test expects to collapse at
        // position 1.
        PackageInfo p = new PackageInfo();
        p.packageName = "example.league.hub";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        String api = ApiServer.start();
        FantacyApplistActivity a = open(api);
        // The wait is for position 1 because once the second row is bound, the first one is too.
        AppHost.runUntil(() -> a.recyclerView.findViewHolderForAdapterPosition(1) != null);
        AppViewHolder r = (AppViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Team Picker Bonus: 100 Min withdraw: 200 Bank transfer Code: PICK100", r.appNameText.getText() + " "
                + r.signupBonusText.getText() + " " + r.minWithdrawText.getText() + " " + r.withdrawTypeText.getText() + " " + r.referralCodeText.getText());
        assertEquals(View.VISIBLE, r.mainLayout.getVisibility());
        AppViewHolder hidden = (AppViewHolder) a.recyclerView.findViewHolderForAdapterPosition(1);
        // GONE plus zero height shows the hidden row leaves no gap in the list.
        assertEquals(View.GONE + " 0", hidden.mainLayout.getVisibility() + " " + hidden.itemView.getHeight());
        // Icons load asynchronously, so the drawable appears only after later looper work.
        AppHost.runUntil(() -> r.appIcon.getDrawable() != null);
        assertNotNull(r.appIcon.getDrawable());
        r.installButton.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The expected link is built from the stub base by replacing api/api101/ with
        // apps/team-picker.
        assertEquals(Intent.ACTION_VIEW + " " + api.replace("api/api101/", "apps/team-picker"), i.getAction() + " " + i.getDataString());
    }

    @Test
    public void scrolledRowShowsItsOwnEmptyField() throws Exception {
        String api = ApiServer.start();
        // Makes 14 copies of the first app. Only index 13 gets an empty refrealCode, the key
        // spelled as the server data spells it.
        JsonArray apps = ApiServer.data.getAsJsonArray("apps"), many = new JsonArray();
        for (int i = 0; i < 14; i++) {
            JsonObject app = apps.get(0).getAsJsonObject().deepCopy();
            app.addProperty("refrealCode", i < 13 ? "Code: " + i : "");
            many.add(app);
        }
        ApiServer.data.add("apps", many);
        try {
            FantacyApplistActivity a = open(api);
            AppHost.runUntil(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
            for (int i = 0; i < 14; i++) {
                // Fourteen scrolls of 300 px push the list far enough that row 13 is bound into a
                // recycled holder that earlier showed a code. An empty text then shows the field
                // is reset on each bind.
                a.recyclerView.scrollBy(0, 300);
            }
            assertEquals("", ((AppViewHolder) a.recyclerView.findViewHolderForAdapterPosition(13)).referralCodeText.getText().toString());
        } finally {
            // Puts the original array back so later tests see the normal app list.
            ApiServer.data.add("apps", apps);
        }
    }

    @Test
    public void noAppsShowsServerMessage() throws Exception {
        String api = ApiServer.start();
        JsonArray apps = ApiServer.data.getAsJsonArray("apps");
        // An empty apps array makes the screen show the server's no-data message in place of rows.
        ApiServer.data.add("apps", new JsonArray());
        try {
            FantacyApplistActivity a = open(api);
            AppHost.runUntil(() -> a.noDataText.getVisibility() == View.VISIBLE);
            assertEquals("No apps to show right now.", a.noDataText.getText().toString());
            // The progress bar must also be hidden once the empty reply arrives.
            assertEquals(View.GONE, a.progressBar.getVisibility());
        } finally {
            ApiServer.data.add("apps", apps);
        }
    }

    @Test
    public void errorStatusShowsDialogThatCloses() throws Exception {
        RetrofitClient.retrofit = null;
        try {
            // The stub serves nothing under missing/, so the request gets an error status instead
            // of data.
            FantacyApplistActivity a = open(ApiServer.start().replace("api/api101/", "missing/"));
            timeOutDialogCloses(a);
        } finally {
            RetrofitClient.retrofit = null;
            // Points the property back at the stub's base URL and clears the client again, so the
            // next test builds a working client.
            System.setProperty("api.base.url", ApiServer.start());
        }
    }

    @Test
    public void timeOutShowsDialogThatCloses() throws Exception {
        // Binding to port 0 picks a free port, and closing it leaves a port nothing listens on, so
        // the request fails to connect.
        ServerSocket s = new ServerSocket(0);
        s.close();
        RetrofitClient.retrofit = null;
        try {
            FantacyApplistActivity a = open("http://127.0.0.1:" + s.getLocalPort() + "/api/api101/");
            timeOutDialogCloses(a);
        } finally {
            RetrofitClient.retrofit = null;
            System.setProperty("api.base.url", ApiServer.start());
        }
    }
}
