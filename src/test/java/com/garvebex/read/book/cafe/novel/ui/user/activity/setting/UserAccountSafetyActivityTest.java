/*
 * Drives the account-safety screen, the logout-success screen and the forced-logout dialog under
 * Robolectric, checking what each shows and where its buttons lead. Each test first starts the
 * main screen through AccountTestSupport, then launches the screen under test from it with an
 * explicit intent. Dialogs are reached through ShadowDialog's latest dialog, so each click on a
 * dialog comes right after the action that shows it. The unbind test also reads the user profile
 * held by the test server, so it checks the change on the server as well as on the screen.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.garvebex.read.book.cafe.novel.ui.user.dialog.ForcedToLogOutDialog;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account safety, the logout-success screen and the forced-logout dialog. Nothing in the code starts these
 * screens; the logout-success screen closes the settings and account-safety screens beneath it, so they are opened
 * here in that order, after the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountSafetyActivityTest {

    @Test
    public void accountSafetyShowsUserIdAndAsksBeforeSigningOut() throws Exception {
        Activity main = AccountTestSupport.startMain();
        Activity safety = AppTestSupport.launch(new Intent(main, UserAccountSafetyActivity.class)).get();

        // The label must equal UserUtils.getUserId() exactly, so any prefix or formatting added to
        // the id text would fail this check.
        assertEquals(UserUtils.getUserId(), ((TextView) safety.findViewById(R.id.textView_userId)).getText().toString());
        assertTrue(AppTestSupport.visibleTexts(safety.getWindow().getDecorView())
                .contains(safety.getString(R.string.account_and_security_text)));

        AccountTestSupport.click(safety.findViewById(R.id.textView_signOutBtn));
        // getLatestDialog returns the most recently shown dialog, so this relies on the sign-out
        // click being the last thing that showed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The code's sign-out confirmation only closes the dialog; the screen stays.
        AccountTestSupport.click(dialog.findViewById(R.id.textView_dialogRightBtn));
        // The condition never holds, so this is only a fixed 200 ms pause before checking that the
        // dialog closed; the returned value is ignored.
        AppTestSupport.waitUntil(() -> false, 200);
        assertFalse(dialog.isShowing());
        assertFalse(safety.isFinishing());
    }

    /** The Google account bound at login is listed (/170); a tap on it and the confirmation unbind it on the server (/283). */
    @Test
    public void boundGoogleAccountIsListedAndUnbindClearsIt() throws Exception {
        Activity main = AccountTestSupport.startMeTab();
        AccountTestSupport.click(main.findViewById(R.id.layout_accountinfo));
        // The login screen is the next activity started from main, so the account-row click just
        // above must be main's most recent start.
        AccountTestSupport.googleLogin(AppTestSupport.launch(shadowOf(main).getNextStartedActivity()).get());
        Activity safety = AppTestSupport.launch(new Intent(main, UserAccountSafetyActivity.class)).get();
        TextView account = safety.findViewById(R.id.tv_user_account_content);
        TextView state = safety.findViewById(R.id.tv_user_account_explain);
        // The account row may be filled in after the screen is shown, so this polls for up to 5000
        // ms until it holds the Firebase local uid.
        assertTrue(AppTestSupport.waitUntil(() -> FirebaseAuth.LOCAL_UID.equals(account.getText().toString()), 5000));
        assertEquals(safety.getString(R.string.un_bundling_text), state.getText().toString());

        AccountTestSupport.click(safety.findViewById(R.id.rl_user_account));
        AccountTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogRightBtn));

        assertTrue(AppTestSupport.waitUntil(() -> safety.getString(R.string.de_binding_text).equals(state.getText().toString()), 5000));
        assertEquals(safety.getString(R.string.unbinding_succeeded_text), AccountTestSupport.lastToast());
        // After unbinding, the account text is emptied and the server profile's bindings object no
        // longer has the key "7".
        assertEquals("", account.getText().toString());
        assertFalse(AppTestSupport.server().userProfile(UserUtils.getUserId()).getAsJsonObject("bindings").has("7"));
    }

    @Test
    public void logoutSuccessClosesSettingsScreensAndOpensHomeTab() throws Exception {
        Activity main = AccountTestSupport.startMain();
        Activity settings = AppTestSupport.launch(new Intent(main, UserSettingActivity.class)).get();
        Activity safety = AppTestSupport.launch(new Intent(settings, UserAccountSafetyActivity.class)).get();
        // Launching in this order stacks settings, then safety, then the success screen, which is
        // the stack its return button closes.
        Activity done = AppTestSupport.launch(new Intent(safety, UserLoginOutSuccessActivity.class)).get();

        AccountTestSupport.click(done.findViewById(R.id.textView_returnBookBtn));

        // All three are checked right after the click with no wait, so the test expects the
        // closing to happen within the click itself.
        assertTrue(done.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(safety.isFinishing());
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing "flag" extra apart from the expected value 0.
        assertEquals(0, next.getIntExtra("flag", -1));
    }

    @Test
    public void forcedLogoutDialogHasOnlyTheCloseButton() throws Exception {
        Activity main = AccountTestSupport.startMain();
        // The lambda cannot assign a local variable, so an AtomicBoolean carries the listener's
        // call back to the test.
        AtomicBoolean closed = new AtomicBoolean();
        ForcedToLogOutDialog dialog = new ForcedToLogOutDialog(main);
        dialog.setDialogListener(() -> closed.set(true));
        dialog.show();
        // The result is ignored; if the dialog never shows, the assertions below fail instead.
        AppTestSupport.waitUntil(dialog::isShowing, 2000);

        // The left button being GONE shows the dialog offers only one button.
        assertEquals(View.GONE, dialog.findViewById(R.id.textView_dialogLeftBtn).getVisibility());
        assertEquals(main.getString(R.string.main_protrol_tips_txt),
                ((TextView) dialog.findViewById(R.id.textView_dialogTitle)).getText().toString());
        AccountTestSupport.click(dialog.findViewById(R.id.textView_dialogRightBtn));
        // The right button is the one that runs the listener set above.
        assertTrue(closed.get());
    }
}
