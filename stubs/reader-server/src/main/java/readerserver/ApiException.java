// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

/** A refused request: the code and message go into the envelope; data (may be null) still travels as payload. */
class ApiException extends RuntimeException {
    final int code;
    final Object data;

    ApiException(int code, String message) {
        this(code, message, null);
    }

    ApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
