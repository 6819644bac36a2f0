package com.garvebex.read.book.cafe.novel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: search from the main screen's bar: hot keywords and books, a search, its history, a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchBookActivityTest {

    @Test
    public void searchBarShowsHotKeywordsThenFindsBooksAndOpensOne() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.linearLayout_home).performClick();
        assertTrue(FindingBooks.waitForTexts(main, 10000, "Salt and Starlight"));
        main.findViewById(R.id.search_bar_hint).performClick();
        Intent open = FindingBooks.started(main, SearchBookActivity.class);
        assertEquals("shuguan", open.getStringExtra("search_source"));
        Activity search = AppTestSupport.launch(open).get();

        ViewGroup hot = search.findViewById(R.id.hotSearchColl);
        assertTrue(AppTestSupport.waitUntil(() -> hot.getChildCount() == 6, 10000));
        System.out.println(AppTestSupport.visibleTexts(search.getWindow().getDecorView()));

        EditText field = search.findViewById(R.id.editText_search);
        field.setText("lighthouse");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = search.findViewById(R.id.searchListRecyclerView);
        assertTrue(AppTestSupport.waitUntil(() -> results.getAdapter().getItemCount() == 2, 10000));
        AppTestSupport.waitUntil(() -> false, 200);
        System.out.println(AppTestSupport.visibleTexts(search.getWindow().getDecorView()));
        assertTrue(FindingBooks.waitForTexts(search, 5000, "Letters to the Lighthouse", "Salt and Starlight"));
        assertEquals(View.GONE, search.findViewById(R.id.fm_hot).getVisibility());

        FindingBooks.viewWithText(results, "Letters to the Lighthouse").performClick();
        BookBean book = (BookBean) FindingBooks.started(search, BookDetailActivity.class).getSerializableExtra("BUNDLE_NAME");
        assertEquals("2001", book.getBookId());
    }
}
