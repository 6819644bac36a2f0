/*
 * Exercises the home tab against the test server's module data. The tab shows the module titles
 * and the hot-module label, a book item opens the detail page with that book's id, and the
 * floating icon opens promotion 1. A banner opens a detail page that loads its title from the
 * server, and "view all" on the fourth module sends a MainActivity intent that switches to the
 * category tab, filtered down to one book. A stale token makes the server refuse, and its own
 * message shows as a toast over the empty view. Started intents are read from the activity's
 * shadow instead of being launched; the detail and the new intent are passed back by hand where
 * needed.
 */
package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home (bookstore) tab loads its modules from the server; their books open the detail, "view all" the category tab. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    @Test
    public void homeTabShowsTheServersModules() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        main.findViewById(R.id.linearLayout_home).performClick();
        View home = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_HOME).getView();
        // Waiting for one known title makes sure the modules have arrived before the texts are
        // read.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(home).contains("Salt and Starlight"), 10000));
        List<String> texts = AppTestSupport.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Apprentice"));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.module_type_hot)));

        // A book opens its detail page; the floating icon opens the server's promotion.
        View book = MainTestSupport.findText(home, "Salt and Starlight");
        // findText returns the text view itself; climbing the parents up to the item view with the
        // book-store id reaches the view that holds the click listener.
        while (book.getId() != R.id.bookStore_soarItemView) {
            book = (View) book.getParent();
        }
        book.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees the
        // promotion's intent and not this one.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The book travels as a serializable BookBean under the BUNDLE_NAME extra.
        assertEquals("1002", ((BookBean) detail.getSerializableExtra("BUNDLE_NAME")).getBookId());
        home.findViewById(R.id.float_coin).performClick();
        Intent promotion = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals(1, promotion.getIntExtra("activityId", 0));
    }

    @Test
    public void refusedRequestWithoutCacheShowsToastAndEmptyView() throws Exception {
        Activity splash = MainTestSupport.startSplash();
        // The server no longer knows this token.
        UserInfoManager.getUserInfo().token = "stale";
        // The stale token is set between splash and main, so the home tab's very first request
        // already carries it and the tab has no earlier module data to show.
        MainActivity main = MainTestSupport.openMain(splash);
        main.findViewById(R.id.linearLayout_home).performClick();
        View empty = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_HOME).getView().findViewById(R.id.customEmptyView);
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.toastText() != null, 10000));
        // The server's own message is shown.
        assertEquals("user check needed", MainTestSupport.toastText());
        // With nothing to list, the empty view stays visible under the toast.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aBookBannerOpensADetailThatFillsFromTheServer() throws Exception {
        MainActivity main = FindingBooks.startMain();
        FindingBooks.homeHotBooks(main);
        // The pager sits somewhere inside the banner container, so it is found by searching that
        // subtree.
        ViewPager pager = findPager(main.findViewById(R.id.vp_banner));
        View banner = pager.getChildAt(0);
        banner.performClick();
        Intent open = FindingBooks.started(main, BookDetailActivity.class);
        BookBean listed = (BookBean) open.getSerializableExtra("BUNDLE_NAME");
        assertEquals("HomeBanner", listed.getFrom());
        // An empty title shows that the banner's intent carries the id and the HomeBanner source,
        // but no book data.
        assertEquals("", listed.getTitle());

        // The banner carries only the book's id: the detail shows what the server says of it.
        Activity detail = AppTestSupport.launch(open).get();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "The Lantern Keeper's Apprentice", "Add to shelf"));
    }

    /**
     * Depth-first search, the view itself included, returning the first ViewPager met, or null
     * when the subtree has none.
     */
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
        // The category tab is opened first so its list exists and shows the server's two books;
        // the later count of one then proves the filter changed it.
        main.findViewById(R.id.linearLayout_category).performClick();
        RecyclerView books = main.findViewById(R.id.book_coll);
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 2, 10000));
        main.findViewById(R.id.linearLayout_home).performClick();
        RecyclerView modules = main.findViewById(R.id.home_recyclerView);
        // Five modules arrive; the one at adapter position 3 is the limited-time free module whose
        // "view all" is tapped.
        assertTrue(AppTestSupport.waitUntil(() -> modules.getAdapter().getItemCount() == 5, 10000));
        // A RecyclerView binds holders only for positions on screen, so the list is scrolled and
        // the test waits before asking for the holder at position 3.
        modules.scrollToPosition(3);
        AppTestSupport.waitUntil(() -> modules.findViewHolderForAdapterPosition(3) != null, 2000);
        modules.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.bookStore_viewAll).performClick();

        Intent tab = FindingBooks.started(main, MainActivity.class);
        // Handing the started intent to the controller delivers it to the running MainActivity as
        // a new intent, which switches it to the category tab.
        controller.newIntent(tab);
        // The limited-time free category holds the one book the server sells that way.
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 1, 10000));
        assertTrue(FindingBooks.waitForTexts(main, 5000, "Letters to the Lighthouse"));
    }
}
