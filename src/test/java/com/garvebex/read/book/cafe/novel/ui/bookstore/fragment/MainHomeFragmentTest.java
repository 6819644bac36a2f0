package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;

/** Job 3: the home tab shows the server's modules; their books open the detail, "view all" the category tab. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    @Test
    public void homeTabShowsHotBooksAndOneOpensItsDetail() throws Exception {
        MainActivity main = FindingBooks.startMain();
        RecyclerView hot = FindingBooks.homeHotBooks(main);
        String first = FindingBooks.titleOf(hot.getChildAt(0));
        String second = FindingBooks.titleOf(hot.getChildAt(1));
        assertTrue(FindingBooks.waitForTexts(main, 1000, first, second));
        assertNotEquals(first, second);

        hot.getChildAt(1).performClick();
        BookBean book = (BookBean) FindingBooks.started(main, BookDetailActivity.class).getSerializableExtra("BUNDLE_NAME");
        assertEquals(second, book.getTitle());
        assertEquals("home-hot", book.getFrom());
    }

    @Test
    public void viewAllOfTheLimitedFreeModuleShowsThatCategoryOnTheCategoryTab() throws Exception {
        ActivityController<MainActivity> controller = FindingBooks.startMainController();
        MainActivity main = controller.get();
        main.findViewById(R.id.linearLayout_category).performClick();
        RecyclerView books = main.findViewById(R.id.book_coll);
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 2, 10000));
        main.findViewById(R.id.linearLayout_home).performClick();
        RecyclerView modules = main.findViewById(R.id.home_recyclerView);
        assertTrue(AppTestSupport.waitUntil(() -> modules.getAdapter().getItemCount() == 5, 10000));
        modules.scrollToPosition(3);
        AppTestSupport.waitUntil(() -> modules.findViewHolderForAdapterPosition(3) != null, 2000);
        modules.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.bookStore_viewAll).performClick();

        Intent tab = FindingBooks.started(main, MainActivity.class);
        controller.newIntent(tab);
        // The limited-time free category holds the one book the server sells that way.
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 1, 10000));
        assertTrue(FindingBooks.waitForTexts(main, 5000, "Letters to the Lighthouse"));
    }
}
