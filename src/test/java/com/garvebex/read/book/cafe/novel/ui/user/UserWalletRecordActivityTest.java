/*
 * A Robolectric test seeds a new user's records through MoneyStart calls, then opens the records
 * page from the Me tab's menu and checks its three pager pages. page() finds a page by the
 * "action" argument of its UserWalletRecordFragment, and list() takes that page's RecyclerView.
 * Both look things up again on every call, so they work inside waits that start before the pager
 * has made the fragment. Recharges come ten per page, so eleven recharges show ten rows, then
 * eleven after a load-more.
 */
package com.garvebex.read.book.cafe.novel.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserWalletRecordActivity;
import com.garvebex.read.book.cafe.novel.ui.user.fragment.UserWalletRecordFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's records page lists rewards, consumption and recharges, a page of ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class UserWalletRecordActivityTest {

    /** The pager's page for action 0 (reward), 1 (consumption) or 2 (recharge). */
    private static View page(Activity records, int action) {
        // Matches on the "action" argument rather than on pager position. requireView throws if
        // the matching fragment has no view yet.
        for (Fragment f : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserWalletRecordFragment && f.requireArguments().getInt("action") == action) {
                return f.requireView();
            }
        }
        // When no fragment carries the wanted action, the test fails and the message names the
        // action.
        throw new AssertionError("no page " + action);
    }

    private static RecyclerView list(Activity records, int action) {
        return page(records, action).findViewById(R.id.recyclerView_baseList);
    }

    @Test
    public void rewardConsumptionAndPagedRechargeRecords() throws Exception {
        MainActivity main = MoneyStart.meTab();
        // A new user has the new-user vouchers (a reward); a sign-in adds one, two chapters bought add two consumptions.
        assertEquals(1, MoneyStart.call("/api/223").get("code").getAsInt());
        MoneyStart.call("/backend/185", "contentId", "1004004", "buy", true);
        MoneyStart.call("/backend/185", "contentId", "2002002", "buy", true);
        // Eleven recharges are one more than a page, so load-more has exactly one row to add.
        MoneyStart.paidRecharges(11);

        RecyclerView menu = main.findViewById(R.id.recyclerView_bottom);
        View entry = null;
        // Every row is checked and the last match wins. entry stays null if no row shows the
        // recharge-and-consumption label.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(menu.getChildAt(i)).contains(main.getString(R.string.recharge_and_consumption))) {
                entry = menu.getChildAt(i).findViewById(R.id.constraint_bottomView);
            }
        }
        Activity records = MoneyStart.open(main, entry);
        assertEquals(UserWalletRecordActivity.class, records.getClass());

        // Each page is awaited through list(), because its fragment may be created only after its
        // tab is clicked.
        assertTrue(AppTestSupport.waitUntil(() -> list(records, 0).getAdapter().getItemCount() == 2, 5000));
        records.findViewById(R.id.textView_consumption).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> list(records, 1).getAdapter().getItemCount() == 2, 5000));
        records.findViewById(R.id.textView_recharge).performClick();
        RecyclerView recharges = list(records, 2);
        assertTrue(AppTestSupport.waitUntil(() -> recharges.getAdapter().getItemCount() == 10, 5000));
        // Each row shows what was paid and the coins it gave.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(page(records, 2))
                .contains(records.getString(R.string.record_pay_coin, "0.99", 100)), 5000));

        ((SmartRefreshLayout) page(records, 2).findViewById(R.id.smartRefreshLayout_recordsConsumption)).autoLoadMore();
        // 10 rows from the first page plus 1 from the second makes 11.
        assertTrue(AppTestSupport.waitUntil(() -> recharges.getAdapter().getItemCount() == 11, 5000));
    }
}
