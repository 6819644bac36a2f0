/*
 * Reaches the push-settings screen through the settings hub and checks that its switch writes
 * PushNotification and SystemNotification to the server's user records in both directions, and
 * that with system notifications blocked the switch opens the system's notification settings
 * instead. The 1600dp-tall screen gives the settings list room to lay out its rows, which are
 * tapped by their text. settings() reads the server record anew on each call, so polling it sees
 * fresh values.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The push switch of settings row 0 is saved to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserPushSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called only for its effect before each test; the returned server is not kept.
        AppTestSupport.server();
    }

    @Test
    public void pushSwitchIsSavedToTheServerBothWays() throws Exception {
        Activity push = pushSettings();
        View toggle = push.findViewById(R.id.imageView_push_setting_check);
        View rows = push.findViewById(R.id.linearLayout_push_setting_bottom_layout);
        // A new user starts with push notifications off.
        assertEquals(0, settings().get("PushNotification").getAsInt());

        ScreenSteps.tap(toggle);
        // SystemNotification is polled because the save finishes after the tap; PushNotification
        // is then expected to be 1 already.
        assertTrue(AppTestSupport.waitUntil(() -> settings().get("SystemNotification").getAsInt() == 1, 10000));
        assertEquals(1, settings().get("PushNotification").getAsInt());
        // Turning push on adds a "System notices" row below the switch.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(rows).contains("System notices"), 10000));
        assertTrue(toggle.isSelected());

        ScreenSteps.tap(toggle);
        assertTrue(AppTestSupport.waitUntil(() -> settings().get("SystemNotification").getAsInt() == 0, 10000));
        assertEquals(0, settings().get("PushNotification").getAsInt());
        assertFalse(toggle.isSelected());
        // Turning it off again leaves the row area with no visible text.
        assertTrue(AppTestSupport.visibleTexts(rows).isEmpty());
    }

    @Test
    public void withNotificationsBlockedTheSwitchOpensTheSystemSettings() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager now reports notifications disabled for the app.
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity push = pushSettings();

        ScreenSteps.tap(push.findViewById(R.id.imageView_push_setting_check));
        // The tap opens the app's notification settings in the system instead of changing the
        // switch.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(push).getNextStartedActivity().getAction());
        AppTestSupport.waitUntil(() -> false, 500);
        // After a 500 ms pause the server still holds 0, so nothing was saved.
        assertEquals(0, settings().get("SystemNotification").getAsInt());
    }

    private static Activity pushSettings() throws Exception {
        // Reuses the package-private helper from UserSettingActivityTest to open the settings hub
        // from the me tab.
        Activity settings = UserSettingActivityTest.settings(MainTestSupport.startMain());
        ScreenSteps.tapRow(settings.findViewById(R.id.recyclerView_setting), "Push notifications", R.id.constraint_setting);
        return ScreenSteps.next(settings);
    }

    private static JsonObject settings() {
        try {
            // Reads userRecords rather than userProfile; the push values sit in its settings
            // object.
            return AppTestSupport.server().userRecords(UserUtils.getUserId()).getAsJsonObject("settings");
        } catch (Exception e) {
            // The checked exception is wrapped so this can be called inside the lambdas passed to
            // waitUntil.
            throw new IllegalStateException(e);
        }
    }
}
