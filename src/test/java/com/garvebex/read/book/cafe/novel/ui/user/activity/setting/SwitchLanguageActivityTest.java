package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language icon lists the languages the server opened; picking one switches the app. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLanguageActivityTest {

    @Test
    public void pickingALanguageSavesItAndRecreatesMain() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        main.findViewById(R.id.search_bar_switch_language).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity picker = AppTestSupport.launch(intent).get();
        View list = picker.findViewById(R.id.switch_language_RecyclerView);
        AppTestSupport.waitUntil(() -> false, 300);
        for (String language : new String[] {"English", "Español", "Français"}) {
            assertNotNull(language, MainTestSupport.findText(list, language));
        }

        MainTestSupport.findText(list, "Español").performClick();
        assertTrue(picker.isFinishing());
        assertEquals("es", MMKVDefaultManager.getInstance().getAppLanguage());
        // Every request from now on carries the new language.
        assertEquals("es", new BaseRequestParams().language);
        // MainActivity heard the switch and is built again in the new language.
        assertTrue(AppTestSupport.waitUntil(main::isDestroyed, 3000));
        // The new one fetched a promotion icon for the new language from the server.
        assertTrue(AppTestSupport.waitUntil(() -> MainActivity.getActivityFloatIconDto(false) != null, 5000));
    }
}
