/*
 * Drives the settings hub opened from the me tab: its row texts and their order, the screen each
 * row opens, clearing the cache with and without cached chapters, and the version check.
 * settings(main) is package-private and shared with the push-settings test as the way to reach the
 * hub. A chapter file is written before the hub opens so the cache row shows a size.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub from the me tab: its rows open their screens, clear cache, check version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void settingsRowsOpenTheirScreensClearCacheDeletesCachedChaptersAndVersionIsCurrent() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // The chapter path for book "1001", chapter 1; its folders may not exist yet, so they are
        // created first.
        File chapter = new File(ChapterCacheManager.getChapterPath("1001", 1));
        chapter.getParentFile().mkdirs();
        // "Chapter one" is 11 bytes in UTF-8, which the cache row shows as "11.0Byte".
        Files.write(chapter.toPath(), "Chapter one".getBytes(StandardCharsets.UTF_8));
        Activity settings = settings(main);
        View rows = settings.findViewById(R.id.recyclerView_setting);
        // The rows fill in after the hub opens, so this waits for the last row's text before
        // reading the list.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(rows).contains("Check version"), 10000));
        List<String> texts = AppTestSupport.visibleTexts(rows);
        // The cache size shows as its own text entry right after "Clear Cache".
        assertEquals(List.of("Push notifications", "About us", "Reading settings", "Rate us", "Clear Cache", "11.0Byte",
                "Check version"), texts);

        ScreenSteps.tapRow(rows, "Push notifications", R.id.constraint_setting);
        // Each check takes the next started intent off the queue, so the following tap's intent is
        // the next one read.
        assertEquals(UserPushSettingActivity.class.getName(), next(settings));
        ScreenSteps.tapRow(rows, "About us", R.id.constraint_setting);
        assertEquals(AboutUsActivity.class.getName(), next(settings));
        ScreenSteps.tapRow(rows, "Reading settings", R.id.constraint_setting);
        assertEquals(UserReadSettingActivity.class.getName(), next(settings));

        ScreenSteps.tapRow(rows, "Clear Cache", R.id.constraint_setting);
        // Confirms the clear in the dialog that appears while a chapter is cached.
        ScreenSteps.tap(ScreenSteps.dialog(Dialog.class).findViewById(R.id.textView_dialogRightBtn));
        assertFalse(chapter.exists());
        assertEquals("Cache cleared", ScreenSteps.toastText());
        assertFalse(AppTestSupport.visibleTexts(rows).contains("11.0Byte"));

        ScreenSteps.tapRow(rows, "Check version", R.id.constraint_setting);
        assertTrue(AppTestSupport.waitUntil(() -> "You have the latest version".equals(ScreenSteps.toastText()), 10000));
    }

    @Test
    public void clearCacheWithNothingCachedOnlySaysSo() throws Exception {
        Activity settings = settings(MainTestSupport.startMain());
        View rows = settings.findViewById(R.id.recyclerView_setting);
        ScreenSteps.tapRow(rows, "Clear Cache", R.id.constraint_setting);
        // With nothing cached the toast appears at once and no dialog with a confirm button is
        // showing.
        assertEquals("Cache cleared", ScreenSteps.toastText());
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.textView_dialogRightBtn) != null));
    }

    static Activity settings(MainActivity main) throws Exception {
        // Switches to the me tab, then taps the "Settings" row in its bottom list.
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tapRow(main.findViewById(R.id.recyclerView_bottom), "Settings", R.id.constraint_bottomView);
        return ScreenSteps.next(main);
    }

    private static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
