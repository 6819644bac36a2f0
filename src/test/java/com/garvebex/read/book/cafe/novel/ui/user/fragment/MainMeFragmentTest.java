package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab shows the guest's profile area and the balances the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MainMeFragmentTest {

    @Test
    public void meTabShowsLoginHintAndBalances() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        main.findViewById(R.id.linearLayout_mine).performClick();
        View me = MainTestSupport.tab(main, MainActivity.FRAGMENT_TAG_MINE).getView();
        TextView vouchers = me.findViewById(R.id.texView_voucherValue);
        // A new user gets 30 vouchers and no coins from the server.
        assertTrue(AppTestSupport.waitUntil(() -> "30".contentEquals(vouchers.getText()), 10000));
        assertEquals("0", ((TextView) me.findViewById(R.id.texView_coinValue)).getText().toString());
        // A guest is not logged in: the login hint shows instead of the name.
        assertEquals(View.VISIBLE, me.findViewById(R.id.login_hint).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.textView_userName).getVisibility());
        // The account, wallet and VIP rows the code listens to are laid out tall enough to tap.
        for (int row : new int[] {R.id.layout_accountinfo, R.id.layout_myWallet, R.id.layout_vip}) {
            assertTrue(me.findViewById(row).getHeight() > 0);
        }
    }
}
