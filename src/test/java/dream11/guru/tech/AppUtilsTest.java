/*
 * Robolectric tests of AppUtils: which strings count as empty, how a date string becomes epoch
 * millis in a fixed zone, and which screen handleCategoryClick opens for each screenNo.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.network.AppUtils;
import dream11.guru.tech.activity.ImagePreviewActivity;
import dream11.guru.tech.activity.MatchDetailsActivity;
import dream11.guru.tech.activity.WebActivity;
import dream11.guru.tech.model.CategoryModel;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void isNullOrEmpty() {
        assertTrue(AppUtils.isNullOrEmpty(null));
        assertTrue(AppUtils.isNullOrEmpty(""));
        assertTrue(AppUtils.isNullOrEmpty("  "));
        // Trimmed "null" counts as empty, but the match is case sensitive, so "Null" does not.
        assertTrue(AppUtils.isNullOrEmpty(" null "));
        assertFalse(AppUtils.isNullOrEmpty("Null"));
        assertFalse(AppUtils.isNullOrEmpty("x"));
    }

    @Test
    public void parseDateToMillis() {
        TimeZone zone = TimeZone.getDefault();
        // Pinned to India time so the expected millis hold on any machine; finally restores the
        // default.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // 14:00 at UTC+5:30 is 08:30 UTC on 2030-03-01.
            assertEquals(1898584200000L, AppUtils.parseDateToMillis("", "2030-03-01 14:00:00"));
            // A date not in yyyy-MM-dd HH:mm:ss form yields 0, not an exception.
            assertEquals(0L, AppUtils.parseDateToMillis("", "01/03/2030"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Routes a model with the given screenNo and returns the next started intent, or null if none.
     */
    static Intent route(Activity activity, String screenNo) {
        CategoryModel model = new CategoryModel();
        model.screenNo = screenNo;
        model.matchId = "101";
        model.title = "About";
        model.url = "https://site.example/a";
        AppUtils.handleCategoryClick(activity, model);
        // getNextStartedActivity also removes the intent, so each call sees only its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void handleCategoryClickRoutesOnScreenNo() {
        // setup() drives the activity to resumed before routing.
        Activity activity = Robolectric.buildActivity(ImagePreviewActivity.class, new Intent()).setup().get();
        Intent details = route(activity, "2");
        assertEquals(MatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The match id travels under the extra key matchID.
        assertEquals("101", details.getStringExtra("matchID"));
        Intent web = route(activity, "3");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("About", web.getStringExtra("title"));
        assertEquals("https://site.example/a", web.getStringExtra("url"));
        Intent view = route(activity, "4");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://site.example/a", view.getDataString());
        // Screen "1", empty and null start nothing.
        assertNull(route(activity, "1"));
        assertNull(route(activity, ""));
        assertNull(route(activity, null));
    }
}
