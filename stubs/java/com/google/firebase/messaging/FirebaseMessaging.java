// Stand-in for the push service's topic client (com.google.firebase.messaging.FirebaseMessaging)
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Subscribes to topic: there is no push service here, so nothing is subscribed. */
    public void subscribeToTopic(String topic) {
    }
}
