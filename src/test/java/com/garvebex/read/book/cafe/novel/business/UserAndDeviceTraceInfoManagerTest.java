/*
 * Checks that an install referrer broadcast and the adowner parameter of a deep link end up in the
 * server's records for the current user. Each test starts the launcher with its own intent, waits
 * for the splash to ask for the next activity and launches that, then polls server.reports for
 * "statEvents" or "installSources" rows. Values carry the run tag so rows left on the same server
 * by earlier tests cannot match.
 */
package com.garvebex.read.book.cafe.novel.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import readerserver.ReaderServer;

/** The install referrer and the ad owner reach the statistics posts and the install-source report. */
@RunWith(RobolectricTestRunner.class)
public class UserAndDeviceTraceInfoManagerTest {

    private ReaderServer server;
    private Context app;
    /**
     * JUnit builds a new instance for each test method, so each test gets its own nanoTime tag.
     */
    private final String run = "38-" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher with the intent and opens the main screen it leads to. */
    private ActivityController<? extends Activity> startMain(Intent launch) throws Exception {
        // setClass only sets the component, so the action, category or data of the given intent
        // still reach the splash.
        Activity splash = AppTestSupport.launch(launch.setClass(app, UserSplashActivity.class)).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        return AppTestSupport.launch(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * True when some installSources row holds value under key and also belongs to the user the app
     * knows now, so another test's user with the same value does not count.
     */
    private boolean installSourceHeld(String key, String value) {
        return server.reports("installSources").stream().anyMatch(r -> value.equals(r.get(key).getAsString())
                && UserUtils.getUserId().equals(r.get("userId").getAsString()));
    }

    @Test
    public void installReferrerIsPostedForTheChannelAndReportedAsInstallSource() throws Exception {
        ActivityController<? extends Activity> main = startMain(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String referrer = "utm_source=play&utm_campaign=" + run;

        // setPackage limits the broadcast to this app's receivers; the referrer carries the run
        // tag so the checks below can pick it out.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", referrer));

        // Requires a stat event of type "aid_sig_ch" whose referrer is exactly the string sent.
        assertTrue(AppTestSupport.waitUntil(() -> server.reports("statEvents").stream().anyMatch(r ->
                r.has("type") && "aid_sig_ch".equals(r.get("type").getAsString()) && referrer.equals(r.get("referrer").getAsString())), 10000));
        // Coming back to the main screen reports what the device holds.
        main.pause().resume();
        // Waiting for the stat event first means the referrer has reached the app before the
        // resume makes the main screen report it.
        assertTrue(AppTestSupport.waitUntil(() -> installSourceHeld("installSource", referrer), 10000));
    }

    @Test
    public void adOwnerOfALinkIsReportedFromTheMainScreen() throws Exception {
        // No pause or resume here: the adowner from the link must be reported by the first start
        // of the main screen.
        startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("novelreader://open?bookId=1003&adowner=" + run)));

        assertTrue(AppTestSupport.waitUntil(() -> installSourceHeld("adowner", run), 10000));
        JsonObject row = server.reports("installSources").stream()
                .filter(r -> run.equals(r.get("adowner").getAsString())).findFirst().get();
        assertEquals(UserUtils.getUserId(), row.get("userId").getAsString());
    }
}
