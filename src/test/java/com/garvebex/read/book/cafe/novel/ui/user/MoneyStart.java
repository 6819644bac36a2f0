package com.garvebex.read.book.cafe.novel.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the program from its launcher as the money tests need it, and follows the screens it opens. */
public final class MoneyStart {

    private MoneyStart() {
    }

    /** Launcher -> splash (user check with the server) -> the main screen. */
    public static MainActivity main() throws Exception {
        AppTestSupport.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        Activity splash = AppTestSupport.launch(launcher).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        return (MainActivity) AppTestSupport.launch(shadowOf(splash).getNextStartedActivity()).get();
    }

    /** The main screen with its Me tab shown. */
    public static MainActivity meTab() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.linearLayout_mine).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        return main;
    }

    /** Whether the latest toast (the app's own toasts carry a view) shows this text. */
    public static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() != null && AppTestSupport.visibleTexts(toast.getView()).contains(text);
    }

    /** Clicks a view and starts the activity the click asked for. */
    public static Activity open(Activity from, View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000));
        return AppTestSupport.launch(shadowOf(from).getNextStartedActivity()).get();
    }
}
