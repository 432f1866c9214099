// Stand-in for the push service's receiving service (com.google.firebase.messaging.FirebaseMessagingService)
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each received message. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
