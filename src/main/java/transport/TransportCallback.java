/*
 * Receives the outcome of a send as a nullable error.
 */
package transport;

import androidx.annotation.Nullable;

public interface TransportCallback {
    void onComplete(@Nullable Exception error);
}
