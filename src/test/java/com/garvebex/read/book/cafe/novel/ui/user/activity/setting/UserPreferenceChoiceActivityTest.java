/*
 * Checks the three reading-preference screens: the choice screen stores the picked category both
 * on the server and in UserInfoManager, the jump screen lists categories and its skip button goes
 * to the main screen, and the setting screen refuses to finish with nothing picked. Each test
 * launches its screen from the started main screen with an explicit intent. Server-side values are
 * read from the settings object of the user profile.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading preference. The me tab's menu code opens the choice screen (extra sex_choice_tag 2) but its list
 * holds no preference entry, and nothing opens the jump and setting screens, so they are opened here after the
 * program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPreferenceChoiceActivityTest {

    @Test
    public void choosingGirlsPreferenceIsStoredByTheServer() throws Exception {
        Activity main = AccountTestSupport.startMain();
        Activity choice = AppTestSupport.launch(new Intent(main, UserPreferenceChoiceActivity.class)
                .putExtra("sex_choice_tag", 2)).get();

        AccountTestSupport.click(choice.findViewById(R.id.userPreference_categoryGirl));
        // Only the chosen option shows its icon.
        assertNotNull(((TextView) choice.findViewById(R.id.userPreference_categoryGirl)).getCompoundDrawables()[1]);
        assertNull(((TextView) choice.findViewById(R.id.userPreference_categoryBoy)).getCompoundDrawables()[1]);
        AccountTestSupport.click(choice.findViewById(R.id.textView_finishBtn));

        // Waits up to 10000 ms, since the screen closes only after the choice is saved.
        assertTrue(AppTestSupport.waitUntil(choice::isFinishing, 10000));
        assertEquals(2, AppTestSupport.server().userProfile(UserUtils.getUserId())
                .getAsJsonObject("settings").get("preference").getAsInt());
        // The same value 2 is cached locally under UserSettingType.Preference; 0 is the default
        // returned when nothing is stored.
        assertEquals(2, UserInfoManager.getUserSettingOpenType(UserSettingType.Preference, 0));
        // Opened from a screen with finish pressed, it closes without opening the main screen again.
        assertNull(shadowOf(choice).getNextStartedActivity());
    }

    @Test
    public void preferenceJumpListsCategoriesAndSkipOpensMain() throws Exception {
        Activity main = AccountTestSupport.startMain();
        Activity jump = AppTestSupport.launch(new Intent(main, UserPreferenceJumpActivity.class)).get();
        RecyclerView grid = jump.findViewById(R.id.recyclerView_preference_setting);
        // The categories arrive after the screen opens, so this polls until more than one item is
        // listed.
        assertTrue(AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() > 1, 10000));
        AccountTestSupport.layout(grid);
        List<String> names = AppTestSupport.visibleTexts(grid);
        // Passing the names as the message shows what was listed if the check fails.
        assertTrue(names.toString(), names.size() > 1);

        View finish = jump.findViewById(R.id.textView_finishBtn);
        // The finish button stays unselected until a category is picked.
        assertFalse(finish.isSelected());
        AccountTestSupport.click(grid.getChildAt(0).findViewById(R.id.frameLayout_preferencePic));
        assertTrue(finish.isSelected());

        AccountTestSupport.click(jump.findViewById(R.id.textView_jump));
        assertTrue(jump.isFinishing());
        // Skip finishes the jump screen and starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preferenceSettingAsksForACategoryBeforeFinishing() throws Exception {
        Activity main = AccountTestSupport.startMain();
        Activity setting = AppTestSupport.launch(new Intent(main, UserPreferenceSettingActivity.class)).get();

        AccountTestSupport.click(setting.findViewById(R.id.textView_finishBtn));
        // The condition never holds, so this is a fixed 200 ms pause before reading the toast.
        AppTestSupport.waitUntil(() -> false, 200);
        assertEquals(setting.getString(R.string.please_select_like_read_type), AccountTestSupport.lastToast());
        assertFalse(setting.isFinishing());

        // Back closes the screen even though no category was picked.
        AccountTestSupport.click(setting.findViewById(R.id.imageView_back));
        assertTrue(setting.isFinishing());
    }
}
