package com.garvebex.read.book.cafe.novel.pay.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestHook;
import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.database.AppDataBase;
import com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.garvebex.read.book.cafe.novel.ui.user.MoneyStart;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A purchase whose verification keeps failing is stored and retried once a minute on the next event. */
@RunWith(RobolectricTestRunner.class)
public class GoogleOrderVerifyManagerTest {

    /**
     * A new process's event store. Robolectric ends each test's Application with onTerminate, which shuts down
     * the EventReportManager its static field keeps, and AppDataBase keeps the database of the first test.
     */
    @Before
    public void newProcessEventStore() throws Exception {
        Field db = AppDataBase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        AppDataBase.init(RuntimeEnvironment.getApplication());
        Constructor<EventReportManager> create = EventReportManager.class.getDeclaredConstructor();
        create.setAccessible(true);
        Field instance = EventReportManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, create.newInstance());
    }

    @After
    public void unpaid() throws Exception {
        BillingTestHook.paid = false;
        AppTestSupport.server().setReceiptVerifier(null);
    }

    private static List<VerifyFailOrderDto> stored() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> AppDataBase.getInstance().getVerifyFailOrderDao().getOrderList()).get();
    }

    private static JsonObject money() throws Exception {
        return AppTestSupport.server().userMoney(UserUtils.getUserId());
    }

    private static Activity wallet(MainActivity main) throws Exception {
        Activity wallet = MoneyStart.open(main, main.findViewById(R.id.layout_myWallet));
        RecyclerView packages = wallet.findViewById(R.id.recyclerView_charge);
        assertTrue(AppTestSupport.waitUntil(() -> packages.getAdapter().getItemCount() > 0, 5000));
        return wallet;
    }

    @Test
    public void unpaidOrderIsFinalAndNotStored() throws Exception {
        Activity wallet = wallet(MoneyStart.meTab());
        wallet.findViewById(R.id.textView_payText).performClick();
        // FINISH_NOT_PAY is a final answer: the wallet says the payment failed and keeps nothing to retry.
        assertTrue(AppTestSupport.waitUntil(() -> MoneyStart.toastShows(wallet.getString(R.string.main_pay_fail)), 10000));
        AppTestSupport.waitUntil(() -> false, 500);
        assertTrue(stored().isEmpty());
    }

    @Test
    public void unconfirmedPurchaseIsStoredAndRetriedUntilTheStoreConfirmsIt() throws Exception {
        MainActivity main = MoneyStart.meTab();
        Activity wallet = wallet(main);
        int coins = money().getAsJsonObject("account").get("coinBalance").getAsInt();

        // Billing ends paid, but the server's store check does not confirm the receipt: after its 4 tries the
        // wallet says so and the order is kept for later.
        BillingTestHook.paid = true;
        wallet.findViewById(R.id.textView_payText).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && AppTestSupport.visibleTexts(d.getWindow().getDecorView())
                    .contains(wallet.getString(R.string.main_pay_notconfirmed));
        }, 10000));
        JsonObject order = money().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertTrue(AppTestSupport.waitUntil(() -> storedCount() == 1, 5000));
        assertEquals(order.get("orderId").getAsString(), stored().get(0).orderNo);
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(coins, money().getAsJsonObject("account").get("coinBalance").getAsInt());

        // A minute on, the next event retries the stored order; now the store confirms it: credited once, dropped.
        AppTestSupport.server().setReceiptVerifier((orderNo, product, receipt) -> true);
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        AccountTestSupport.click(main.findViewById(R.id.layout_vip));
        assertTrue(AppTestSupport.waitUntil(() -> storedCount() == 0, 10000));
        assertTrue(money().getAsJsonArray("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());
        assertEquals(coins + 100, money().getAsJsonObject("account").get("coinBalance").getAsInt());
    }

    @Test
    public void storedOrderTheServerDoesNotKnowIsDroppedAtTheRetry() throws Exception {
        MainActivity main = MoneyStart.meTab();
        VerifyFailOrderDto order = new VerifyFailOrderDto();
        order.orderNo = "OR-unknown";
        order.orderType = 0;
        order.receipt = "receipt";
        EventReportManager.getInstance().addRetryOrder(order);
        assertTrue(AppTestSupport.waitUntil(() -> storedCount() == 1, 5000));
        // The retry gets PARAM_ERROR, a final answer: the stored row goes.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        AccountTestSupport.click(main.findViewById(R.id.layout_vip));
        assertTrue(AppTestSupport.waitUntil(() -> storedCount() == 0, 10000));
    }

    /** The stored orders' count, or -1 while the store can't be read. */
    private static int storedCount() {
        try {
            return stored().size();
        } catch (Exception e) {
            return -1;
        }
    }
}
