package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvebex.read.book.cafe.novel.bean.SaveUserBookReadRequestBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback;
import com.garvebex.read.book.cafe.novel.ui.readercore.presenter.ReadPresenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the tests take as a user would (the start is MainTestSupport.startMain): follow the
 * activity a screen starts, tap a view or the row showing a text, read the shown dialog or toast.
 */
public final class ScreenSteps {

    private ScreenSteps() {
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

    /** The first visible view under root showing exactly this text, or null. */
    public static View withText(View root, String text) {
        return MainTestSupport.findText(root, text);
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

    /** The newest dialog of the given type that is showing, waiting for it. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        assertTrue("no " + type.getSimpleName(), AppTestSupport.waitUntil(() -> showing(type) != null, 10000));
        return showing(type);
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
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

    /** The reader saves its progress in a chapter of a book, as ReaderBookActivity does. */
    public static void readerSaves(String bookId, String contentId) {
        SaveUserBookReadRequestBean progress = new SaveUserBookReadRequestBean();
        progress.setBookId(bookId);
        progress.setContentId(contentId);
        AtomicInteger saved = new AtomicInteger();
        new ReadPresenter("", null).saveUserBookRead(progress, new INetCommCallback<String>() {
            @Override
            public void onResponse(String response) {
                saved.incrementAndGet();
            }

            @Override
            public void onError(int code, String errDesc) {
            }
        });
        assertTrue(AppTestSupport.waitUntil(() -> saved.get() == 1, 10000));
    }
}
