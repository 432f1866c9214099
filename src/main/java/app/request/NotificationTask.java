/*
 * Builds and posts a system notification with a downloaded picture. Run as an AsyncTask,
 * doInBackground fetches imageUrl into a bitmap off the main thread, and onPostExecute then builds
 * the notification on the main thread from that bitmap, the title and the description. Tapping the
 * notification opens SplashScreenActivity carrying the raw payload. The payload's Notification_Id,
 * or a random number when it has none, serves both as the notification id and as the PendingIntent
 * request code.
 */
package app.request;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import dream11.guru.tech.R;
import dream11.guru.tech.activity.SplashScreenActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONObject;

public class NotificationTask extends AsyncTask<String, String, Bitmap> {
    public Context context;
    public String description;
    public String imageUrl;
    public Notification notification = null;
    /**
     * Raw JSON text. It is parsed for Notification_Id and is also passed unparsed to the splash
     * screen as the "bundle" extra.
     */
    public final String payload;
    public String title;

    public NotificationTask(Context context, String title, String description, String imageUrl, String payload) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.payload = payload;
    }

    /**
     * The execute arguments are ignored; the address comes from imageUrl. Any IOException,
     * including a malformed URL, gives a null bitmap, and the notification is still posted without
     * a picture.
     */
    @Override
    public Bitmap doInBackground(String... params) {
        Bitmap bitmap;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.imageUrl).openConnection();
            httpURLConnection.setDoInput(true);
            // 300000 ms is a five-minute connect timeout. No read timeout is set here.
            httpURLConnection.setConnectTimeout(300000);
            httpURLConnection.connect();
            // decodeStream returns null for bytes that are not a decodable image. That null then
            // flows on in the same way as a failed download.
            bitmap = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
            httpURLConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        try {
            Bitmap largeIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher);
            Intent intent = new Intent(this.context, SplashScreenActivity.class);
            int notificationId;
            // With CLEAR_TOP and SINGLE_TOP, a splash screen already in the task has the
            // activities above it cleared and receives this intent, instead of a second instance
            // being started.
            intent.putExtra("bundle", this.payload).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A missing or empty Notification_Id takes a random id. parseInt throws on non-digits,
            // which ends in the catch below.
            if (new JSONObject(this.payload).optString("Notification_Id") != null && new JSONObject(this.payload).optString("Notification_Id").trim().length() > 0) {
                notificationId = Integer.parseInt(new JSONObject(this.payload).getString("Notification_Id"));
            } else {
                // nextInt(500) gives 0 to 499. Two random ids can therefore be equal, and the
                // later notification then replaces the earlier one.
                notificationId = new Random().nextInt(500);
            }
            // Because the id is also the request code, FLAG_UPDATE_CURRENT makes a repeated id
            // reuse the same PendingIntent and overwrite its "bundle" extra with the newest
            // payload.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel takes this notification's title as its visible name. Creating an
                // existing channel id again does not add a second channel.
                NotificationChannel notificationChannel = new NotificationChannel("channel_01", this.title, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new Notification.Builder(this.context).
                        setContentTitle(this.title).setContentText(this.description).
                        setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).
                        setLargeIcon(largeIcon).setAutoCancel(true).
                        setChannelId("channel_01")
                        .setStyle(new Notification.BigPictureStyle().
                                bigPicture(bitmap).setSummaryText(this.description));
            } else {
                // The pre-O builder sets no content text, so here the description appears only as
                // the big-picture summary.
                builder = new Notification.Builder(this.context).setContentTitle(this.title).setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).setLargeIcon(largeIcon).setAutoCancel(true).setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(this.description));
            }
            this.notification = builder.build();
            // The flags are OR-ed onto the built notification, which adds vibration and sound on
            // top of whatever the builder already set.
            this.notification.defaults |= Notification.DEFAULT_VIBRATE;
            this.notification.defaults |= Notification.DEFAULT_SOUND;
            notificationManager.notify(notificationId, this.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
