// Stand-in for the Facebook SDK interface of the same name (com.facebook:facebook-core), which is
// not on the class path.
package com.facebook;

/**
 * Receives the outcome of a Facebook request.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
