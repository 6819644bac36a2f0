package com.garvebex.read.book.cafe.novel.scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        AppTestSupport.server().setLogging(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        Activity splash = AppTestSupport.launch(launcher).get();
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        Activity main = AppTestSupport.launch(shadowOf(splash).getNextStartedActivity()).get();
        AppTestSupport.waitUntil(() -> false, 3000);
        System.out.println("=== SHELF " + AppTestSupport.visibleTexts(main.getWindow().getDecorView()));
        int[] tabs = {R.id.linearLayout_home, R.id.linearLayout_category, R.id.linearLayout_mine};
        for (int t : tabs) {
            main.findViewById(t).performClick();
            AppTestSupport.waitUntil(() -> false, 4000);
            System.out.println("=== TAB " + AppTestSupport.visibleTexts(main.getWindow().getDecorView()));
        }
        int[] clicks = {R.id.search_bar_hint, R.id.search_bar_hint_gift, R.id.search_bar_switch_language};
        for (int c : clicks) {
            android.view.View v = main.findViewById(c);
            System.out.println("=== CLICK " + c + " vis=" + v.getVisibility());
            v.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            System.out.println("=== STARTED " + next);
        }
        main.onBackPressed();
        AppTestSupport.waitUntil(() -> false, 2000);
        main.findViewById(R.id.linearLayout_home).performClick();
        main.onBackPressed();
        AppTestSupport.waitUntil(() -> false, 3000);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            System.out.println("=== FRAG " + f + " " + (f.getView() == null ? "" : AppTestSupport.visibleTexts(f.getView())));
        }
    }
}
