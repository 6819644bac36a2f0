package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
    public void aBookBannerOpensADetailThatFillsFromTheServer() throws Exception {
        MainActivity main = FindingBooks.startMain();
        FindingBooks.homeHotBooks(main);
        ViewPager pager = findPager(main.findViewById(R.id.vp_banner));
        View banner = pager.getChildAt(0);
        banner.performClick();
        Intent open = FindingBooks.started(main, BookDetailActivity.class);
        BookBean listed = (BookBean) open.getSerializableExtra("BUNDLE_NAME");
        assertEquals("HomeBanner", listed.getFrom());
        assertEquals("", listed.getTitle());

        // The banner carries only the book's id: the detail shows what the server says of it.
        Activity detail = AppTestSupport.launch(open).get();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "The Lantern Keeper's Apprentice", "Join shelf"));
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
