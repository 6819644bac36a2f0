package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Job 4: the category tab lists the server's categories; another category shows its books; a book opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MainCategoryFragmentTest {

    @Test
    public void categoryTabSwitchesCategoryAndOpensABook() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.linearLayout_category).performClick();
        RecyclerView categories = main.findViewById(R.id.category_coll);
        RecyclerView books = main.findViewById(R.id.book_coll);
        assertTrue(AppTestSupport.waitUntil(() -> categories.getAdapter().getItemCount() > 3 && books.getAdapter().getItemCount() > 1, 10000));
        System.out.println(AppTestSupport.visibleTexts(main.getWindow().getDecorView()));

        FindingBooks.viewWithText(categories, "Mystery").performClick();
        assertTrue(FindingBooks.waitForTexts(main, 10000, "The Clockmaker's Alibi", "Footprints in the Library"));
        System.out.println(AppTestSupport.visibleTexts(main.getWindow().getDecorView()));
        FindingBooks.viewWithText(books, "Footprints in the Library").performClick();
        BookBean book = (BookBean) FindingBooks.started(main, BookDetailActivity.class).getSerializableExtra("BUNDLE_NAME");
        assertEquals("1004", book.getBookId());
    }
}
