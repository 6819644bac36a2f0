/*
 * Tests the reading history screen opened from the shelf tab's menu, against the app's server. The
 * first test records eleven reads through ScreenSteps.readerSaves, advancing the server clock a
 * minute between saves so their times differ. It then checks the paging, that tapping a record
 * starts the reader with the saved book and chapter, and that delete all clears both the server
 * and the list. The second test checks the empty state and its way back to the main screen.
 * tearDown returns the server to the system clock, because setClock changes the shared server for
 * the tests that follow.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Reading history from the shelf tab's menu, paged; a record opens the reader; delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserReadRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        // Without this reset, the last fixed instant would stay on the server and every later save
        // would get that same time.
        AppTestSupport.server().setClock(Clock.systemDefaultZone());
    }

    @Test
    public void shelfMenuOpensPagedHistoryWhoseRecordOpensTheReaderAndDeleteAllEmptiesIt() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // Eleven books read a minute apart, The Lantern Keeper's Apprentice (1001, chapter 2) last.
        String[] books = {"1002", "1003", "1004", "2001", "2002", "3001", "3002", "3003", "3004", "3005", "1001"};
        for (int i = 0; i < books.length; i++) {
            // Each save gets a fixed instant 60 s after the previous one, so book 1001, saved at i
            // = 10, has the latest time.
            AppTestSupport.server().setClock(Clock.fixed(Instant.parse("2026-12-16T10:00:00Z").plusSeconds(60L * i), ZoneOffset.UTC));
            // The chapter id is the book id plus "001", except for the last book, which gets
            // "002": 1001 + "002" gives "1001002".
            ScreenSteps.readerSaves(books[i], books[i] + (i == 10 ? "002" : "001"));
        }
        ScreenSteps.tap(main.findViewById(R.id.search_bar_pop));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_pop_readrecord));
        Activity history = ScreenSteps.next(main);
        RecyclerView list = history.findViewById(R.id.recyclerView_readRecord);
        // Only ten of the eleven records arrive on first load; the rest waits for the next page.
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10, 10000));
        // Row 0 is the most recent save, book 1001.
        assertTrue(AppTestSupport.visibleTexts(list.getChildAt(0)).contains("The Lantern Keeper's Apprentice"));
        ((SmartRefreshLayout) history.findViewById(R.id.smartRefreshLayout_view)).autoLoadMore();
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11, 10000));

        ScreenSteps.tapRow(list, "The Lantern Keeper's Apprentice", R.id.constraintLayout_read_record_item);
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(ReaderBookActivity.class.getName(), reader.getComponent().getClassName());
        ReadeBookBean book = (ReadeBookBean) reader.getSerializableExtra("BUNDLE_NAME");
        assertEquals("1001", book.getBookId());
        // Sort 2 matches the "002" chapter saved last for 1001.
        assertEquals(2, book.getSort());

        ScreenSteps.tap(history.findViewById(R.id.right_text));
        // The right button of the confirmation dialog confirms delete all.
        ScreenSteps.tap(ScreenSteps.dialog(Dialog.class).findViewById(R.id.textView_dialogRightBtn));
        // The server's record count must reach zero before the list is checked, so the list
        // empties because of the server deletion.
        assertTrue(AppTestSupport.waitUntil(() -> records() == 0, 10000));
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0, 10000));
        assertTrue(AppTestSupport.visibleTexts(history.getWindow().getDecorView()).contains("No reading history yet"));
    }

    @Test
    public void emptyHistoryShowsTheEmptyViewAndOffersNoDeleteAll() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        ScreenSteps.tap(main.findViewById(R.id.search_bar_pop));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_pop_readrecord));
        Activity history = ScreenSteps.next(main);
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(history.getWindow().getDecorView())
                .contains("Find books"), 10000));

        ScreenSteps.tap(history.findViewById(R.id.right_text));
        // On an empty history the same button opens no confirmation: no showing dialog holds
        // textView_dialogRightBtn.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.textView_dialogRightBtn) != null));
        ScreenSteps.tap(MainTestSupport.findText(history.getWindow().getDecorView(), "Find books"));
        // The empty view's "Find books" link starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the readRecords count from the server on each call, wrapping failures as
     * IllegalStateException for use inside waitUntil lambdas.
     */
    private static int records() {
        try {
            return AppTestSupport.server().userRecords(UserUtils.getUserId()).get("readRecords").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
