/*
 * Starts the splash screen through a launcher intent against the test server and waits for it to
 * start its next activity. It checks that this activity is the main screen and that a user id and
 * token were stored on the way. The main screen is then launched from that same intent, and its
 * four tab labels and fragment container are checked.
 */
package com.garvebex.read.book.cafe.novel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher checks the device's user with the server, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UserSplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so that the splash's user check has a server to answer it.
        AppTestSupport.server();
    }

    @Test
    public void launcherChecksUserThenOpensMainWithFourTabs() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        Activity splash = AppTestSupport.launch(launcher).get();

        // Peeking leaves the intent queued for the getNextStartedActivity call below, which
        // consumes it.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server's user check gave this device a user and a token.
        assertTrue(UserUtils.getUserId().length() > 0);
        assertTrue(UserUtils.getUserToken().length() > 0);

        Activity main = AppTestSupport.launch(next).get();
        List<String> texts = AppTestSupport.visibleTexts(main.getWindow().getDecorView());
        for (String tab : new String[] {"Home", "Library", "Category", "Me"}) {
            // The tab name serves as the failure message.
            assertTrue(tab, texts.contains(tab));
        }
        assertNotNull(main.findViewById(R.id.fragment_main));
    }
}
