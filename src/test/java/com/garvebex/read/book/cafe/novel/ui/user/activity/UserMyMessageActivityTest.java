/*
 * Drives the me tab's messages screen against the server that AppTestSupport provides, and checks
 * both what the screen lists and what it changes on that server. setUp reaches the server before
 * each test, and only then does the test start the main screen and tap through to the messages
 * row. Each call to messages() asks the server for the user's records again. That lets the polling
 * conditions see the list size and each message's state change while the screen loads and reports
 * them.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Messages from the me tab: the list of the user's messages, which it then marks read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserMyMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is discarded: the call matters only because it comes before
        // MainTestSupport.startMain in the test.
        AppTestSupport.server();
    }

    @Test
    public void meTabMessagesListsTheMessagesAndMarksThemRead() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // A new user holds the welcome message, unread.
        assertEquals(2, messages().get(0).getAsJsonObject().get("messageState").getAsInt());
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        // Finds the me tab's row whose text is "My messages" in recyclerView_bottom and taps its
        // constraint_bottomView.
        ScreenSteps.tapRow(main.findViewById(R.id.recyclerView_bottom), "My messages", R.id.constraint_bottomView);
        Activity messages = ScreenSteps.next(main);

        RecyclerView list = messages.findViewById(R.id.recyclerView_baseList);
        // All three parts must hold: an adapter is set, its count equals the server's message
        // count, and as many child views exist. This means every message is laid out on screen,
        // not only held in the adapter.
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == messages().size()
                && list.getChildCount() == messages().size(), 10000));
        // The state must move from 2 to 1 on the server, so the screen has to report the messages,
        // not just show them.
        assertTrue(AppTestSupport.waitUntil(() -> messages().get(0).getAsJsonObject().get("messageState").getAsInt() == 1, 10000));
        // With rows present, the empty view stays hidden.
        assertEquals(View.GONE, messages.findViewById(R.id.customEmptyView).getVisibility());
    }

    /**
     * Queries the server anew on each call, and wraps any exception as IllegalStateException so
     * the waitUntil lambdas can call it without a throws clause.
     */
    private static JsonArray messages() {
        try {
            return AppTestSupport.server().userRecords(UserUtils.getUserId()).getAsJsonArray("messages");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
