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
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps the reader tests share: the program started to the shelf with some books on it, a shelf
 * book opened in the reader, waiting for a chapter, turning pages and tapping the page as a
 * reader would.
 */
final class ReaderSteps {

    private ReaderSteps() {
    }

    /**
     * Like AppTestSupport.waitUntil, but the main looper's clock moves on with the real time, so
     * the reader's delayed main-thread work runs (ReadPresenter frees a chapter for a new request
     * 10 ms after its answer; ReadTimeReport ticks each second).
     */
    static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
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
        waitFor(() -> false, 600); // the shelf's double-tap guard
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
                waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH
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
        waitFor(() -> false, 300);
    }

    /** Turns pages forward until the chapter changes to sort (at most 30 turns). */
    static void turnTo(PageLoader loader, int sort) {
        for (int i = 0; i < 30 && loader.getMCurrentChapterSort() != sort; i++) {
            turn(loader, loader.getMCurrentChapterSort() < sort);
        }
    }

    /**
     * Lets the main looper run for ms while drawing the screen each frame, so animations driven
     * from drawing (the catalogue drawer sliding in) finish.
     */
    static void frames(android.app.Activity activity, long ms) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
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
        waitFor(() -> false, 300);
    }

    /** The text the page view shows. */
    static String pageText(ReaderBookActivity reader) {
        return String.join("\n", AppTestSupport.visibleTexts(reader.findViewById(R.id.read_pv_page)));
    }
}
