/*
 * Checks what the app does with push messaging: a delivered message that carries an id becomes one
 * notification that opens MainActivity and is acknowledged to the server, a message without an id
 * gives neither, and a new token is sent for the current user. setUp runs the launcher's user
 * check first, so UserUtils.getUserId names the user the server's records are compared against.
 * message builds the Bundle a message arrives as, and feedbackOf picks the "pushFeedback" reports
 * of one message id.
 */
package com.garvebex.read.book.cafe.novel.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import readerserver.ReaderServer;

/** The messaging service uploads a new token, and turns a message into a notification and a receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private ReaderServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // The launcher's user check, as the program starts.
        Activity splash = AppTestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, UserSplashActivity.class)).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
    }

    /**
     * A null id leaves the novel_msg_id key out entirely; the body is always "Chapter 12 is out".
     */
    private static Bundle message(String id, String type, String target, String title) {
        Bundle b = new Bundle();
        b.putString("from", "/topics/cafenovel_book");
        if (id != null) {
            b.putString("novel_msg_id", id);
        }
        b.putString("novel_msg_type", type);
        b.putString("novel_msg_target", target);
        // gcm.n.title and gcm.n.body are the keys RemoteMessage takes the notification's title and
        // body from.
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", "Chapter 12 is out");
        return b;
    }

    private List<JsonObject> feedbackOf(String msgId) {
        return server.reports("pushFeedback").stream()
                .filter(r -> msgId.equals(r.get("msgid2").getAsString())).toList();
    }

    @Test
    public void messageBecomesNotificationOpeningMainAndItsReceiptIsReported() {
        // Message "m-34" of type "1" with target "b1", titled "New chapter".
        FirebaseMessagingService.deliverMessage(app, new RemoteMessage(message("m-34", "1", "b1", "New chapter")));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        // Only the ending is checked: the shown title puts other text before " : New chapter".
        assertTrue(shadowOf(posted.get(0)).getContentTitle().toString().endsWith(" : New chapter"));
        assertEquals("Chapter 12 is out", shadowOf(posted.get(0)).getContentText().toString());
        // getSavedIntent reads the intent held inside the notification's PendingIntent.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m-34", open.getStringExtra("novel_msg_id"));
        // The type sent as the string "1" must arrive as int extra 1; the default 0 would mean it
        // is missing or not an int.
        assertEquals(1, open.getIntExtra("novel_msg_type", 0));
        assertEquals("b1", open.getStringExtra("novel_msg_target"));

        // The receipt is polled for, since it reaches the server some time after the notification.
        assertTrue(AppTestSupport.waitUntil(() -> feedbackOf("m-34").size() == 1, 10000));
        JsonObject receipt = feedbackOf("m-34").get(0);
        assertEquals("1", receipt.get("type").getAsString());
        // The receipt must name the user from setUp's user check.
        assertEquals(UserUtils.getUserId(), receipt.get("userId").getAsString());
    }

    @Test
    public void newTokenIsUploadedForTheUser() {
        // setupService creates the service and runs onCreate before onNewToken is called.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("rotated-token-34");

        // The server is asked for the push client id stored under the current user.
        assertTrue(AppTestSupport.waitUntil(
                () -> "rotated-token-34".equals(server.pushClientId(UserUtils.getUserId())), 10000));
    }

    @Test
    public void messageWithoutIdShowsNothingAndIsNotReported() throws Exception {
        // Reports from earlier tests stay on the server, so the count is compared with its value
        // before delivery.
        int before = server.reports("pushFeedback").size();
        FirebaseMessagingService.deliverMessage(app, new RemoteMessage(message(null, "1", "b1", "No id")));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // An absence cannot be polled for, so a fixed pause gives a wrongly sent receipt time to
        // arrive.
        Thread.sleep(300);
        assertEquals(before, server.reports("pushFeedback").size());
    }
}
