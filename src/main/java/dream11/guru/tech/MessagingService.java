package dream11.guru.tech;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.request.NotificationTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * Receives push messages and posts them through NotificationTask. A message's data carries
 * title, description and image (the notification's text and picture) and the payload keys
 * Notification_Id, screenNo, matchId, title and url that NotificationTask and
 * AppUtils.handleCategoryClick read.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        new NotificationTask(this, data.get("title"), data.get("description"), data.get("image"), new JSONObject(data).toString()).execute();
    }
}
