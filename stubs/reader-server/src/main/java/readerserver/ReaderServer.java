// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static readerserver.J.o;

/**
 * Stand-in for the app's backend (the real one can't be had): an in-memory HTTP server on loopback.
 * <p>
 * Paths: {@code /api/<code>} answers HttpResult (RequestManager pipeline), {@code /app/<code>} NetResult (Koin
 * RetrofitClient), {@code /backend/<code>} BaseResult (SimpleRetrofit/BookService; {@code /backend/208} is the
 * NetInterceptor init call and answers HttpResult), a bare {@code /<code>} HttpResult. Requests and answers are
 * {@code {"data": Codec.encode(json)}}. Also {@code /stat/event/post.php}, {@code /stat/analysis/post.php}
 * (form field requestdata), {@code /web/<page>.html} and {@code /files/...}.
 */
public final class ReaderServer {
    private final Store store;
    private final Api api;
    private HttpServer http;
    private ExecutorService pool;
    private volatile ReceiptVerifier verifier;
    private volatile boolean logging;

    public ReaderServer() {
        this(Store.loadDefault());
    }

    ReaderServer(Store store) {
        this.store = store;
        this.api = new Api(store, this);
    }

    /** Binds 127.0.0.1:port (0 = any free port), starts serving and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "reader-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return port();
    }

    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** The origin to give the app, e.g. http://127.0.0.1:8080 (the app reads it from -Dnovel.server, see ServerEndpoint) */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** Test hook: a verifier that accepts receipts for /194. Without one every receipt is refused. */
    public void setReceiptVerifier(ReceiptVerifier verifier) {
        this.verifier = verifier;
    }

    ReceiptVerifier receiptVerifier() {
        return verifier;
    }

    /** Test read accessor: a user's account as /104 answers it and their orders {orderId, orderType, paid}, oldest first. */
    public JsonObject userMoney(String userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u == null) {
                return null;
            }
            JsonArray orders = new JsonArray();
            for (Store.Order ord : store.orders.values()) {
                if (ord.userId.equals(userId)) {
                    orders.add(o("orderId", ord.orderId, "orderType", ord.orderType, "paid", ord.paid));
                }
            }
            return o("account", api.account(u), "orders", orders);
        }
    }

    /** Test hook: the clock the server reads dates (sign-in days, read minutes) from. */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }

    /**
     * Test read hook: copies of the rows the server keeps from background reports, by kind:
     * "pushFeedback" (/292), "crashLogs" (/298), "installSources" (/309), "statEvents" (/stat/*).
     */
    public List<JsonObject> reports(String kind) {
        synchronized (store) {
            List<JsonObject> rows = switch (kind) {
                case "pushFeedback" -> store.pushFeedback;
                case "crashLogs" -> store.crashLogs;
                case "installSources" -> store.installSources;
                case "statEvents" -> store.statEvents;
                default -> throw new IllegalArgumentException(kind);
            };
            return rows.stream().map(JsonObject::deepCopy).toList();
        }
    }

    /** Test read hook: the push token (/290) the server holds for a user, or null. */
    public String pushClientId(String userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            return u == null ? null : u.pushClientId;
        }
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** Test read accessor: the book ids on a user's shelf, in the order they were added. */
    public java.util.List<String> shelfBookIds(String userId) {
        synchronized (store) {
            return new java.util.ArrayList<>(store.shelfOf(userId).keySet());
        }
    }

    /** Test read accessor: a user's profile {userName, headUrl, backgroundUrl, sex, personalDes}, settings, bound accounts and uploaded file ids. */
    public JsonObject userProfile(String userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u == null) {
                return null;
            }
            JsonObject settings = new JsonObject();
            u.settings.forEach(settings::addProperty);
            JsonObject bindings = new JsonObject();
            u.bindings.forEach(bindings::addProperty);
            JsonArray files = new JsonArray();
            store.files.entrySet().stream().filter(e -> userId.equals(e.getValue().userId)).map(Map.Entry::getKey)
                .sorted().forEach(files::add);
            return o("userName", u.nickName, "headUrl", u.headUrl, "backgroundUrl", u.backgroundUrl, "sex", u.sex,
                "personalDes", u.personalDes, "settings", settings, "bindings", bindings, "files", files);
        }
    }

    /**
     * Test read accessor: what the server holds of a user's sign-ins, vouchers, settings, read records, messages
     * {id, contentType, messageState} and feedback rows {type, content}, oldest first.
     */
    public JsonObject userRecords(String userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u == null) {
                return null;
            }
            JsonArray signs = new JsonArray();
            store.signsOf(userId).forEach(d -> signs.add(d.toString()));
            JsonArray messages = new JsonArray();
            JsonArray feedback = new JsonArray();
            for (Store.Message m : store.messages) {
                if (m.userId.equals(userId)) {
                    messages.add(o("id", m.id, "contentType", m.contentType, "messageState", m.state));
                }
            }
            for (Store.Feedback f : store.feedback) {
                if (f.userId.equals(userId)) {
                    feedback.add(o("type", f.type, "content", f.content));
                }
            }
            return o("signDays", signs, "signCard", u.signCard, "vouchers", u.vouchers, "settings", J.el(u.settings),
                "readRecords", store.recordsOf(userId).size(), "messages", messages, "feedback", feedback);
        }
    }

    /**
     * Test read accessor: a user's reading: chapters bought as "bookId/sort", the chapter sort last read per book
     * (/129, /185) and the update subscriptions (/301) {bookId, email}.
     */
    public JsonObject userReading(String userId) {
        synchronized (store) {
            JsonArray bought = new JsonArray();
            store.purchasesOf(userId).forEach(cid -> bought.add(store.chapters.get(cid).bookId + "/" + store.chapters.get(cid).sort));
            JsonObject read = new JsonObject();
            store.recordsOf(userId).forEach((bookId, rec) -> read.addProperty(bookId, rec.sort));
            JsonArray subs = new JsonArray();
            for (JsonObject sub : store.subscriptions) {
                if (sub.get("userId").getAsString().equals(userId)) {
                    subs.add(o("bookId", sub.get("bookId"), "email", sub.get("email")));
                }
            }
            return o("bought", bought, "read", read, "subscriptions", subs);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + http.getAddress().getPort() : host);
            if (path.startsWith("/web/")) {
                webPage(ex, path.substring(5));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (path.endsWith("post.php")) {
                stats(ex, path, body);
            } else {
                api(ex, path, body, origin);
            }
        } catch (Exception e) {
            log("error " + e);
            send(ex, 500, "text/plain; charset=UTF-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] raw, String origin) throws IOException {
        String p = path.replaceAll("^/+|/+$", "");
        String kind = "";
        String code = p;
        int slash = p.indexOf('/');
        if (slash > 0) {
            String head = p.substring(0, slash);
            if (head.equals("api") || head.equals("app") || head.equals("backend")) {
                kind = head;
                code = p.substring(slash + 1);
            }
        }
        Req req;
        try {
            req = parse(kind, code, ex.getRequestHeaders().getFirst("Content-Type"), raw, origin);
        } catch (RuntimeException e) {
            req = new Req(kind, code, null, origin);
            reply(ex, req, Codes.PARAM_ERROR, "unreadable request body", null);
            return;
        }
        Object data;
        int resultCode = Codes.SUCCESS;
        String message = "success";
        try {
            synchronized (store) {
                data = api.dispatch(req);
            }
        } catch (ApiException e) {
            resultCode = e.code;
            message = e.getMessage();
            data = e.data;
        }
        reply(ex, req, resultCode, message, data);
    }

    private Req parse(String kind, String code, String contentType, byte[] raw, String origin) {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            JsonObject payload = new JsonObject();
            Map<String, Multipart.Part> files = new HashMap<>();
            String boundary = Multipart.boundary(contentType);
            for (Multipart.Part part : Multipart.parse(raw, boundary == null ? "" : boundary)) {
                if (part.fileName != null) {
                    files.put((part.name == null ? "file" : part.name) + "#" + files.size(), part);
                } else if ("data".equals(part.name)) {
                    JsonParser.parseString(Codec.decode(part.text())).getAsJsonObject().entrySet()
                        .forEach(e -> payload.add(e.getKey(), e.getValue()));
                } else if (part.name != null && !payload.has(part.name)) {
                    payload.addProperty(part.name, part.text());
                }
            }
            Req req = new Req(kind, code, payload, origin);
            req.files.putAll(files);
            return req;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new Req(kind, code, new JsonObject(), origin);
        }
        JsonObject outer = JsonParser.parseString(text).getAsJsonObject();
        JsonElement data = outer.get("data");
        if (data != null && data.isJsonPrimitive()) {
            return new Req(kind, code, JsonParser.parseString(Codec.decode(data.getAsString())).getAsJsonObject(), origin);
        }
        return new Req(kind, code, outer, origin);
    }

    private void reply(HttpExchange ex, Req req, int code, String message, Object data) throws IOException {
        boolean ok = code == Codes.SUCCESS;
        JsonElement payload = J.el(data);
        int total = 0;
        if (payload.isJsonObject() && payload.getAsJsonObject().has("rows") && payload.getAsJsonObject().has("total")) {
            total = payload.getAsJsonObject().get("total").getAsInt();
        } else if (payload.isJsonArray()) {
            total = payload.getAsJsonArray().size();
        }
        JsonObject env;
        if (req.baseResult()) {
            JsonObject status = o("code", ok ? Codes.STATUS_OK : code, "msg", ok ? "" : message, "source", new JsonArray());
            env = o("code", ok ? Codes.SUCCESS : code, "message", message,
                "source", o("result", o("data", payload, "status", status), "num", total, "cur_page", 1,
                    "total_num", String.valueOf(total), "total_page", 1));
        } else if ("app".equals(req.kind)) {
            env = o("message", message, "code", code, "source", payload);
        } else {
            env = o("code", code, "message", message, "total", total, "source", payload);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code + (ok ? "" : " " + message));
        byte[] out = o("data", Codec.encode(env.toString())).toString().getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json; charset=UTF-8", out);
    }

    // ------------------------------------------------------------------ stats (StatReport)

    private void stats(HttpExchange ex, String path, byte[] raw) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject answer;
        JsonObject report;
        try {
            report = JsonParser.parseString(Codec.decode(form.getOrDefault("requestdata", ""))).getAsJsonObject();
        } catch (RuntimeException e) {
            report = null;
        }
        if (report == null) {
            answer = o("code", 1, "msg", "requestdata missing or unreadable");
        } else {
            synchronized (store) {
                report.addProperty("_path", path);
                report.addProperty("_time", store.now());
                store.statEvents.add(report);
                String type = J.strOr(report, "type", J.strOr(report, "action", ""));
                String aid = J.strOr(report, "aid", "");
                String[] ch = store.channels.get(aid);
                if ("aid_sig_adowner".equals(type) && ch != null && !J.blank(J.str(report, "adowner"))) {
                    ch[1] = J.str(report, "adowner");
                }
                if ("aid_sig_ch".equals(type)) {
                    if (ch == null) {
                        ch = new String[]{J.strOr(report, "ch", "gp_new"), J.strOr(report, "adowner", "")};
                        store.channels.put(aid, ch);
                    }
                    answer = o("code", 0, "msg", Codec.encode(o("ch", ch[0], "sub_ch", ch[1]).toString()));
                } else {
                    answer = o("code", 0, "msg", "stored " + store.statEvents.size());
                }
            }
        }
        log("POST " + path + " -> " + answer.get("code"));
        send(ex, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ web pages and files

    private static final Map<String, String[]> PAGES = Map.of(
        "items.html", new String[]{"Terms of Use",
            "This is the stand-in server of the reading app. Books, coins and purchases here exist only in its memory.",
            "Coins are spent on priced chapters; vouchers are spent first. Store receipts are not verified by this server."},
        "privacy.html", new String[]{"Privacy Policy",
            "The stand-in server keeps device ids, reading records, feedback and uploads in memory only, until it stops.",
            "Nothing is sent to any other host."},
        "about.html", new String[]{"About", "Reading app, served by the local stand-in backend."},
        "download.html", new String[]{"Download", "The newest version of the app is the one you are running."});

    private void webPage(HttpExchange ex, String name) throws IOException {
        String[] page = PAGES.get(name);
        if (page == null) {
            send(ex, 404, "text/html; charset=UTF-8", "<html><body><h1>Not found</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
            .append(page[0]).append("</title></head><body><h1>").append(page[0]).append("</h1>");
        for (int i = 1; i < page.length; i++) {
            sb.append("<p>").append(page[i]).append("</p>");
        }
        sb.append("</body></html>");
        send(ex, 200, "text/html; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Store.FileEntry f;
        synchronized (store) {
            f = store.files.get(name);
        }
        if (f != null) {
            send(ex, 200, f.contentType, f.bytes);
        } else if (name.matches("(cover|activity)/[A-Za-z0-9_-]+\\.png")) {
            send(ex, 200, "image/png", placeholder(name));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain generated picture (cover or banner), coloured from its name. */
    private static byte[] placeholder(String name) throws IOException {
        boolean cover = name.startsWith("cover/");
        BufferedImage img = new BufferedImage(cover ? 90 : 240, cover ? 120 : 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        g.fillRect(8, img.getHeight() - 24, img.getWidth() - 16, 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private void log(String line) {
        if (logging) {
            System.out.println("[reader-server] " + line);
        }
    }
}
