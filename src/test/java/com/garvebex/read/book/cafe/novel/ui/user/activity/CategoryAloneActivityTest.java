/*
 * Two Robolectric tests reach CategoryAloneActivity from the VIP page's right panel. Robolectric
 * only records started intents, so each step takes the intent from FindingBooks.started and
 * launches it with AppTestSupport.launch. The first test picks "Fantasy", pages its books from 10
 * to 12 and opens the last book's detail, checking the BookBean in the intent. The second loads
 * the main category tab first. It then expects the standalone screen to list a single book and the
 * static externalIntentCategoryId to be 0.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The standalone category screen from the VIP page: a category's pages, a book to its detail. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAloneActivityTest {

    @Test
    public void vipPageOpensCategoriesWhoseSecondPageBookOpensItsDetail() throws Exception {
        MainActivity main = FindingBooks.startMain();
        // The companion's start only records the intent; the next line launches it.
        UserVipActivity.Companion.start(main);
        Activity vip = AppTestSupport.launch(FindingBooks.started(main, UserVipActivity.class)).get();
        vip.findViewById(R.id.vip_right1_panel).performClick();
        Activity alone = AppTestSupport.launch(FindingBooks.started(vip, CategoryAloneActivity.class)).get();

        RecyclerView categories = alone.findViewById(R.id.category_coll);
        RecyclerView books = alone.findViewById(R.id.book_coll);
        assertTrue(AppTestSupport.waitUntil(() -> FindingBooks.viewWithText(categories, "Fantasy") != null, 10000));
        // Let the screen's first answers settle before choosing a category.
        AppTestSupport.waitUntil(() -> false, 1000);
        FindingBooks.viewWithText(categories, "Fantasy").performClick();
        // The first page of the chosen category holds 10 books.
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 10, 10000));
        ((SmartRefreshLayout) alone.findViewById(R.id.smartRefreshLayout_view)).autoLoadMore();
        // Load-more appends the second page, bringing the list to 12.
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 12, 10000));
        // Scrolling to index 11 binds the last row, so its title can be found as visible text.
        books.scrollToPosition(11);
        assertTrue(FindingBooks.waitForTexts(alone, 5000, "A Crown of Thistles"));

        FindingBooks.viewWithText(books, "A Crown of Thistles").performClick();
        // The detail screen gets the book serialized under "BUNDLE_NAME", and its id must be
        // "3010".
        BookBean book = (BookBean) FindingBooks.started(alone, BookDetailActivity.class).getSerializableExtra("BUNDLE_NAME");
        assertEquals("3010", book.getBookId());
    }

    @Test
    public void withCategoriesCachedTheVipEntryOpensTheVipFreeCategory() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.linearLayout_category).performClick();
        RecyclerView tabBooks = main.findViewById(R.id.book_coll);
        // More than one item on the category tab means its list has loaded before the VIP entry is
        // used.
        assertTrue(AppTestSupport.waitUntil(() -> tabBooks.getAdapter().getItemCount() > 1, 10000));
        UserVipActivity.Companion.start(main);
        Activity vip = AppTestSupport.launch(FindingBooks.started(main, UserVipActivity.class)).get();
        vip.findViewById(R.id.vip_right1_panel).performClick();
        Activity alone = AppTestSupport.launch(FindingBooks.started(vip, CategoryAloneActivity.class)).get();

        // The server's one VIP-free book, not the first category's two.
        RecyclerView books = alone.findViewById(R.id.book_coll);
        // Exactly one book must show.
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 1, 10000));
        assertTrue(FindingBooks.waitForTexts(alone, 5000, "The Clockmaker's Alibi"));
        // The static category id is read after the screen has loaded its list.
        assertEquals(0, CategoryAloneActivity.externalIntentCategoryId);
    }
}
