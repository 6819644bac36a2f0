/*
 * Most tests get their detail intent by clicking the first hot book on the home tab. The bean
 * under "BUNDLE_NAME" then supplies the expected title, author, score and intro. Each shelf click
 * is checked twice, on the button's label and on the test server's shelf for the current user id.
 * The refusal test opens two detail screens on one book, so that one removes the book and the
 * other's later removal meets a shelf that no longer holds it.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity;
import com.garvebex.read.book.cafe.novel.ui.main.SearchBookActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import readerserver.ReaderServer;

/** A book's detail: info, score and intro, the shelf toggle, read, and its search and sign-in entries. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    @Test
    public void detailShowsTheBookTogglesTheShelfAndOpensTheReader() throws Exception {
        Intent open = openFromHome();
        BookBean listed = (BookBean) open.getSerializableExtra("BUNDLE_NAME");
        Activity detail = AppTestSupport.launch(open).get();
        // The score is matched by its whole part, turned to text.
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "Add to shelf", listed.getTitle(), listed.getAuthor(),
                String.valueOf(listed.getBookScore().getWhole())));
        assertEquals(listed.getIntroduce(), text(detail, R.id.book_introducion_content));

        ReaderServer server = AppTestSupport.server();
        String user = UserUtils.getUserId();
        // The same button adds and removes; after each click the test waits for the label, then
        // reads the server's shelf.
        detail.findViewById(R.id.tv_add2library).performClick();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "On shelf"));
        assertTrue(server.shelfBookIds(user).contains(listed.getBookId()));
        detail.findViewById(R.id.tv_add2library).performClick();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "Add to shelf"));
        assertFalse(server.shelfBookIds(user).contains(listed.getBookId()));

        detail.findViewById(R.id.start_reading).performClick();
        ReadeBookBean book = (ReadeBookBean) FindingBooks.started(detail, ReaderBookActivity.class).getSerializableExtra("BUNDLE_NAME");
        assertEquals(listed.getBookId(), book.getBookId());
        assertEquals(listed.getTitle(), book.getBookTitle());
        // The book was taken off the shelf just above, and the reader's bean carries 0 for it.
        assertEquals(0, book.isCollect());
        // Opening the reader finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailOpensSearchAndSignIn() throws Exception {
        Activity detail = AppTestSupport.launch(openFromHome()).get();
        detail.findViewById(R.id.textview_search).performClick();
        // From here the source extra is "bookdetail", not the "shuguan" of the main screen's
        // search bar.
        assertEquals("bookdetail", FindingBooks.started(detail, SearchBookActivity.class).getStringExtra("search_source"));
        detail.findViewById(R.id.search_bar_hint_gift).performClick();
        FindingBooks.started(detail, SignInActivity.class);
    }

    @Test
    public void refusedShelfRemovalLeavesTheBookMarkedOnTheShelf() throws Exception {
        Intent open = openFromHome();
        String bookId = ((BookBean) open.getSerializableExtra("BUNDLE_NAME")).getBookId();
        Activity first = AppTestSupport.launch(open).get();
        assertTrue(FindingBooks.waitForTexts(first, 10000, "Add to shelf"));
        first.findViewById(R.id.tv_add2library).performClick();
        assertTrue(FindingBooks.waitForTexts(first, 10000, "On shelf"));
        // The second screen is launched from the same intent after the add, so it starts out
        // showing "On shelf".
        Activity second = AppTestSupport.launch(open).get();
        assertTrue(FindingBooks.waitForTexts(second, 10000, "On shelf"));
        first.findViewById(R.id.tv_add2library).performClick();
        assertTrue(FindingBooks.waitForTexts(first, 10000, "Add to shelf"));

        // The book is no longer on the server's shelf, so it refuses the second screen's removal.
        second.findViewById(R.id.tv_add2library).performClick();
        // A fixed one-second pause: the condition never holds, which leaves time for the refused
        // request to come back.
        AppTestSupport.waitUntil(() -> false, 1000);
        // The refusal leaves the label at "On shelf", the button enabled, and the server's shelf
        // without the book.
        assertEquals("On shelf", text(second, R.id.tv_add2library));
        assertTrue(second.findViewById(R.id.tv_add2library).isEnabled());
        assertFalse(AppTestSupport.server().shelfBookIds(UserUtils.getUserId()).contains(bookId));
    }

    @Test
    public void detailWithoutABookCloses() throws Exception {
        AppTestSupport.server();
        // No "BUNDLE_NAME" extra is given, and the screen finishes itself when created.
        Activity detail = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)).get();
        assertTrue(detail.isFinishing());
    }

    /** The detail intent the home tab builds for its first hot book. */
    private static Intent openFromHome() throws Exception {
        MainActivity main = FindingBooks.startMain();
        RecyclerView hot = FindingBooks.homeHotBooks(main);
        // The first child of the hot list is clicked, so the intent is for the book shown first.
        hot.getChildAt(0).performClick();
        return FindingBooks.started(main, BookDetailActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
