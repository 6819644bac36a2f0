package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the tests take as a user would: start from the launcher to the main screen, follow the
 * activity a screen starts, tap a view or the row showing a text, read the shown dialog or toast.
 */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    /** Launcher -> splash (user check with the server) -> MainActivity, started and shown. */
    public static MainActivity mainScreen() throws Exception {
        AppTestSupport.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        return (MainActivity) next(AppTestSupport.launch(launcher).get());
    }

    /** Waits for the activity that {@code from} starts, then starts it as the system would. */
    public static Activity next(Activity from) throws Exception {
        assertTrue("no activity started by " + from.getClass().getSimpleName(),
                AppTestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        return AppTestSupport.launch(shadowOf(from).getNextStartedActivity()).get();
    }

    /** Taps a view and lets the main looper run. */
    public static void tap(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        AppTestSupport.waitUntil(() -> false, 50);
    }

    /** The innermost-first view under root whose TextView text equals text, or whose child does. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view with the given id that holds the view showing text; with rowId 0, the item of
     * the list root that holds it.
     */
    public static void tapRow(View root, String text, int rowId) {
        assertTrue("no row '" + text + "' in " + AppTestSupport.visibleTexts(root),
                AppTestSupport.waitUntil(() -> withText(root, text) != null, 10000));
        View v = withText(root, text);
        while (v != null && (rowId == 0 ? v.getParent() != root : v.getId() != rowId)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        tap(v);
    }

    /** The newest shown dialog of the given type, waiting for it. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        assertTrue("no " + type.getSimpleName(), AppTestSupport.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The text of the latest toast (the app's toasts carry a custom view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(R.id.textView_toastText);
            return tv == null ? null : String.valueOf(tv.getText());
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
