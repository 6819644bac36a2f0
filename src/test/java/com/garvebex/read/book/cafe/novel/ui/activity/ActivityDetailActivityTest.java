package com.garvebex.read.book.cafe.novel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.MainLibraryFragment;
import com.garvebex.read.book.cafe.novel.ui.user.MoneyStart;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the promotion page from the library tab's floating icon shows its books and package; buying it ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest {

    @Test
    public void floatingIconOpensPromotionWhosePackageIsOrderedButUnpaid() throws Exception {
        // Back on the library tab from the Me tab, the library shows the icon of an activity the user check listed.
        MainActivity main = MoneyStart.meTab();
        main.findViewById(R.id.linearLayout_shelf).performClick();
        Fragment library = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainLibraryFragment).findFirst().get();
        View icon = library.requireView().findViewById(R.id.float_coin);
        assertTrue(AppTestSupport.waitUntil(icon::isShown, 5000));
        Activity page = MoneyStart.open(main, icon);
        assertEquals(ActivityDetailActivity.class, page.getClass());

        RecyclerView books = page.findViewById(R.id.recyclerView_books);
        RecyclerView packages = page.findViewById(R.id.recyclerView_charge);
        assertTrue(AppTestSupport.waitUntil(() -> books.getAdapter().getItemCount() == 3 && packages.getAdapter().getItemCount() == 1, 5000));
        List<String> texts = AppTestSupport.visibleTexts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Rainy Season Reading Festival") && texts.contains("+50%"));

        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_chargeView).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> MoneyStart.toastShows(page.getString(R.string.main_pay_fail)), 10000));
        JsonObject order = AppTestSupport.server().userMoney(UserUtils.getUserId()).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(0, order.get("orderType").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(page.isFinishing());
    }
}
