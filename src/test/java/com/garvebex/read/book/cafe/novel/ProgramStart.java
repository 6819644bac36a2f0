/*
 * Drives the app from its launcher through up to five activities, each one launched from the
 * intent the previous one asked for, and records every screen it reaches. The loop and show share
 * only the current activity: the loop waits for that activity to request a successor, then show
 * prints its visible texts and paints it at a fixed 1080x1920 into a PNG before the next intent is
 * taken. The walk ends after five screens, or as soon as an activity asks for nothing or for an
 * intent without a component.
 */
package com.garvebex.read.book.cafe.novel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start under Robolectric (its host here): builds the Application from the
 * manifest, starts the launcher activity with the stand-in server on loopback, follows the
 * activities it starts, and prints each screen it reaches with its visible texts (and a PNG of
 * it in target/screens). Run by tools/start.sh; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class);
        ActivityController<? extends Activity> controller = AppTestSupport.launch(launcher);
        // The screen number also prefixes the PNG's name; a null controller ends the walk early.
        for (int screen = 1; screen <= 5 && controller != null; screen++) {
            Activity activity = controller.get();
            // The wait's result is ignored on purpose: a screen that starts nothing is still
            // shown, and next is then null.
            AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 8000);
            show(screen, activity);
            // Unlike peek above, getNextStartedActivity takes the intent off the shadow's queue.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no class that can be launched, so the walk stops
            // there.
            controller = next == null || next.getComponent() == null ? null : AppTestSupport.launch(next);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        for (String text : AppTestSupport.visibleTexts(root)) {
            System.out.println("   " + text);
        }
        int width = 1080;
        int height = 1920;
        // Measuring with EXACTLY specs and laying out at 0,0 gives the decor view the full
        // 1080x1920 size before draw paints it into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the first screen on UserSplashActivity becomes
        // target/screens/1-UserSplashActivity.png, relative to the working directory.
        File png = new File(dir, screen + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: app/" + png.getPath() + ")");
    }
}
