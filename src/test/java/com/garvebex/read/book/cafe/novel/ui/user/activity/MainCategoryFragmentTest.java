package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the category tab lists the server's categories and a chosen category's books. */
@RunWith(RobolectricTestRunner.class)
public class MainCategoryFragmentTest {

    @Test
    public void categoryTabShowsTheChosenCategorysBooks() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        main.findViewById(R.id.linearLayout_category).performClick();
        View tab = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_CATEGORY).getView();
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.findText(tab, "Fantasy") != null, 10000));
        assertNotNull(AppTestSupport.visibleTexts(tab).toString(), MainTestSupport.findText(tab, "Romance"));

        MainTestSupport.findText(tab, "Mystery").performClick();
        RecyclerView books = tab.findViewById(R.id.book_coll);
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(books).contains("The Clockmaker's Alibi"), 10000));
        // The list (scrolled further) holds exactly the category's books.
        List<String> titles = new ArrayList<>();
        for (Object book : ((BaseQuickAdapter<?, ?>) books.getAdapter()).getData()) {
            titles.add(((BookStoreBookListBean) book).getBookTitle());
        }
        assertEquals(Arrays.asList("The Clockmaker's Alibi", "Footprints in the Library"), titles);
    }
}
