/*
 * One Robolectric test opens the premium page from the Me tab, waits for its two plans, selects
 * the first and taps the bottom button while billing stays unpaid. It then reads the test server's
 * money record for the user. There must be exactly one order, of type 3 and unpaid, vipType must
 * still be 0, and the bottom button must still be visible.
 */
package com.garvebex.read.book.cafe.novel.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The premium page from the Me tab lists the plans and starts a purchase that Billing leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UserVipActivityTest {

    @Test
    public void planIsOrderedButUnpaidPurchaseGrantsNoVip() throws Exception {
        MainActivity main = MoneyStart.meTab();
        Activity vip = MoneyStart.open(main, main.findViewById(R.id.layout_vip));
        assertEquals(UserVipActivity.class, vip.getClass());

        RecyclerView plans = vip.findViewById(R.id.userVip_ChargeRecyclerView);
        // The plan adapter must reach exactly two items within five seconds before its rows are
        // read.
        assertTrue(AppTestSupport.waitUntil(() -> plans.getAdapter().getItemCount() == 2, 5000));
        List<String> texts = AppTestSupport.visibleTexts(plans);
        assertTrue(texts.toString(), texts.contains("US$4.99") && texts.contains("US$39.99"));

        // The first plan's card is clicked before the bottom button, so the order is made for the
        // selected plan.
        plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shadowLayout_vip_charge_item).performClick();
        vip.findViewById(R.id.userVip_bottomBtn).performClick();

        String userId = UserUtils.getUserId();
        // The order is created, Billing ends unpaid, the server refuses the empty receipt: the page says the payment failed.
        assertTrue(AppTestSupport.waitUntil(() -> MoneyStart.toastShows(vip.getString(R.string.main_pay_fail)), 10000));
        JsonObject money = AppTestSupport.server().userMoney(userId);
        assertEquals(1, money.getAsJsonArray("orders").size());
        // The order's type 3 distinguishes it from the wallet's type-0 recharge orders.
        assertEquals(3, money.getAsJsonArray("orders").get(0).getAsJsonObject().get("orderType").getAsInt());
        assertFalse(money.getAsJsonArray("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());
        // A vipType of 0 means the unpaid purchase granted nothing.
        assertEquals(0, money.getAsJsonObject("account").get("vipType").getAsInt());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.userVip_bottomBtn).getVisibility());
    }
}
