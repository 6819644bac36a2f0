// Stand-in for the Firebase class of the same name (com.google.firebase:firebase-messaging), which
// the app gets from Firebase Cloud Messaging. Here a caller builds it from a Bundle laid out as FCM
// lays out its message intents, and hands it to FirebaseMessagingService.deliverMessage.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A received message: its data payload and, when present, its notification part.
 * In the Bundle, the keys "gcm.n.title", "gcm.n.body" and "gcm.n.image" make the notification;
 * every other key not starting with "google." or "gcm." (and not "from", "message_type",
 * "collapse_key") is a data entry. Plain fields, so the app can log the message with Gson.
 */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Bundle extras = bundle == null ? new Bundle() : bundle;
        for (String key : extras.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.")
                    || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                continue;
            }
            String value = extras.getString(key);
            if (value != null) {
                data.put(key, value);
            }
        }
        String title = extras.getString("gcm.n.title");
        String body = extras.getString("gcm.n.body");
        String image = extras.getString("gcm.n.image");
        notification = title == null && body == null && image == null ? null : new Notification(title, body, image);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
