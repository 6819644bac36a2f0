/*
 * Robolectric tests drive the wallet screen opened from the Me tab and compare what it shows with
 * the test server's money record for the current user. openWallet is the shared first step, and
 * account() rereads the server's account object after each action so the values can be compared.
 * The purchase tests set the static BillingTestHook.paid flag and install a receipt verifier. They
 * reset both in finally, because a static field keeps its value for any later test in the same
 * JVM.
 */
package com.garvebex.read.book.cafe.novel.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestHook;
import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.ChargeHintDialogFragment;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyWalletActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet from the Me tab: balance, coin packages, the first-charge bonus, a purchase, the charge hint. */
@RunWith(RobolectricTestRunner.class)
public class UserMyWalletActivityTest {

    /**
     * Opens the wallet from the Me tab's wallet row and returns it only once the package adapter
     * holds three items. Any other count fails the assertion after five seconds, so every test
     * starts from a filled list.
     */
    private static Activity openWallet() throws Exception {
        MainActivity main = MoneyStart.meTab();
        Activity wallet = MoneyStart.open(main, main.findViewById(R.id.layout_myWallet));
        assertEquals(UserMyWalletActivity.class, wallet.getClass());
        RecyclerView packages = wallet.findViewById(R.id.recyclerView_charge);
        assertTrue(AppTestSupport.waitUntil(() -> packages.getAdapter().getItemCount() == 3, 5000));
        return wallet;
    }

    /**
     * Fetches the user's money record anew on each call and returns its "account" object, so a
     * value read before a tap can be compared with one read after it.
     */
    private static JsonObject account() throws Exception {
        return AppTestSupport.server().userMoney(UserUtils.getUserId()).getAsJsonObject("account");
    }

    @Test
    public void walletShowsPackagesAndBonusUnpaidPurchaseCreditsNothing() throws Exception {
        Activity wallet = openWallet();
        List<String> texts = AppTestSupport.visibleTexts(wallet.findViewById(R.id.recyclerView_charge));
        // The package list must show the 100-coin label built with the plural coin string, and
        // both prices. The joined texts serve as the failure message.
        assertTrue(texts.toString(), texts.contains("100 " + wallet.getString(R.string.main_book_coin_txt_plural)) && texts.contains("US$0.99") && texts.contains("US$2.99"));
        TextView gift = wallet.findViewById(R.id.tv_gift_tips);
        // The gift tip appears only after its data arrives, so the test waits for it to be shown
        // before checking that its text mentions the 50 bonus.
        assertTrue(AppTestSupport.waitUntil(() -> gift.isShown(), 5000));
        assertTrue(gift.getText().toString(), gift.getText().toString().contains("50"));
        // The server balance is read as an int and turned into a plain string, the form the
        // balance view uses for small numbers.
        String coins = String.valueOf(account().get("coinBalance").getAsInt());
        assertEquals(coins, ((TextView) wallet.findViewById(R.id.texView_coinValue)).getText().toString());

        // The first package is selected: the order is created and Billing ends unpaid. A quick second tap is ignored.
        wallet.findViewById(R.id.textView_payText).performClick();
        wallet.findViewById(R.id.textView_payText).performClick();
        // The pay-failure toast marks the end of the unpaid flow, so the server's orders are
        // checked only after it appears, within up to ten seconds.
        assertTrue(AppTestSupport.waitUntil(() -> MoneyStart.toastShows(wallet.getString(R.string.main_pay_fail)), 10000));
        JsonArray orders = AppTestSupport.server().userMoney(UserUtils.getUserId()).getAsJsonArray("orders");
        // A single order shows the second tap created no duplicate. It has orderType 0 and paid
        // false.
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).getAsJsonObject().get("orderType").getAsInt());
        assertFalse(orders.get(0).getAsJsonObject().get("paid").getAsBoolean());
        // The balance is compared as a string against the value read before the taps, so any
        // credit would show.
        assertEquals(coins, account().get("coinBalance").getAsString());

        // Leaving without a first charge shows the charge hint once.
        wallet.onBackPressed();
        // A condition that is never true makes waitUntil just let 300 ms pass, which gives the
        // back press time to add the dialog. Its result is ignored.
        AppTestSupport.waitUntil(() -> false, 300);
        assertNotNull(((AppCompatActivity) wallet).getSupportFragmentManager()
                .findFragmentByTag(ChargeHintDialogFragment.class.getName()));
        // While the hint is up, the back press has not finished the wallet.
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void paidRechargeCreditsTheBalanceOnce() throws Exception {
        Activity wallet = openWallet();
        JsonObject before = account();
        // With paid set, billing reports success. The verifier accepts only receipts starting with
        // the local token prefix, so the server credits this order.
        BillingTestHook.paid = true;
        AppTestSupport.server().setReceiptVerifier((order, product, receipt) -> receipt.startsWith("local-purchase-token-"));
        // Package 1: 100 coins, 10 vouchers, and the 50-voucher first-charge bonus.
        int coins = before.get("coinBalance").getAsInt() + 100;
        TextView balance = wallet.findViewById(R.id.texView_coinValue);
        try {
            wallet.findViewById(R.id.textView_payText).performClick();
            // The screen must show the old balance plus 100. For example, a balance of 0 must read
            // "100".
            assertTrue(AppTestSupport.waitUntil(() -> balance.getText().toString().equals(String.valueOf(coins)), 10000));
        } finally {
            BillingTestHook.paid = false;
            AppTestSupport.server().setReceiptVerifier(null);
        }
        assertEquals(coins, account().get("coinBalance").getAsInt());
        // 60 vouchers are the package's 10 plus the 50 first-charge bonus.
        assertEquals(before.get("archBalance").getAsInt() + 60, account().get("archBalance").getAsInt());
        // After a second with nothing expected, the balance is read again. A repeated credit would
        // raise it past the expected value.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals(coins, account().get("coinBalance").getAsInt());
    }

    @Test
    public void voucherBalanceInThousandsKeepsItsHundredths() throws Exception {
        Activity wallet = openWallet();
        // 30 new-user vouchers, the 50 first-charge bonus and 92 earlier recharges of package 1 (10 each).
        MoneyStart.paidRecharges(92);
        BillingTestHook.paid = true;
        AppTestSupport.server().setReceiptVerifier((order, product, receipt) -> receipt.startsWith("local-purchase-token-"));
        TextView coins = wallet.findViewById(R.id.texView_coinValue);
        try {
            // One more package 1: 9300 coins and 1010 vouchers, shown in thousands rounded down.
            wallet.findViewById(R.id.textView_payText).performClick();
            // 9300 coins show as "9.3k".
            assertTrue(AppTestSupport.waitUntil(() -> coins.getText().toString().equals("9.3k"), 10000));
        } finally {
            BillingTestHook.paid = false;
            AppTestSupport.server().setReceiptVerifier(null);
        }
        // 30 + 50 + 92 × 10 + 10 = 1010 vouchers, shown as "1.01k" with the hundredths kept.
        assertEquals(1010, account().get("archBalance").getAsInt());
        assertEquals("1.01k", ((TextView) wallet.findViewById(R.id.texView_voucherValue)).getText().toString());
    }
}
