package com.garvebex.read.book.cafe.novel.localstorage;

import android.content.Context;
import android.util.Pair;

import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityInfo;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.resources.search.HotEntity;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide settings and caches in the "config_default" MMKV instance, plus access to the per-book
 * ("config_book_<bookId>") and per-user ("config_user_<userId>") instances. The instances are
 * opened on first use, so getInstance may run before MMKV is initialised.
 */
public class MMKVDefaultManager {
    private static final String KEY_DEFAULT_MMKV = "config_default";
    private static final String KEY_BOOK_MMKV = "config_book_";
    private static final String KEY_USER_MMKV = "config_user_";

    private static final String KEY_LAST_READ_POS = "last_read_pos";

    /**
     * The application context, set first thing in Application.onCreate.
     */
    public static Context context;

    private static volatile MMKVDefaultManager sManager;

    private MMKVDefaultManager() {
    }

    public static MMKVDefaultManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVDefaultManager.class) {
                if (sManager == null) {
                    sManager = new MMKVDefaultManager();
                }
            }
        }
        return sManager;
    }

    public MMKV getDefaultMMKV() {
        return MMKV.mmkvWithID(KEY_DEFAULT_MMKV);
    }

    /**
     * The instance holding one book's cached chapters and catalogue.
     */
    public MMKV getBookMMKV(String bookId) {
        return MMKV.mmkvWithID(KEY_BOOK_MMKV + bookId);
    }

    /**
     * The instance of the current user; all guests before the first user check share "config_user_".
     */
    public MMKV getUserMMKV() {
        return MMKV.mmkvWithID(KEY_USER_MMKV + UserUtils.getUserId());
    }

    /**
     * The book the user last read, saved as JSON under "last_read_pos"; null when none is saved.
     */
    public static ReadeBookBean getLastReadPos() {
        return fromJson(getInstance().getDefaultMMKV().getString(KEY_LAST_READ_POS, null), ReadeBookBean.class);
    }

    /**
     * Saved by the reader when it leaves a book, for the shelf's continue-reading panel.
     */
    public static void saveLastReadPos(ReadeBookBean bean) {
        getInstance().getDefaultMMKV().edit().putString(KEY_LAST_READ_POS, Utils.GSON.toJson(bean)).apply();
    }

    // ---- language ----

    /**
     * The language the user picked in the app; "" means follow the system.
     */
    public String getAppLanguage() {
        return getDefaultMMKV().getString("app_language", "");
    }

    public void saveAppLanguage(String language) {
        getDefaultMMKV().edit().putString("app_language", language).apply();
    }

    // ---- first launch and review prompt ----

    /**
     * True until saveFirstUserState(false).
     */
    public boolean getFirstUserState() {
        return getDefaultMMKV().getBoolean("first_user_state", true);
    }

    public void saveFirstUserState(boolean state) {
        getDefaultMMKV().edit().putBoolean("first_user_state", state).apply();
    }

    /**
     * When the app was first used (ms); 0 when never saved.
     */
    public long getFirstUserTime() {
        return getDefaultMMKV().getLong("first_user_time", 0);
    }

    public void saveFirstUserTime(long time) {
        getDefaultMMKV().edit().putLong("first_user_time", time).apply();
    }

    /**
     * (number of review prompts so far, time of the last one); null before the first prompt.
     */
    public Pair<Integer, Long> getLastInAppReviewTime() {
        MMKV mmkv = getDefaultMMKV();
        int times = mmkv.getInt("in_app_review_times", 0);
        if (times == 0) {
            return null;
        }
        return new Pair<>(times, mmkv.getLong("in_app_review_time", 0));
    }

    /**
     * Records one more review prompt at time.
     */
    public void saveLastInAppReviewTime(long time) {
        MMKV mmkv = getDefaultMMKV();
        int times = mmkv.getInt("in_app_review_times", 0);
        mmkv.edit().putInt("in_app_review_times", times + 1).putLong("in_app_review_time", time).apply();
    }

    public long getLastNoAuthTipsTime() {
        return getDefaultMMKV().getLong("last_no_auth_tips_time", 0);
    }

    public void saveLastNoAuthTipsTime(long time) {
        getDefaultMMKV().edit().putLong("last_no_auth_tips_time", time).apply();
    }

    /**
     * True until the notification hint was shown once.
     */
    public boolean getFirstNotifyShow() {
        return getDefaultMMKV().getBoolean("first_notify_show", true);
    }

    public void saveFirstNotifyShow(boolean show) {
        getDefaultMMKV().edit().putBoolean("first_notify_show", show).apply();
    }

    // ---- home, search and category caches (JSON) ----

    public String getMainHomeDataV2() {
        return getDefaultMMKV().getString("main_home_data_v2", "");
    }

    public void saveMainHomeDuDataV2(String json) {
        getDefaultMMKV().edit().putString("main_home_data_v2", json).apply();
    }

    public String getMainHomeHotData() {
        return getDefaultMMKV().getString("main_home_hot_data", "");
    }

    public void saveMainHomeHotData(String json) {
        getDefaultMMKV().edit().putString("main_home_hot_data", json).apply();
    }

    /**
     * The cached hot search keywords; empty when none are cached.
     */
    public List<HotEntity> getSearchHotBooks() {
        List<HotEntity> list = fromJson(getDefaultMMKV().getString("search_hot_books", null),
                new TypeToken<List<HotEntity>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void saveSearchHotBooks(List<HotEntity> hotList) {
        getDefaultMMKV().edit().putString("search_hot_books", Utils.GSON.toJson(hotList)).apply();
    }

    /**
     * The user's search history in the order saved (the search screen appends, so oldest first); empty when none.
     */
    public List<String> getSearchWords() {
        List<String> list = fromJson(getUserMMKV().getString("search_words", null),
                new TypeToken<List<String>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void saveSearchWords(List<String> words) {
        getUserMMKV().edit().putString("search_words", Utils.GSON.toJson(words)).apply();
    }

    public String getCategoryData() {
        return getDefaultMMKV().getString("category_data", "");
    }

    public void saveCategoryData(String json) {
        getDefaultMMKV().edit().putString("category_data", json).apply();
    }

    public String getCategoryFirstPage(int categoryId) {
        return getDefaultMMKV().getString("category_first_page_" + categoryId, "");
    }

    public void saveCategoryFirstPage(int categoryId, String json) {
        getDefaultMMKV().edit().putString("category_first_page_" + categoryId, json).apply();
    }

    // ---- activities and prices ----

    /**
     * The cached details of an activity; null when not cached.
     */
    public ActivityInfo getActivityInfo(int activityId) {
        return fromJson(getDefaultMMKV().getString("activity_info_" + activityId, null), ActivityInfo.class);
    }

    /**
     * Caches info under its id; an info without id is not cached.
     */
    public void setActivityInfo(ActivityInfo info) {
        if (info == null || info.id == null) {
            return;
        }
        getDefaultMMKV().edit().putString("activity_info_" + info.id, Utils.GSON.toJson(info)).apply();
    }

    /**
     * Store product id → price text as the store formats it; empty before the first price query.
     */
    public Map<String, String> getFormattedPriceMap() {
        Map<String, String> map = fromJson(getDefaultMMKV().getString("formatted_price_map", null),
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        return map != null ? map : new HashMap<>();
    }

    public void saveFormattedPriceMap(Map<String, String> map) {
        getDefaultMMKV().edit().putString("formatted_price_map", Utils.GSON.toJson(map)).apply();
    }

    public long getChargeHintCountDownFinishTime() {
        return getDefaultMMKV().getLong("charge_hint_count_down_finish_time", 0);
    }

    public void setChargeHintCountDownFinishTime(long time) {
        getDefaultMMKV().edit().putLong("charge_hint_count_down_finish_time", time).apply();
    }

    // ---- install attribution ----

    public String getAdid() {
        return getDefaultMMKV().getString("adid", "");
    }

    public void saveAdid(String adid) {
        getDefaultMMKV().edit().putString("adid", adid).apply();
    }

    public void clearAdid() {
        getDefaultMMKV().edit().remove("adid").apply();
    }

    public String getAdowner() {
        return getDefaultMMKV().getString("adowner", "");
    }

    public void saveAdowner(String adowner) {
        getDefaultMMKV().edit().putString("adowner", adowner).apply();
    }

    public void clearAdowner() {
        getDefaultMMKV().edit().remove("adowner").apply();
    }

    public String getInstallSource() {
        return getDefaultMMKV().getString("install_source", "");
    }

    public void saveInstallSource(String installSource) {
        getDefaultMMKV().edit().putString("install_source", installSource).apply();
    }

    public void clearInstallSource() {
        getDefaultMMKV().edit().remove("install_source").apply();
    }

    // ---- reader ----

    public void setReaderThemeColor(int color) {
        getDefaultMMKV().edit().putInt("reader_theme_color", color).apply();
    }

    public void setIsNightModeInReader(boolean night) {
        getDefaultMMKV().edit().putBoolean("is_night_mode_in_reader", night).apply();
    }

    /**
     * Whether paragraph selection is on in this book; on by default.
     */
    public boolean getBookParagraphState(String bookId) {
        return getDefaultMMKV().getBoolean("book_paragraph_state_" + bookId, true);
    }

    /**
     * Whether the reader may recreate its activity once after a drawing overflow; true until
     * cleared.
     */
    public boolean isBookReaderRecreateEnable() {
        return getDefaultMMKV().getBoolean("book_reader_recreate_enable", true);
    }

    public void setBookReaderRecreateEnable(boolean enable) {
        getDefaultMMKV().edit().putBoolean("book_reader_recreate_enable", enable).apply();
    }

    /**
     * Independent ad pages per chapter; 0 (none) unless configured.
     */
    public int getReaderPageIndependentAdNum() {
        return getDefaultMMKV().getInt("reader_page_independent_ad_num", 0);
    }

    /**
     * Chapters between book recommendations in the reader; 0 turns them off and is the default.
     */
    public int getReadPageRecommendedBookNum() {
        return getDefaultMMKV().getInt("read_page_recommended_book_num", 0);
    }

    /**
     * Countdown time of the five-chapter offer; 0 means no countdown.
     */
    public long getFiveChapterShowTime() {
        return getDefaultMMKV().getLong("five_chapter_show_time", 0);
    }

    /**
     * Whether listening is unlocked per chapter (else per time); per chapter by default.
     */
    public boolean getListenBookPatternIsChapter() {
        return getDefaultMMKV().getBoolean("listen_book_pattern_is_chapter", true);
    }

    /**
     * Whether auto reading is unlocked per chapter (else per time); per chapter by default.
     */
    public boolean getAutoReadPatternIsChapter() {
        return getDefaultMMKV().getBoolean("auto_read_pattern_is_chapter", true);
    }

    /**
     * Minutes of auto reading one unlock gives.
     */
    public int getAutoReadNumChapterNum() {
        return getDefaultMMKV().getInt("auto_read_num_chapter_num", 10);
    }

    private static <T> T fromJson(String json, java.lang.reflect.Type type) {
        if (Utils.isBlank(json)) {
            return null;
        }
        try {
            return Utils.GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
