// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-login), which is not
// on the class path.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * A finished login.
 */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
