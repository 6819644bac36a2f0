// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-core), which is not
// on the class path.
package com.facebook;

/**
 * A failed Facebook request.
 */
public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
