/*
 * Robolectric tests for the shelf edit screen, which the library tab's pop-up menu opens for a
 * result. mainWithShelf adds books on the server before the main screen opens and waits until the
 * shelf has drawn. openEdit taps the menu and returns the recorded for-result intent, which each
 * test launches itself. pick climbs from a title's text to its grid cell and taps it.
 * shelfOnServer reads the server's shelf back as ids, newest first, so each test can see what a
 * delete removed.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Edit shelf from the library tab's pop-up menu, delete a book. */
@RunWith(RobolectricTestRunner.class)
public class UserBookShelfEditActivityTest {

    @Test
    public void deletingAPickedBookRemovesItFromServerAndShelf() throws Exception {
        // Books are added in the order 1001, 1003, 2002, so the server lists 2002 first.
        MainActivity main = mainWithShelf("1001", "1003", "2002");
        View shelf = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).getView();
        ShadowActivity.IntentForResult edit = openEdit(main);

        Activity screen = AppTestSupport.launch(edit.intent).get();
        // The shelf lists the books last added first; pick the first one and delete it.
        pick(screen, "A Summer of Borrowed Umbrellas");
        screen.findViewById(R.id.right_image).performClick();
        // The confirm dialog's right button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogRightBtn).performClick();
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 10000));
        assertEquals(main.getString(R.string.bookshelf_removed_successfully_text), MainTestSupport.toastText());

        // 2002 is gone, and the other two keep their newest-first order.
        assertEquals(Arrays.asList("1003", "1001"), shelfOnServer());
        // Robolectric does not deliver results, so the edit screen's result code and intent are
        // passed to main by hand. Only after that must the shelf drop the deleted title.
        shadowOf(main).receiveResult(edit.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(AppTestSupport.waitUntil(() -> !AppTestSupport.visibleTexts(shelf).contains("A Summer of Borrowed Umbrellas"), 5000));
        // The other book is still listed, so the shelf was redrawn with the remaining books.
        assertTrue(AppTestSupport.visibleTexts(shelf).contains("The Clockmaker's Alibi"));
    }

    @Test
    public void deleteWithNothingPickedOnlyAsksForABook() throws Exception {
        MainActivity main = mainWithShelf("1001", "1002");
        Activity screen = AppTestSupport.launch(openEdit(main).intent).get();
        screen.findViewById(R.id.right_image).performClick();
        // Lets 300 ms pass for the toast.
        AppTestSupport.waitUntil(() -> false, 300);
        assertEquals(main.getString(R.string.select_least_one_book_text), MainTestSupport.toastText());
        // With nothing picked, the screen stays open and the server shelf is unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(Arrays.asList("1002", "1001"), shelfOnServer());
    }

    @Test
    public void refusedDeleteTellsTheUserAndCloses() throws Exception {
        MainActivity main = mainWithShelf("1001", "1002");
        Activity screen = AppTestSupport.launch(openEdit(main).intent).get();
        // Meanwhile the book has left the shelf (e.g. on another device): the server refuses.
        MainTestSupport.call((lcd, l) -> UserHttpClient.getInstance().bookShelfDel(main, lcd, l, false, new ArrayList<>(Arrays.asList("1002"))));
        pick(screen, "Salt and Starlight");
        screen.findViewById(R.id.right_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogRightBtn).performClick();
        assertTrue(AppTestSupport.waitUntil(screen::isFinishing, 10000));
        assertEquals(main.getString(R.string.bookshelf_removed_fail_text), MainTestSupport.toastText());
        // The refused delete ends with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /** The main screen of a new user who has put these books on the shelf, in this order. */
    private static MainActivity mainWithShelf(String... bookIds) throws Exception {
        Activity splash = MainTestSupport.startSplash();
        Application app = RuntimeEnvironment.getApplication();
        for (String bookId : bookIds) {
            // Each book is added through the read-book client on the application context before
            // the main screen exists.
            MainTestSupport.call((lcd, l) -> ReadBookHttpClient.getInstance().addReadBookCase(app, lcd, l, bookId, false));
            // A 5 ms pause separates the add times, so the newest-first order follows the argument
            // order.
            Thread.sleep(5);
        }
        MainActivity main = MainTestSupport.openMain(splash);
        View shelf = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).getView();
        // Returns only once the shelf fragment has drawn, which is known by this title appearing.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(shelf).contains("The Lantern Keeper's Apprentice"), 10000));
        return main;
    }

    /** Taps the book's cell in the edit grid. */
    private static void pick(Activity screen, String title) {
        View view = MainTestSupport.findText(screen.getWindow().getDecorView(), title);
        // Climbs parents until it reaches the cell id. A title outside any cell ends in an
        // exception once the climb passes the window's root.
        while (view.getId() != R.id.relativeLayout_bookView) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The pop-up menu's edit entry opens the edit screen for a result. */
    private static ShadowActivity.IntentForResult openEdit(MainActivity main) {
        main.findViewById(R.id.search_bar_pop).performClick();
        main.findViewById(R.id.search_bar_pop_edit).performClick();
        // Takes the next for-result start that Robolectric recorded. The class check shows the
        // edit entry opened the edit screen.
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserBookShelfEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        return edit;
    }

    @SuppressWarnings("unchecked")
    private static List<String> shelfOnServer() {
        List<String> ids = new ArrayList<>();
        // call returns Object, hence the unchecked cast to the shelf bean list below.
        Object shelf = MainTestSupport.call((lcd, l) -> UserHttpClient.getInstance().getUserBookShelf(RuntimeEnvironment.getApplication(), lcd, l, false));
        for (UserBookShelfBean book : (List<UserBookShelfBean>) shelf) {
            ids.add(book.bookId);
        }
        return ids;
    }
}
