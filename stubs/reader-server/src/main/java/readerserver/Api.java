// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import static readerserver.J.blank;
import static readerserver.J.intOrNull;
import static readerserver.J.intv;
import static readerserver.J.o;
import static readerserver.J.str;

/** The endpoints: command code -> handler computing the payload from the request and the store. */
final class Api {
    interface Handler {
        Object handle(Req r);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store s;
    private final ReaderServer server;
    private final Map<String, Handler> handlers = new HashMap<>();

    Api(Store store, ReaderServer server) {
        this.s = store;
        this.server = server;
        // device user check, push token
        on("208", this::userCheck);
        on("290", r -> { user(r).pushClientId = str(r.body, "pushClientId"); return null; });
        // main screen: promotion pop-up, today's sign-in
        on("303", this::randomActivity);
        on("242", r -> s.signsOf(user(r).userId).contains(s.today()) ? "1" : "0");
        // home modules, settings
        on("299", this::homeModules);
        on("294", this::settings);
        // categories
        on("215", this::allCategory);
        on("172", this::categoryBooks);
        on("300", this::specialCategoryBooks);
        // shelf, sign-in days, read minutes, book detail
        on("244", this::shelf);
        on("143", this::signInfo);
        on("256", r -> String.valueOf(s.todayReadMinutes(user(r))));
        on("228", this::shelfDelete);
        on("122", this::shelfAdd);
        on("260", r -> { shelfAdd(r); return "success"; }); // the reader's JoinShelfCallback looks for "success"
        on("237", this::bookDetail);
        // me tab, account, login, binding
        on("158", r -> homeHead(user(r)));
        on("104", r -> account(user(r)));
        on("289", this::login);
        on("262", this::conduct);
        on("170", this::bindInfo);
        on("283", this::unbind);
        // search
        on("245", this::hotKeys);
        on("116", this::search);
        // reader: chapters, progress, catalogue
        on("185", this::chapterContent);
        on("129", this::saveRead);
        on("296", this::catalogue);
        on("173", r -> {
            Store.Book b = book(str(r.body, "bookId"));
            return o("bookId", b.bookId, "chapterCount", b.chapters.size());
        });
        // finished book: recommendation, update subscription
        on("139", this::finishRecommend);
        on("301", this::subscribe);
        // sign-in, reading rewards, read time
        on("109", this::signWeek);
        on("223", this::signToday);
        on("224", this::signStreakAward);
        on("123", this::signMend);
        on("220", r -> readRewards(user(r)));
        on("210", this::readRewardClaim);
        on("219", this::surplusReadTime);
        on("184", r -> {
            Store.User u = user(r);
            s.addReadMillis(u, J.longv(r.body, "readTime", 0));
            return s.todayReadMinutes(u);
        });
        // recharge, orders, promotion
        on("254", this::rechargeList);
        on("268", r -> o("firstChargeGiveVoucher", s.seed.firstChargeGiveVoucher, "hasCharge", user(r).charged));
        on("266", this::createOrder);
        on("194", this::verifyOrder);
        on("302", this::activityInfo);
        // records, reading history, bought books
        on("197", r -> ledgerPage(r, "recharge", this::rechargeRow));
        on("111", r -> ledgerPage(r, "consume", this::consumeRow));
        on("188", r -> ledgerPage(r, "reward", this::rewardRow));
        on("138", this::readRecords);
        on("306", r -> { Store.User u = user(r); int n = s.recordsOf(u.userId).size(); s.recordsOf(u.userId).clear(); return n; });
        on("305", this::boughtBooks);
        // messages, feedback
        on("312", this::messages);
        on("313", this::messagesRead);
        on("214", this::messagesReadByType);
        on("234", this::addFeedback);
        on("304", this::feedbackList);
        // personal info, uploads, app version
        on("128", r -> personalInfo(user(r)));
        on("285", this::updateInfo);
        on("176", this::rename);
        on("250", r -> upload(r, "head"));
        on("124", r -> upload(r, "background"));
        on("118", r -> upload(r, "image"));
        on("107", this::appVersion);
        // push feedback, install source, crash logs
        on("292", r -> keep(s.pushFeedback, user(r), r.body, "pushClientId", "msgid2", "type"));
        on("309", r -> { keep(s.installSources, user(r), r.body, "adid", "adowner", "installSource"); return str(r.body, "installSource"); });
        on("298", r -> keep(s.crashLogs, user(r), r.body, "text"));
    }

    private void on(String code, Handler h) {
        handlers.put(code, h);
    }

    Object dispatch(Req r) {
        Handler h = handlers.get(r.code);
        if (h == null) {
            throw new ApiException(Codes.ERROR, "unknown command " + r.code);
        }
        return h.handle(r);
    }

    // ------------------------------------------------------------------ identity

    Store.User user(Req r) {
        String id = str(r.body, "userId");
        String token = str(r.body, "token");
        Store.User u = blank(id) ? null : s.users.get(id.trim());
        if (u == null || blank(token) || !token.trim().equals(u.token)) {
            throw new ApiException(r.needUserCode(), "user check needed");
        }
        return u;
    }

    private Object userCheck(Req r) {
        Store.User u = null;
        String id = str(r.body, "userId");
        String token = str(r.body, "token");
        if (!blank(id) && s.users.containsKey(id) && s.users.get(id).token.equals(token)) {
            u = s.users.get(id);
        }
        String devi = str(r.body, "deviId");
        if (u == null && !blank(devi) && s.deviceUser.containsKey(devi)) {
            u = s.users.get(s.deviceUser.get(devi));
        }
        boolean isNew = false;
        if (u == null) {
            u = newUser(devi);
            isNew = true;
        }
        if (!blank(str(r.body, "language"))) {
            u.language = str(r.body, "language");
        }
        JsonArray acts = new JsonArray();
        for (Store.Activity a : s.seed.activities) {
            if (activityLeft(u, a) > 0) {
                acts.add(o("activityId", a.id, "name", a.name, "icon", r.origin + "/files/activity/" + a.id + ".png"));
            }
        }
        List<JsonObject> langs = new ArrayList<>();
        s.seed.languages.forEach(l -> langs.add(o("language", l.language, "txt", l.txt)));
        return o("headurl", u.headUrl, "nickName", u.nickName, "userId", u.userId, "token", u.token,
            "loginType", u.loginType, "isNew", isNew ? 1 : 0, "timestamp", s.now(), "voucherRatio", (float) s.seed.voucherPerCoin,
            "elapsedRealtime", 0, "userAccount", account(u), "allowNoLoginPay", true,
            "preferenceId", u.settings.getOrDefault("preference", 1), "newestVersion", s.seed.appVersion.versionNumber,
            "newestVersionUrl", r.origin + "/web/download.html", "openedLanguageList", langs, "readTimeInterval", 5,
            "isSendFeedback", sentFeedback(u.userId),
            "bookIntroFilterTags", new JsonArray(), "activitys", acts, "enDefault2es", false, "c", "",
            "settings", u.settings);
    }

    private boolean sentFeedback(String userId) {
        return s.feedback.stream().anyMatch(f -> f.userId.equals(userId) && f.type == 1);
    }

    private Store.User newUser(String devi) {
        Store.User u = new Store.User();
        u.userId = String.valueOf(100000 + s.users.size() + 1);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.deviId = devi;
        u.nickName = "Reader" + u.userId;
        u.createdAt = s.now();
        u.settings.put("autoBuy", 0);
        u.settings.put("preference", 1);
        u.settings.put("SystemNotification", 0);
        u.settings.put("PushNotification", 0);
        u.signCard = s.seed.newUserSignCards;
        s.users.put(u.userId, u);
        if (!blank(devi)) {
            s.deviceUser.put(devi, u.userId);
        }
        if (s.seed.newUserVouchers > 0) {
            u.vouchers += s.seed.newUserVouchers;
            Store.Ledger l = s.addLedger(u, "reward", 0, s.seed.newUserVouchers);
            l.type = 4;
            s.addMessage(u, 4, "welcome");
        }
        return u;
    }

    JsonObject account(Store.User u) {
        return o("archBalance", u.vouchers, "coinBalance", u.coins, "vipType", s.isVip(u) ? 2 : 0, "signCard", u.signCard);
    }

    private JsonObject homeHead(Store.User u) {
        return o("userId", u.userId, "vipRank", s.isVip(u) ? 1 : 0, "userName", u.nickName, "headimgurl", u.headUrl,
            "identity", 0, "fansNum", 0, "followNum", 0, "isFeedBack", s.feedback.stream().anyMatch(f -> f.userId.equals(u.userId)) ? 1 : 0,
            "personalDes", u.personalDes, "backgroundUrl", u.backgroundUrl, "isApprove", 0, "totalCoinReward", 0,
            "premiumDueTime", s.isVip(u) ? fmt(u.vipUntil) : "", "userAccountInfoBean", account(u), "isShow", 1,
            "loginType", u.loginType, "isPay", u.charged ? 1 : 0);
    }

    private JsonObject personalInfo(Store.User u) {
        return o("userName", u.nickName, "headUrl", u.headUrl, "sex", u.sex, "personalDes", u.personalDes,
            "backgroundUrl", u.backgroundUrl, "isApprove", 0, "nameStatus", 0, "headStatus", 0);
    }

    private Object login(Req r) {
        Store.User current = user(r);
        int type = intv(r.body, "type", 0);
        String openId = str(r.body, "openid");
        if (blank(openId)) {
            openId = str(r.body, "openId");
        }
        if (type != 6 && type != 7 && type != 8 || blank(openId)) {
            throw new ApiException(Codes.PARAM_ERROR, "login type and openid required");
        }
        Store.User owner = null;
        for (Store.User u : s.users.values()) {
            if (openId.equals(u.bindings.get(String.valueOf(type)))) {
                owner = u;
            }
        }
        boolean first = owner == null;
        Store.User u = owner != null ? owner : current;
        u.bindings.put(String.valueOf(type), openId);
        u.loginType = type;
        if (first && !blank(str(r.body, "nickname"))) {
            u.nickName = str(r.body, "nickname");
        }
        if (first && !blank(str(r.body, "headimgurl"))) {
            u.headUrl = str(r.body, "headimgurl");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        if (!blank(current.deviId)) {
            s.deviceUser.put(current.deviId, u.userId);
        }
        return o("headurl", u.headUrl, "isFirstLogin", first ? 1 : 0, "loginType", u.loginType, "message", "",
            "nickName", u.nickName, "state", 1, "token", u.token, "userAccount", account(u), "userId", u.userId);
    }

    private Object conduct(Req r) {
        Store.User u = user(r);
        boolean paid = s.ledger.stream().anyMatch(l -> l.userId.equals(u.userId) && l.kind.equals("recharge"));
        boolean readPay = !s.purchasesOf(u.userId).isEmpty();
        return o("isRegTimeOver", s.now() - u.createdAt > 7L * 86400000 ? 1 : 0, "isShowRecharge", 1, "isShowVip", 1,
            "isBuyVip", s.isVip(u) ? 1 : 0, "isShowCoinVip", 1, "isShowPay", 1, "isCoinDiscount", u.charged ? 0 : 1,
            "isReadPayChapter", readPay ? 1 : 0, "isPaid", paid ? 1 : 0, "isMemberSign", s.isVip(u) ? 1 : 0);
    }

    private Object bindInfo(Req r) {
        Store.User u = user(r);
        return o("userId", u.userId, "googleId", u.bindings.get("7"), "email", u.bindings.get("6"),
            "alOpenId", u.bindings.get("8"), "phone", null, "qqOpenId", null, "wxOpenId", null);
    }

    private Object unbind(Req r) {
        Store.User u = user(r);
        int type = intv(r.body, "type", -1);
        String key = switch (type) {
            case 0, 7 -> "7";
            case 1, 8 -> "8";
            case 2, 6 -> "6";
            default -> throw new ApiException(Codes.PARAM_ERROR, "unknown account type");
        };
        if (u.bindings.remove(key) == null) {
            throw new ApiException(Codes.PARAM_ERROR, "account not bound");
        }
        u.loginType = u.bindings.isEmpty() ? 0 : Integer.parseInt(u.bindings.keySet().iterator().next());
        return null;
    }

    private Object settings(Req r) {
        Store.User u = user(r);
        JsonElement m = r.body.get("settings");
        if (m != null && m.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    u.settings.put(e.getKey(), (int) e.getValue().getAsDouble());
                }
            }
            // system notices are the only push kind here, so the push switch follows them
            if (m.getAsJsonObject().has("SystemNotification") && !m.getAsJsonObject().has("PushNotification")) {
                u.settings.put("PushNotification", u.settings.get("SystemNotification"));
            }
        }
        return u.settings;
    }

    private Object updateInfo(Req r) {
        Store.User u = user(r);
        Integer sex = intOrNull(r.body, "sex");
        if (sex != null && sex > 0) {
            u.sex = sex;
        }
        if (str(r.body, "personalDes") != null) {
            u.personalDes = str(r.body, "personalDes");
        }
        if (!blank(str(r.body, "backgroundUrl"))) {
            u.backgroundUrl = str(r.body, "backgroundUrl");
        }
        return personalInfo(u);
    }

    private Object rename(Req r) {
        Store.User u = user(r);
        String name = str(r.body, "userName");
        if (blank(name) || name.trim().length() > 30) {
            throw new ApiException(Codes.PARAM_ERROR, "name must be 1-30 characters");
        }
        String n = name.trim();
        for (Store.User o : s.users.values()) {
            if (o != u && n.equalsIgnoreCase(o.nickName)) {
                throw new ApiException(Codes.PARAM_ERROR, "name already taken");
            }
        }
        u.nickName = n;
        return n;
    }

    private Object upload(Req r, String what) {
        Store.User u = user(r);
        List<String> urls = new ArrayList<>();
        r.files.keySet().stream().sorted(Comparator.comparingInt(k -> Integer.parseInt(k.substring(k.lastIndexOf('#') + 1))))
            .map(r.files::get).filter(p -> p.data != null && p.data.length > 0).forEach(file -> {
                Store.FileEntry f = new Store.FileEntry();
                String ext = extension(file.fileName);
                String id = what + "-" + s.nextId() + ext;
                f.name = file.fileName;
                f.contentType = file.contentType == null || file.contentType.contains("*")
                    ? (ext.isEmpty() ? "application/octet-stream" : "image/" + ext.substring(1).replace("jpg", "jpeg"))
                    : file.contentType;
                f.bytes = file.data;
                f.userId = u.userId;
                s.files.put(id, f);
                urls.add(r.origin + "/files/" + id);
            });
        if (urls.isEmpty()) {
            throw new ApiException(Codes.PARAM_ERROR, "no file");
        }
        if ("head".equals(what)) {
            u.headUrl = urls.get(0);
        } else if ("background".equals(what)) {
            u.backgroundUrl = urls.get(0);
        }
        return "image".equals(what) ? urls : urls.get(0);
    }

    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.ROOT);
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : "";
    }

    private Object keep(List<JsonObject> list, Store.User u, JsonObject body, String... keys) {
        JsonObject row = o("userId", u.userId, "time", s.now());
        for (String k : keys) {
            row.add(k, J.el(str(body, k)));
        }
        list.add(row);
        return list.size();
    }

    private Object appVersion(Req r) {
        Store.AppVersion v = s.seed.appVersion;
        return o("notes", v.notes, "realeseUrl", r.origin + "/web/download.html", "channelId", "gp",
            "versionNumber", v.versionNumber, "id", v.versionNumber, "isForceUpgrade", v.isForceUpgrade, "versions", v.versions);
    }

    // ------------------------------------------------------------------ books

    Store.Book book(String bookId) {
        Store.Book b = bookId == null ? null : s.books.get(bookId.trim());
        if (b == null) {
            throw new ApiException(Codes.NOT_FOUND, "no such book");
        }
        return b;
    }

    private Store.Category categoryOf(Store.Book b) {
        return s.seed.categories.stream().filter(c -> c.categoryId == b.categoryId1).findFirst().orElse(null);
    }

    private JsonObject categoryJson(Store.Book b) {
        Store.Category c = categoryOf(b);
        return c == null ? null : o("categoryId", c.categoryId, "name", c.name, "site", c.site);
    }

    private String cover(Req r, Store.Book b) {
        return r.origin + "/files/cover/" + b.bookId + ".png";
    }

    private static int words(Store.Book b) {
        int n = 0;
        for (Store.Chapter c : b.chapters) {
            n += c.text.split("\\s+").length;
        }
        return n;
    }

    private Store.Chapter last(Store.Book b) {
        return b.chapters.get(b.chapters.size() - 1);
    }

    private boolean onShelf(Store.User u, Store.Book b) {
        return u != null && s.shelfOf(u.userId).containsKey(b.bookId);
    }

    private int readSort(Store.User u, Store.Book b) {
        Store.ReadRecord rec = u == null ? null : s.recordsOf(u.userId).get(b.bookId);
        return rec == null ? 0 : rec.sort;
    }

    private Store.User optionalUser(Req r) {
        try {
            return user(r);
        } catch (ApiException e) {
            return null;
        }
    }

    private JsonObject scoreJson(Store.Book b) {
        return o("bookId", b.bookId, "id", b.bookId, "characterSetting", b.score, "plot", b.score, "punchline", b.score,
            "scoreType", 1, "whole", b.score);
    }

    /** resources.libraries.bookdetails.BookInfoBean */
    JsonObject bookInfo(Req r, Store.Book b, Store.User u) {
        return o("categoryId1", b.categoryId1, "bookTitle", b.bookTitle, "categoryId2", 0, "bookId", b.bookId, "channelId", 1,
            "coverUrl", cover(r, b), "isFree", b.isFree, "isContract", 1, "wordCount", words(b), "bookIntro", b.bookIntro,
            "plotlabel", "", "authorName", b.authorName, "kWordPrice", b.price, "payNChapter", b.payNChapter, "isOnline", 1,
            "bookScore", scoreJson(b), "category", categoryJson(b), "createTime", b.createTime, "isCollect", onShelf(u, b) ? 1 : 0,
            "isLike", 0, "totalLikeNum", s.popularity(b.bookId), "lastChapterId", last(b).contentId, "chapterCount", b.chapters.size(),
            "lastChapterTime", b.createTime, "promoteLabel", b.discount ? "discount" : null, "promoteFinishTime", null,
            "read_chapter", readSort(u, b), "writingProcess", b.writingProcess, "sold", b.sold);
    }

    /** resources.bookstore.BookStoreBookListBean */
    JsonObject listItem(Req r, Store.Book b, Store.User u) {
        int read = readSort(u, b);
        return o("authorName", b.authorName, "bookIntro", b.bookIntro, "bookScore", scoreJson(b), "bookTitle", b.bookTitle,
            "category", categoryJson(b), "categoryId1", b.categoryId1, "categoryId2", 0, "channelId", 1,
            "chapterCount", b.chapters.size(), "coverUrl", cover(r, b), "createTime", b.createTime,
            "isCollect", onShelf(u, b) ? 1 : 0, "isContract", 1, "isOnline", 1, "lastChapterTime", b.createTime,
            "promoteLabel", b.discount ? "discount" : null, "readChapter", read,
            "readChapterTitle", read > 0 ? b.chapters.get(read - 1).title : null, "sold", b.sold, "specialTag", 0,
            "wordCount", words(b), "bookId", b.bookId, "writingProcess", b.writingProcess, "isFree", b.isFree, "isSole", 0,
            "userId", u == null ? "0" : u.userId);
    }

    private JsonObject page(List<? extends JsonElement> all, Integer pageNum, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 10 : pageSize;
        int current = pageNum == null || pageNum <= 0 ? 1 : pageNum;
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return o("total", all.size(), "pages", (all.size() + size - 1) / size, "size", size, "current", current,
            "rows", J.arr(all.subList(from, to)));
    }

    private List<Store.Book> byPopularity() {
        List<Store.Book> list = new ArrayList<>(s.books.values());
        list.sort(Comparator.comparingInt((Store.Book b) -> -s.popularity(b.bookId)).thenComparing(b -> b.bookId));
        return list;
    }

    private Object homeModules(Req r) {
        Store.User u = user(r);
        Function<List<Store.Book>, List<JsonObject>> info = l -> l.stream().map(b -> bookInfo(r, b, u)).collect(Collectors.toList());
        List<JsonObject> banners = new ArrayList<>();
        for (Store.Book b : s.books.values()) {
            if (b.featured) {
                banners.add(o("img", cover(r, b), "p1", b.bookId, "p2", "", "p3", "", "jumpType", 1));
            }
        }
        for (Store.Activity a : s.seed.activities) {
            if (activityLeft(u, a) > 0) {
                banners.add(o("img", r.origin + "/files/activity/" + a.id + ".png", "p1", String.valueOf(a.id), "p2", "", "p3", "", "jumpType", 5));
            }
        }
        List<Store.Book> all = new ArrayList<>(s.books.values());
        return o("hotList", info.apply(byPopularity().subList(0, Math.min(6, all.size()))), "bannerList", banners,
            "timebaseDiscountList", info.apply(all.stream().filter(b -> b.discount).collect(Collectors.toList())),
            "timebaseVipFreeList", info.apply(all.stream().filter(b -> b.sold == 3).collect(Collectors.toList())),
            "vipFreeList", info.apply(all.stream().filter(b -> b.sold == 1).collect(Collectors.toList())));
    }

    private Object allCategory(Req r) {
        Store.User u = optionalUser(r);
        List<JsonObject> male = new ArrayList<>();
        List<JsonObject> female = new ArrayList<>();
        for (Store.Category c : s.seed.categories) {
            List<JsonObject> books = s.books.values().stream().filter(b -> b.categoryId1 == c.categoryId)
                .map(b -> listItem(r, b, u)).collect(Collectors.toList());
            JsonObject cat = o("categoryId", c.categoryId, "name", c.name, "site", c.site, "bookCount", books.size(),
                "firstPageBooks", books.subList(0, Math.min(10, books.size())));
            (c.site == 2 ? female : male).add(cat);
        }
        List<JsonObject> special = new ArrayList<>();
        s.seed.specialCategories.forEach(sc -> special.add(o("pos", sc.pos, "category", sc.category)));
        return o("maleCategory", male, "femaleCategory", female, "specialCategory", special);
    }

    private Object categoryBooks(Req r) {
        Store.User u = optionalUser(r);
        Integer cat = intOrNull(r.body, "category1");
        Integer site = intOrNull(r.body, "site");
        Integer wp = intOrNull(r.body, "writingProcess");
        Integer minW = intOrNull(r.body, "startWordCount");
        Integer maxW = intOrNull(r.body, "endWordCount");
        String title = str(r.body, "title");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Book b : s.books.values()) {
            Store.Category c = categoryOf(b);
            if (cat != null && cat > 0 && b.categoryId1 != cat
                || site != null && site > 0 && (c == null || c.site != site)
                || wp != null && wp > 0 && b.writingProcess != (wp == 1 ? 1 : 0)
                || minW != null && minW > 0 && words(b) < minW
                || maxW != null && maxW > 0 && words(b) > maxW
                || !blank(title) && !b.bookTitle.toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT))) {
                continue;
            }
            rows.add(listItem(r, b, u));
        }
        return page(rows, intOrNull(r.body, "pageNum"), intOrNull(r.body, "pageSize"));
    }

    private Object specialCategoryBooks(Req r) {
        Store.User u = optionalUser(r);
        int cat = intv(r.body, "category", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Book b : s.books.values()) {
            if (cat == 1000001 && b.discount || cat == 1000002 && b.sold == 3 || cat == 1000003 && b.sold == 1) {
                JsonObject item = listItem(r, b, u);
                item.addProperty("fromSpecialCategoryId", cat);
                rows.add(item);
            }
        }
        return page(rows, intOrNull(r.body, "pageNum"), intOrNull(r.body, "pageSize"));
    }

    private Object hotKeys(Req r) {
        Store.User u = optionalUser(r);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Book b : byPopularity().subList(0, Math.min(6, s.books.size()))) {
            list.add(o("bookTitle", b.bookTitle, "bookId", b.bookId, "book", listItem(r, b, u)));
        }
        return list;
    }

    private Object search(Req r) {
        Store.User u = optionalUser(r);
        String q = J.strOr(r.body, "search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Store.Book b : s.books.values()) {
                if ((b.bookTitle + "\n" + b.authorName + "\n" + b.bookIntro).toLowerCase(Locale.ROOT).contains(q)) {
                    rows.add(listItem(r, b, u));
                    s.searchHits.merge(b.bookId, 1, Integer::sum);
                }
            }
        }
        return page(rows, intOrNull(r.body, "pageNum"), intOrNull(r.body, "pageSize"));
    }

    private Object bookDetail(Req r) {
        Store.User u = optionalUser(r);
        Store.Book b = book(str(r.body, "bookId"));
        return o("bookInfo", bookInfo(r, b, u),
            "cpInfo", o("channelId", 1, "channelName", "stand-in", "companyName", "Reader stand-in server", "companyType", 1));
    }

    // ------------------------------------------------------------------ shelf and records

    private Object shelf(Req r) {
        Store.User u = user(r);
        List<Map.Entry<String, Long>> entries = new ArrayList<>(s.shelfOf(u.userId).entrySet());
        Map<String, Long> last = new HashMap<>();
        for (Map.Entry<String, Long> e : entries) {
            Store.ReadRecord rec = s.recordsOf(u.userId).get(e.getKey());
            last.put(e.getKey(), Math.max(e.getValue(), rec == null ? 0 : rec.readTime));
        }
        entries.sort((a, b) -> Long.compare(last.get(b.getKey()), last.get(a.getKey())));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            Store.Book b = s.books.get(e.getKey());
            Store.ReadRecord rec = s.recordsOf(u.userId).get(b.bookId);
            int read = rec == null ? 0 : rec.sort;
            list.add(o("authorName", b.authorName, "bookId", b.bookId, "bookTitle", b.bookTitle,
                "contentId", rec == null ? b.chapters.get(0).contentId : rec.contentId, "category", categoryJson(b),
                "coverUrl", cover(r, b), "isUpdate", b.writingProcess == 0 && read > 0 && read < b.chapters.size() ? 1 : 0,
                "lastChapterTime", b.createTime, "readChapter", read, "readTime", rec == null ? "" : fmt(rec.readTime),
                "userId", u.userId, "promoteLabel", b.discount ? "discount" : null, "promoteFinishTime", 0));
        }
        return list;
    }

    private Object shelfAdd(Req r) {
        Store.User u = user(r);
        Store.Book b = book(str(r.body, "bookId"));
        s.shelfOf(u.userId).putIfAbsent(b.bookId, s.now());
        return b.bookId;
    }

    private Object shelfDelete(Req r) {
        Store.User u = user(r);
        LinkedHashMap<String, Long> sh = s.shelfOf(u.userId);
        int removed = 0;
        for (JsonElement e : J.array(r.body, "bookIds")) {
            if (sh.remove(e.getAsString()) != null) {
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiException(Codes.PARAM_ERROR, "none of these books is on the shelf");
        }
        return sh.size();
    }

    private void record(Store.User u, Store.Chapter c) {
        Store.ReadRecord rec = s.recordsOf(u.userId).remove(c.bookId);
        if (rec == null) {
            rec = new Store.ReadRecord();
            rec.id = s.nextId();
            rec.bookId = c.bookId;
        }
        rec.contentId = c.contentId;
        rec.sort = c.sort;
        rec.readTime = s.now();
        s.recordsOf(u.userId).put(c.bookId, rec);
    }

    private Object saveRead(Req r) {
        Store.User u = user(r);
        Store.Book b = book(str(r.body, "bookId"));
        Store.Chapter c = s.chapters.get(J.strOr(r.body, "contentId", ""));
        if (c == null || !c.bookId.equals(b.bookId)) {
            throw new ApiException(Codes.NOT_FOUND, "no such chapter");
        }
        record(u, c);
        return c.contentId;
    }

    private Object readRecords(Req r) {
        Store.User u = user(r);
        List<Store.ReadRecord> recs = new ArrayList<>(s.recordsOf(u.userId).values());
        recs.sort((a, b) -> Long.compare(b.readTime, a.readTime));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.ReadRecord rec : recs) {
            Store.Book b = s.books.get(rec.bookId);
            rows.add(o("id", rec.id, "cOrder", rec.sort, "readTime", String.valueOf(rec.readTime),
                "appBook", o("authorName", b.authorName, "bookId", b.bookId, "bookTitle", b.bookTitle, "category", categoryJson(b),
                    "coverUrl", cover(r, b), "isCollect", onShelf(u, b) ? 1 : 0, "sold", b.sold, "userId", u.userId, "wordCount", words(b))));
        }
        return page(rows, intOrNull(r.body, "pageNum"), intOrNull(r.body, "pageSize"));
    }

    private Object boughtBooks(Req r) {
        Store.User u = user(r);
        Set<String> ids = new HashSet<>();
        for (String cid : s.purchasesOf(u.userId)) {
            ids.add(s.chapters.get(cid).bookId);
        }
        List<JsonObject> rows = s.books.values().stream().filter(b -> ids.contains(b.bookId))
            .map(b -> listItem(r, b, u)).collect(Collectors.toList());
        return page(rows, intOrNull(r.body, "pageNum"), intOrNull(r.body, "pageSize"));
    }

    // ------------------------------------------------------------------ chapters and purchase

    private Store.Chapter findChapter(JsonObject body) {
        String cid = str(body, "contentId");
        if (!blank(cid) && s.chapters.containsKey(cid.trim())) {
            return s.chapters.get(cid.trim());
        }
        Store.Book b = book(str(body, "book_id"));
        Integer sort = intOrNull(body, "sort");
        if (sort == null) {
            sort = intOrNull(body, "sortHint");
        }
        if (sort == null || sort < 1 || sort > b.chapters.size()) {
            throw new ApiException(Codes.NOT_FOUND, "no such chapter");
        }
        return b.chapters.get(sort - 1);
    }

    private boolean bought(Store.User u, Store.Chapter c) {
        return s.purchasesOf(u.userId).contains(c.contentId);
    }

    private boolean readable(Store.User u, Store.Chapter c) {
        Store.Book b = s.books.get(c.bookId);
        return c.isFree == 1 || bought(u, c) || s.isVip(u) && (b.sold == 1 || b.sold == 3);
    }

    /** Pays for a chapter with vouchers first, then coins. False when the balance is short. */
    boolean buy(Store.User u, Store.Chapter c) {
        if (u.vouchers + u.coins < c.price) {
            return false;
        }
        int voucher = Math.min(u.vouchers, c.price);
        int coin = c.price - voucher;
        u.vouchers -= voucher;
        u.coins -= coin;
        s.purchasesOf(u.userId).add(c.contentId);
        Store.Ledger l = s.addLedger(u, "consume", coin, voucher);
        l.type = 0;
        l.title = s.books.get(c.bookId).bookTitle;
        l.subtitle = c.title;
        return true;
    }

    private JsonObject chapterRef(Store.User u, Store.Chapter c) {
        return o("contentType", 0, "sort", c.sort, "title", c.title, "bookId", c.bookId, "contentId", c.contentId,
            "price", c.price, "isBuy", bought(u, c) ? 1 : 0, "isFree", c.isFree, "contentHash", hash(c.text));
    }

    JsonObject chapterJson(Req r, Store.User u, Store.Chapter c, boolean withText) {
        Store.Book b = s.books.get(c.bookId);
        JsonObject info = o("bookTitle", b.bookTitle, "bookName", b.bookTitle, "bookId", b.bookId, "coverUrl", cover(r, b),
            "chapterCount", b.chapters.size(), "wordCount", words(b), "authorName", b.authorName, "payNChapter", b.payNChapter,
            "kwordPrice", b.price, "writingProcess", b.writingProcess, "isFree", b.isFree, "categoryId1", b.categoryId1,
            "bookIntro", b.bookIntro, "category", categoryJson(b), "lastChapterId", last(b).contentId,
            "lastChapterTime", b.createTime, "createTime", b.createTime, "isCollect", onShelf(u, b) ? 1 : 0, "isOnline", 1,
            "readChapter", readSort(u, b));
        JsonObject j = o("contentId", c.contentId, "title", c.title, "isBuy", bought(u, c) ? 1 : 0, "price", c.price,
            "contentHash", hash(c.text), "archBalance", u.vouchers, "coinBalance", u.coins, "bookId", c.bookId, "channelId", 1,
            "content", withText ? c.text : null, "isFree", c.isFree, "contentType", 0, "bookInfo", info, "priceVoucher", c.price,
            "sort", c.sort, "bookPrice", b.price, "createTime", b.createTime, "wordsCount", c.text.split("\\s+").length,
            "isDelete", false, "isRead", readSort(u, b) >= c.sort ? 1 : 0);
        if (c.sort > 1) {
            j.add("lastChapter", chapterRef(u, b.chapters.get(c.sort - 2)));
        }
        if (c.sort < b.chapters.size()) {
            j.add("nextChapter", chapterRef(u, b.chapters.get(c.sort)));
        }
        return j;
    }

    private Object chapterContent(Req r) {
        Store.User u = user(r);
        Store.Chapter c = findChapter(r.body);
        boolean wantBuy = J.bool(r.body, "buy") || u.settings.getOrDefault("autoBuy", 0) == 1;
        boolean shortOfMoney = false;
        if (!readable(u, c) && wantBuy && !buy(u, c)) {
            shortOfMoney = J.bool(r.body, "buy");
        }
        boolean open = readable(u, c);
        if (open) {
            record(u, c);
        }
        JsonObject data = chapterJson(r, u, c, open);
        if (shortOfMoney) {
            throw new ApiException(Codes.BALANCE_NOT_ENOUGH, "balance too low for this chapter", data);
        }
        return data;
    }

    private Object catalogue(Req r) {
        Store.User u = user(r);
        Store.Book b = book(str(r.body, "bookId"));
        List<JsonObject> list = new ArrayList<>();
        for (Store.Chapter c : b.chapters) {
            list.add(o("title", c.title, "contentId", c.contentId, "isBuy", bought(u, c) ? 1 : 0, "sort", c.sort, "isFree", c.isFree));
        }
        return list;
    }

    private Object finishRecommend(Req r) {
        Store.User u = user(r);
        Store.Book done = book(str(r.body, "bookId"));
        Set<String> ignore = new HashSet<>();
        ignore.add(done.bookId);
        for (String id : J.strOr(r.body, "ignoreBookIds", "").split("[,\\s]+")) {
            ignore.add(id);
        }
        Store.Book pick = null;
        for (Store.Book b : byPopularity()) {
            if (ignore.contains(b.bookId) || s.recordsOf(u.userId).containsKey(b.bookId)) {
                continue;
            }
            if (pick == null || b.categoryId1 == done.categoryId1 && pick.categoryId1 != done.categoryId1) {
                pick = b;
            }
        }
        if (pick == null) {
            throw new ApiException(Codes.NOT_FOUND, "no book left to recommend");
        }
        Store.Chapter first = pick.chapters.get(0);
        return o("book", bookInfo(r, pick, u), "chapter", chapterJson(r, u, first, readable(u, first)));
    }

    private Object subscribe(Req r) {
        Store.User u = user(r);
        Store.Book b = book(str(r.body, "bookId"));
        String email = J.strOr(r.body, "email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiException(Codes.PARAM_ERROR, "invalid e-mail address");
        }
        for (JsonObject sub : s.subscriptions) {
            if (sub.get("bookId").getAsString().equals(b.bookId) && sub.get("email").getAsString().equalsIgnoreCase(email)) {
                return null;
            }
        }
        s.subscriptions.add(o("userId", u.userId, "bookId", b.bookId, "email", email, "time", s.now()));
        return null;
    }

    // ------------------------------------------------------------------ sign-in and read rewards

    private LocalDate monday() {
        return s.today().with(DayOfWeek.MONDAY);
    }

    private int signedThisWeek(Store.User u) {
        LocalDate mon = monday();
        return (int) s.signsOf(u.userId).stream().filter(d -> !d.isBefore(mon) && !d.isAfter(s.today())).count();
    }

    private boolean canMend(Store.User u) {
        if (u.signCard <= 0) {
            return false;
        }
        for (LocalDate d = monday(); d.isBefore(s.today()); d = d.plusDays(1)) {
            if (!s.signsOf(u.userId).contains(d)) {
                return true;
            }
        }
        return false;
    }

    private int dayReward(int index) {
        List<Integer> r = s.seed.signDayRewards;
        return r.isEmpty() ? 0 : r.get(Math.min(index, r.size() - 1));
    }

    private Object signInfo(Req r) {
        Store.User u = user(r);
        return o("isMendSign", canMend(u) ? 1 : 0, "isSign", s.signsOf(u.userId).contains(s.today()) ? 1 : 0,
            "signNum", signedThisWeek(u));
    }

    private Object signWeek(Req r) {
        Store.User u = user(r);
        LocalDate mon = monday();
        List<JsonObject> days = new ArrayList<>();
        Set<LocalDate> mendedDays = s.mended.getOrDefault(u.userId, Set.of());
        for (int i = 0; i < 7; i++) {
            LocalDate d = mon.plusDays(i);
            days.add(o("isMendSign", mendedDays.contains(d) ? 1 : 0, "rewardNum", dayReward(i),
                "isSign", s.signsOf(u.userId).contains(d) ? 1 : 0));
        }
        int signed = signedThisWeek(u);
        List<JsonObject> streaks = new ArrayList<>();
        Set<String> claimed = s.streakClaims.getOrDefault(u.userId, Set.of());
        for (Map.Entry<String, Integer> e : s.seed.signStreakRewards.entrySet()) {
            int need = Integer.parseInt(e.getKey());
            int state = claimed.contains(mon + ":" + need) ? 2 : signed >= need ? 1 : 0;
            streaks.add(o("rewardNum", e.getValue(), "isGet", state));
        }
        return o("signDayNum", signed, "signCard", u.signCard, "continueSigns", streaks, "daySigns", days);
    }

    private Object signToday(Req r) {
        Store.User u = user(r);
        LocalDate today = s.today();
        if (!s.signsOf(u.userId).add(today)) {
            throw new ApiException(Codes.ALREADY_DONE, "already signed in today");
        }
        int reward = dayReward(today.getDayOfWeek().getValue() - 1);
        u.vouchers += reward;
        Store.Ledger l = s.addLedger(u, "reward", 0, reward);
        l.type = 1;
        return o("signDayNum", signedThisWeek(u), "rewardNum", reward, "headimgurl", u.headUrl);
    }

    private Object signStreakAward(Req r) {
        Store.User u = user(r);
        int days = intv(r.body, "dayNum", 0);
        Integer reward = s.seed.signStreakRewards.get(String.valueOf(days));
        if (reward == null) {
            throw new ApiException(Codes.PARAM_ERROR, "no award for " + days + " days");
        }
        if (signedThisWeek(u) < days) {
            throw new ApiException(Codes.PARAM_ERROR, "not enough sign-in days this week");
        }
        if (!s.streakClaims.computeIfAbsent(u.userId, k -> new HashSet<>()).add(monday() + ":" + days)) {
            throw new ApiException(Codes.ALREADY_DONE, "award already claimed");
        }
        u.vouchers += reward;
        Store.Ledger l = s.addLedger(u, "reward", 0, reward);
        l.type = 1;
        return String.valueOf(reward);
    }

    private Object signMend(Req r) {
        Store.User u = user(r);
        List<LocalDate> wanted = new ArrayList<>();
        for (String p : J.strOr(r.body, "counts", "").split("[,\\s]+")) {
            if (p.matches("[1-7]")) {
                LocalDate d = monday().plusDays(Integer.parseInt(p) - 1);
                if (d.isBefore(s.today()) && !s.signsOf(u.userId).contains(d) && !wanted.contains(d)) {
                    wanted.add(d);
                }
            }
        }
        if (wanted.isEmpty()) {
            throw new ApiException(Codes.PARAM_ERROR, "no missed day to make up");
        }
        if (u.signCard < wanted.size()) {
            throw new ApiException(Codes.BALANCE_NOT_ENOUGH, "not enough sign cards");
        }
        int total = 0;
        for (LocalDate d : wanted) {
            u.signCard--;
            s.signsOf(u.userId).add(d);
            s.mended.computeIfAbsent(u.userId, k -> new HashSet<>()).add(d);
            total += dayReward(d.getDayOfWeek().getValue() - 1);
        }
        u.vouchers += total;
        Store.Ledger l = s.addLedger(u, "reward", 0, total);
        l.type = 1;
        return String.valueOf(total);
    }

    private List<JsonObject> readRewards(Store.User u) {
        int minutes = s.todayReadMinutes(u);
        Set<String> claimed = s.readClaims.getOrDefault(u.userId, Set.of());
        List<JsonObject> list = new ArrayList<>();
        for (Store.ReadTier t : s.seed.readRewards) {
            // the app's states: 1 read time not reached, 2 claimable, 3 claimed
            int state = claimed.contains(s.today() + ":" + t.sort) ? 3 : minutes >= t.readTime ? 2 : 1;
            list.add(o("readTime", t.readTime, "sort", t.sort, "rewardCount", t.rewardCount, "rewardState", state));
        }
        return list;
    }

    private Object readRewardClaim(Req r) {
        Store.User u = user(r);
        int sort = intv(r.body, "sort", -1);
        Store.ReadTier tier = s.seed.readRewards.stream().filter(t -> t.sort == sort).findFirst()
            .orElseThrow(() -> new ApiException(Codes.PARAM_ERROR, "no such reward"));
        if (s.todayReadMinutes(u) < tier.readTime) {
            throw new ApiException(Codes.PARAM_ERROR, "read " + tier.readTime + " minutes first");
        }
        if (!s.readClaims.computeIfAbsent(u.userId, k -> new HashSet<>()).add(s.today() + ":" + sort)) {
            throw new ApiException(Codes.ALREADY_DONE, "reward already claimed");
        }
        u.vouchers += tier.rewardCount;
        Store.Ledger l = s.addLedger(u, "reward", 0, tier.rewardCount);
        l.type = 0;
        return o("rewardCount", String.valueOf(tier.rewardCount));
    }

    private Object surplusReadTime(Req r) {
        int minutes = s.todayReadMinutes(user(r));
        for (Store.ReadTier t : s.seed.readRewards) {
            if (minutes < t.readTime) {
                return o("surplusReadTime", t.readTime - minutes, "isFinish", 0, "rewardCount", t.rewardCount);
            }
        }
        return o("surplusReadTime", 0, "isFinish", 1, "rewardCount", 0);
    }

    // ------------------------------------------------------------------ recharge, orders, activities

    private JsonObject packJson(Store.Pack p) {
        return o("characterCorner", p.characterCorner, "conversionCoin", p.conversionCoin, "flag", 0, "giveCoin", p.giveCoin,
            "giveVoucher", p.giveVoucher, "nowGoogleProductId", p.nowGoogleProductId, "formattedPrice", "US$" + p.price,
            "price", p.price, "rechargeId", p.rechargeId, "rechargeType", 1, "skuType", 1, "sort", p.sort, "vipId", 0);
    }

    private Object rechargeList(Req r) {
        user(r);
        List<JsonObject> coins = new ArrayList<>();
        s.seed.coinPackages.forEach(p -> coins.add(packJson(p)));
        List<JsonObject> vips = new ArrayList<>();
        for (Store.VipPlan v : s.seed.vipPlans) {
            vips.add(o("characterCorner", null, "conversionCoin", 0, "flag", 0, "giveCoin", 0, "giveVoucher", 0,
                "nowGoogleProductId", v.nowGoogleProductId, "formattedPrice", "US$" + v.price, "price", v.price, "rechargeId", 0,
                "rechargeType", v.vipType, "skuType", 2, "sort", v.sort, "vipId", v.vipId));
        }
        return o("coinRechargesList", coins, "coinVipList", vips);
    }

    private int activityLeft(Store.User u, Store.Activity a) {
        return a.availableTimes - s.activityUses.getOrDefault(u.userId, Map.of()).getOrDefault(a.id, 0);
    }

    private Store.Activity activity(int id) {
        return s.seed.activities.stream().filter(a -> a.id == id).findFirst()
            .orElseThrow(() -> new ApiException(Codes.NOT_FOUND, "no such activity"));
    }

    private Object randomActivity(Req r) {
        Store.User u = user(r);
        List<Store.Activity> open = s.seed.activities.stream().filter(a -> activityLeft(u, a) > 0).collect(Collectors.toList());
        if (open.isEmpty()) {
            return null;
        }
        Store.Activity a = open.get((int) (s.now() / 60000 % open.size()));
        return o("activityId", a.id, "name", a.name, "icon", r.origin + "/files/activity/" + a.id + ".png");
    }

    private Object activityInfo(Req r) {
        Store.User u = user(r);
        Store.Activity a = activity(intv(r.body, "activityId", -1));
        List<JsonObject> packs = new ArrayList<>();
        a.packages.forEach(p -> packs.add(packJson(p)));
        List<JsonObject> books = new ArrayList<>();
        for (String id : a.bookIds) {
            Store.Book b = book(id);
            books.add(o("coverUrl", cover(r, b), "bookId", b.bookId, "bookTitle", b.bookTitle));
        }
        return o("id", a.id, "name", a.name, "payGiftTextColor", "#FF6A00", "description", a.description, "hwRatio", "0.5",
            "banner", r.origin + "/files/activity/" + a.id + ".png", "availableTimes", Math.max(0, activityLeft(u, a)),
            "coinRechargesList", packs, "books", books);
    }

    private Object createOrder(Req r) {
        Store.User u = user(r);
        Store.Order ord = new Store.Order();
        ord.orderType = intv(r.body, "orderType", 0);
        ord.payType = intv(r.body, "payType", 6);
        ord.activityId = intOrNull(r.body, "fromActivityId");
        ord.bookId = str(r.body, "bookId");
        String gain = str(r.body, "gainUserId");
        ord.userId = blank(gain) ? u.userId : gain.trim();
        if (!s.users.containsKey(ord.userId)) {
            throw new ApiException(Codes.PARAM_ERROR, "unknown gainUserId");
        }
        if (ord.orderType == 0) {
            ord.rechargeId = intv(r.body, "rechargeId", -1);
            Store.Pack p = s.packs.get("r" + ord.rechargeId);
            if (p == null) {
                throw new ApiException(Codes.PARAM_ERROR, "unknown rechargeId");
            }
            boolean inActivity = ord.activityId != null && ord.activityId > 0;
            if (inActivity) {
                Store.Activity a = activity(ord.activityId);
                if (a.packages.stream().noneMatch(x -> x.rechargeId == p.rechargeId)) {
                    throw new ApiException(Codes.PARAM_ERROR, "package not part of this activity");
                }
                if (activityLeft(s.users.get(ord.userId), a) <= 0) {
                    throw new ApiException(Codes.PARAM_ERROR, "activity already used up");
                }
            } else if (!s.seed.coinPackages.contains(p)) {
                throw new ApiException(Codes.PARAM_ERROR, "package only sold inside its activity");
            }
            ord.productId = p.nowGoogleProductId;
            ord.price = p.price;
        } else if (ord.orderType == 3) {
            ord.vipId = intOrNull(r.body, "vipId");
            Store.VipPlan v = s.seed.vipPlans.stream().filter(x -> ord.vipId != null && x.vipId == ord.vipId).findFirst()
                .orElseThrow(() -> new ApiException(Codes.PARAM_ERROR, "unknown vipId"));
            ord.productId = v.nowGoogleProductId;
            ord.price = v.price;
        } else {
            throw new ApiException(Codes.PARAM_ERROR, "unknown orderType");
        }
        ord.orderId = "OR" + s.now() + s.nextId();
        ord.createdAt = s.now();
        s.orders.put(ord.orderId, ord);
        return o("orderId", ord.orderId, "orderType", ord.orderType, "googleProductId", ord.productId, "price", ord.price,
            "userId", ord.userId);
    }

    private JsonObject crashBean(Store.Order ord, Store.User u, int coin, boolean firstRecharge) {
        Store.Activity a = ord.activityId == null || ord.activityId <= 0 ? null : activity(ord.activityId);
        return o("state", 1, "activityLeftTimes", a == null ? null : Math.max(0, activityLeft(u, a)),
            "isFirstRecharge", firstRecharge ? 1 : 0, "coin", coin, "totalFee", Double.parseDouble(ord.price),
            "orderNo", ord.orderId, "message", "", "userAccount", account(u));
    }

    private Object verifyOrder(Req r) {
        user(r);
        String orderNo = str(r.body, "orderNo");
        Store.Order ord = blank(orderNo) ? null : s.orders.get(orderNo.trim());
        if (ord == null) {
            throw new ApiException(Codes.PARAM_ERROR, "unknown order");
        }
        Store.User u = s.users.get(ord.userId);
        if (ord.paid) {
            return crashBean(ord, u, 0, false);
        }
        String receipt = str(r.body, "receipt");
        if (blank(receipt)) {
            throw new ApiException(Codes.FINISH_NOT_PAY, "order ended without payment");
        }
        ReceiptVerifier verifier = server.receiptVerifier();
        if (verifier == null || !verifier.verify(ord.orderId, ord.productId, receipt)) {
            throw new ApiException(Codes.PURCHASE_NOT_CONFIRMED, "purchase not confirmed by the store");
        }
        ord.paid = true;
        ord.receipt = receipt;
        ord.outOrderNo = str(r.body, "outOrderNo");
        boolean first = !u.charged;
        u.charged = true;
        Store.Ledger l = s.addLedger(u, "recharge", 0, 0);
        l.money = ord.price;
        int coin = 0;
        if (ord.orderType == 0) {
            Store.Pack p = s.packs.get("r" + ord.rechargeId);
            coin = p.conversionCoin;
            int voucher = p.giveVoucher + (first ? s.seed.firstChargeGiveVoucher : 0);
            u.coins += p.conversionCoin + p.giveCoin;
            u.vouchers += voucher;
            l.type = 0;
            l.coin = p.conversionCoin;
            l.giveCoin = p.giveCoin;
            l.voucher = voucher;
            l.title = p.conversionCoin + " coins";
            if (ord.activityId != null && ord.activityId > 0) {
                s.activityUses.computeIfAbsent(u.userId, k -> new HashMap<>()).merge(ord.activityId, 1, Integer::sum);
            }
        } else {
            Store.VipPlan v = s.seed.vipPlans.stream().filter(x -> x.vipId == ord.vipId).findFirst().get();
            u.vipUntil = Math.max(u.vipUntil, s.now()) + v.days * 86400000L;
            u.vipType = v.vipType;
            l.type = 3;
            l.vipMonth = Math.max(1, v.days / 30);
            l.vipType = v.vipType;
            l.title = "Premium " + v.days + " days";
        }
        s.addMessage(u, J.bool(r.body, "recheck") ? 5 : 4, ord.orderId);
        return crashBean(ord, u, coin, first);
    }

    // ------------------------------------------------------------------ wallet records

    private Object ledgerPage(Req r, String kind, Function<Store.Ledger, JsonObject> row) {
        Store.User u = user(r);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.ledger.size() - 1; i >= 0; i--) {
            Store.Ledger l = s.ledger.get(i);
            if (l.userId.equals(u.userId) && l.kind.equals(kind)) {
                rows.add(row.apply(l));
            }
        }
        return page(rows, intOrNull(r.body, "pageNum"), intOrNull(r.body, "pageSize"));
    }

    // Wallet record rows carry createTime as epoch milliseconds in digits, the form the app's record list reads.
    private JsonObject rechargeRow(Store.Ledger l) {
        return o("businessType", l.type, "coin", l.coin, "createTime", String.valueOf(l.time), "giveCoin", l.giveCoin, "giveNum", l.voucher,
            "money", l.money, "propName", l.title, "totalFee", l.money, "totalValue", l.coin + l.giveCoin, "type", l.type,
            "vipMonth", l.vipMonth, "vipType", l.vipType);
    }

    private JsonObject consumeRow(Store.Ledger l) {
        return o("consumeCoinNum", l.coin, "consumeSubtitle", l.subtitle, "consumeTitle", l.title, "consumeType", l.type,
            "consumeVoucherNum", l.voucher, "createTime", String.valueOf(l.time), "id", l.id);
    }

    private JsonObject rewardRow(Store.Ledger l) {
        return o("createTime", String.valueOf(l.time), "receiveCoinNum", l.coin, "receiveType", l.type, "receiveVoucherNum", l.voucher);
    }

    // ------------------------------------------------------------------ messages and feedback

    private Object messages(Req r) {
        Store.User u = user(r);
        List<JsonObject> list = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            Store.Message m = s.messages.get(i);
            if (m.userId.equals(u.userId)) {
                list.add(o("contentId", m.contentId, "contentType", m.contentType, "createTime", String.valueOf(m.time), "id", m.id,
                    "messageState", m.state));
            }
        }
        return list;
    }

    private Object messagesRead(Req r) {
        Store.User u = user(r);
        Set<Integer> ids = new HashSet<>();
        J.array(r.body, "msgIds").forEach(e -> ids.add(e.getAsInt()));
        int n = 0;
        for (Store.Message m : s.messages) {
            if (m.userId.equals(u.userId) && ids.contains(m.id) && m.state != 1) {
                m.state = 1;
                n++;
            }
        }
        return n;
    }

    private Object messagesReadByType(Req r) {
        Store.User u = user(r);
        Integer type = intOrNull(r.body, "messageType");
        int n = 0;
        for (Store.Message m : s.messages) {
            if (m.userId.equals(u.userId) && (type == null || m.contentType == type) && m.state != 1) {
                m.state = 1;
                n++;
            }
        }
        return n;
    }

    private JsonObject feedbackJson(Store.Feedback f) {
        return o("content", f.content, "createTime", String.valueOf(f.time), "email", f.email, "id", f.id, "type", f.type);
    }

    private Object addFeedback(Req r) {
        Store.User u = user(r);
        String content = J.strOr(r.body, "content", "").trim();
        if (content.isEmpty()) {
            throw new ApiException(Codes.PARAM_ERROR, "feedback is empty");
        }
        Store.Feedback f = new Store.Feedback();
        f.id = s.nextId();
        f.userId = u.userId;
        f.type = 1;
        f.content = content;
        f.email = str(r.body, "email");
        f.extra = str(r.body, "extra");
        f.time = s.now();
        s.feedback.add(f);
        long mine = s.feedback.stream().filter(x -> x.userId.equals(u.userId) && x.type == 1).count();
        if (mine == 1) {
            Store.Feedback reply = new Store.Feedback();
            reply.id = s.nextId();
            reply.userId = u.userId;
            reply.type = 2;
            reply.content = "Thanks, feedback #" + f.id + " has been received; we will answer here.";
            reply.time = s.now();
            s.feedback.add(reply);
        }
        return feedbackJson(f);
    }

    private Object feedbackList(Req r) {
        Store.User u = user(r);
        long before = J.longv(r.body, "idExclude", 0);
        int num = intv(r.body, "num", 10);
        List<JsonObject> list = new ArrayList<>();
        for (int i = s.feedback.size() - 1; i >= 0 && list.size() < Math.max(1, num); i--) {
            Store.Feedback f = s.feedback.get(i);
            if (f.userId.equals(u.userId) && (before <= 0 || f.id < before)) {
                list.add(feedbackJson(f));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ misc

    String fmt(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(s.zone()));
    }

    static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
