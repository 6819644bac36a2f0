/*
 * Accepts events through send, which reports to a callback, or through schedule, which takes none.
 */
package transport;

import com.google.android.datatransport.Event;

public interface Transport<T> {
    void send(Event<T> event, TransportCallback callback);

    void schedule(Event<T> event);
}
