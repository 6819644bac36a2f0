/*
 * Robolectric tests of the Me tab's feedback flow, run on a 360 by 1600 dp screen. ScreenSteps
 * taps rows and fetches each next started activity, and feedback() reads the user's feedback rows
 * from the test server. The first test sends from the form, which finishes and opens the list. It
 * then posts until eleven rows exist and checks the paging. It also checks that the Me tab row now
 * opens the list directly, both at once and after a new start. The second test checks that an
 * empty description is refused with a toast and nothing is stored.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;

import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback from the me tab: the form first, then (once sent) the list with the replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserHelpFeedBackActivityTest {

    @Before
    public void setUp() throws Exception {
        // Reaches the test server before each test, so it is set up before any screen starts.
        AppTestSupport.server();
    }

    @Test
    public void meTabFeedbackSendsThenListsItWithTheReplyAndNextTimeOpensTheList() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        View menu = main.findViewById(R.id.recyclerView_bottom);
        ScreenSteps.tapRow(menu, "Help and feedback", R.id.constraint_bottomView);
        Activity form = ScreenSteps.next(main);
        assertEquals(UserHelpFeedBackActivity.class, form.getClass());

        ((EditText) form.findViewById(R.id.editText_input_questionDes)).setText("Pages turn twice");
        ((EditText) form.findViewById(R.id.et_input_email)).setText("reader@example.org");
        ScreenSteps.tap(form.findViewById(R.id.textView_commitText));
        Activity chat = ScreenSteps.next(form);
        assertEquals(UserMyFeedBackActivity.class, chat.getClass());
        // Sending closes the form once the list screen is started.
        assertTrue(form.isFinishing());
        View list = chat.findViewById(R.id.recyclerView_feedback);
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(list).contains("Pages turn twice"), 10000));
        // Row 1 of the server's feedback is the reply to the first message, and the list must show
        // it too.
        String reply = feedback().get(1).getAsJsonObject().get("content").getAsString();
        assertTrue(AppTestSupport.visibleTexts(list).contains(reply));

        ((EditText) chat.findViewById(R.id.editText_replyContent)).setText("Still after the update");
        ScreenSteps.tap(chat.findViewById(R.id.imageView_sendMessage));
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(list).contains("Still after the update"), 10000));
        // Three rows: the message, the reply and the follow-up.
        assertEquals(3, feedback().size());

        // i runs from 4 to 11, and each send adds one row, so the server count equals i after each
        // send. rowsNow copies i because a lambda needs an effectively final variable.
        for (int i = 4; i <= 11; i++) {
            ((EditText) chat.findViewById(R.id.editText_replyContent)).setText("More " + i);
            ScreenSteps.tap(chat.findViewById(R.id.imageView_sendMessage));
            int rowsNow = i;
            assertTrue(AppTestSupport.waitUntil(() -> feedback().size() == rowsNow, 10000));
        }
        // Each send brings the reply box back once; a later layout pass leaves the focus where it is.
        assertTrue(AppTestSupport.waitUntil(() -> ((RecyclerView) list).getAdapter().getItemCount() == 11, 10000));
        AppTestSupport.waitUntil(() -> false, 200);
        // Gives the list focus, forces a layout pass and then checks that the focus stayed on the
        // list.
        assertTrue(list.requestFocus());
        list.requestLayout();
        AppTestSupport.waitUntil(() -> false, 200);
        assertTrue(list.hasFocus());

        // The me tab's rule: once feedback is sent, the row opens the list.
        ScreenSteps.tapRow(menu, "Help and feedback", R.id.constraint_bottomView);
        Activity again = ScreenSteps.next(main);
        assertEquals(UserMyFeedBackActivity.class, again.getClass());
        // 11 rows: the first page holds the newest 10; load-more adds the oldest above them.
        RecyclerView rows = again.findViewById(R.id.recyclerView_feedback);
        // Of the 11 rows, the first page shows the newest 10.
        assertTrue(AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10, 10000));
        ((SmartRefreshLayout) again.findViewById(R.id.smartRefreshLayout_baseList)).autoLoadMore();
        assertTrue(AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 11, 10000));
        // The oldest row is added at the top, so the list is scrolled to position 0 to bring it
        // into view.
        rows.scrollToPosition(0);
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(rows).contains("Pages turn twice"), 10000));

        // So does it at the next start, which runs no user check.
        MainActivity next = MainTestSupport.startMain();
        ScreenSteps.tap(next.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tapRow(next.findViewById(R.id.recyclerView_bottom), "Help and feedback", R.id.constraint_bottomView);
        assertEquals(UserMyFeedBackActivity.class, ScreenSteps.next(next).getClass());
    }

    @Test
    public void emptyFeedbackIsRefusedWithTheFormsTip() throws Exception {
        MainActivity main = MainTestSupport.startMain();
        ScreenSteps.tap(main.findViewById(R.id.linearLayout_mine));
        ScreenSteps.tapRow(main.findViewById(R.id.recyclerView_bottom), "Help and feedback", R.id.constraint_bottomView);
        Activity form = ScreenSteps.next(main);

        ((EditText) form.findViewById(R.id.et_input_email)).setText("reader@example.org");
        ScreenSteps.tap(form.findViewById(R.id.textView_commitText));
        // An email alone is not enough; the missing description gives this toast.
        assertEquals("Please enter your feedback", ScreenSteps.toastText());
        AppTestSupport.waitUntil(() -> false, 500);
        // No activity was started, and the server stored nothing.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(0, feedback().size());
    }

    /**
     * Wraps any checked exception, so feedback() can be called inside the waitUntil lambdas.
     */
    private static JsonArray feedback() {
        try {
            return AppTestSupport.server().userRecords(UserUtils.getUserId()).getAsJsonArray("feedback");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
