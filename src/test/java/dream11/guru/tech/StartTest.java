/*
 * Runs SplashScreenActivity under Robolectric against the local ApiServer and checks three
 * outcomes. A status "1" answer stores the home data in preferences and starts MainActivity. A
 * status "0" answer shows the server's message in a dialog and leaves the splash screen open. A
 * missing server gives a time-out dialog whose button finishes the splash screen. Each test
 * reaches the server through the api.base.url system property and waits with AppHost.runUntil,
 * which advances the main looper until the awaited result appears.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.network.RetrofitClient;
import backend.ApiServer;
import backend.AppHost;
import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.activity.SplashScreenActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // ApiServer.start creates the server only on its first call, so every test shares one
        // server and one static data object. Any test that changes that data must undo the change.
        System.setProperty("api.base.url", ApiServer.start());
    }

    @Test
    public void statusOneStoresHomeDataAndOpensHome() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // runUntil stops after 300 rounds without failing. If no activity is ever started, next[0]
        // stays null and the next line fails with a NullPointerException rather than a timeout
        // message.
        AppHost.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        String stored = splash.getSharedPreferences("HomeData", 0).getString("HomeData", "");
        // The whole stored string is the assertion message, so a failure prints what was actually
        // saved under HomeData.
        assertTrue(stored, stored.contains("\"appVersion\":\"1.0\"") && stored.contains("slide2.png"));
    }

    @Test
    public void statusZeroShowsServerMessage() throws Exception {
        // While data holds "maintenance", ApiServer answers HomeData with status "0" and this text
        // as its message.
        ApiServer.data.addProperty("maintenance", "Back in an hour.");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Back in an hour.", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            // This runs in finally because the shared data would otherwise keep answering status
            // "0" in every later test.
            ApiServer.data.remove("maintenance");
        }
    }

    @Test
    public void noAnswerShowsTimeOutDialogWhoseOkCloses() throws Exception {
        // Binding port 0 picks a free local port. Closing the socket straight away leaves nothing
        // listening there, so the splash request cannot reach a server.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        // The static retrofit field outlives a single test. It is cleared together with each
        // change of api.base.url, so a client held from an earlier test is not reused with the
        // other address.
        RetrofitClient.retrofit = null;
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/api/api101/");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString().contains("taking too much time"));
            assertFalse(splash.isFinishing());
            // Pressing the dialog's button is what finishes the splash screen here, and no other
            // screen is started afterwards.
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            RetrofitClient.retrofit = null;
            // Points the property back at the shared server, so tests that run afterwards reach
            // ApiServer again.
            System.setProperty("api.base.url", ApiServer.start());
        }
    }
}
