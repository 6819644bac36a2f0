package event;

/**
 * Result of one statistics upload: true when the server answered, false on a network failure.
 */
public interface EventCallback {
    void onResult(boolean success);
}
