/*
 * Opens the name-editing screen by its ARouter route and checks saving a new name, picking and
 * uploading a head photo, and refusing empty or too-long names, comparing the screen with the user
 * profile on the test server. openByRoute is the shared entry point for all three tests, and
 * serverName reads the current name from the server so tests compare against whatever the server
 * holds rather than a fixed value. The photo test installs a fake gallery before the screen opens
 * and hands the picker's result back to the screen by hand, since the two activities are launched
 * separately.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.global.router.RouterActivityPath;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.garvebex.read.book.cafe.novel.ui.user.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Modify the user name, opened by its route /yueapp/userInfoModify (nothing in the code navigates to it). */
@RunWith(RobolectricTestRunner.class)
public class UserModifiedDataActivityTest {

    /** Opens the screen by its route from the me tab, which has cached the user's name. */
    private Activity openByRoute() throws Exception {
        Activity main = AccountTestSupport.startMeTab();
        // navigation(main) starts the activity from main, so Robolectric only records the intent;
        // the next lines take it and launch it themselves.
        ARouter.getInstance().build(RouterActivityPath.App.PAGER_USER_INFO_MODIFY).navigation(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Confirms the route resolves to UserModifiedDataActivity before launching it.
        assertEquals(UserModifiedDataActivity.class.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(next).get();
    }

    private static String serverName() throws Exception {
        // Reads userName from the server profile of the current user id; if the profile has no
        // such field the call throws.
        return AppTestSupport.server().userProfile(UserUtils.getUserId()).get("userName").getAsString();
    }

    @Test
    public void newNameIsSavedOnTheServerAndClosesTheScreen() throws Exception {
        Activity modify = openByRoute();
        EditText name = modify.findViewById(R.id.editText_input_userName);
        // The field starts filled with the name the server holds.
        assertEquals(serverName(), name.getText().toString());

        // Appending the user id ties the new name to this user, so a matching server name shows
        // this save took effect.
        String newName = "Night Reader " + UserUtils.getUserId();
        name.setText(newName);
        AccountTestSupport.click(modify.findViewById(R.id.textView_confirmBtn));

        // Waits up to 10000 ms, since the screen finishes only after saving.
        assertTrue(AppTestSupport.waitUntil(modify::isFinishing, 10000));
        assertEquals(newName, serverName());
    }

    @Test
    public void headTapPicksAPhotoWithoutCropAndUploadsIt() throws Exception {
        Gallery gallery = Gallery.install();
        // One picture is put in the fake gallery before the screen opens, so the picker lists it.
        gallery.add("lake.png", 300, 200, 1000L);
        Activity modify = openByRoute();

        AccountTestSupport.click(modify.findViewById(R.id.imageViewUserHead));
        IntentForResult pick = shadowOf(modify).getNextStartedActivityForResult();
        // The pick is started for a result with the screen's own head request code.
        assertEquals(((UserModifiedDataActivity) modify).REQUESR_USER_HEAD_CODE, pick.requestCode);
        Activity picker = AppTestSupport.launch(pick.intent).get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView_image);
        // With one picture in the gallery the grid holds two items and the picture's checkbox is
        // on child 1, so item 0 is something other than a gallery picture.
        assertTrue(AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2, 10000));
        // Lays the grid out so getChildAt returns views to click.
        AccountTestSupport.layout(grid);
        AccountTestSupport.click(grid.getChildAt(1).findViewById(R.id.imageView_photoCheckBox));
        AccountTestSupport.click(picker.findViewById(R.id.textView_confirmText));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Passes the picker's result intent back to the screen by hand, as if the picker had
        // returned.
        shadowOf(modify).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(AppTestSupport.waitUntil(
                () -> modify.getString(R.string.upload_head_portrait_success_tips).equals(AccountTestSupport.lastToast()), 10000));
        // A non-empty headUrl on the server shows the upload reached it.
        assertFalse(AppTestSupport.server().userProfile(UserUtils.getUserId()).get("headUrl").getAsString().isEmpty());
    }

    @Test
    public void emptyNameIsRefusedByTheScreenAndTooLongByTheServer() throws Exception {
        Activity modify = openByRoute();
        String before = serverName();
        EditText name = modify.findViewById(R.id.editText_input_userName);

        // An empty name is rejected by the screen itself with the nickname_format_wrong toast and
        // no wait.
        name.setText("");
        AccountTestSupport.click(modify.findViewById(R.id.textView_confirmBtn));
        assertEquals(modify.getString(R.string.nickname_format_wrong), AccountTestSupport.lastToast());

        name.setText("A name much longer than thirty characters");
        AccountTestSupport.click(modify.findViewById(R.id.textView_confirmBtn));
        // A long name passes the screen's own check; the refusal comes from the server's reply,
        // whose toast text contains "1-30".
        assertTrue(AppTestSupport.waitUntil(() -> AccountTestSupport.lastToast().contains("1-30"), 10000));
        assertFalse(modify.isFinishing());
        // The server still holds the name read before either attempt.
        assertEquals(before, serverName());
    }
}
