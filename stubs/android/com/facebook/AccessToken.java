// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-core). The real
// token comes from Facebook's login servers; the stand-in login hands out a fixed local one.
package com.facebook;

/**
 * A login's access token and the id of the user it belongs to.
 */
public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
