package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BiConsumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests of the main screen's jobs: the program started from its launcher up to
 * MainActivity, and calls made through the app's own HTTP clients to prepare what a user did
 * before (books on the shelf, a sign-in).
 */
public final class MainTestSupport {

    private MainTestSupport() {
    }

    /** Starts the launcher, lets its user check run, and starts the MainActivity it opens. */
    public static MainActivity startMain() throws Exception {
        return openMain(startSplash());
    }

    /** Starts the MainActivity the launcher asked for. */
    public static MainActivity openMain(Activity splash) throws Exception {
        return (MainActivity) AppTestSupport.launch(shadowOf(splash).getNextStartedActivity()).get();
    }

    /**
     * Starts the launcher on a new install and waits until it has checked the user and asked for
     * the main screen. Robolectric keeps static fields from the tests before (a device would start a
     * new process), so the user cached in UserInfoManager is dropped first: each test gets its own
     * user and does not see what another test left on the server.
     */
    public static Activity startSplash() throws Exception {
        AppTestSupport.server();
        Field cached = UserInfoManager.class.getDeclaredField("sUserInfo");
        cached.setAccessible(true);
        cached.set(null, null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        Activity splash = AppTestSupport.launch(launcher).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        return splash;
    }

    /** The tab fragment MainActivity added under a FRAGMENT_TAG_* value. */
    public static Fragment tab(MainActivity main, int tag) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tag));
    }

    /** The first visible view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast the app showed (ToastUtils shows its own toast view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(R.id.textView_toastText);
        return text.getText().toString();
    }

    /**
     * Runs one request through an app client (given the listener and a disposable list) and waits
     * for its answer; fails when the server refuses it.
     */
    public static Object call(BiConsumer<ListCompositeDisposable, SubscriberListener> request) {
        Object[] answer = new Object[1];
        String[] error = new String[1];
        request.accept(new ListCompositeDisposable(), new SubscriberListener() {
            @Override
            public void onSuccessful(Object data, int httpCode, Map parm) {
                answer[0] = data;
            }

            @Override
            public void onFail(String message, int httpCode, int code, Map parm) {
                error[0] = code + " " + message;
            }
        });
        assertTrue("no answer", AppTestSupport.waitUntil(() -> answer[0] != null || error[0] != null, 10000));
        assertTrue("refused: " + error[0], error[0] == null);
        return answer[0];
    }
}
