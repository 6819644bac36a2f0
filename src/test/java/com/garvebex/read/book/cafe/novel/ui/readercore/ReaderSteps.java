package com.garvebex.read.book.cafe.novel.ui.readercore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient;
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader;
import com.garvebex.read.book.cafe.novel.ui.readercore.page.PageView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps the reader tests share: the program started to the shelf with some books on it, a shelf
 * book opened in the reader, waiting for a chapter, turning pages and tapping the page as a
 * reader would.
 */
final class ReaderSteps {

    private ReaderSteps() {
    }

    /** Launcher -> user check -> the books put on the user's shelf -> MainActivity on the shelf tab. */
    static MainActivity shelfWith(String... bookIds) throws Exception {
        MainTestSupport.startSplash();
        Application app = RuntimeEnvironment.getApplication();
        for (String bookId : bookIds) {
            MainTestSupport.call((lcd, l) -> ReadBookHttpClient.getInstance().addReadBookCase(app, lcd, l, bookId, false));
        }
        return MainTestSupport.startMain();
    }

    /** Taps the shelf book showing title and starts the reader it opens. */
    static ActivityController<ReaderBookActivity> openFromShelf(MainActivity main, String title) {
        View shelf = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).getView();
        AppTestSupport.waitUntil(() -> false, 600); // the shelf's double-tap guard
        ScreenSteps.tapRow(shelf, title, R.id.relativeLayout_bookView);
        return open(shadowOf(main).getNextStartedActivity());
    }

    static ActivityController<ReaderBookActivity> open(Intent intent) {
        assertTrue("no reader started", intent != null
                && ReaderBookActivity.class.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(ReaderBookActivity.class, intent).setup();
    }

    static PageLoader loader(ReaderBookActivity reader) throws Exception {
        Field f = ReaderBookActivity.class.getDeclaredField("pageLoader");
        f.setAccessible(true);
        return (PageLoader) f.get(reader);
    }

    /** Waits until the chapter is laid out and shown. */
    static PageLoader shown(ReaderBookActivity reader, int sort) throws Exception {
        PageLoader loader = loader(reader);
        assertTrue("chapter " + sort + " not shown: at " + loader.getMCurrentChapterSort() + " status " + loader.getPageStatus(),
                AppTestSupport.waitUntil(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH
                        && loader.getMCurrentChapterSort() == sort && loader.getCurPage() != null, 10000));
        return loader;
    }

    /** Turns one page forward or back and lets the turn finish. */
    static void turn(PageLoader loader, boolean forward) {
        if (forward) {
            loader.skipToNextPage(true, 10);
        } else {
            loader.skipToPrePage(true, 10);
        }
        AppTestSupport.waitUntil(() -> false, 300);
    }

    /** Turns pages forward until the chapter changes to sort (at most 30 turns). */
    static void turnTo(PageLoader loader, int sort) {
        for (int i = 0; i < 30 && loader.getMCurrentChapterSort() != sort; i++) {
            turn(loader, loader.getMCurrentChapterSort() < sort);
        }
    }

    /** Taps the middle of the page, which shows or hides the menu. */
    static void tapCentre(ReaderBookActivity reader) {
        PageView page = reader.findViewById(R.id.read_pv_page);
        long t = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        float y = page.getHeight() / 2f;
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.waitUntil(() -> false, 300);
    }

    /** The text the page view shows. */
    static String pageText(ReaderBookActivity reader) {
        return String.join("\n", AppTestSupport.visibleTexts(reader.findViewById(R.id.read_pv_page)));
    }
}
