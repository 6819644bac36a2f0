/*
 * A Robolectric test buys two chapters through MoneyStart's backend call, each of which must
 * answer code 1. It then opens the bought-books list from the library's pop menu. The list must
 * show two rows with both titles. Tapping the first row must start ReaderBookActivity with a
 * ReadeBookBean whose book id is "1004".
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.garvebex.read.book.cafe.novel.ui.user.MoneyStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library's pop menu opens the books bought with coins; a tap opens the reader. */
@RunWith(RobolectricTestRunner.class)
public class UserBuyRecordBookActivityTest {

    @Test
    public void boughtBooksAreListedAndOpenTheReader() throws Exception {
        MainActivity main = MoneyStart.main();
        // Chapters bought with the new user's vouchers, as the reader buys them.
        assertEquals(1, MoneyStart.call("/backend/185", "contentId", "1004004", "buy", true).get("code").getAsInt());
        assertEquals(1, MoneyStart.call("/backend/185", "contentId", "2002002", "buy", true).get("code").getAsInt());

        // The pop menu must be open before its pay-record entry can be clicked.
        AccountTestSupport.click(main.findViewById(R.id.search_bar_pop));
        Activity bought = MoneyStart.open(main, main.findViewById(R.id.search_bar_pop_payrecord));
        assertEquals(UserBuyRecordBookActivity.class, bought.getClass());
        RecyclerView list = bought.findViewById(R.id.recyclerView_readRecord);
        // One row per book bought, so two.
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        List<String> texts = AppTestSupport.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Footprints in the Library") && texts.contains("A Summer of Borrowed Umbrellas"));

        AccountTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout_read_record_item));
        // Robolectric records the reader's intent rather than starting it, so the intent's class
        // and extra are checked directly.
        Intent reader = shadowOf(bought).getNextStartedActivity();
        assertEquals(ReaderBookActivity.class.getName(), reader.getComponent().getClassName());
        // The first row's book arrives serialized under "BUNDLE_NAME".
        assertEquals("1004", ((ReadeBookBean) reader.getSerializableExtra("BUNDLE_NAME")).getBookId());
    }
}
