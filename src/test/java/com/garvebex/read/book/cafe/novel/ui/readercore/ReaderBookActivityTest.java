/*
 * Each test puts chosen books on the user's shelf and opens the reader from the shelf by title. It
 * then waits through ReaderSteps.shown for a chapter to be laid out before acting. Page text is
 * read from the screen. Reading position, bought chapters, settings and balance are read back from
 * the test server through the helpers at the bottom. The paywall is not a fixed view: it is
 * searched for among the current page's ad views, depth first, skipping any view that is not
 * visible. Chapters 3 and 4 of book 1001 cost 12 each.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader;
import com.garvebex.read.book.cafe.novel.ui.readercore.page.PageView;
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage;
import com.garvebex.read.book.cafe.novel.ui.readercore.view.PurchaseSectionView;
import com.garvebex.read.book.cafe.novel.view.dialog.PayChapterDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Reading a shelf book, its catalogue and bookmarks, and buying a priced chapter. */
@RunWith(RobolectricTestRunner.class)
public class ReaderBookActivityTest {

    /** A shelf book opens at its first chapter, pages turn across a chapter and back, reopening returns there. */
    @Test
    public void shelfBookOpensTurnsAcrossChaptersAndReopensWhereLeft() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1002", "1001");
        String user = UserUtils.getUserId();
        // A controller is kept rather than just the activity, so the lifecycle can be stepped
        // through and the screen recreated below.
        ActivityController<ReaderBookActivity> controller = ReaderSteps.openFromShelf(main, "Salt and Starlight");
        ReaderBookActivity reader = controller.get();
        // shown waits for chapter 1 and returns the page loader used to turn pages.
        PageLoader loader = ReaderSteps.shown(reader, 1);
        assertTrue(ReaderSteps.pageText(reader).contains("A Map With Holes"));

        ReaderSteps.turnTo(loader, 2);
        ReaderSteps.shown(reader, 2);
        // Reaching chapter 2 by turning lands on its first page, position 0.
        assertEquals(0, loader.getPagePos());
        assertTrue(ReaderSteps.pageText(reader).contains("Borrowed Sails"));
        ReaderSteps.turn(loader, false);
        ReaderSteps.shown(reader, 1);
        assertTrue(ReaderSteps.pageText(reader).contains("A Map With Holes"));
        ReaderSteps.turnTo(loader, 2);
        ReaderSteps.shown(reader, 2);
        // The page reached is saved so that reopening can be checked to restore the same one.
        int page = loader.getPagePos();

        controller.pause().stop().destroy();
        // After the reader is destroyed, the server's read record for 1002 must reach chapter 2;
        // readSort gives 0 while there is no entry. The local last position must agree.
        assertTrue(ReaderSteps.waitFor(() -> readSort(user, "1002") == 2, 10000));
        assertEquals("1002", MMKVDefaultManager.getLastReadPos().getBookId());
        assertEquals(2, MMKVDefaultManager.getLastReadPos().getSort());

        ActivityController<ReaderBookActivity> reopening = ReaderSteps.openFromShelf(main, "Salt and Starlight");
        ReaderBookActivity again = reopening.get();
        PageLoader reopened = ReaderSteps.shown(again, 2);
        assertEquals(page, reopened.getPagePos());
        assertTrue(ReaderSteps.pageText(again).contains("Borrowed Sails"));

        // Turning the device rebuilds the reader, its catalogue pages included.
        ReaderBookActivity turned = reopening.recreate().get();
        // The rebuilt reader must come back on chapter 2 with its text.
        ReaderSteps.shown(turned, 2);
        assertTrue(ReaderSteps.pageText(turned).contains("Borrowed Sails"));
    }

    /**
     * The catalogue lists the chapters (a free one unlocked) and jumps to one; a bookmark leads back. Whether a
     * priced chapter still shows its lock depends on when auto-buy's prefetch lands, so it is not asserted here.
     */
    @Test
    public void catalogueJumpsToAChapterAndABookmarkLeadsBack() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1001");
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "The Lantern Keeper's Apprentice").get();
        ReaderSteps.shown(reader, 1);
        // A tap in the page's centre opens the top menu, where the bookmark button sits.
        ReaderSteps.tapCentre(reader);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.llBookReadTop).getVisibility());
        ScreenSteps.tap(reader.findViewById(R.id.add_to_bookmark));
        assertEquals(1, SettingManager.getInstance().getBookMarks("1001").size());

        ReaderSteps.tapCentre(reader);
        // The tap that closed the menu does not turn into a long press.
        ReaderSteps.waitFor(() -> false, 600);
        assertFalse(selecting(reader.findViewById(R.id.read_pv_page)));
        ScreenSteps.tap(reader.findViewById(R.id.img_catalog));
        // Runs frames for a second after the catalogue opens, before its tabs are tapped.
        ReaderSteps.frames(reader, 1000);
        ScreenSteps.tap(reader.findViewById(R.id.tv_bookmark));
        RecyclerView marks = reader.findViewById(R.id.recyclerView_catalogBookMarkList);
        assertEquals(1, marks.getAdapter().getItemCount());
        ScreenSteps.tap(reader.findViewById(R.id.tv_chapter));
        RecyclerView list = reader.findViewById(R.id.recyclerView_catalogList);
        // Waits until the list holds the sixth chapter's title, that is, until the catalogue has
        // loaded that far.
        assertTrue(ReaderSteps.waitFor(() -> ScreenSteps.withText(list, "Chapter 6 The Keeper's Bargain") != null, 10000));
        // The lock icon of chapter 2 is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, lockOf(list, "Chapter 2 Keys Without Doors").getVisibility());
        ScreenSteps.tapRow(list, "Chapter 2 Keys Without Doors", 0);
        ReaderSteps.shown(reader, 2);
        assertTrue(ReaderSteps.pageText(reader).contains("Keys Without Doors"));

        // The only bookmark, made on chapter 1, takes the reader back there.
        reader.skipToMark(SettingManager.getInstance().getBookMarks("1001").get(0));
        ReaderSteps.shown(reader, 1);
    }

    /**
     * A priced chapter shows the paywall; buying it with the coins held opens it and lowers
     * the balance. Auto-buy, ticked by default, is saved on the server, so the next priced chapter
     * is bought too once it is laid out.
     */
    @Test
    public void pricedChapterIsBoughtWithTheBalanceHeld() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1001");
        String user = UserUtils.getUserId();
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "The Lantern Keeper's Apprentice").get();
        ReaderSteps.shown(reader, 1);
        // Taken on chapter 1, before any purchase.
        int before = balance(user);
        reader.skipToChapter(3, null);
        ReaderSteps.shown(reader, 3);
        PurchaseSectionView paywall = paywall(reader);
        // The paywall must show a text starting with the price 12; the failure message lists every
        // visible text in it.
        assertTrue(AppTestSupport.visibleTexts(paywall).toString(), AppTestSupport.visibleTexts(paywall).stream().anyMatch(t -> t.startsWith("12 ")));
        ScreenSteps.tap(paywall.findViewById(R.id.button_subscribeThisChapter));

        // Success needs both the chapter's text on screen and no paywall on the current page.
        assertTrue(ReaderSteps.waitFor(() -> ReaderSteps.pageText(reader).contains("Tobin had no money")
                && paywallOrNull(reader) == null, 10000));
        assertTrue(bought(user).contains("1001/3"));
        // The next chapter, fetched in advance once this one opens, may already be bought by auto-buy.
        assertEquals(before - 12 * (bought(user).split("1001/").length - 1), balance(user));
    }

    /** Auto-buy ticked at the paywall: saved on the server, and the next priced chapter is bought as it is fetched. */
    @Test
    public void autoBuyTickedAtThePaywallBuysTheNextChapter() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("1001");
        String user = UserUtils.getUserId();
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "The Lantern Keeper's Apprentice").get();
        ReaderSteps.shown(reader, 1);
        int before = balance(user);
        reader.skipToChapter(3, null);
        ReaderSteps.shown(reader, 3);
        PurchaseSectionView paywall = paywall(reader);
        assertFalse(paywall.findViewById(R.id.checkbox_AutoSubscribeNextChapter).isSelected());
        ReaderSteps.waitFor(() -> false, 900); // the box's double-tap guard
        // The tap goes to the row around the checkbox, not to the box itself.
        ScreenSteps.tap(paywall.findViewById(R.id.ll_AutoSubscribeNextChapter));
        // The setting must reach the user's settings on the server before this chapter is bought.
        assertTrue(ReaderSteps.waitFor(() -> settings(user).contains("\"autoBuy\":1"), 10000));
        ScreenSteps.tap(paywall.findViewById(R.id.button_subscribeThisChapter));

        assertTrue(ReaderSteps.waitFor(() -> bought(user).contains("1001/4"), 10000));
        assertTrue(bought(user).contains("1001/3"));
        // 24 is two chapters at 12: the one bought by tapping and the next one bought by auto-buy.
        assertEquals(before - 24, balance(user));
    }

    /**
     * Too few coins: buying a priced chapter the balance does not cover opens the top-up
     * dialog, and the server debits nothing.
     */
    @Test
    public void tooFewCoinsOpensTheTopUpAndDebitsNothing() throws Exception {
        MainActivity main = ReaderSteps.shelfWith("2001");
        String user = UserUtils.getUserId();
        ReaderBookActivity reader = ReaderSteps.openFromShelf(main, "Letters to the Lighthouse").get();
        ReaderSteps.shown(reader, 1);
        reader.skipToChapter(3, null);
        ReaderSteps.shown(reader, 3);
        ScreenSteps.tap(paywall(reader).findViewById(R.id.button_subscribeThisChapter));
        // The first purchase on book 2001 succeeds, and the balance left must then be under 20
        // before the next attempt.
        assertTrue(ReaderSteps.waitFor(() -> paywallOrNull(reader) == null, 10000));
        int left = balance(user);
        assertTrue("left " + left, left < 20);

        // Moves on to chapter 4, which also shows a paywall.
        ReaderSteps.turnTo(ReaderSteps.loader(reader), 4);
        ReaderSteps.shown(reader, 4);
        ScreenSteps.tap(paywall(reader).findViewById(R.id.button_subscribeThisChapter));
        // The top-up dialog is found by its fragment tag.
        assertTrue(ReaderSteps.waitFor(() -> reader.getSupportFragmentManager()
                .findFragmentByTag("PayChapterDialogFragment") instanceof PayChapterDialogFragment, 10000));
        // A one-second pause, so that a late debit or purchase would show in the checks below.
        ReaderSteps.waitFor(() -> false, 1000);
        assertEquals(left, balance(user));
        assertFalse(bought(user).contains("2001/4"));
    }

    private static String settings(String user) {
        // Returns the user's settings as JSON text for substring checks such as "\"autoBuy\":1".
        // An IOException becomes an AssertionError, so callers, lambdas included, need no throws
        // clause.
        try {
            return AppTestSupport.server().userProfile(user).get("settings").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String bought(String user) {
        // The bought record as JSON text; entries are matched as "book/chapter" substrings.
        try {
            return AppTestSupport.server().userReading(user).get("bought").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int readSort(String user, String bookId) {
        try {
            JsonObject read = AppTestSupport.server().userReading(user).getAsJsonObject("read");
            // A book with no entry in the read record counts as chapter 0.
            return read.has(bookId) ? read.get(bookId).getAsInt() : 0;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Coins and vouchers together, as the server holds them. */
    private static int balance(String user) throws Exception {
        JsonObject account = AppTestSupport.server().userMoney(user).getAsJsonObject("account");
        // Both balances are summed, so a purchase is seen whichever of the two pays for it.
        return account.get("coinBalance").getAsInt() + account.get("archBalance").getAsInt();
    }

    private static View lockOf(RecyclerView list, String title) {
        View row = ScreenSteps.withText(list, title);
        // Climbs from the title's text view up to the list's direct child, which is the whole row;
        // the title must be on screen in the list.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // The lock icon is looked up inside that row only.
        return row.findViewById(R.id.imageView_drawerCatalogPay);
    }

    private static PurchaseSectionView paywall(ReaderBookActivity reader) {
        // Fails the test if no paywall appears within 5 s, then looks it up once more to return
        // it.
        assertTrue("no paywall", ReaderSteps.waitFor(() -> paywallOrNull(reader) != null, 5000));
        return paywallOrNull(reader);
    }

    /** The purchase panel on the page shown, or null. */
    private static PurchaseSectionView paywallOrNull(ReaderBookActivity reader) {
        try {
            TxtPage page = ReaderSteps.loader(reader).getCurPage();
            // A null current page means nothing is laid out yet, which counts as no paywall.
            if (page == null) {
                return null;
            }
            // The paywall is looked for in each of the page's ad views in turn, and the first one
            // found is returned.
            for (View group : page.getAdView()) {
                PurchaseSectionView found = find(group, PurchaseSectionView.class);
                if (found != null) {
                    return found;
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so a hidden paywall
        // counts as none.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth first, in order, and the first match is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a paragraph on the page is selected, as a long press on it does. */
    private static boolean selecting(View view) {
        // The first view that is a SelectTextListener answers for its whole subtree; its children
        // are not searched.
        if (view instanceof PageView.SelectTextListener) {
            return ((PageView.SelectTextListener) view).isShowSelect();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (selecting(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
