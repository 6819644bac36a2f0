// Stand-in for the Firebase class of the same name (com.google.firebase:firebase-messaging). In the
// real library Google Play services starts this service when a message arrives from Firebase Cloud
// Messaging. Here nothing arrives over the network: a caller hands a message to deliverMessage,
// or starts the service with a MESSAGING_EVENT intent whose extras are the message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

/**
 * Base of the app's messaging service.
 */
public class FirebaseMessagingService extends Service {
    /** Action the app's messaging service declares in its manifest intent filter. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Hands a message to the app's messaging service, the service the manifest declares for
     * ACTION_MESSAGING_EVENT, on the calling thread: a fresh instance is created, given the
     * application context, and then receives onCreate, onMessageReceived and onDestroy.
     */
    public static void deliverMessage(Context context, RemoteMessage message) {
        Context app = context.getApplicationContext();
        Intent query = new Intent(ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            throw new IllegalStateException("no service in the manifest handles " + ACTION_MESSAGING_EVENT);
        }
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name, true,
                    FirebaseMessagingService.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + services.get(0).serviceInfo.name, e);
        }
        service.attachBaseContext(app);
        service.onCreate();
        try {
            service.onMessageReceived(message);
        } finally {
            service.onDestroy();
        }
    }
}
