/*
 * Drives the promotion page reached from the library tab's floating icon against the test server.
 * The first test checks that the page lists three books and one package, and that tapping the
 * package makes an unpaid order of type 0 and shows the pay-failed toast while the page stays
 * open. The second spends the promotion's single use with a paid, store-confirmed order through
 * two direct calls; the page then shows its finished dialog, and a further tap orders nothing.
 * openFromIcon serves both tests and expects the Me tab to be on screen first.
 */
package com.garvebex.read.book.cafe.novel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.ActivityJoinFinishDialogFragment;
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.MainLibraryFragment;
import com.garvebex.read.book.cafe.novel.ui.user.MoneyStart;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The promotion page from the library tab's floating icon shows its books and package; buying it ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest {

    /** Back on the library tab from the Me tab, the library shows the icon of an activity the user check listed. */
    private static Activity openFromIcon(MainActivity main) throws Exception {
        main.findViewById(R.id.linearLayout_shelf).performClick();
        // findFirst().get() throws, failing the test, if the library fragment is not among the
        // manager's fragments after the tab switch.
        Fragment library = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainLibraryFragment).findFirst().get();
        View icon = library.requireView().findViewById(R.id.float_coin);
        // The icon only shows once the library has loaded the user's activity, so the test waits
        // up to five seconds for it.
        assertTrue(AppTestSupport.waitUntil(icon::isShown, 5000));
        Activity page = MoneyStart.open(main, icon);
        assertEquals(ActivityDetailActivity.class, page.getClass());
        return page;
    }

    @Test
    public void floatingIconOpensPromotionWhosePackageIsOrderedButUnpaid() throws Exception {
        Activity page = openFromIcon(MoneyStart.meTab());

        RecyclerView books = page.findViewById(R.id.recyclerView_books);
        RecyclerView packages = page.findViewById(R.id.recyclerView_charge);
        // Both lists fill asynchronously from the server; checking both counts in one condition
        // waits for whichever is slower.
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 3 && packages.getAdapter().getItemCount() == 1, 5000));
        List<String> texts = AppTestSupport.visibleTexts(page.getWindow().getDecorView());
        // The visible texts go into the message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Rainy Season Reading Festival") && texts.contains("+50%"));

        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_chargeView).performClick();
        // Billing is not set to paid in this test, so the purchase ends unpaid and the toast is
        // the pay-fail string.
        assertTrue(AppTestSupport.waitUntil(() -> MoneyStart.toastShows(page.getString(R.string.main_pay_fail)), 10000));
        JsonObject order = AppTestSupport.server().userMoney(UserUtils.getUserId()).getAsJsonArray("orders").get(0).getAsJsonObject();
        // The server's first order is the one just made, of type 0 and unpaid, and the page did
        // not close over it.
        assertEquals(0, order.get("orderType").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(page.isFinishing());
    }

    @Test
    public void usedUpPromotionSaysSoAndOrdersNothing() throws Exception {
        MainActivity main = MoneyStart.meTab();
        // The user already bought the festival pack once (paid, confirmed by the store): its one use is gone.
        AppTestSupport.server().setReceiptVerifier((orderNo, product, receipt) -> true);
        // The verifier accepts every receipt only for the two direct calls; the finally block
        // restores the default so later steps and tests see the normal store check.
        try {
            // /api/266 creates an order for recharge 101 from activity 1, and its orderId is then
            // confirmed through /api/194, for which the test expects code 1.
            String orderId = MoneyStart.call("/api/266", "orderType", 0, "payType", 6, "rechargeId", 101, "fromActivityId", 1)
                    .getAsJsonObject("source").get("orderId").getAsString();
            assertEquals(1, MoneyStart.call("/api/194", "orderNo", orderId, "receipt", "r").get("code").getAsInt());
        } finally {
            AppTestSupport.server().setReceiptVerifier(null);
        }
        Activity page = openFromIcon(main);
        // Opening the page for a spent promotion adds the finished dialog fragment, looked up by
        // its class name as tag.
        assertTrue(AppTestSupport.waitUntil(() -> ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag(ActivityJoinFinishDialogFragment.class.getName()) != null, 5000));

        RecyclerView packages = page.findViewById(R.id.recyclerView_charge);
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_chargeView).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> MoneyStart.toastShows(page.getString(R.string.activity_join_finish)), 5000));
        // Still one order on the server: the tap on the used-up package made no new one.
        assertEquals(1, AppTestSupport.server().userMoney(UserUtils.getUserId()).getAsJsonArray("orders").size());
    }
}
