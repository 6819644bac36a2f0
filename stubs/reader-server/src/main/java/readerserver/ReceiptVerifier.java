// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

/**
 * Checks a store receipt for an order (/194). The server has no way to reach an app store, so it holds none by
 * default and refuses every receipt; only test code hands it one through {@link ReaderServer#setReceiptVerifier}.
 */
public interface ReceiptVerifier {
    boolean verify(String orderNo, String productId, String receipt);
}
