/*
 * Checks what the main activity builds from the stub's home settings. That covers the tabs, the
 * version text, and the image slider with auto-scroll. It also covers the update dialog in its
 * forced and optional forms, and back-press handling with the drawer and a two-second exit window.
 * When a test changes the settings in ApiServer.data, it restores them right after the open. The
 * assertions then run on the already-built screen, while later tests get the defaults.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.network.AppUtils;
import backend.ApiServer;
import backend.AppHost;
import dream11.guru.tech.activity.MainActivity;
import dream11.guru.tech.util.recyclerviewpager.RecyclerViewPager;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeShowsTabsSliderAndVersion() throws Exception {
        MainActivity home = AppHost.openHome();
        assertEquals(2, home.tabLayout.getTabCount());
        assertEquals("Matches", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Latest News", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Version: 1.0", home.versionText.getText().toString());
        // With the default settings, no update dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerViewPager pager = home.sliderLayout.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertTrue(pager.sliderItems.get(0).image.endsWith("/img/slide1.png"));
        assertTrue(pager.sliderItems.get(1).image.endsWith("/img/slide2.png"));
        // Auto-scroll must be on, with a running timer.
        assertTrue(pager.autoScroll && pager.timer != null);
        // Waits for the timer to move the slider from page 0 to page 1.
        AppHost.runUntil(() -> pager.currentPage == 1);
        assertEquals(1, pager.currentPage);
        // Stops the timer so it does not keep firing after the test ends.
        pager.timer.cancel();
    }

    @Test
    public void noCricketAndForcedUpdate() throws Exception {
        JsonObject settings = ApiServer.data.getAsJsonObject("home");
        JsonObject saved = settings.deepCopy();
        // With this flag at "0", the Matches tab is left out and only Latest News remains.
        settings.addProperty("isCricket", "0");
        // A newer server version than the installed 1.0, together with isForupdate "1", produces
        // the forced form of the update dialog: not cancelable and with no cancel button.
        settings.addProperty("appVersion", "2.0");
        settings.addProperty("isForupdate", "1");
        MainActivity home;
        try {
            home = AppHost.openHome();
        } finally {
            ApiServer.data.add("home", saved);
        }
        assertEquals(1, home.tabLayout.getTabCount());
        assertEquals("Latest News", home.tabLayout.getTabAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnUpdate).getVisibility());
        dialog.findViewById(R.id.btnUpdate).performClick();
        // The forced dialog stays open after the store is launched, so the user cannot get past
        // it.
        assertTrue(dialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Read from the saved copy, because the live settings object has already been replaced.
        assertEquals(saved.get("appUrl").getAsString(), store.getDataString());

        // A "0" flag gives the optional form, which is cancelable and whose cancel button
        // dismisses it.
        AppUtils.showUpdateDialog(home, "0", "market://x", "New");
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(optional).isCancelable());
        assertEquals(View.VISIBLE, optional.findViewById(R.id.btnCancel).getVisibility());
        optional.findViewById(R.id.btnCancel).performClick();
        assertFalse(optional.isShowing());
    }

    @Test
    public void backClosesDrawerThenNeedsTwoPressesWithinTwoSeconds() throws Exception {
        MainActivity home = AppHost.openHome();
        // false opens the drawer without animation, so it is open at once.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // no drawing under Robolectric: step the close animation by hand
        AppHost.runUntil(() -> { home.drawerLayout.computeScroll(); return !home.drawerLayout.isDrawerOpen(GravityCompat.START); });
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // A back press that closes the drawer must not arm the exit.
        assertFalse(home.exitPending);

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2100 ms is past the two-second window, so the armed exit lapses and the next press only
        // arms it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertTrue(home.exitPending);
        // A second press inside the window finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
