package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps the tests of finding a book share: the program's start, views by text, started screens. */
public final class FindingBooks {

    private FindingBooks() {
    }

    /** Starts the program from its launcher, as the user does, and returns the main screen it opens. */
    public static MainActivity startMain() throws Exception {
        return startMainController().get();
    }

    /** As startMain, with the main screen's controller (to hand it a new intent). */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> startMainController() throws Exception {
        AppTestSupport.server();
        // A new process, as each test's fresh install has: the user caches and the double-tap guards are
        // static and would otherwise outlive the previous test (Robolectric restarts the clock and drops queued tasks).
        AccountTestSupport.freshInstall();
        AppTestSupport.forgetLastTap();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        Activity splash = AppTestSupport.launch(launcher).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        return (ActivityController<MainActivity>) AppTestSupport.launch(shadowOf(splash).getNextStartedActivity());
    }

    /** Opens the home tab and returns its hot-books grid once the server's six books show in it. */
    public static RecyclerView homeHotBooks(MainActivity main) {
        main.findViewById(R.id.linearLayout_home).performClick();
        RecyclerView modules = main.findViewById(R.id.home_recyclerView);
        RecyclerView[] hot = new RecyclerView[1];
        assertTrue(AppTestSupport.waitUntil(() -> {
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(1);
            hot[0] = holder == null ? null : holder.itemView.findViewById(R.id.bookStore_bottomRecyclerView);
            return hot[0] != null && hot[0].getAdapter() != null && hot[0].getAdapter().getItemCount() == 6
                    && hot[0].getChildCount() > 1;
        }, 10000));
        return hot[0];
    }

    /** The title a book row shows. */
    public static String titleOf(View row) {
        return ((TextView) row.findViewById(R.id.bookStore_soarBookName)).getText().toString();
    }

    /** Waits until every text shows under the activity's window. */
    public static boolean waitForTexts(Activity activity, long ms, String... texts) {
        return AppTestSupport.waitUntil(() -> {
            List<String> shown = AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
            for (String t : texts) {
                if (!shown.contains(t)) {
                    return false;
                }
            }
            return true;
        }, ms);
    }

    /** The visible TextView showing exactly this text under a view, or null. */
    public static TextView viewWithText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The activity the given one started last, checked to be of the expected class. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
