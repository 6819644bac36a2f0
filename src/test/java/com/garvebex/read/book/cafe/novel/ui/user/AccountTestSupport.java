package com.garvebex.read.book.cafe.novel.ui.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared by the account tests: the program's start up to the main screen, and the last toast's text. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /**
     * A new install: the app keeps the signed-in user in static caches, which outlive a test's
     * Application under Robolectric, so they are dropped and read again from the new test's storage.
     */
    public static void freshInstall() throws Exception {
        for (String[] cache : new String[][] {
                {"com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager", "sUserInfo"},
                {"com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager", "sManager"},
                {"com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager", "sManager"}}) {
            Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Starts the launcher, lets it check the user with the server and opens the main screen it starts. */
    public static Activity startMain() throws Exception {
        AppTestSupport.server();
        freshInstall();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        Activity splash = AppTestSupport.launch(launcher).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        return AppTestSupport.launch(shadowOf(splash).getNextStartedActivity()).get();
    }

    /** Starts the main screen and switches to its me tab. */
    public static Activity startMeTab() throws Exception {
        Activity main = startMain();
        click(main.findViewById(R.id.linearLayout_mine));
        AppTestSupport.waitUntil(() -> main.findViewById(R.id.layout_accountinfo) != null, 5000);
        return main;
    }

    /** Signs in on an open login sheet with Google's one local account and waits for the app's success toast. */
    public static void googleLogin(Activity login) {
        click(login.findViewById(R.id.login_google));
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertTrue(AppTestSupport.waitUntil(() -> login.getString(R.string.login_successful_text).equals(lastToast()), 10000));
    }

    /**
     * Taps a view and runs what the tap posted. ButterKnife's click guard re-enables clicks in a posted task, and
     * its flag is static: a tap whose task never runs would swallow the next tap, in this test or the next.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out at phone width so that its rows exist as child views. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The first visible view under root showing exactly this text, or null. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the app's latest toast (ToastUtils shows it in a custom view), or "". */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return "";
        }
        TextView text = toast.getView().findViewById(R.id.textView_toastText);
        return text == null ? "" : text.getText().toString();
    }
}
