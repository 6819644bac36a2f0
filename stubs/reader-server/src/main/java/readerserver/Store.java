// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** The server's in-memory state, seeded from dataset.json. All access goes through the server's lock. */
final class Store {

    // ---- seed (dataset.json) ----
    static final class Seed {
        AppVersion appVersion;
        List<Language> languages = new ArrayList<>();
        int newUserVouchers;
        int newUserSignCards;
        int voucherPerCoin = 1;
        List<Integer> signDayRewards = new ArrayList<>();
        Map<String, Integer> signStreakRewards = new LinkedHashMap<>();
        List<ReadTier> readRewards = new ArrayList<>();
        int firstChargeGiveVoucher;
        List<Pack> coinPackages = new ArrayList<>();
        List<VipPlan> vipPlans = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Special> specialCategories = new ArrayList<>();
        List<Book> books = new ArrayList<>();
    }

    static final class AppVersion {
        int versionNumber;
        String versions;
        String notes;
        int isForceUpgrade;
        String realeseUrl;
    }

    static final class Language {
        String language;
        String txt;
    }

    static final class ReadTier {
        int sort;
        int readTime;
        int rewardCount;
    }

    static final class Pack {
        int rechargeId;
        String price;
        int conversionCoin;
        int giveCoin;
        int giveVoucher;
        String nowGoogleProductId;
        String characterCorner;
        int sort;
    }

    static final class VipPlan {
        int vipId;
        String price;
        int days;
        int vipType;
        String nowGoogleProductId;
        int sort;
    }

    static final class Activity {
        int id;
        String name;
        String description;
        int availableTimes;
        List<Pack> packages = new ArrayList<>();
        List<String> bookIds = new ArrayList<>();
    }

    static final class Category {
        int categoryId;
        String name;
        int site;
    }

    static final class Special {
        int pos;
        int category;
    }

    static final class Book {
        String bookId;
        String bookTitle;
        String authorName;
        String bookIntro;
        int categoryId1;
        int writingProcess;
        int isFree;
        int payNChapter;
        int price;
        int sold;
        boolean featured;
        boolean discount;
        String createTime;
        double score;
        List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        String title;
        String text;
        // filled on load
        String contentId;
        String bookId;
        int sort;
        int price;
        int isFree;
    }

    // ---- live state ----
    static final class User {
        String userId;
        String token;
        String deviId;
        int loginType;
        String nickName;
        String headUrl = "";
        int sex;
        String personalDes = "";
        String backgroundUrl = "";
        String language;
        String pushClientId;
        final Map<String, String> bindings = new LinkedHashMap<>();
        final Map<String, Integer> settings = new LinkedHashMap<>();
        int coins;
        int vouchers;
        int signCard;
        long vipUntil;
        int vipType = -1;
        boolean charged;
        long createdAt;
    }

    static final class ReadRecord {
        int id;
        String bookId;
        String contentId;
        int sort;
        long readTime;
    }

    static final class Ledger {
        int id;
        String userId;
        String kind; // recharge | consume | reward
        long time;
        int coin;
        int voucher;
        int giveCoin;
        int type;
        String title;
        String subtitle;
        String money;
        int vipMonth;
        Integer vipType;
    }

    static final class Order {
        String orderId;
        String userId;
        int orderType;
        int payType;
        int rechargeId;
        Integer vipId;
        Integer activityId;
        String bookId;
        String productId;
        String price;
        boolean paid;
        String receipt;
        String outOrderNo;
        long createdAt;
    }

    static final class Message {
        int id;
        String userId;
        int contentType;
        String contentId;
        int state = 2;
        long time;
    }

    static final class Feedback {
        long id;
        String userId;
        int type;
        String content;
        String email;
        String extra;
        long time;
    }

    static final class FileEntry {
        String name;
        String contentType;
        byte[] bytes;
        String userId;
    }

    final Seed seed;
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, Chapter> chapters = new LinkedHashMap<>();
    final Map<String, Pack> packs = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> deviceUser = new HashMap<>();
    final Map<String, LinkedHashMap<String, Long>> shelf = new HashMap<>();
    final Map<String, LinkedHashMap<String, ReadRecord>> records = new HashMap<>();
    final Map<String, Set<String>> purchases = new HashMap<>();
    final List<Ledger> ledger = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, TreeSet<LocalDate>> signs = new HashMap<>();
    final Map<String, Set<LocalDate>> mended = new HashMap<>();
    final Map<String, Set<String>> streakClaims = new HashMap<>();
    /** Each user's reading per day in milliseconds, the unit of /184's readTime, as the reader counts it. */
    final Map<String, Map<LocalDate, Long>> readMillis = new HashMap<>();
    final Map<String, Set<String>> readClaims = new HashMap<>();
    final Map<String, Map<Integer, Integer>> activityUses = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<JsonObject> subscriptions = new ArrayList<>();
    final Map<String, FileEntry> files = new HashMap<>();
    final List<JsonObject> pushFeedback = new ArrayList<>();
    final List<JsonObject> crashLogs = new ArrayList<>();
    final List<JsonObject> installSources = new ArrayList<>();
    final List<JsonObject> statEvents = new ArrayList<>();
    final Map<String, String[]> channels = new HashMap<>();
    final Map<String, Integer> searchHits = new HashMap<>();

    Clock clock = Clock.systemDefaultZone();
    private int nextId = 1;

    Store(Seed seed) {
        this.seed = seed;
        for (Book b : seed.books) {
            books.put(b.bookId, b);
            int sort = 1;
            for (Chapter c : b.chapters) {
                c.bookId = b.bookId;
                c.sort = sort;
                c.contentId = b.bookId + String.format("%03d", sort);
                c.isFree = (b.isFree == 1 || sort <= b.payNChapter) ? 1 : 0;
                c.price = c.isFree == 1 ? 0 : b.price;
                chapters.put(c.contentId, c);
                sort++;
            }
        }
        for (Pack p : seed.coinPackages) {
            packs.put("r" + p.rechargeId, p);
        }
        for (Activity a : seed.activities) {
            for (Pack p : a.packages) {
                packs.put("r" + p.rechargeId, p);
            }
        }
    }

    static Store load(InputStream in) {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read dataset", e);
        }
    }

    static Store loadDefault() {
        InputStream in = Store.class.getResourceAsStream("/readerserver/dataset.json");
        if (in == null) {
            throw new IllegalStateException("dataset.json missing from the classpath");
        }
        return load(in);
    }

    int nextId() {
        return nextId++;
    }

    long now() {
        return clock.millis();
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    ZoneId zone() {
        return clock.getZone();
    }

    List<Chapter> chaptersOf(String bookId) {
        Book b = books.get(bookId);
        return b == null ? new ArrayList<>() : b.chapters;
    }

    LinkedHashMap<String, Long> shelfOf(String userId) {
        return shelf.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    LinkedHashMap<String, ReadRecord> recordsOf(String userId) {
        return records.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    Set<String> purchasesOf(String userId) {
        return purchases.computeIfAbsent(userId, k -> new HashSet<>());
    }

    TreeSet<LocalDate> signsOf(String userId) {
        return signs.computeIfAbsent(userId, k -> new TreeSet<>());
    }

    boolean isVip(User u) {
        return u.vipUntil > now();
    }

    int todayReadMinutes(User u) {
        Map<LocalDate, Long> m = readMillis.get(u.userId);
        Long ms = m == null ? null : m.get(today());
        return ms == null ? 0 : (int) (ms / 60000);
    }

    void addReadMillis(User u, long ms) {
        if (ms <= 0) {
            return;
        }
        readMillis.computeIfAbsent(u.userId, k -> new HashMap<>()).merge(today(), ms, Long::sum);
    }

    Ledger addLedger(User u, String kind, int coin, int voucher) {
        Ledger l = new Ledger();
        l.id = nextId();
        l.userId = u.userId;
        l.kind = kind;
        l.time = now();
        l.coin = coin;
        l.voucher = voucher;
        ledger.add(l);
        return l;
    }

    Message addMessage(User u, int contentType, String contentId) {
        Message m = new Message();
        m.id = nextId();
        m.userId = u.userId;
        m.contentType = contentType;
        m.contentId = contentId;
        m.time = now();
        messages.add(m);
        return m;
    }

    int popularity(String bookId) {
        int n = searchHits.getOrDefault(bookId, 0);
        for (LinkedHashMap<String, Long> s : shelf.values()) {
            if (s.containsKey(bookId)) {
                n += 2;
            }
        }
        for (LinkedHashMap<String, ReadRecord> r : records.values()) {
            if (r.containsKey(bookId)) {
                n += 1;
            }
        }
        return n;
    }
}
