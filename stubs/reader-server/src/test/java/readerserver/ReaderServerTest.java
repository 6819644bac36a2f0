package readerserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ReaderServerTest {
    private ReaderServer server;
    private String userId;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = new ReaderServer();
        server.start(0);
        JsonObject check = call("/backend/208", J.o("deviId", "device-1"));
        assertEquals(1, check.get("code").getAsInt());
        userId = check.getAsJsonObject("source").get("userId").getAsString();
        token = check.getAsJsonObject("source").get("token").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String path, JsonObject payload) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(J.o("data", Codec.encode(payload.toString())).toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String data = JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString();
        return JsonParser.parseString(Codec.decode(data)).getAsJsonObject();
    }

    private JsonObject as(String path, Object... kv) throws Exception {
        JsonObject body = J.o(kv);
        body.addProperty("userId", userId);
        body.addProperty("token", token);
        return call(path, body);
    }

    private JsonObject chapter(String contentId, boolean buy) throws Exception {
        return as("/backend/185", "contentId", contentId, "buy", buy).getAsJsonObject("source").getAsJsonObject("result");
    }

    @Test
    public void sameDeviceFindsSameUserAndShelfListsAddedBook() throws Exception {
        assertEquals(userId, call("/api/208", J.o("deviId", "device-1")).getAsJsonObject("source").get("userId").getAsString());
        assertNotEquals(userId, call("/api/208", J.o("deviId", "device-2")).getAsJsonObject("source").get("userId").getAsString());
        assertEquals(10, call("/api/244", J.o("userId", userId, "token", "wrong")).get("code").getAsInt());

        assertEquals(1, as("/app/122", "bookId", "1003").get("code").getAsInt());
        JsonObject shelf = as("/api/244");
        assertEquals(1, shelf.getAsJsonArray("source").size());
        assertEquals("1003", shelf.getAsJsonArray("source").get(0).getAsJsonObject().get("bookId").getAsString());
    }

    @Test
    public void buyingChapterDebitsOnceAndRefusesWhenShort() throws Exception {
        // a new user holds 30 vouchers; chapters 3+ of book 2001 cost 20
        JsonObject locked = chapter("2001003", false);
        assertEquals(0, locked.getAsJsonObject("status").get("code").getAsInt());
        assertFalse(locked.getAsJsonObject("data").has("content"));

        JsonObject bought = chapter("2001003", true).getAsJsonObject("data");
        assertEquals(1, bought.get("isBuy").getAsInt());
        assertTrue(bought.get("content").getAsString().length() > 100);
        assertEquals(10, bought.get("archBalance").getAsInt());
        assertEquals(10, chapter("2001003", true).getAsJsonObject("data").get("archBalance").getAsInt());

        JsonObject refused = chapter("2001004", true);
        assertEquals(Codes.BALANCE_NOT_ENOUGH, refused.getAsJsonObject("status").get("code").getAsInt());
        assertFalse(refused.getAsJsonObject("data").has("content"));
        assertEquals(10, as("/api/104").getAsJsonObject("source").get("archBalance").getAsInt());
        assertEquals(1, as("/api/111").getAsJsonObject("source").get("total").getAsInt());
    }

    @Test
    public void receiptIsRefusedUnlessAVerifierAccepts() throws Exception {
        String orderId = as("/api/266", "orderType", 0, "payType", 6, "rechargeId", 1)
            .getAsJsonObject("source").get("orderId").getAsString();
        JsonObject refused = as("/api/194", "orderNo", orderId, "receipt", "any-receipt");
        assertEquals(Codes.PURCHASE_NOT_CONFIRMED, refused.get("code").getAsInt());
        assertEquals(0, as("/api/104").getAsJsonObject("source").get("coinBalance").getAsInt());

        server.setReceiptVerifier((order, product, receipt) -> "coin_100".equals(product));
        assertEquals(100, as("/api/194", "orderNo", orderId, "receipt", "r").getAsJsonObject("source")
            .getAsJsonObject("userAccount").get("coinBalance").getAsInt());
        assertEquals(1, as("/api/194", "orderNo", orderId, "receipt", "r", "recheck", true).get("code").getAsInt());
        assertEquals(100, as("/api/104").getAsJsonObject("source").get("coinBalance").getAsInt());
    }

    @Test
    public void secondSignInTheSameDayIsRefused() throws Exception {
        JsonObject first = as("/api/223");
        assertEquals(1, first.get("code").getAsInt());
        int reward = first.getAsJsonObject("source").get("rewardNum").getAsInt();
        assertEquals(Codes.ALREADY_DONE, as("/api/223").get("code").getAsInt());
        assertEquals("1", as("/api/242").get("source").getAsString());
        assertEquals(30 + reward, as("/api/104").getAsJsonObject("source").get("archBalance").getAsInt());
    }
}
