/*
 * Calls the sign-in info request of SigninHttpClient twice, first with the user's own token and
 * then with a token the server does not know, and records what reaches the listener each time.
 * Answer keeps every callback argument, so the test can check that success carries a UserSigninDto
 * and no message, and that a refusal carries the server's message, codes and parameters but no
 * data. startSplash must run first so UserInfoManager holds a user with a token.
 */
package com.garvebex.read.book.cafe.novel.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.net.SigninHttpClient;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto;
import com.garvebex.read.book.cafe.novel.resources.user.UserInfo;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's result code decides between the listener's onSuccessful and onFail. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriberTest {

    @Test
    public void successCodeHandsOnTheSourceAndARefusalTheServersMessageAndCode() throws Exception {
        MainTestSupport.startSplash();
        Answer ok = signInInfo();
        // The message is also the assertion text, so an unexpected refusal shows why.
        assertNull(ok.message, ok.message);
        assertTrue(((UserSigninDto) ok.data).daySigns.size() > 1);

        // The server no longer knows this token (another device logged the user in).
        UserInfo user = UserInfoManager.getUserInfo();
        String token = user.token;
        // The cached UserInfo is changed in place, so the next request goes out with a token the
        // server has not issued.
        user.token = token + "-stale";
        try {
            Answer refused = signInInfo();
            assertNull(refused.data);
            assertEquals("user check needed", refused.message);
            // The refusal's numbers arrive in two slots: the value checked as httpCode, and code
            // 10, which parm repeats under errorCode.
            assertEquals(8000250, refused.httpCode);
            assertEquals(10, refused.code);
            assertEquals(10, refused.parm.get("errorCode"));
        } finally {
            // Restored even when an assertion fails, since the object is shared through
            // UserInfoManager.
            user.token = token;
        }
    }

    private static Answer signInInfo() {
        Answer answer = new Answer();
        SigninHttpClient.getInstance().getUserSigninInfos(RuntimeEnvironment.getApplication(),
                new ListCompositeDisposable(), answer, false);
        // Either callback ends the wait; both fields still null means no answer arrived.
        assertTrue("no answer", AppTestSupport.waitUntil(() -> answer.data != null || answer.message != null, 15000));
        return answer;
    }

    /** What the app's listener was handed. */
    private static final class Answer implements SubscriberListener {
        Object data;
        String message;
        int httpCode;
        int code;
        Map parm;

        @Override
        public void onSuccessful(Object data, int httpCode, Map parm) {
            this.data = data;
        }

        @Override
        public void onFail(String message, int httpCode, int code, Map parm) {
            // All four arguments are kept so each part of a refusal can be checked.
            this.message = message;
            this.httpCode = httpCode;
            this.code = code;
            this.parm = parm;
        }
    }
}
