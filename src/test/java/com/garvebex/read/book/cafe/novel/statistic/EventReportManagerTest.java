/*
 * Checks that reported events are kept in the Room event table and sent to the server's statEvents
 * endpoint only as one batch, once an event arrives more than a minute on; the sent rows are then
 * deleted. Each test starts the splash screen so reporting runs as in the app, and gives every
 * event name this instance's run prefix so that stored() and uploaded() see only its own events.
 * The minute is passed by moving the main looper's clock. A client that always fails shows that
 * unsent events stay stored and go with the next upload that succeeds.
 */
package com.garvebex.read.book.cafe.novel.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.database.AppDataBase;
import com.garvebex.read.book.cafe.novel.database.dto.EventDto;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import readerserver.ReaderServer;
import stats.StatReport;

/** Events are kept in Room and uploaded together, at most once a minute. */
@RunWith(RobolectricTestRunner.class)
public class EventReportManagerTest {

    private ReaderServer server;
    private Context app;
    /**
     * The nanoTime prefix keeps this test's names apart from events the app or other tests put in
     * the same database or sent to the same server; both helpers strip it again, so the assertions
     * compare bare suffixes such as "A".
     */
    private final String run = "E" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        AppTestSupport.reviveEventReporting();
        app = RuntimeEnvironment.getApplication();
        Activity splash = AppTestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, UserSplashActivity.class)).get();
        // Waiting until the splash has started its next activity makes sure app start-up has run
        // before any event is reported.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
    }

    private void report(String name) {
        EventReportManager.getInstance().reportEvent(app, new EventVo(run + name, Collections.singletonMap("from", "test")));
    }

    /** The event names of this run still stored in Room (read off the main thread, as Room requires). */
    private List<String> stored() {
        try {
            List<EventDto> all = Executors.newSingleThreadExecutor()
                    .submit(() -> AppDataBase.getInstance().getEventReportDao().getAllEvent()).get();
            List<String> names = new ArrayList<>();
            // Rows keep the order getAllEvent returns, and the equality checks against
            // List.of("C") and List.of("A", "B") rely on that order.
            all.stream().filter(e -> e.event_name.startsWith(run)).forEach(e -> names.add(e.event_name.substring(run.length())));
            return names;
        } catch (Exception e) {
            // Wrapping the checked exception lets stored() be called inside waitUntil lambdas,
            // which cannot throw one.
            throw new IllegalStateException(e);
        }
    }

    /** The batches the server holds that carry events of this run, each as its event names. */
    private List<List<String>> uploaded() {
        List<List<String>> batches = new ArrayList<>();
        for (JsonObject report : server.reports("statEvents")) {
            // A report with no action field counts as an empty action and is skipped, like any
            // action other than event_log.
            if (!"event_log".equals(report.has("action") ? report.get("action").getAsString() : "")) {
                continue;
            }
            List<String> names = new ArrayList<>();
            // The map field holds the batch as a JSON string, so it is parsed a second time into
            // an array of event objects.
            JsonArray events = JsonParser.parseString(report.get("map").getAsString()).getAsJsonArray();
            for (JsonElement e : events) {
                String name = e.getAsJsonObject().get("event_name").getAsString();
                if (name.startsWith(run)) {
                    names.add(name.substring(run.length()));
                }
            }
            // A batch with none of this run's events is left out, so a batch holding only the
            // app's own events does not count as an upload.
            if (!names.isEmpty()) {
                batches.add(names);
            }
        }
        return batches;
    }

    private static void aMinuteLater() {
        // Idling the main looper for 61 seconds moves its clock past the one-minute gap and runs
        // any delayed task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void eventsAreUploadedInOneBatchAMinuteLaterAndThenDeleted() {
        report("A");
        report("B");
        assertTrue(AppTestSupport.waitUntil(() -> stored().size() == 2, 5000));
        // Both events are already stored, but nothing has gone up within the first minute.
        assertEquals(0, uploaded().size());

        aMinuteLater();
        // Event C, reported after the minute, sets off the upload of A and B; C itself stays
        // stored for the next round.
        report("C");

        assertTrue(AppTestSupport.waitUntil(() -> uploaded().size() == 1, 10000));
        assertEquals(List.of("A", "B"), uploaded().get(0));
        assertTrue(AppTestSupport.waitUntil(() -> stored().equals(List.of("C")), 5000));
    }

    @Test
    public void eventsStayStoredWhenTheUploadFailsAndGoWithTheNextUpload() {
        OkHttpClient online = StatReport.client;
        // The interceptor throws on every request, so each upload fails with an IOException; the
        // finally block puts the real client back even if an assertion fails.
        StatReport.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build();
        try {
            report("A");
            aMinuteLater();
            report("B");
            assertTrue(AppTestSupport.waitUntil(() -> stored().size() == 2, 5000));
            // A condition that never holds turns waitUntil into a half-second pause, giving the
            // failing upload time to run.
            AppTestSupport.waitUntil(() -> false, 500);
        } finally {
            StatReport.client = online;
        }
        assertEquals(List.of("A", "B"), stored());
        assertEquals(0, uploaded().size());

        aMinuteLater();
        // With the network back, the next event after another minute sends A and B together in one
        // batch.
        report("C");
        assertTrue(AppTestSupport.waitUntil(() -> uploaded().size() == 1, 10000));
        assertEquals(List.of("A", "B"), uploaded().get(0));
    }
}
