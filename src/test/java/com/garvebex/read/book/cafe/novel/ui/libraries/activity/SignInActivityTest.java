/*
 * Covers the check-in screen opened from the gift icon on the Me tab, checking each result against
 * the test server's record of the user: sign days, vouchers and sign cards. Opening the screen
 * signs today and shows the reward dialog. Tests that depend on the weekday pin the server's clock
 * with serverDay; tearDown restores the system clock and the default zone that awayFromMonday may
 * change. The tests cover the week list, a refused second sign, the three-day streak award, a
 * make-up sign spending the one sign card, and reading-time rewards for six reported minutes.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.net.SigninHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.ui.libraries.dialog.AddUserSignDialog;
import com.garvebex.read.book.cafe.novel.ui.libraries.dialog.LibrariesRetroactiveDialog;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Check-in, streak award, make-up sign and reading-time rewards, from the main screen's gift icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SignInActivityTest {

    /** A Wednesday; the server's week is then Monday 14 to Sunday 20 December 2026. */
    private static final LocalDate WEDNESDAY = LocalDate.of(2026, 12, 16);

    /**
     * Saved when the instance is made, before any test can change the default zone, so tearDown
     * can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // The returned server is not used; the call is made for its effect before each test.
        AppTestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        // serverDay leaves a fixed clock on the shared server, which would otherwise pin the dates
        // of later tests.
        AppTestSupport.server().setClock(Clock.systemDefaultZone());
        TimeZone.setDefault(zone);
    }

    @Test
    public void giftIconOpensCheckInThatSignsTodayAndTheMeTabShowsTheVouchers() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_hint_gift));
        Activity sign = ScreenSteps.next(main);
        assertEquals(SignInActivity.class, sign.getClass());

        // The check-in runs as the screen opens, so its reward dialog is found without any further
        // tap.
        AddUserSignDialog done = ScreenSteps.dialog(AddUserSignDialog.class);
        JsonObject held = held();
        // LocalDate.toString gives the ISO form that the server's signDays list is expected to
        // contain for today.
        assertTrue(held.toString(), held.getAsJsonArray("signDays").toString().contains(LocalDate.now().toString()));
        // The reward is the balance minus 30, taken as the vouchers held before signing; a balance
        // of 35, for example, means the dialog must say "Get 5 voucher".
        int reward = held.get("vouchers").getAsInt() - 30;
        List<String> said = AppTestSupport.visibleTexts(done.getWindow().getDecorView());
        assertTrue(said.toString(), said.contains("Get " + reward + " voucher"));
        List<String> week = AppTestSupport.visibleTexts(sign.findViewById(R.id.signList));
        for (String day : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            assertTrue(week.toString(), week.contains(day));
        }

        // The me tab shows the vouchers the check-in earned.
        int vouchers = held.get("vouchers").getAsInt();
        // The test waits until the account manager's balance matches the server, so the Me tab has
        // the new value to show.
        assertTrue(AppTestSupport.waitUntil(() -> UserAccountManager.getInstance().getUserAccountInfo().archBalance == vouchers, 10000));
        // Leaving for the shelf and coming back makes the Me tab show the account again, now with
        // the earned vouchers.
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_shelf));
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        assertEquals(String.valueOf(vouchers), ((TextView) main.findViewById(R.id.texView_voucherValue)).getText().toString());
    }

    @Test
    public void secondCheckInTheSameDayIsRefusedAndNothingMoreShows() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_hint_gift));
        SignInActivity sign = (SignInActivity) ScreenSteps.next(main);
        AddUserSignDialog first = ScreenSteps.dialog(AddUserSignDialog.class);
        int vouchers = held().get("vouchers").getAsInt();

        // The screen itself is passed as listener, so the refusal goes to its onFail, whose lack
        // of output the last assertion relies on.
        SigninHttpClient.getInstance().getaddUserSign(sign, sign.getComp(), sign);
        // Nothing visible changes on a refusal, so a fixed pause takes the place of a condition to
        // wait for.
        AppTestSupport.waitUntil(() -> false, 1500);
        assertEquals(1, held().getAsJsonArray("signDays").size());
        assertEquals(vouchers, held().get("vouchers").getAsInt());
        // The screen's onFail shows nothing: no second reward dialog.
        assertSame(first, ScreenSteps.dialog(AddUserSignDialog.class));
    }

    @Test
    public void streakAwardIsClaimedWhenThreeDaysOfTheWeekAreSigned() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        for (int day = 0; day < 3; day++) {
            // For day 0, 1 and 2 the server's clock is set to two, one and zero days before the
            // Wednesday, that is Monday, Tuesday and Wednesday of the same server week, and one
            // sign is made on each.
            serverDay(WEDNESDAY.minusDays(2 - day));
            MainTestSupport.call((comp, listener) -> SigninHttpClient.getInstance().getaddUserSign(main, comp, listener));
        }
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_hint_gift));
        Activity sign = ScreenSteps.next(main);
        RecyclerView streaks = sign.findViewById(R.id.step_continuous_list);
        // The baseline is read after the screen has opened, so nothing that opening it changed is
        // counted as part of the award.
        int before = held().get("vouchers").getAsInt();

        ScreenSteps.tapRow(streaks, "Get it now", 0);
        assertEquals("Reward received", ScreenSteps.toastText());
        // The first streak award adds 10 vouchers, after which its row says "Received" while a
        // later award still says "Not yet".
        assertTrue(AppTestSupport.waitUntil(() -> held().get("vouchers").getAsInt() == before + 10, 10000));
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.findText(streaks, "Received") != null, 10000));
        assertNotNull(MainTestSupport.findText(streaks, "Not yet"));
    }

    @Test
    public void makeUpSignSpendsTheSignCardOnAMissedDayAndNoMoreWithoutOne() throws Exception {
        // Runs before the app starts, so every date the app reads from the start uses the changed
        // zone.
        awayFromMonday();
        MainActivity main = MainTestSupport.startMain();
        // With the server on the Wednesday, opening the screen signs that day and leaves Monday
        // and Tuesday missed.
        serverDay(WEDNESDAY);
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_hint_gift));
        SignInActivity sign = (SignInActivity) ScreenSteps.next(main);
        ScreenSteps.dialog(AddUserSignDialog.class).dismiss();
        // Exactly one sign card is held before the make-up, which the dialog's count below also
        // shows.
        assertEquals(1, held().get("signCard").getAsInt());

        RecyclerView days = sign.findViewById(R.id.signList);
        ScreenSteps.tap(days.getChildAt(0));
        LibrariesRetroactiveDialog mend = ScreenSteps.dialog(LibrariesRetroactiveDialog.class);
        View dialog = mend.getWindow().getDecorView();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.retroactive_num)).getText().toString());
        // The first day in the dialog's list is the week's Monday, the day the server's sign days
        // are then checked for.
        ScreenSteps.tap(((RecyclerView) dialog.findViewById(R.id.rv_sign)).getChildAt(0));
        ScreenSteps.tap(MainTestSupport.findText(dialog, "Confirm"));

        assertTrue(AppTestSupport.waitUntil(() -> held().getAsJsonArray("signDays").toString().contains("2026-12-14"), 10000));
        // The make-up spends the only card, and the screen's signed-day count rises to 2.
        assertEquals(0, held().get("signCard").getAsInt());
        assertTrue(AppTestSupport.waitUntil(() -> ((TextView) sign.findViewById(R.id.signDayNum)).getText().toString()
                .contains("2"), 10000));

        // No card left: a further make-up is refused by the server and the screen shows nothing new.
        SigninHttpClient.getInstance().getUserMendusersign(sign, sign.getComp(), sign, "2");
        // A refused make-up changes nothing visible, so a fixed pause is used before checking that
        // the server still has two sign days.
        AppTestSupport.waitUntil(() -> false, 1500);
        assertEquals(2, held().getAsJsonArray("signDays").size());
    }

    @Test
    public void readingRewardIsClaimedAfterEnoughReadingAndRefusedBefore() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // The reader reports six minutes read, in milliseconds.
        MainTestSupport.call((lcd, l) -> UserHttpClient.getInstance().reportUserReadTime(main, lcd, l, 184, 6 * 60000L));
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tap(main.findViewById(R.id.search_bar_hint_gift));
        AppCompatActivity sign = (AppCompatActivity) ScreenSteps.next(main);
        ScreenSteps.dialog(AddUserSignDialog.class);
        RecyclerView rewards = sign.findViewById(R.id.rv_get_currency);
        assertTrue(AppTestSupport.waitUntil(() -> MainTestSupport.findText(rewards, "+20") != null, 10000));
        TextView hint = sign.findViewById(R.id.tv_currency_hint);
        // Six minutes read against the 15-minute tier leaves 15 − 6 = 9 minutes, the number in the
        // hint.
        assertTrue(AppTestSupport.waitUntil(() -> hint.getText().toString().equals("Read 9 more minutes to get a reward"), 10000));
        int before = held().get("vouchers").getAsInt();

        // The 15-minute reward is refused with a toast; the 5-minute one is covered by six
        // minutes, so it pays 5 vouchers and opens the GetGiftSuccess fragment.
        ScreenSteps.tapRow(rewards, "15min", 0);
        assertEquals("Not enough reading time yet", ScreenSteps.toastText());
        ScreenSteps.tapRow(rewards, "5min", 0);
        assertTrue(AppTestSupport.waitUntil(() -> sign.getSupportFragmentManager().findFragmentByTag("GetGiftSuccess") != null, 10000));
        assertEquals(before + 5, held().get("vouchers").getAsInt());
    }

    private static JsonObject held() {
        try {
            // Any failure is wrapped, so held() can be called inside waitUntil lambdas.
            return AppTestSupport.server().userRecords(UserUtils.getUserId());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serverDay(LocalDate day) throws Exception {
        // The server's clock is fixed at noon of the given day in the device's zone, well inside
        // that day.
        AppTestSupport.server().setClock(Clock.fixed(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    /** Make-up needs an earlier day of the device's week: on a Monday, look at the date from a zone where it is not. */
    private static void awayFromMonday() {
        // Each pass checks the weekday in the current default zone and moves to the candidate zone
        // only while it is Monday. Etc/GMT+12 is twelve hours behind UTC and Etc/GMT-14 fourteen
        // hours ahead. With a UTC default at Monday 10:00, the first zone gives Sunday 22:00 and
        // the loop changes nothing more. At Monday 20:00 UTC the first zone still reads Monday
        // 08:00, so the second gives Tuesday 10:00.
        for (String id : new String[] {"Etc/GMT+12", "Etc/GMT-14"}) {
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
            }
        }
    }
}
