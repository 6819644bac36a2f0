package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Login from the me tab with the Google and Facebook sign-in, then the server login (/289). */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /** The signed-in user lives in static caches that outlive this test: drop it for the tests that follow. */
    @After
    public void signedOutInstall() throws Exception {
        AccountTestSupport.freshInstall();
    }

    /** The me tab's account area opens the login sheet; a tap on a sign-in button starts it. */
    private Activity openLoginFromMeTab(Activity main) throws Exception {
        assertFalse(UserUtils.isLogin());
        AccountTestSupport.click(main.findViewById(R.id.layout_accountinfo));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(next).get();
    }

    @Test
    public void googleLoginFromMeTabSavesUserAndShowsItOnMeTab() throws Exception {
        Activity main = AccountTestSupport.startMeTab();
        Activity login = openLoginFromMeTab(main);
        // The sheet shows both sign-in buttons, each tall enough to tap.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.login_google, R.id.login_facebook}) {
            assertTrue(login.findViewById(id).isShown() && login.findViewById(id).getHeight() > 0);
        }

        AccountTestSupport.click(login.findViewById(R.id.login_google));
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The Google account picker answers with the one local account.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());

        // The success toast comes once the profile and the conduct flags are loaded.
        assertTrue(AppTestSupport.waitUntil(() -> login.getString(R.string.login_successful_text)
                .equals(AccountTestSupport.lastToast()), 10000));
        assertTrue(login.isFinishing());
        assertTrue(UserUtils.isLogin());
        String name = MMKVUserManager.getInstance().getUserName();
        assertTrue(name.length() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.login_hint).getVisibility());
        assertEquals(name, ((TextView) main.findViewById(R.id.textView_userName)).getText().toString());
        assertEquals("id：" + UserUtils.getUserId(), ((TextView) main.findViewById(R.id.textView_userId)).getText().toString());
        // The server bound the Google account to this user; the app loaded the user's conduct flags.
        assertEquals(FirebaseAuth.LOCAL_UID, AppTestSupport.server().userProfile(UserUtils.getUserId())
                .getAsJsonObject("bindings").get("7").getAsString());
        assertEquals(1, MMKVUserManager.getInstance().getUserIsCoinDiscount());
    }

    /** A guest who may not pay without an account taps the wallet: login first, then the wallet opens. */
    @Test
    public void walletTapAsksForLoginThenReopensWallet() throws Exception {
        Activity main = AccountTestSupport.startMeTab();
        UserInfoManager.getUserInfo().allowNoLoginPay = false; // as a server that asks guests to log in before paying
        AccountTestSupport.click(main.findViewById(R.id.layout_myWallet));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());

        AccountTestSupport.googleLogin(AppTestSupport.launch(next).get());

        assertTrue(UserUtils.isLogin());
        assertEquals(UserMyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookLoginNeedsTheFacebookAppThenLogsIn() throws Exception {
        Activity login = openLoginFromMeTab(AccountTestSupport.startMeTab());

        AccountTestSupport.click(login.findViewById(R.id.login_facebook));
        AppTestSupport.waitUntil(() -> false, 200);
        assertEquals(login.getString(R.string.login_fail_install_facebook), AccountTestSupport.lastToast());
        assertFalse(login.isFinishing());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the double-click guard
        AccountTestSupport.click(login.findViewById(R.id.login_facebook));

        assertTrue(AppTestSupport.waitUntil(() -> login.getString(R.string.login_successful_text)
                .equals(AccountTestSupport.lastToast()), 10000));
        assertTrue(login.isFinishing());
        assertTrue(UserUtils.isLogin());
        assertEquals(LoginManager.LOCAL_USER_ID, AppTestSupport.server().userProfile(UserUtils.getUserId())
                .getAsJsonObject("bindings").get("8").getAsString());
    }

    @Test
    public void cancelledGoogleSignInShowsFailureAndStaysLoggedOut() throws Exception {
        Activity login = openLoginFromMeTab(AccountTestSupport.startMeTab());

        AccountTestSupport.click(login.findViewById(R.id.login_google));
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.waitUntil(() -> false, 300);

        assertEquals(login.getString(R.string.login_fail_tips), AccountTestSupport.lastToast());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin());
    }
}
