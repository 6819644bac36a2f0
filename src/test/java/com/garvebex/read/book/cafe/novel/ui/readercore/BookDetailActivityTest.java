package com.garvebex.read.book.cafe.novel.ui.readercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: a book's detail from the home list: info, score, intro, shelf toggle, read. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    @Test
    public void detailShowsTheBookTogglesTheShelfAndOpensTheReader() throws Exception {
        MainActivity main = FindingBooks.startMain();
        main.findViewById(R.id.linearLayout_home).performClick();
        assertTrue(FindingBooks.waitForTexts(main, 10000, "Salt and Starlight"));
        ((View) FindingBooks.viewWithText(main.getWindow().getDecorView(), "Salt and Starlight").getParent()).performClick();
        Activity detail = AppTestSupport.launch(FindingBooks.started(main, BookDetailActivity.class)).get();

        assertTrue(FindingBooks.waitForTexts(detail, 10000, "Join shelf"));
        System.out.println(AppTestSupport.visibleTexts(detail.getWindow().getDecorView()));
        String user = UserUtils.getUserId();
        detail.findViewById(R.id.tv_add2library).performClick();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "Have join shelf"));
        assertTrue(AppTestSupport.server().shelfBookIds(user).contains("1002"));
        detail.findViewById(R.id.tv_add2library).performClick();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "Join shelf"));
        assertTrue(!AppTestSupport.server().shelfBookIds(user).contains("1002"));

        detail.findViewById(R.id.start_reading).performClick();
        Intent reader = FindingBooks.started(detail, ReaderBookActivity.class);
        ReadeBookBean book = (ReadeBookBean) reader.getSerializableExtra("BUNDLE_NAME");
        assertEquals("1002", book.getBookId());
        System.out.println(book.getBookTitle() + " " + book.getIntro());
        assertTrue(detail.isFinishing());
    }
}
