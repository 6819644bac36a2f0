/*
 * Each test reaches the search screen by clicking the main screen's search hint and launching the
 * intent that click started. It then types a query and submits it, either with a key event or with
 * an editor action. Results do not appear at once, so adapter counts and visible texts are polled
 * within time limits. Search words are also held in the list MMKVDefaultManager returns, which
 * lets history outlive one search screen. Only the first test loads the home tab's hot books
 * before opening search.
 */
package com.garvebex.read.book.cafe.novel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the main screen's bar: hot keywords and books, a search, its history, a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchBookActivityTest {

    @Test
    public void searchBarShowsHotKeywordsThenFindsBooksAndOpensOne() throws Exception {
        MainActivity main = FindingBooks.startMain();
        // Loads the home tab's hot book list first, because the search screen's popular books are
        // taken from it; six of them are expected below.
        FindingBooks.homeHotBooks(main);
        main.findViewById(R.id.search_bar_hint).performClick();
        Intent open = FindingBooks.started(main, SearchBookActivity.class);
        // Opened from the main screen, the source extra is "shuguan"; BookDetailActivityTest
        // expects "bookdetail" for the detail page's entry.
        assertEquals("shuguan", open.getStringExtra("search_source"));
        Activity search = AppTestSupport.launch(open).get();

        ViewGroup hot = search.findViewById(R.id.hotSearchColl);
        // Polls for up to 10 s until exactly six hot keyword views have been added.
        assertTrue(AppTestSupport.waitUntil(() -> hot.getChildCount() == 6, 10000));
        // Hot keywords from the server, hot books from the home tab's list.
        assertTrue(FindingBooks.waitForTexts(search, 5000, "Popular searches", "Popular books"));
        assertEquals(6, ((RecyclerView) search.findViewById(R.id.searchHotModuleRecyclerView)).getAdapter().getItemCount());
        // The second keyword is clicked, and the detail it opens must be for a book whose title
        // equals that keyword's text.
        TextView keyword = (TextView) hot.getChildAt(1);
        keyword.performClick();
        BookBean hotBook = (BookBean) FindingBooks.started(search, BookDetailActivity.class).getSerializableExtra("BUNDLE_NAME");
        assertEquals(keyword.getText().toString(), hotBook.getTitle());

        RecyclerView results = search(search, "lighthouse");
        assertTrue(AppTestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 2, 10000));
        assertTrue(FindingBooks.waitForTexts(search, 5000, "Letters to the Lighthouse", "Salt and Starlight"));
        // Once results arrive, the hot panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.fm_hot).getVisibility());

        FindingBooks.viewWithText(results, "Letters to the Lighthouse").performClick();
        BookBean book = (BookBean) FindingBooks.started(search, BookDetailActivity.class).getSerializableExtra("BUNDLE_NAME");
        // The result row titled "Letters to the Lighthouse" carries book id 2001 into the detail
        // intent.
        assertEquals("2001", book.getBookId());
    }

    @Test
    public void blankQuerySearchesNothingAndAnUnmatchedOneShowsNoData() throws Exception {
        Activity search = openSearch();
        RecyclerView results = search(search, "   ");
        // The condition never holds, so this is a plain 500 ms pause in which a search started by
        // mistake could still change the screen.
        AppTestSupport.waitUntil(() -> false, 500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.fm_hot).getVisibility());
        // A blank query leaves the hot panel shown, adds no history label and fills no results.
        assertEquals(View.GONE, search.findViewById(R.id.textView_searchHistory).getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());

        search(search, "zeppelin");
        View empty = search.findViewById(R.id.fm_empty);
        // An unmatched query shows the empty panel in place of the result list.
        assertTrue(AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertTrue(AppTestSupport.visibleTexts(empty).contains("Nothing here yet"));
        assertEquals(View.GONE, search.findViewById(R.id.fm_searchList).getVisibility());
    }

    @Test
    public void historyOutlivesTheScreenItsWordSearchesAgainAndClearEmptiesIt() throws Exception {
        Activity first = openSearch();
        RecyclerView firstResults = search(first, "thistle");
        assertTrue(AppTestSupport.waitUntil(() -> firstResults.getAdapter().getItemCount() == 1, 10000));
        // The first screen is finished so the history checked below cannot come from that screen
        // alone.
        first.finish();

        Activity again = openSearch();
        assertEquals(View.VISIBLE, again.findViewById(R.id.textView_searchHistory).getVisibility());
        ViewGroup history = again.findViewById(R.id.historySearchColl);
        // Clicking a history word runs the same search again and gives the one thistle result.
        FindingBooks.viewWithText(history, "thistle").performClick();
        RecyclerView results = again.findViewById(R.id.searchListRecyclerView);
        assertTrue(AppTestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 1, 10000));
        assertTrue(FindingBooks.waitForTexts(again, 5000, "A Crown of Thistles"));

        again.findViewById(R.id.clear_search_history).performClick();
        // Clear empties both the shown word views and the stored word list.
        assertEquals(0, history.getChildCount());
        assertTrue(MMKVDefaultManager.getInstance().getSearchWords().isEmpty());
    }

    @Test
    public void keyboardSearchKeyStartsTheSearch() throws Exception {
        Activity search = openSearch();
        EditText field = search.findViewById(R.id.editText_search);
        field.setText("thistle");
        // The on-screen keyboard's search key sends the action without a key event.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.searchListRecyclerView);
        assertTrue(AppTestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 1, 10000));
        assertTrue(FindingBooks.waitForTexts(search, 5000, "A Crown of Thistles"));
    }

    private static Activity openSearch() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.search_bar_hint).performClick();
        // Opens a fresh main screen on each call and returns the search activity once it is
        // created from the started intent.
        return AppTestSupport.launch(FindingBooks.started(main, SearchBookActivity.class)).get();
    }

    /** Types the words and presses the keyboard's enter, as the user starts a search. */
    private static RecyclerView search(Activity search, String words) {
        EditText field = search.findViewById(R.id.editText_search);
        field.setText(words);
        // Only the key-down event is sent, and the result checks in these tests rely on it alone
        // starting the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The list is returned at once, before any result arrives, so callers poll its adapter.
        return search.findViewById(R.id.searchListRecyclerView);
    }
}
