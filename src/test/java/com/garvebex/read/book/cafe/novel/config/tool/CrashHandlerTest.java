/*
 * Checks that an exception no thread catches is stored and sent to the server by
 * CrashHandler.reportCrashLog, and that a crash already sent is not sent again. setUp starts the
 * launcher and waits for its user check so UserUtils has a user id to compare with the upload.
 * crash makes a worker thread throw an exception whose message is the run tag, and uploads keeps
 * only the "crashLogs" reports containing that tag.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import readerserver.ReaderServer;

/** An uncaught exception is stored, and the next start uploads it. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private ReaderServer server;
    /**
     * The nanoTime tag keeps crash logs from earlier tests on the shared server apart.
     */
    private final String run = "crash-39-" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        Activity splash = AppTestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class)).get();
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
    }

    /** A worker thread dies of an exception nobody catches; the handler kills the process. */
    private void crash() throws InterruptedException {
        Thread worker = new Thread(() -> {
            // Thrown out of run, so the thread's uncaught exception handler receives it.
            throw new IllegalStateException(run);
        }, "worker-39");
        worker.start();
        // join returns only after the handler has finished, so the kill check below sees its
        // effect.
        worker.join();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Clearing the record lets the next crash call check for a fresh kill.
        ShadowProcess.clearKilledProcesses();
    }

    private List<JsonObject> uploads() {
        return server.reports("crashLogs").stream().filter(r -> r.get("text").getAsString().contains(run)).toList();
    }

    @Test
    public void uncaughtExceptionIsUploadedAtTheNextStart() throws Exception {
        crash();

        // Called directly in place of the next start's upload.
        CrashHandler.reportCrashLog();

        assertTrue(AppTestSupport.waitUntil(() -> uploads().size() == 1, 10000));
        String text = uploads().get(0).get("text").getAsString();
        assertTrue(text.contains("IllegalStateException: " + run));
        // Besides the exception, the uploaded text carries device details marked by "|OS
        // version:".
        assertTrue(text.contains("|OS version:"));
        assertEquals(UserUtils.getUserId(), uploads().get(0).get("userId").getAsString());
    }

    @Test
    public void theSameCrashIsUploadedOnce() throws Exception {
        crash();
        // Two identical crashes before one report must still give a single upload.
        crash();
        CrashHandler.reportCrashLog();
        assertTrue(AppTestSupport.waitUntil(() -> uploads().size() == 1, 10000));

        crash();
        CrashHandler.reportCrashLog();
        // The wait never succeeds; it only lets time pass for any late upload.
        AppTestSupport.waitUntil(() -> false, 500);
        // A third identical crash, reported again, still adds no upload.
        assertEquals(1, uploads().size());
    }
}
