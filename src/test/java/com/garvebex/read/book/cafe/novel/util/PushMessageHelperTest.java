/*
 * Checks how a push message opened from the main screen is routed: delivering a Firebase message
 * posts a notification whose tap intent makes the main screen open the book, and
 * PushMessageHelper.gotoPushMsg maps each message type to its screen. Each open is reported to the
 * server as a pushFeedback report, which clicks() counts. setUp starts the app from the launcher
 * intent through the splash screen and keeps the main screen's controller, so tests can hand it
 * new intents.
 */
package com.garvebex.read.book.cafe.novel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.bean.PushMsgBean;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyFeedBackActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyWalletActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import readerserver.ReaderServer;

/** Opening a push message from the main screen goes to the message's screen and reports the click. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHelperTest {

    private ReaderServer server;
    /**
     * The controller, not just the activity, is kept so newIntent can be delivered to the running
     * main screen.
     */
    private ActivityController<? extends Activity> main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        Activity splash = AppTestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class)).get();
        // Waits up to 10000 ms for the splash screen to start the main screen.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        main = AppTestSupport.launch(shadowOf(splash).getNextStartedActivity());
    }

    private long clicks(String msgId) {
        // Counts only pushFeedback reports with this msgid2 and type "2".
        return server.reports("pushFeedback").stream()
                .filter(r -> msgId.equals(r.get("msgid2").getAsString()) && "2".equals(r.get("type").getAsString())).count();
    }

    @Test
    public void tappingTheNotificationOpensTheBookAndReportsTheClick() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("novel_msg_id", "m-35");
        data.putString("novel_msg_type", "1");
        // Message type "1" with a book id as its target.
        data.putString("novel_msg_target", "1001");
        FirebaseMessagingService.deliverMessage(app, new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification's content intent and pulls out the saved intent,
        // which is what a tap would send.
        Intent tapped = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // Delivered as a new intent to the main screen already running, as when a notification is
        // tapped with the app open.
        main.newIntent(tapped);

        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", ((BookBean) opened.getSerializableExtra("BUNDLE_NAME")).getBookId());
        // Exactly one click report for "m-35" is expected.
        assertTrue(AppTestSupport.waitUntil(() -> clicks("m-35") == 1, 10000));
        Activity detail = AppTestSupport.launch(opened).get();
        // The detail screen shows the title the test server holds for book 1001.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(detail.getWindow().getDecorView())
                .contains("The Lantern Keeper's Apprentice"), 10000));
    }

    private Intent route(int type, String target) {
        // Sets the pending message directly, skipping delivery; putting the type in the id keeps
        // each type's reports apart.
        PushMessageHelper.pushMsgBean = new PushMsgBean("m-route-" + type, type, target);
        // gotoPushMsg returns true whenever a message is pending, even one that opens nothing.
        assertTrue(PushMessageHelper.gotoPushMsg(main.get()));
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void eachMessageTypeOpensItsScreen() {
        // Type 2 starts an activity with "flag" 2; its component is not checked.
        assertEquals(2, route(2, "").getIntExtra("flag", -1));
        assertEquals(SignInActivity.class.getName(), route(3, "").getComponent().getClassName());
        // The server allows paying without login, so the guest reaches the pay screens.
        Intent coins = route(6, "r1");
        assertEquals(UserMyWalletActivity.class.getName(), coins.getComponent().getClassName());
        // Type 6 also passes its type in the extraPushMessageType extra.
        assertEquals(6, coins.getIntExtra(PushMessageHelper.extraPushMessageType, 0));
        assertEquals(UserVipActivity.class.getName(), route(5, "").getComponent().getClassName());
        assertEquals(UserMyFeedBackActivity.class.getName(), route(10, "").getComponent().getClassName());
        Intent activity = route(11, "1");
        assertEquals(ActivityDetailActivity.class.getName(), activity.getComponent().getClassName());
        // The target "1" is parsed into the int extra activityId.
        assertEquals(1, activity.getIntExtra("activityId", 0));
    }

    @Test
    public void unknownTypeOrBadActivityIdOpensNothingButTheClickIsReported() {
        // Unknown type 99 starts nothing, though gotoPushMsg still returns true.
        assertNull(route(99, "x"));
        // A non-numeric target for type 11 also starts nothing.
        assertNull(route(11, "not-a-number"));
        // Both opens are still reported as clicks.
        assertTrue(AppTestSupport.waitUntil(() -> clicks("m-route-99") == 1 && clicks("m-route-11") == 1, 10000));
        // With no new message set after the routes above, gotoPushMsg returns false, so a pending
        // message is used only once.
        assertFalse(PushMessageHelper.gotoPushMsg(main.get()));
    }
}
