/*
 * Builds the shelf through the app's own HTTP clients before the main screen opens: two books
 * added, one sign-in and a reported read time. The test then waits for the shelf tab to show all
 * of it. A long press on a book row must start the shelf edit screen and nothing else. A plain
 * click must start the reader with that book's bean. Every server call is made before openMain, so
 * the main screen's requests already find this state.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient;
import com.garvebex.read.book.cafe.novel.net.SigninHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserBookShelfEditActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The library tab shows the user's shelf, today's read minutes and the sign-in days. */
@RunWith(RobolectricTestRunner.class)
public class MainLibraryFragmentTest {

    @Test
    public void shelfTabShowsShelfBooksReadMinutesAndSignInDays() throws Exception {
        Activity splash = MainTestSupport.startSplash();
        Application app = RuntimeEnvironment.getApplication();
        for (String bookId : new String[] {"1001", "2001"}) {
            // Both books are added without the last flag set; 2001 is the id the reader intent
            // must carry for "Letters to the Lighthouse".
            MainTestSupport.call((lcd, l) -> ReadBookHttpClient.getInstance().addReadBookCase(app, lcd, l, bookId, false));
        }
        // A single sign-in, which the shelf later shows as "1d".
        MainTestSupport.call((lcd, l) -> SigninHttpClient.getInstance().getaddUserSign(app, lcd, l));
        // 12 * 60000L is 720000 ms, which the shelf must show as "12 min".
        MainTestSupport.call((lcd, l) -> UserHttpClient.getInstance().reportUserReadTime(app, lcd, l, 6008, 12 * 60000L));

        MainActivity main = MainTestSupport.openMain(splash);
        View shelf = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).getView();
        // The minutes, the sign-in days and the books come in separate answers: wait for all three.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(shelf).containsAll(
                java.util.Arrays.asList("12 min", "1d", "Letters to the Lighthouse")), 10000));
        List<String> texts = AppTestSupport.visibleTexts(shelf);
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Apprentice"));
        assertTrue(texts.toString(), texts.contains("Letters to the Lighthouse"));
        assertTrue(texts.toString(), texts.contains("1d"));

        View book = MainTestSupport.findText(shelf, "Letters to the Lighthouse");
        // Climbs from the title's TextView to the row view with the book-view id, the view that
        // gets the long press and the click; this needs the title to sit inside such a row.
        while (book.getId() != R.id.relativeLayout_bookView) {
            book = (View) book.getParent();
        }
        // A long press opens the edit screen only.
        long down = SystemClock.uptimeMillis();
        book.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Runs the main looper 100 ms past the long-press timeout while the finger is still down,
        // so the long-press check posted by ACTION_DOWN fires.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // The up event keeps the down time, so it ends the same gesture rather than starting a new
        // one.
        book.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(UserBookShelfEditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes each intent off the queue, so null here proves the long
        // press did not also start the reader.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Tapping a book opens it in the reader.
        book.performClick();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderBookActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the book as a serialized ReadeBookBean under the "BUNDLE_NAME" extra.
        assertEquals("2001", ((ReadeBookBean) reader.getSerializableExtra("BUNDLE_NAME")).getBookId());
    }
}
