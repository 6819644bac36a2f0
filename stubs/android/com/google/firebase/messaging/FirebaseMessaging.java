// Stand-in for the Firebase class of the same name (com.google.firebase:firebase-messaging). The
// real one registers with Firebase Cloud Messaging over the network; this one makes no network
// call and hands out a token generated on this device. Messages are delivered with
// FirebaseMessagingService.deliverMessage.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Messaging token and topic subscriptions.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    /** Generated once per process, so every getToken call returns the same token. */
    private final String token = "local-fcm-" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /**
     * Succeeds at once: there is no server to subscribe with.
     */
    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || topic.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        return Tasks.forResult(null);
    }

    /**
     * Token generation needs no setup here, so there is nothing to switch.
     */
    public void setAutoInitEnabled(boolean enable) {
    }
}
