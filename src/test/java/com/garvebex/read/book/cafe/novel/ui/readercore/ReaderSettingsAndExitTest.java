/*
 * Reaches the reader in two ways. One is from the shelf through ReaderSteps. The other is
 * fromDetail, which goes from the home tab to the detail page to read, for book 1002 while it is
 * not on the shelf. Tests work the reader's menu, back key and dialogs, and check the results in
 * local settings and on the test server. Dialogs are found by fragment tag once their Dialog
 * exists. The read-time test reaches the private ReadTimeReport by reflection, collects each total
 * through its listener, and shifts its stored times back to stand for a minute.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.FindingBooks;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader;
import com.garvebex.read.book.cafe.novel.ui.readercore.model.PageMode;
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyles;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.ReadTimeReport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shelf and exit from the reader, read settings, the finished-book page, read time. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsAndExitTest {

    /** A book opened from its detail page joins the shelf from the reader's menu; back then asks to read on. */
    @Test
    public void bookJoinsTheShelfFromTheReaderMenu() throws Exception {
        ReaderBookActivity reader = fromDetail().get();
        String user = UserUtils.getUserId();
        ReaderSteps.shown(reader, 1);
        ReaderSteps.tapCentre(reader);
        // The add-to-shelf panel is visible before the add and GONE after it.
        View panel = reader.findViewById(R.id.settings_panel_add2library);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ScreenSteps.tap(reader.findViewById(R.id.panel_add2library));
        // "Salt and Starlight" is book 1002 on the server.
        assertTrue(ReaderSteps.waitFor(() -> shelf(user).contains("1002"), 10000));
        assertEquals(View.GONE, panel.getVisibility());

        reader.onBackPressed(); // closes the menu
        // The second back, with the menu closed and the book now on the shelf, asks whether to
        // finish reading.
        reader.onBackPressed();
        DialogFragment ask = dialog(reader, "FinishReaderDialogFragment");
        ScreenSteps.tap(ask.getDialog().findViewById(R.id.btn_exit));
        assertTrue(ReaderSteps.waitFor(reader::isFinishing, 3000));
    }

    /** Back on a book not on the shelf offers to add it; confirming adds it on the server and closes the reader. */
    @Test
    public void backOnABookNotOnTheShelfOffersToAddIt() throws Exception {
        ReaderBookActivity reader = fromDetail().get();
        String user = UserUtils.getUserId();
        ReaderSteps.shown(reader, 1);
        // With the book off the shelf, a single back opens the offer to add it.
        reader.onBackPressed();
        DialogFragment offer = dialog(reader, "AddToLibraryDialogFragment");
        // A fixed 600 ms pause before the tap; the condition never holds.
        ReaderSteps.waitFor(() -> false, 600);
        ScreenSteps.tap(offer.getDialog().findViewById(R.id.btn_confirm));
        assertTrue(ReaderSteps.waitFor(() -> shelf(user).contains("1002"), 10000));
        assertTrue(ReaderSteps.waitFor(reader::isFinishing, 5000));
    }

    /** Font size, page mode and night style change from the reader's menu; the screen is kept on. */
    @Test
    public void menuChangesFontSizePageModeAndNightStyle() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1002");
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "Salt and Starlight").get();
        PageLoader loader = ReaderSteps.shown(reader, 1);
        // The keep-screen-on bit must be set in the window's flags.
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        ReaderSteps.tapCentre(reader);
        ScreenSteps.tap(reader.findViewById(R.id.img_settings));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.settings_panel_cl).getVisibility());
        // The text size before the change, used to show that the larger setting reached the
        // loader.
        float before = loader.getContentTextSize();
        ((SeekBar) reader.findViewById(R.id.fontsize_seekbar)).setProgress(30);
        // A half-second pause for the loader to pick up the new size.
        ReaderSteps.waitFor(() -> false, 500);
        assertTrue(loader.getContentTextSize() > before);
        assertEquals(30, SettingManager.getInstance().getReadFontSize());
        // The size change must not move the reader off chapter 1.
        ReaderSteps.shown(reader, 1);

        ((RadioGroup) reader.findViewById(R.id.page_mode)).check(R.id.page_mode_scroll);
        // Checking a radio button alone changes the mode: scroll is read back from settings, none
        // from the loader.
        assertEquals(PageMode.SCROLL, SettingManager.getInstance().getPageMode());
        ((RadioGroup) reader.findViewById(R.id.page_mode)).check(R.id.page_mode_none);
        assertEquals(PageMode.NONE, loader.getPageMode());
        reader.findViewById(R.id.page_mode_side).performClick(); // a tap on the "Slide" button itself
        // The slide button stands for PageMode.COVER.
        assertEquals(PageMode.COVER, SettingManager.getInstance().getPageMode());

        boolean night = PageStyles.isNightStyle();
        ScreenSteps.tap(reader.findViewById(R.id.img_brightness));
        // The brightness button toggles the night style, and a page is then turned to show the
        // reader still works in it.
        assertNotEquals(night, PageStyles.isNightStyle());
        ReaderSteps.turn(loader, true);
        ReaderSteps.shown(reader, 2);
        PageStyles.setNightStyle(night); // the style is kept for the tests after this one
    }

    /** Progress: on chapter 2 of 5 the menu's progress bar stands at chapter 2 and shows 40%. */
    @Test
    public void menuProgressStandsAtTheChapterRead() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1002");
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "Salt and Starlight").get();
        ReaderSteps.turnTo(ReaderSteps.shown(reader, 1), 2);
        ReaderSteps.shown(reader, 2);
        ReaderSteps.tapCentre(reader);
        ScreenSteps.tap(reader.findViewById(R.id.img_jindu));
        // The bar's progress counts chapters, not pages.
        assertEquals(2, ((SeekBar) reader.findViewById(R.id.chapter_progress_bar)).getProgress());
        String label = AppTestSupport.visibleTexts(reader.findViewById(R.id.chapter_progress_name)).toString();
        assertTrue(label, label.contains("40.00%"));
    }

    /** Past the last chapter the finished-book page recommends a next book and takes an update subscription. */
    @Test
    public void lastPageOpensTheFinishedBookPageWithASubscription() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("3001");
        String user = UserUtils.getUserId();
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "The Glass Orchard").get();
        PageLoader loader = ReaderSteps.shown(reader, 1);
        while (shadowOf(reader).getNextStartedActivity() != null) {
            // drops what the screens before started
        }
        // Turns forward at most five times, stopping as soon as the reader starts an activity; the
        // queue was emptied above, so only a start from here counts.
        for (int i = 0; i < 5 && shadowOf(reader).peekNextStartedActivity() == null; i++) {
            ReaderSteps.turn(loader, true);
        }
        // The started intent must be for the finished-book page, which is then launched.
        Activity finish = AppTestSupport.launch(FindingBooks.started(reader, BookReadFinishActivity.class)).get();
        // Passes when either the recommended title appears or the book name view has any visible
        // text.
        assertTrue(ReaderSteps.waitFor(() -> FindingBooks.viewWithText(finish.getWindow().getDecorView(), "Salt and Starlight") != null
                || AppTestSupport.visibleTexts(finish.findViewById(R.id.book_name_tv)).size() > 0, 10000));

        ScreenSteps.tap(finish.findViewById(R.id.tv_subscribe));
        // The subscribe dialog is the latest one shown.
        Dialog subscribe = ShadowDialog.getLatestDialog();
        ((EditText) subscribe.findViewById(R.id.et_input_email)).setText("reader@example.org");
        ScreenSteps.tap(subscribe.findViewById(R.id.tv_confirm));
        // The server's subscriptions record must hold both the email and the book id.
        assertTrue(ReaderSteps.waitFor(() -> reading(user, "subscriptions").contains("reader@example.org"), 10000));
        assertTrue(reading(user, "subscriptions").contains("3001"));
    }

    /** Reading time counts while a page is shown, stops while the reader is paused and reaches the shelf. */
    @Test
    public void readTimeCountsWhileReadingAndNotWhilePaused() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1002");
        ActivityController<ReaderBookActivity> controller = ReaderSteps.openFromShelf(main, "Salt and Starlight");
        ReaderSteps.shown(controller.get(), 1);
        // readTimeReport is a private field, so it is read by reflection.
        Field f = ReaderBookActivity.class.getDeclaredField("readTimeReport");
        f.setAccessible(true);
        List<Long> totals = new ArrayList<>();
        ((ReadTimeReport) f.get(controller.get())).setListener(totals::add);
        // Totals reported before the page turn are dropped.
        totals.clear();
        ReaderSteps.turn(ReaderSteps.loader(controller.get()), true);
        ReaderSteps.frames(controller.get(), 300); // the page shown is reported when drawn

        // Waits up to 12 s for a total of at least 3000, three seconds of reading.
        assertTrue(ReaderSteps.waitFor(() -> !totals.isEmpty() && totals.get(totals.size() - 1) >= 3000, 12000));
        controller.pause();
        int counted = totals.size();
        ReaderSteps.waitFor(() -> false, 2500);
        // No total may be reported during 2.5 s of pause.
        assertEquals(counted, totals.size());
        controller.resume();
        assertTrue(ReaderSteps.waitFor(() -> totals.size() > counted, 5000));

        // A minute on the page (its start moved back a minute): the full minute goes to the server,
        // the rest as the reader closes, and the shelf of the next main screen shows it as today's.
        ReadTimeReport report = (ReadTimeReport) f.get(controller.get());
        for (String name : new String[] {"lastTime", "lastCumulativeTime"}) {
            Field t = ReadTimeReport.class.getDeclaredField(name);
            t.setAccessible(true);
            // Both stored times move back by 60000 ms, one minute.
            t.setLong(report, t.getLong(report) - 60000);
        }
        // The next total must exceed a minute.
        assertTrue(ReaderSteps.waitFor(() -> totals.get(totals.size() - 1) > 60000, 5000));
        controller.pause().stop().destroy();
        MainActivity again = (MainActivity) AppTestSupport.launch(new Intent(main, MainActivity.class)).get();
        // The shelf tab's view on a newly launched main screen must show the minute as "1 min".
        View shelf = MainTestSupport.tab(again, MainActivity.FRAGMENT_TAG_BOOKSHELF).getView();
        assertTrue(ReaderSteps.waitFor(() -> AppTestSupport.visibleTexts(shelf).contains("1 min"), 10000));
    }

    /** Home tab -> "Salt and Starlight" detail -> "read": the reader for a book not on the shelf. */
    private static ActivityController<ReaderBookActivity> fromDetail() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        // Selects the home tab before looking for the book.
        main.findViewById(R.id.linearLayout_home).performClick();
        assertTrue(FindingBooks.waitForTexts(main, 10000, "Salt and Starlight"));
        ((View) FindingBooks.viewWithText(main.getWindow().getDecorView(), "Salt and Starlight").getParent()).performClick();
        Activity detail = AppTestSupport.launch(FindingBooks.started(main, BookDetailActivity.class)).get();
        assertTrue(FindingBooks.waitForTexts(detail, 10000, "Add to shelf"));
        detail.findViewById(R.id.start_reading).performClick();
        return ReaderSteps.open(FindingBooks.started(detail, ReaderBookActivity.class));
    }

    private static DialogFragment dialog(ReaderBookActivity reader, String tag) {
        assertTrue("no " + tag, ReaderSteps.waitFor(() -> reader.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null, 5000));
        return (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> shelf(String user) {
        try {
            // An IOException becomes an AssertionError, so waitFor lambdas can call this.
            return AppTestSupport.server().shelfBookIds(user);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String bought(String user) {
        return reading(user, "bought");
    }

    private static String reading(String user, String part) {
        try {
            // Returns one named record of the user's reading data, such as "bought" or
            // "subscriptions", as JSON text for substring checks.
            return AppTestSupport.server().userReading(user).get(part).toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String settings(String user) {
        try {
            return AppTestSupport.server().userProfile(user).get("settings").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
