package com.garvebex.read.book.cafe.novel.ui.bookstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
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

/** Job 3: the home (bookstore) tab loads its modules from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    @Test
    public void homeTabShowsTheServersModules() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        main.findViewById(R.id.linearLayout_home).performClick();
        View home = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_HOME).getView();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(home).contains("Salt and Starlight"), 10000));
        List<String> texts = AppTestSupport.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Apprentice"));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.module_type_hot)));

        // A book opens its detail page; the floating icon opens the server's promotion.
        View book = MainTestSupport.findText(home, "Salt and Starlight");
        while (book.getId() != R.id.bookStore_soarItemView) {
            book = (View) book.getParent();
        }
        book.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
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
        MainActivity main = MainTestSupport.openMain(splash);
        main.findViewById(R.id.linearLayout_home).performClick();
        View empty = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_HOME).getView().findViewById(R.id.customEmptyView);
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.toastText() != null, 10000));
        // The server's own message is shown.
        assertEquals("user check needed", MainTestSupport.toastText());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
