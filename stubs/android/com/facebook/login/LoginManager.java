// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-login). The real
// login opens Facebook and asks its servers; this one makes no network call and signs in one fixed
// local account, so the app's own login code then runs against the stand-in server.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Starts a login and hands its result to the callback last registered.
 */
public class LoginManager {
    /** Id of the one local account. */
    public static final String LOCAL_USER_ID = "local-facebook-user-1";
    /** Access token of the one local account. */
    public static final String LOCAL_ACCESS_TOKEN = "local-facebook-access-token-1";

    private static volatile LoginManager instance;
    private volatile FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * A later registration replaces the earlier one, as it does for one request code in the SDK.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Completes on the main thread with the local account; no Facebook screen is shown.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            return;
        }
        final LoginResult result = new LoginResult(new AccessToken(LOCAL_ACCESS_TOKEN, LOCAL_USER_ID));
        new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(result));
    }
}
