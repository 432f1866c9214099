/*
 * Robolectric tests that click the home screen's drawer menu items and check the intents they
 * launch, the toasts they raise and the files they write. Each test starts from a fresh home
 * activity opened through AppHost. The helpers next, opened and shared each pop the oldest started
 * intent from the activity's queue, so each click must be matched by exactly one read. Otherwise a
 * later assertion sees an earlier click's intent. The share tests depend on the home data loaded
 * from ApiServer and on a MatchPicks folder in external storage.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import androidx.core.content.FileProvider;
import backend.*;
import dream11.guru.tech.activity.MainActivity;
import java.io.File;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {
    /**
     * One array serves both the shadow grant and the permission callback, so the granted
     * permission and the reported result always name the same permission.
     */
    static final String[] WRITE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    MainActivity m;

    @Before
    public void openHome() throws Exception {
        // FileProvider caches the first test's storage root
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // A new activity per test keeps started intents from one test out of the next test's
        // queue.
        m = AppHost.openHome();
    }

    Intent next() {
        // Robolectric removes the intent it returns and gives null when nothing was started, so
        // callers fail with a null pointer if a click launched nothing.
        return shadowOf(m).getNextStartedActivity();
    }

    String opened() {
        Intent i = next();
        // Builds the string "ShortClassName title url". Missing extras print as null, so the app
        // list screen reads ".activity.FantacyApplistActivity null null".
        return i.getComponent().getShortClassName() + " " + i.getStringExtra("title") + " " + i.getStringExtra("url");
    }

    Intent shared() {
        Intent i = next();
        // Shares go through a system chooser, so the real send intent is the one wrapped inside
        // it.
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        return i.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String stream(Intent i) {
        // String.valueOf turns a missing stream extra into the text "null", which the text-only
        // share case checks for.
        return String.valueOf(i.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void menuOpensPagesMailStoreAndApps() {
        m.aboutUsMenu.performClick();
        assertEquals(".activity.WebActivity About Us https://www.site.example/aboutus.html", opened());
        m.privacyPolicyMenu.performClick();
        assertEquals(".activity.WebActivity Privacy Policy https://www.site.example/privacy-policy.html", opened());
        m.contactUsMenu.performClick();
        Intent i = shared();
        assertEquals(Intent.ACTION_SEND + " support@mail.example", i.getAction() + " " + i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        m.rateUsMenu.performClick();
        i = next();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=dream11.guru.tech", i.getAction() + " " + i.getDataString());
        m.findViewById(R.id.MenuAppList).performClick();
        assertEquals(".activity.FantacyApplistActivity null null", opened());
        // With activity checking on, starting an intent that nothing resolves fails. That failure
        // is how the second contact click reaches the no-email-client toast.
        shadowOf(m.getApplication()).checkActivities(true);
        m.contactUsMenu.performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAsksPermissionDownloadsOnceOrSharesTextAlone() throws Exception {
        m.shareAppMenu.performClick();
        // 74 is the request code the share menu asks with, and the same code is handed back to
        // onRequestPermissionsResult below.
        assertEquals(74, shadowOf(m).getLastRequestedPermission().requestCode);
        next(); // the permission prompt
        shadowOf(m.getApplication()).grantPermissions(WRITE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        m.onRequestPermissionsResult(74, WRITE, new int[]{0});
        // The image is fetched in the background. Peeking waits for the chooser without taking it
        // off the queue, so shared() can still read it.
        AppHost.runUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        // A non-empty file shows the shared image was downloaded into MatchPicks/share.png before
        // it was shared.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "MatchPicks/share.png").length() > 0);
        Intent i = shared();
        assertEquals(MainActivity.homeData.shareMessage, i.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(stream(i).endsWith("/share.png"));
        // There is no wait here. The chooser must already be queued right after the click, which
        // means the existing file is shared without a second download.
        m.shareAppMenu.performClick();
        assertTrue(stream(shared()).endsWith("/share.png"));
        // An empty share URL switches to a text-only share with no image.
        MainActivity.homeData.shareUrl = "";
        m.shareAppMenu.performClick();
        i = shared();
        assertEquals("text/plain " + MainActivity.homeData.shareMessage, i.getType() + " " + i.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("null", stream(i));
    }

    @Test
    public void cachedFileNameGetsPngUnlessKnownExtension() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "MatchPicks");
        dir.mkdirs();
        // Image URLs come from the stub server's base address with the API path swapped for the
        // image path.
        String img = ApiServer.start().replace("api/api101/", "img/");
        // Of these three names, only the .jpg one is kept as it is. The others get .png appended,
        // so pic.jpeg becomes pic.jpeg.png.
        String[][] cases = {{"pic", "pic.png"}, {"pic.jpeg", "pic.jpeg.png"}, {"pic.jpg", "pic.jpg"}};
        for (String[] c : cases) {
            // The expected file is created first, so the share finds it already present and queues
            // the chooser at once. createNewFile returning false would also catch two cases that
            // collide on the same name.
            assertTrue(new File(dir, c[1]).createNewFile());
            m.shareContent(m, img + c[0], "msg");
            assertTrue(stream(shared()).endsWith("/" + c[1]));
        }
    }
}
