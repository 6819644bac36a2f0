// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

/**
 * Result codes of the envelopes. SUCCESS (1) is fixed by the app; ERROR..PURCHASE_NOT_CONFIRMED are the values of
 * the app's config.tool.ResponseCodeType; 10-13 are codes of this server only (the app shows their message).
 */
public final class Codes {
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    public static final int PARAM_ERROR = 3;
    public static final int FINISH_NOT_PAY = 4;
    public static final int GOOGLE_SERVICE_ERROR = 5;
    public static final int UPDATE_BENEFIT_ERROR = 6;
    public static final int PURCHASE_NOT_CONFIRMED = 7;
    /** No valid userId/token in the body (NetResult pipeline answers -1 = needRecheckUser instead). */
    public static final int NEED_USER_CHECK = 10;
    public static final int BALANCE_NOT_ENOUGH = 11;
    public static final int ALREADY_DONE = 12;
    public static final int NOT_FOUND = 13;
    /** BaseResult (/backend) status code of success. */
    public static final int STATUS_OK = 0;

    private Codes() {
    }
}
