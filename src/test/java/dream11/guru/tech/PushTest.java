/*
 * Tests push message handling. A data message posts a notification with its title, text and big
 * picture under the number in Notification_Id. Tapping that notification leads through the splash
 * screen to the home screen, which opens the message's web page. A message without an id must
 * still post a notification.
 */
package dream11.guru.tech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import backend.*;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import dream11.guru.tech.activity.*;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void messagePostsNotificationLeadingToItsWebPage() throws Exception {
        String api = ApiServer.start();
        System.setProperty("api.base.url", api);
        // Gson reads the single-quoted keys leniently into a raw HashMap, which RemoteMessage
        // takes as its data.
        HashMap<String, String> d = new Gson().fromJson("{title: 'Preview', description: 'Pitch', Notification_Id: '7', screenNo: '3', url: 'https://site.example/p'}", HashMap.class);
        // The image comes from the stub server, so the picture download can succeed during the
        // test.
        d.put("image", api.replace("api/api101/", "img/news1.png"));
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(d));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification is posted only after the picture is fetched, so the test waits for id 7
        // to appear.
        AppHost.runUntil(() -> shadowOf(nm).getNotification(7) != null);
        Notification n = shadowOf(nm).getNotification(7);
        assertEquals("Preview Pitch", n.extras.get(Notification.EXTRA_TITLE) + " " + n.extras.get(Notification.EXTRA_TEXT));
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The saved intent is the one the notification's PendingIntent would fire on a tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        SplashScreenActivity s = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        // The splash screen starts the next screen after its own work, so the test waits for that
        // intent.
        AppHost.runUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Built with the splash screen's intent, the home activity at once starts WebActivity with
        // the message's title and URL.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent web = shadowOf(m).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Preview " + d.get("url"), web.getStringExtra("title") + " " + web.getStringExtra("url"));
    }

    @Test
    public void messageWithoutIdStillPostsNotification() throws Exception {
        HashMap<String, String> d = new Gson().fromJson("{title: 'Toss', description: 'India bat', screenNo: '2', matchId: '101'}", HashMap.class);
        d.put("image", ApiServer.start().replace("api/api101/", "img/news1.png"));
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(d));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With no id to look up, the test waits for any notification and checks the first one.
        AppHost.runUntil(() -> shadowOf(nm).size() > 0);
        assertEquals("Toss", shadowOf(nm).getAllNotifications().get(0).extras.get(Notification.EXTRA_TITLE));
    }
}
