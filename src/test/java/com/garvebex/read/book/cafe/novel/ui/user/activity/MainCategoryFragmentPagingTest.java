/*
 * A Robolectric test on the main screen's category tab selects "Fantasy" and waits for its 10-book
 * first page. It then asks the SmartRefreshLayout to load more twice. The first request waits for
 * the layout to be idle and brings the list to 12. The second request, made after loading ends,
 * must leave the count at 12 with no load running.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category tab pages a category's list and asks for nothing past its last page. */
@RunWith(RobolectricTestRunner.class)
public class MainCategoryFragmentPagingTest {

    @Test
    public void categoryTabAppendsTheSecondPageThenStops() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.linearLayout_category).performClick();
        RecyclerView categories = main.findViewById(R.id.category_coll);
        RecyclerView books = main.findViewById(R.id.book_coll);
        // Waits for both the "Fantasy" label and the tab's first list, so the click below is not
        // overtaken by the initial load.
        assertTrue(AppTestSupport.waitUntil(() -> FindingBooks.viewWithText(categories, "Fantasy") != null
                && books.getAdapter().getItemCount() > 1, 10000));
        // Let the screen's first answers settle before choosing a category.
        AppTestSupport.waitUntil(() -> false, 1000);
        FindingBooks.viewWithText(categories, "Fantasy").performClick();
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 10, 10000));

        SmartRefreshLayout refresh = main.findViewById(R.id.smartRefreshLayout_view);
        // A load-more asked for while the list still settles from the choice is ignored.
        assertTrue(AppTestSupport.waitUntil(() -> refresh.getState() == RefreshState.None, 5000));
        // The layout was idle when asked, so this request is acted on.
        refresh.autoLoadMore();
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 12, 10000));
        // The second request starts only after the first load has ended.
        assertTrue(AppTestSupport.waitUntil(() -> !refresh.isLoading(), 5000));
        refresh.autoLoadMore();
        // After a second with no change expected, the count must still be 12 and the layout not
        // loading.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals(12, books.getAdapter().getItemCount());
        assertTrue(!refresh.isLoading());
    }
}
