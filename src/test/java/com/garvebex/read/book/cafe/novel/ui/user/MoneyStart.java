package com.garvebex.read.book.cafe.novel.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.pay.google.GooglePayQuerySkuManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import readerserver.Codec;

/** Starts the program from its launcher as the money tests need it, and follows the screens it opens. */
public final class MoneyStart {

    private MoneyStart() {
    }

    /** Launcher -> splash (user check with the server, a new user) -> the main screen. */
    public static MainActivity main() throws Exception {
        newProcess();
        return (MainActivity) AccountTestSupport.startMain();
    }

    /** The main screen with its Me tab shown. */
    public static MainActivity meTab() throws Exception {
        newProcess();
        return (MainActivity) AccountTestSupport.startMeTab();
    }

    /**
     * The pay guards a new process starts with. Robolectric keeps static fields from the tests before and starts
     * its clock again in each test: the last accepted tap (elapsedRealtime) and a pay flow a test ended before
     * Billing answered would otherwise hold back this test's taps.
     */
    private static void newProcess() throws Exception {
        AppTestSupport.forgetLastTap();
        Field running = GooglePayQuerySkuManager.class.getDeclaredField("running");
        running.setAccessible(true);
        ((AtomicBoolean) running.get(null)).set(false);
    }

    /**
     * Posts to the server as the app's clients do (encoded body with the stored userId and token) and returns the
     * decoded envelope. For setting up server state through the API the app uses.
     */
    public static JsonObject call(String path, Object... keyValues) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", UserUtils.getUserId());
        body.addProperty("token", UserUtils.getUserToken());
        for (int i = 0; i < keyValues.length; i += 2) {
            body.add((String) keyValues[i], new Gson().toJsonTree(keyValues[i + 1]));
        }
        JsonObject outer = new JsonObject();
        outer.addProperty("data", Codec.encode(body.toString()));
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(outer.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(Codec.decode(JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString()))
                .getAsJsonObject();
    }

    /** Recharges package 1 through /266 and /194 with a store verifier that accepts, as a paid purchase would. */
    public static void paidRecharges(int times) throws Exception {
        AppTestSupport.server().setReceiptVerifier((order, product, receipt) -> true);
        try {
            for (int i = 0; i < times; i++) {
                String orderId = call("/api/266", "orderType", 0, "payType", 6, "rechargeId", 1)
                        .getAsJsonObject("source").get("orderId").getAsString();
                assertEquals(1, call("/api/194", "orderNo", orderId, "receipt", "receipt-" + i).get("code").getAsInt());
            }
        } finally {
            AppTestSupport.server().setReceiptVerifier(null);
        }
    }

    /** Whether the app's latest toast shows this text. */
    public static boolean toastShows(String text) {
        return AccountTestSupport.lastToast().equals(text);
    }

    /** Clicks a view and starts the activity the click asked for. */
    public static Activity open(Activity from, View view) throws Exception {
        assertNotNull(view);
        AccountTestSupport.click(view);
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000));
        return AppTestSupport.launch(shadowOf(from).getNextStartedActivity()).get();
    }
}
