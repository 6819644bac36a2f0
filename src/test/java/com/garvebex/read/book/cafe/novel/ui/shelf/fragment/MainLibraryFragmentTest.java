package com.garvebex.read.book.cafe.novel.ui.shelf.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient;
import com.garvebex.read.book.cafe.novel.net.SigninHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the library tab shows the user's shelf, today's read minutes and the sign-in days. */
@RunWith(RobolectricTestRunner.class)
public class MainLibraryFragmentTest {

    @Test
    public void shelfTabShowsShelfBooksReadMinutesAndSignInDays() throws Exception {
        Activity splash = MainTestSupport.startSplash();
        Application app = RuntimeEnvironment.getApplication();
        for (String bookId : new String[] {"1001", "2001"}) {
            MainTestSupport.call((lcd, l) -> ReadBookHttpClient.getInstance().addReadBookCase(app, lcd, l, bookId, false));
        }
        MainTestSupport.call((lcd, l) -> SigninHttpClient.getInstance().getaddUserSign(app, lcd, l));
        MainTestSupport.call((lcd, l) -> UserHttpClient.getInstance().reportUserReadTime(app, lcd, l, 6008, 12L));

        MainActivity main = MainTestSupport.openMain(splash);
        View shelf = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).getView();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(shelf).contains("12 Mins"), 10000));
        List<String> texts = AppTestSupport.visibleTexts(shelf);
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Apprentice"));
        assertTrue(texts.toString(), texts.contains("Letters to the Lighthouse"));
        assertTrue(texts.toString(), texts.contains("1Unit day"));
    }
}
