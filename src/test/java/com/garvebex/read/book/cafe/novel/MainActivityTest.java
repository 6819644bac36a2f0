/*
 * Drives the main screen after a full program start through MainTestSupport.startMain. Tabs are
 * switched with clicks, Back is sent through onBackPressed, and results are checked through
 * fragment visibility and Robolectric's record of started activities. Calls to waitUntil with a
 * condition that is always false serve as a fixed pause that keeps the main looper running. The
 * expected texts and screens depend on the server's answers for this user, such as which languages
 * are open and whether today's reward was already taken.
 */
package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.net.SigninHttpClient;
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity;
import com.garvebex.read.book.cafe.novel.ui.main.SearchBookActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserReadRecordActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.setting.SwitchLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The main screen's tabs, its top bar and the exit dialog on Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchAndTopBarOpensSearchGiftLanguageAndShelfMenu() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // The shelf tab is the first one shown, with its pop-up menu button instead of the gift.
        assertTrue(MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).isVisible());

        main.findViewById(R.id.linearLayout_category).performClick();
        // This is a 300 ms pause that runs queued main-thread work so the fragment transaction
        // completes; the false result is ignored.
        AppTestSupport.waitUntil(() -> false, 300);
        assertTrue(MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_CATEGORY).isVisible());
        assertFalse(MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_BOOKSHELF).isVisible());
        // On the category tab the gift icon takes the place of the shelf's pop-up menu button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_bar_hint_gift).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.search_bar_pop).getVisibility());

        assertOpens(main, R.id.search_bar_hint, SearchBookActivity.class);
        assertOpens(main, R.id.search_bar_hint_gift, SignInActivity.class);
        // The server opened languages for this user, so the language icon shows.
        assertOpens(main, R.id.search_bar_switch_language, SwitchLanguageActivity.class);

        main.findViewById(R.id.linearLayout_shelf).performClick();
        // After returning to the shelf tab, the menu button opens the panel. Choosing read records
        // both starts that screen and closes the panel again.
        main.findViewById(R.id.search_bar_pop).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.panel_popout).getVisibility());
        assertOpens(main, R.id.search_bar_pop_readrecord, UserReadRecordActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.panel_popout).getVisibility());
    }

    @Test
    public void backReturnsHomeThenAsksServerAndShowsExitDialog() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // A first Back away from the home tab only switches to home and must not show the exit
        // dialog.
        main.onBackPressed();
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_HOME).isVisible(), 2000));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FinishApp"));

        main.onBackPressed();
        // A second Back on home asks the server for today's reward state before adding the
        // "FinishApp" dialog, hence the long wait.
        assertTrue(AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FinishApp") != null, 10000));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FinishApp");
        AppTestSupport.waitUntil(() -> dialog.getView() != null, 2000);
        // Today's reward is not yet taken, so the dialog offers to go and get it.
        assertTrue(AppTestSupport.visibleTexts(dialog.getView()).contains(main.getString(R.string.finish_get_currency_jump)));
        // The jump button opens sign-in and leaves the main screen running.
        dialog.getView().findViewById(R.id.tv_jump).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitDialogAfterTodaysSignInOffersToLeave() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // The sign-in request is sent to the server before Back, so the dialog then finds today's
        // reward already taken.
        MainTestSupport.call((lcd, listener) -> SigninHttpClient.getInstance().getaddUserSign(RuntimeEnvironment.getApplication(), lcd, listener));
        main.findViewById(R.id.linearLayout_home).performClick();
        main.onBackPressed();
        assertTrue(AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FinishApp") != null, 10000));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FinishApp");
        AppTestSupport.waitUntil(() -> dialog.getView() != null, 2000);
        assertTrue(AppTestSupport.visibleTexts(dialog.getView()).contains(main.getString(R.string.finish_finish_currency_title)));
        // In this state, cancel closes the app by finishing the main screen.
        dialog.getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabTapAfterAWeekOfUseAsksForAReviewOnceThenSwitches() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // The first use is moved 8 days back (8 × 86,400,000 ms = 691,200,000 ms), which is past a
        // week of use.
        MMKVDefaultManager.getInstance().saveFirstUserTime(System.currentTimeMillis() - 8 * 86400000L);
        main.findViewById(R.id.linearLayout_category).performClick();
        // The tab switches once the review request completes.
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_CATEGORY).isVisible(), 5000));
        // After one review prompt, the first value of the stored pair reads 1. It still reads 1
        // after the next tap because no second prompt came.
        assertEquals(1, (int) MMKVDefaultManager.getInstance().getLastInAppReviewTime().first);

        // The next prompt may come only 30 days later: this tap switches at once.
        main.findViewById(R.id.linearLayout_mine).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_MINE).isVisible(), 2000));
        assertEquals(1, (int) MMKVDefaultManager.getInstance().getLastInAppReviewTime().first);
    }

    @Test
    public void languageSwitchOnTheCategoryTabRebuildsMainOnTheShelfTabAlone() throws Exception {
        ActivityController<MainActivity> controller = FindingBooks.startMainController();
        MainActivity main = controller.get();
        main.findViewById(R.id.linearLayout_category).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        assertTrue(MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_CATEGORY).isVisible());
        main.findViewById(R.id.search_bar_switch_language).performClick();
        // Robolectric only records started activities, so the language picker is launched by hand
        // from the recorded intent.
        Activity picker = AppTestSupport.launch(shadowOf(main).getNextStartedActivity()).get();
        AppTestSupport.waitUntil(() -> false, 300);
        MainTestSupport.findText(picker.findViewById(R.id.switch_language_RecyclerView), "English").performClick();
        // Picking English must destroy the current main screen so that it is rebuilt.
        assertTrue(AppTestSupport.waitUntil(main::isDestroyed, 3000));

        // The main screen is built again on the shelf tab: only its page shows, and only its icon is enlarged.
        MainActivity rebuilt = controller.get();
        AppTestSupport.waitUntil(() -> false, 300);
        // The page must be the only visible fragment, with no category page left showing from
        // before the rebuild.
        List<Fragment> shown = rebuilt.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        assertEquals(Collections.singletonList(MainTestSupport.tab(rebuilt, MainActivity.FRAGMENT_TAG_BOOKSHELF)), shown);
        // The selected tab's icon is scaled to exactly 1.2 and the others stay at 1, so the delta
        // is 0.
        assertEquals(1.2f, rebuilt.findViewById(R.id.imageView_shelf).getScaleX(), 0f);
        assertEquals(1f, rebuilt.findViewById(R.id.imageView_home).getScaleX(), 0f);
    }

    private static void assertOpens(MainActivity main, int viewId, Class<?> screen) {
        main.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own click started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static void assertNull(Object o) {
        // Asserts that the value is null, using assertTrue.
        assertTrue(o == null);
    }
}
