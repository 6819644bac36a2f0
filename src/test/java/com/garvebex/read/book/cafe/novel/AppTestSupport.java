package com.garvebex.read.book.cafe.novel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import readerserver.ReaderServer;

/**
 * Shared by the tests and the program start: the stand-in server started in-process on a free
 * loopback port with the app pointed at it, and waiting for the app's background work.
 */
public final class AppTestSupport {

    private static ReaderServer server;

    private AppTestSupport() {
    }

    /** Starts the server once per JVM and points the app's setting at it. */
    public static synchronized ReaderServer server() throws IOException {
        if (server == null) {
            server = new ReaderServer();
            server.start(0);
            System.setProperty(ServerEndpoint.PROPERTY, server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Starts the activity an intent names, as the system would, and returns its controller. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        forgetLastTap();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Robolectric ends each test with Application.onTerminate, which a device never calls; there
     * ApplicationContext shuts down the worker of the static EventReportManager, which then drops
     * every later event of the JVM. This gives the manager a fresh worker when that happened.
     */
    public static void reviveEventReporting() throws ReflectiveOperationException {
        java.lang.reflect.Field pool = com.garvebex.read.book.cafe.novel.statistic.EventReportManager.class
                .getDeclaredField("threadPool");
        pool.setAccessible(true);
        Object manager = com.garvebex.read.book.cafe.novel.statistic.EventReportManager.getInstance();
        if (((java.util.concurrent.ExecutorService) pool.get(manager)).isShutdown()) {
            pool.set(manager, java.util.concurrent.Executors.newSingleThreadExecutor());
        }
    }

    /**
     * Robolectric keeps static fields from one test to the next and starts its clock again in each
     * test, so QuickClickUtils' last accepted tap from an earlier test would make a first tap look
     * like a double tap and be dropped; and ButterKnife's click debounce stays off when a test ended
     * before its re-enabling post ran. A device would start a new process with neither.
     */
    public static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils.class
                    .getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
