package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the home tab shows the server's modules; a book in them opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    @Test
    public void homeTabShowsModulesAndAHotBookOpensItsDetail() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.linearLayout_home).performClick();
        boolean shown = FindingBooks.waitForTexts(main, 10000, "The Lantern Keeper's Apprentice", "Salt and Starlight");
        System.out.println(AppTestSupport.visibleTexts(main.getWindow().getDecorView()));
        assertTrue(shown);
        View title = FindingBooks.viewWithText(main.getWindow().getDecorView(), "Salt and Starlight");
        ((View) title.getParent()).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        Intent detail = FindingBooks.started(main, BookDetailActivity.class);
        BookBean book = (BookBean) detail.getSerializableExtra("BUNDLE_NAME");
        System.out.println(book.getBookId() + " " + book.getTitle());
    }
}
