/*
 * Immutable Event holding an optional code, a required payload and a required priority, with value
 * equality against any Event and a matching hash. The constructor rejects a null payload or
 * priority, so equals, hashCode and toString dereference them without checks.
 */
package transport;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public final class PayloadEvent<T> extends Event<T> {
    public final T payload;
    public final Priority priority;
    @Nullable
    public final Integer code;

    @Override
    @Nullable
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    public PayloadEvent(@Nullable Integer n, T t, Priority priority) {
        this.code = n;
        if (t == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = t;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares through the Event getters, so a PayloadEvent can equal another Event subclass
        // with the same code, payload and priority; a null code matches only a null code.
        if (object instanceof Event) {
            Event event = (Event) object;
            Integer n = this.code;
            if (n != null ? n.equals(event.getCode()) : event.getCode() == null) {
                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer n = this.code;
        int n2 = n == null ? 0 : n;
        // A null code counts as 0. Each field is folded in with XOR and the running value is
        // multiplied by 1000003 between fields, so changing the field order changes the result.
        return ((n2 ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
