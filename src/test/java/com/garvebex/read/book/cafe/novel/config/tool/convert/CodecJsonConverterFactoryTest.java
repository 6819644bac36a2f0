/*
 * Tests the framing used by the app's HTTP clients, where bodies travel as {"data": encoded JSON}.
 * The first test sends a search through SearchHttpClient to the test server and checks that every
 * book returned mentions "light" in its title, author or intro and that two known titles are among
 * them, which needs the keyword encoded on the way out and the reply decoded on the way back. The
 * second test points a fresh SearchHttpClient at a local HttpServer whose reply the test sets
 * before each search, and checks that broken replies reach onFail with the CONNECT_SERVER_FAIL
 * code. Answer records the listener's callbacks and await polls until one arrives.
 */
package com.garvebex.read.book.cafe.novel.config.tool.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.bean.request.SearchBookRqusest;
import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType;
import com.garvebex.read.book.cafe.novel.net.SearchHttpClient;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wire codec of the RequestManager pipeline: {"data": encoded JSON} both ways. */
@RunWith(RobolectricTestRunner.class)
public class CodecJsonConverterFactoryTest {

    @Test
    public void searchKeywordIsEncodedForTheServerAndItsFramedReplyDecodesIntoBooks() throws Exception {
        MainTestSupport.startSplash();
        SearchBookRqusest body = new SearchBookRqusest();
        // First page of at most 20 rows for the keyword "Light".
        body.search = "Light";
        body.pageNum = 1;
        body.pageSize = 20;
        Answer answer = new Answer();
        SearchHttpClient.getInstance().searchBook(app(), new ListCompositeDisposable(), answer, body, false);
        answer.await();

        assertNull(answer.failure, answer.failure);
        @SuppressWarnings("unchecked")
        List<BookStoreBookListBean> rows = ((MainListDataBean<BookStoreBookListBean>) answer.data).rows;
        List<String> titles = new ArrayList<>();
        for (BookStoreBookListBean row : rows) {
            titles.add(row.getBookTitle());
            String text = row.getBookTitle() + "\n" + row.getAuthorName() + "\n" + row.getBookIntro();
            // Lower-casing with Locale.ROOT matches "Light", "light" and "Starlight" alike,
            // whatever the default locale is.
            assertTrue(text, text.toLowerCase(Locale.ROOT).contains("light"));
        }
        assertTrue(titles.toString(), titles.contains("Salt and Starlight") && titles.contains("Letters to the Lighthouse"));
    }

    @Test
    public void replyThatCannotBeDecodedOrParsedEndsInTheListenersFailure() throws Exception {
        MainTestSupport.startSplash();
        // A server answering with what the next request should get.
        AtomicReference<String> reply = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back below with getAddress().getPort().
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bad.createContext("/", ex -> {
            // The request body is read in full before answering so the exchange completes cleanly.
            ex.getRequestBody().readAllBytes();
            byte[] out = reply.get().getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent so the client reads the whole reply.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        bad.start();
        // The property is changed only around the constructor and put back right after, so later
        // clients still use the test server.
        String origin = System.getProperty(ServerEndpoint.PROPERTY);
        SearchHttpClient client;
        try {
            System.setProperty(ServerEndpoint.PROPERTY, "http://127.0.0.1:" + bad.getAddress().getPort());
            client = new SearchHttpClient();
        } finally {
            System.setProperty(ServerEndpoint.PROPERTY, origin);
        }
        try {
            // A frame whose data was never encoded.
            reply.set("{\"data\":\"{\\\"code\\\":1}\"}");
            // Expects the exact text "Undecodable response data" after the failure code.
            assertEquals(ResponseCodeType.CONNECT_SERVER_FAIL.getCode() + " Undecodable response data", search(client).failure);
            // No frame and no JSON at all, as a proxy's error page.
            reply.set("<html><body>Bad Gateway</body></html>");
            // HTML fails before any frame is found; only the code prefix is checked, since the
            // message comes from the parser.
            Answer page = search(client);
            assertNull(page.data);
            assertTrue(page.failure, page.failure.startsWith(ResponseCodeType.CONNECT_SERVER_FAIL.getCode() + " "));
        } finally {
            bad.stop(0);
        }
    }

    /**
     * Sends only the keyword, leaving paging at the request's defaults.
     */
    private static Answer search(SearchHttpClient client) {
        SearchBookRqusest body = new SearchBookRqusest();
        body.search = "Light";
        Answer answer = new Answer();
        client.searchBook(app(), new ListCompositeDisposable(), answer, body, false);
        answer.await();
        return answer;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the app's listener was handed. */
    private static final class Answer implements SubscriberListener {
        Object data;
        String failure;

        @Override
        public void onSuccessful(Object data, int httpCode, Map parm) {
            this.data = data;
        }

        @Override
        public void onFail(String message, int httpCode, int code, Map parm) {
            // Joins code and message with a space, so a failure reads like the failure code
            // followed by the message.
            failure = code + " " + message;
        }

        void await() {
            // Fails with "no answer" when neither callback arrives in time.
            assertTrue("no answer", AppTestSupport.waitUntil(() -> data != null || failure != null, 15000));
        }
    }
}
