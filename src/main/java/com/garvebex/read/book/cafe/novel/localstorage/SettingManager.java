/*
 * Central store for reader and app settings, spread over several key-value backends: two
 * SharedPreferences files opened in the constructor, MMKV instances from MMKVDefaultManager and
 * MMKVUserManager, and lazily opened MMKV stores for per-book report info and for local text
 * books. Bookmark lists are kept through DiskLruCacheUtils. Callers go through getInstance().
 * Getters return a fixed default when a key is absent, and preference writes use apply(). Reading
 * progress is written only to MMKV, but getCurReadProgress falls back to two older preference
 * files when MMKV has no chapter, while daily counters and today's reading time are date-stamped
 * and restart when the day changes.
 */
package com.garvebex.read.book.cafe.novel.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.bean.BookMark;
import com.garvebex.read.book.cafe.novel.bean.BookRecordBean;
import com.garvebex.read.book.cafe.novel.bean.StyleBean;
import com.garvebex.read.book.cafe.novel.bean.TxtBookInfo;
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.BookInfo;
import com.garvebex.read.book.cafe.novel.ui.readercore.model.PageMode;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.DiskLruCacheUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description 所有的设置项的配置统一通过此类存取
 */

public class SettingManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SettingManager sManager;
    /**
     * The "config" file holds display settings such as theme, brightness, font size and guide
     * flags, plus older per-book progress that getCurReadProgress reads as a fallback.
     */
    private SharedPreferences mPreferencesRead;
    /**
     * The "config_read_progress" file holds the page-turn mode and a second older copy of chapter
     * and position, consulted only as a fallback.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences mTxtBookPreferences;//存放本地书籍的配置
    // 书籍信息
    private SharedPreferences mReadBookPreferences;
    // 客户端统计书籍的bookinfo信息缓存
    private SharedPreferences mStaticsBookInfoPreferences;



    /**
     * Only the two plain preference files are opened eagerly; the MMKV-backed stores are opened on
     * first use by their check or accessor methods.
     */
    private SettingManager() {
        mPreferencesRead = ApplicationContext.Companion.context().getSharedPreferences("config", Context.MODE_PRIVATE);
        mSharedPreferences = ApplicationContext.Companion.context().getSharedPreferences("config_read_progress", Context.MODE_PRIVATE);

    }

    /**
     * Lazily opens the file named by StorageKey.READ_BOOK_SP; later calls keep the first instance.
     */
    private void checkReadBookPreferences() {
        if (mReadBookPreferences == null) {
            mReadBookPreferences = ApplicationContext.Companion.context().getSharedPreferences(StorageKey.READ_BOOK_SP, Context.MODE_PRIVATE);
        }
    }

    /**
     * Lazily opens the MMKV store for per-book report info; MMKV implements SharedPreferences, so
     * it is held and used through that interface.
     */
    private void checkStaticsBookInfoPreferences() {
        if (mStaticsBookInfoPreferences == null) {
            mStaticsBookInfoPreferences = MMKV.mmkvWithID("Statics_Book_Info_Preferences");
        }
    }

    /**
     * Bookmark keys start with the current user id, so each user keeps a separate bookmark list
     * for the same book.
     */
    private String getBookMarksKey(String bookId) {
        return getBookPrefix() + bookId + "-marks";
    }
    public static String getBookPrefix() {
        return UserUtils.getUserId();
    }

    /**
     * Chapter and position keys carry no user prefix; the same key names are read from the older
     * files and from the user MMKV.
     */
    private String getChapterKey(String bookId) {
        return bookId + "-chapter";
    }

    /**
     * An empty bookId gives the global font-size key used by getReadFontSize() and
     * saveFontSize(int).
     */
    private String getFontSizeKey(String bookId) {
        return bookId + "-readFontSize_new_410_def_700";
    }

    public static String getImportBookKey() {
        return UserUtils.getUserId() + "import_book_list";
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing one.
     */
    public static SettingManager getInstance() {
        if (sManager == null) {
            synchronized (SettingManager.class) {
                if (sManager == null) {
                    sManager = new SettingManager();
                }
            }
        }

        return sManager;
    }

    private String getLightnessKey() {
        return "readLightness";
    }

    /**
     * 获取旧的用户设置样式
     */
    private int getOldPageStyleIndex() {
        // Maps the stored "readTheme" value to a style index: 0 or 4 give 1, 2 gives 2, 5 gives 3,
        // and anything else, including the default 3, gives 0.
        int theme = mPreferencesRead.getInt("readTheme", 3);
        int readPageStyle = 0;
        switch (theme) {
            case 0:
            case 4:
                readPageStyle = 1;
                break;
            case 2:
                readPageStyle = 2;
                break;
            case 5:
                readPageStyle = 3;
                break;
            default:
                break;
        }
        return readPageStyle;
    }

    private String getOrderKey(String bookId) {
        return bookId + "-order";
    }


    private String getPosKey(String bookId) {
        // This key has no separator, so bookId "42" yields "42pos" beside "42-chapter".
        return bookId + "pos";
    }

    public static String getShelfBookKey() {
        return UserUtils.getUserId() + "shelf_collect";
    }

    // 获取存放本地书籍的配置
    private SharedPreferences txtBookPreferences() {
        // Opened on the first call and reused afterwards.
        if (mTxtBookPreferences == null) {
            mTxtBookPreferences = MMKV.mmkvWithID(StorageKey.BOOK_TXT_PREFERENCES);
        }
        return mTxtBookPreferences;
    }

    /**
     * Returns false without writing when a mark with the same chapter and position already exists.
     * A missing or empty stored list is replaced by a new one, and the whole list is written back
     * on each add.
     */
    public boolean addBookMark(String bookId, BookMark bookMark) {
        Type type = new TypeToken<List<BookMark>>() {
        }.getType();

        List<BookMark> list = (List<BookMark>) DiskLruCacheUtils.get(getBookMarksKey(bookId), type);
        if (list != null && list.size() > 0) {
            for (BookMark mark : list) {
                if (mark.chapter == bookMark.chapter && mark.position == bookMark.position) {
                    return false;
                }
            }
        } else {
            list = new ArrayList<BookMark>();
        }
        list.add(bookMark);
        DiskLruCacheUtils.put(getBookMarksKey(bookId), list);
        return true;
    }


    public void clearBookMarks(String bookId) {
        // Stores an empty list instead of removing the entry.
        DiskLruCacheUtils.put(getBookMarksKey(bookId), new ArrayList<BookMark>());
    }

    public String getAuthorId(String bookId) {
        // The key combines user id and book id; "0" is returned when nothing was stored.
        String id = MMKVDefaultManager.getInstance().getDefaultMMKV()
                .getString("authorId_" + UserUtils.getUserId() + "_" + bookId, "0");
        return id;
    }

    // 获取自动read次数
    public int getAutoReadCount() {
        // Stored as "<date>,<count>" with the date formatted yyyy-MM-dd in the default locale. A
        // count stamped with an earlier day reads as 0, so the counter restarts each day without a
        // separate reset.
        String autoReadCount = MMKVDefaultManager.getInstance().getUserMMKV().getString("auto_read_count", "");
        if (TextUtils.isEmpty(autoReadCount)) {
            return 0;
        }
        String[] split = autoReadCount.split(",");
        String date = split[0];
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (date.equals(currentDate)) {
            return Integer.parseInt(split[1]);
        }
        return 0;
    }

    public int getBookChapterCount(String bookId) {
        return MMKVDefaultManager.getInstance().getDefaultMMKV()
                .getInt(bookId + "@count", 0);
    }

    public List<BookMark> getBookMarks(String bookId) {
        Type type = new TypeToken<List<BookMark>>() {
        }.getType();
        return (List<BookMark>) DiskLruCacheUtils.get(getBookMarksKey(bookId), type);
    }

    public BookInfo getBookReportInfo(String bookId) {
        checkStaticsBookInfoPreferences();
        // Returns null when the book has no entry; stored entries hold only the fields copied in
        // setBookReportInfo(List).
        String reportInfo = mStaticsBookInfoPreferences.getString("BookReportInfo_" + bookId, "");
        if (TextUtils.isEmpty(reportInfo)) {
            return null;
        } else {
            return Utils.GSON.fromJson(reportInfo, BookInfo.class);
        }
    }

    /**
     * 获取阅读进度
     */
    public BookRecordBean getCurReadProgress(String bookId) {
        // MMKV is checked first, and a chapter of 0 (its default) is taken to mean nothing was
        // saved there.
        BookRecordBean bookRecord = getCurReadProgressByMMKV(bookId);
        if (bookRecord.getChapter() == 0) {
            //  章节数 阅读进度
            int chapter = mPreferencesRead.getInt(getChapterKey(bookId), 1);
            int pos = mPreferencesRead.getInt(getPosKey(bookId), 0);
            // Fallback order: "config" first, where a missing chapter reads as 1. Only when its
            // position is 0 or less is "config_read_progress" consulted, and its values win only
            // if its chapter is not 1, differs from the first, and the first is still 1. Example:
            // "config" empty (chapter 1, pos 0) and the second file holding chapter 5, pos 300
            // gives chapter 5, page 300.
            if (pos <= 0) {
                int newChapter = mSharedPreferences.getInt(getChapterKey(bookId), 1);
                if (newChapter != 1 && newChapter != chapter && chapter == 1) {
                    pos = mSharedPreferences.getInt(getPosKey(bookId), 0);
                    chapter = newChapter;
                }
            }
            // Fallback values are returned but not written back to MMKV here.
            bookRecord.bookId = bookId;
            bookRecord.setChapter(chapter);
            bookRecord.setPagePos(pos);
        }
        return bookRecord;
    }
    //使用mmkv存储读阅进度
    public BookRecordBean getCurReadProgressByMMKV(String bookId) {
        // Reads from the MMKV returned by getUserMMKV; missing keys yield chapter 0 and position
        // 0.
        MMKV mmkvWithID = MMKVDefaultManager.getInstance().getUserMMKV();
        //  章节数 阅读进度
        int chapter = mmkvWithID.getInt(getChapterKey(bookId), 0);
        int pos = mmkvWithID.getInt(getPosKey(bookId), 0);
        BookRecordBean recordBean = new BookRecordBean();
        recordBean.bookId = bookId;
        recordBean.setChapter(chapter);
        recordBean.setPagePos(pos);
        return recordBean;
    }




    public boolean getEverbrightState() {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getBoolean("everbrightState_", true);
    }

    public long getLastReportReadTime() {
        return MMKVDefaultManager.getInstance().getDefaultMMKV().getLong("last_report_read_time", 0);
    }


    public PageMode getPageMode() {
        // Stored as the enum ordinal, so reordering PageMode constants changes which mode a saved
        // value maps to. SIMULATION is the default.
        int index = mSharedPreferences.getInt(StorageKey.SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal());
        return PageMode.values()[index];
    }

    @Nullable
    public List<StyleBean> getPageStyleBean() {
        String styleJson = mPreferencesRead.getString("readTheme_list", "");
        // With nothing saved, the empty string is parsed, and Gson returns null for empty input,
        // hence @Nullable.
        return Utils.GSON.fromJson(styleJson, new TypeToken<List<StyleBean>>() {
        }.getType());
    }

    /**
     * 获取样式类型
     */

    public int getPageStyleIndex() {
        // The index derived from the older theme is only the default; once setPageStyleIndex has
        // written "readTheme_new", the older theme is ignored.
        return mPreferencesRead.getInt("readTheme_new", getOldPageStyleIndex());
    }

    public int getReadBrightness() {
        // Without a saved value, the current screen brightness from DisplayUtils, truncated to
        // int, is the default.
        return mPreferencesRead.getInt(getLightnessKey(), (int) DisplayUtils.getScreenBrightness(ApplicationContext.Companion.context()));
    }

    public int getReadFontSize(String bookId) {
        // The default depends on MMKVUserManager.getIsShowVip(): 19 when it returns 1, otherwise
        // 23.
        return mPreferencesRead.getInt(getFontSizeKey(bookId), MMKVUserManager.getInstance().getIsShowVip() == 1 ? 19 : 23);
    }

    public int getScreenOnParam() {
        return mPreferencesRead.getInt(StorageKey.SHARED_SCREEN_ON_PARAM, 5);
    }

    public long getTodayReadTime() {

        // Resets the stored total first if the last report time is not today, so a total from an
        // earlier day is never returned.
        SettingManager.getInstance().resetReadTime();

        return MMKVDefaultManager.getInstance().getDefaultMMKV().getLong("today_read_time", 0);
    }

    public int getTotalPrice(String bookId, String type) {
        return MMKVDefaultManager.getInstance().getDefaultMMKV()
                .getInt("userId_" + UserUtils.getUserId() + "book_totalPrice_" + bookId + "_" + type, -1);
    }

    @Nullable
    public TxtBookInfo getTxtBookInfo(String key) {
        // Returns null both when the key is absent and when the stored JSON fails to parse.
        String infoJson = txtBookPreferences().getString("TxtBookInfo_path_" + key, null);
        if (infoJson == null) {
            return null;
        }
        try {
            return Utils.GSON.fromJson(infoJson, TxtBookInfo.class);
        } catch (JsonSyntaxException jsonSyntaxException) {
            // 解析失败时视为没有配置
        }
        return null;
    }

    public int getViewVideoListenBookCount() {
        // Same "<date>,<count>" format and daily restart as getAutoReadCount, under its own key.
        String autoReadCount = MMKVDefaultManager.getInstance().getUserMMKV().getString("user_view_video_listen_book_count", "");
        if (TextUtils.isEmpty(autoReadCount)) {
            return 0;
        }
        String[] split = autoReadCount.split(",");
        String date = split[0];
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (date.equals(currentDate)) {
            return Integer.parseInt(split[1]);
        }
        return 0;
    }

    public int getViewVideoRemoveAdCount() {
        // Same date-stamped format as getViewVideoListenBookCount, under its own key.
        String autoReadCount = MMKVDefaultManager.getInstance().getUserMMKV().getString("user_view_video_remove_ad_count", "");
        if (TextUtils.isEmpty(autoReadCount)) {
            return 0;
        }
        String[] split = autoReadCount.split(",");
        String date = split[0];
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (date.equals(currentDate)) {
            return Integer.parseInt(split[1]);
        }
        return 0;
    }

    public boolean isAutoBrightness() {
        return mPreferencesRead.getBoolean("autoBrightness", true);
    }

    // 护眼模式
    public boolean isEyeShieldMode() {
        return mPreferencesRead.getBoolean(StorageKey.SHARED_EYE_SHIELD_MODE, false);
    }

    public boolean isFirstRunApp() {
        return mPreferencesRead.getBoolean("is_first_run_app", false);
    }

    public boolean isNight() {
        return mPreferencesRead.getBoolean("isNight", false);
    }

    public boolean isReaderGuide() {
        return mPreferencesRead.getBoolean("is_reader_guide_new", true);
    }

    public boolean isRewardGuideReader() {
        return mPreferencesRead.getBoolean("is_guide_Rewardnew", false);
    }

    public boolean isVolumeFlipEnable() {
        return mPreferencesRead.getBoolean("volumeFlip", true);
    }

    public void resetReadTime() {

        // When the last report time falls on another day, it is set to now and today's total is
        // zeroed; on the same day nothing is written.
        if (!DateUtils.isToday(SettingManager.getInstance().getLastReportReadTime())) {

            SettingManager.getInstance().setLastReportReadTime(System.currentTimeMillis());

            MMKVDefaultManager.getInstance().getDefaultMMKV().putLong("today_read_time", 0).apply();
        }
    }


    public void saveAutoBrightness(boolean autoBrightness) {
        mPreferencesRead.edit().putBoolean("autoBrightness", autoBrightness).apply();
    }

    public void saveBookChapterCount(String bookId, int count){
        MMKVDefaultManager.getInstance().getDefaultMMKV().edit().putInt(bookId + "@count", count).apply();
    }

    public void saveEverbrightState(boolean state) {
        MMKVDefaultManager.getInstance().getDefaultMMKV()
                .putBoolean("everbrightState_", state)
                .apply();
    }

    public void saveFontSize(String bookId, int fontSize) {
        mPreferencesRead.edit().putInt(getFontSizeKey(bookId), fontSize).apply();
    }

    public void saveIsNight(boolean isNight) {
        mPreferencesRead.edit().putBoolean("isNight", isNight).apply();
    }

    public void saveReadBrightness(int brightness) {
        mPreferencesRead.edit().putInt(getLightnessKey(), brightness).apply();
    }

    public synchronized void saveReadProgress(BookRecordBean record) {
        // Delegates to the three-argument form, which writes only to MMKV.
        saveReadProgress(record.bookId, record.getChapter(), record.getPagePos());
    }
    
    /**
     * Both keys go through one editor and one apply(), so chapter and position are written
     * together. The method is synchronized on the instance, like the saveReadProgress overloads.
     */
    public synchronized void saveReadProgressByMMKV(String bookId, int chapter, int pagePos) {
        MMKVDefaultManager.getInstance().getUserMMKV()
                .edit()
                .putInt(getChapterKey(bookId), chapter)
                .putInt(getPosKey(bookId), pagePos)
                .apply();
    }

    public void saveReaderGuide(boolean isReaderGuide) {
        mPreferencesRead.edit().putBoolean("is_reader_guide_new", isReaderGuide).apply();
    }

    public void saveRewardGuideReader(boolean isReward) {
        mPreferencesRead.edit().putBoolean("is_guide_Rewardnew", isReward).apply();
    }

    public void saveVolumeFlipEnable(boolean volumeFlip) {
        mPreferencesRead.edit().putBoolean("volumeFlip", volumeFlip).apply();
    }

    public void setAuthorId(String bookId, String authorID) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().
                putString("authorId_" + UserUtils.getUserId() + "_" + bookId, authorID).apply();
    }

    public void setAutoReadCount(int count) {
        // Stamps the count with today's date, so getAutoReadCount returns it only on the same day.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String s = format + "," + count;
        LogUtils.loge("自动read次数 " + s);
        MMKVDefaultManager.getInstance().getUserMMKV().edit().putString("auto_read_count", s).apply();
    }

    public void setBookReportInfo(BookInfo bookInfo) {
        // A null book is ignored; otherwise it is stored through the list version.
        if (bookInfo != null) {
            setBookReportInfo(Collections.singletonList(bookInfo));
        }
    }

    public void setEyeShieldMode(boolean isShieldMode) {
        mPreferencesRead.edit().putBoolean(StorageKey.SHARED_EYE_SHIELD_MODE, isShieldMode).apply();
    }

    public void setFirstRunApp() {
        mPreferencesRead.edit().putBoolean("is_first_run_app", true).apply();
    }

    public void setLastReportReadTime(long timestamp) {
        MMKVDefaultManager.getInstance().getDefaultMMKV().putLong("last_report_read_time", timestamp).apply();
    }



    public void setPageMode(PageMode type) {
        // Stored by ordinal; see getPageMode.
        mSharedPreferences.edit().putInt(StorageKey.SHARED_READ_PAGE_MODE, type.ordinal()).apply();
    }

    public void setPageStyleBean(List<StyleBean> list) {
        String json = Utils.GSON.toJson(list);
        mPreferencesRead.edit().putString("readTheme_list", json).apply();
    }

    /**
     * 设置样式类型
     */
    public void setPageStyleIndex(int index) {
        mPreferencesRead.edit().putInt("readTheme_new", index).apply();
    }

    public void setScreenOnParam(int param) {
        mPreferencesRead.edit().putInt(StorageKey.SHARED_SCREEN_ON_PARAM, param).apply();
    }

    public void setTodayReadTime(long readTime) {

        long todayReadTime = 0;

        // On a new day, the report time is stamped and the total starts from zero. On the same
        // day, the amount is added to the current total. Example: stored 600 plus readTime 120
        // gives 720; the first call of a new day gives 120.
        if (!DateUtils.isToday(SettingManager.getInstance().getLastReportReadTime())) {

            SettingManager.getInstance().setLastReportReadTime(System.currentTimeMillis());

            MMKVDefaultManager.getInstance().getDefaultMMKV().putLong("today_read_time", 0).apply();
        } else {
            todayReadTime = SettingManager.getInstance().getTodayReadTime();
        }



        MMKVDefaultManager.getInstance().getDefaultMMKV().putLong("today_read_time", todayReadTime + readTime).apply();
    }

    public void setTotalPrice(String bookId, String type, int totalPrice) {
        MMKVDefaultManager.getInstance().getDefaultMMKV()
                .putInt("userId_" + UserUtils.getUserId() + "book_totalPrice_" + bookId + "_" + type,
                        totalPrice).apply();
    }

    public void setTxtBookInfo(String key, TxtBookInfo value) {
        SharedPreferences sp = txtBookPreferences();
        // A null value deletes the entry, so getTxtBookInfo then returns null.
        if (value == null) {
            sp.edit().remove("TxtBookInfo_path_" + key).apply();
        } else {
            sp.edit().putString("TxtBookInfo_path_" + key, Utils.GSON.toJson(value)).apply();
        }
    }

    public void updateBookMark(String bookId, List<BookMark> bookMarks) {
        // Replaces the whole stored list for the book with the given one.
        DiskLruCacheUtils.put(getBookMarksKey(bookId), bookMarks);
    }

    /**
     * 获取全局的阅读字体大小
     */
    public int getReadFontSize() {
        // An empty bookId selects the global key "-readFontSize_new_410_def_700".
        return getReadFontSize("");
    }

    /**
     * 保存全局的阅读字体大小
     */
    public void saveFontSize(int fontSize) {
        saveFontSize("", fontSize);
    }


    /**
     * All progress saves end here. The older preference files are only read, by
     * getCurReadProgress.
     */
    public synchronized void saveReadProgress(String bookId, int chapter, int pagePos) {
        saveReadProgressByMMKV(bookId, chapter, pagePos);
    }

    // 设置所有的bookinfo信息缓存
    public void setBookReportInfo(List<BookInfo> bookInfoList) {
        // A null list does nothing. Each book is written under "BookReportInfo_" plus its bookId
        // through one editor, applied once after the loop.
        if (bookInfoList == null) {
            return;
        }
        checkStaticsBookInfoPreferences();
        SharedPreferences.Editor editor = mStaticsBookInfoPreferences.edit();
        for (BookInfo bookInfo : bookInfoList) {
            // Copies only these fields into a fresh BookInfo, and from the category only its name.
            // A later entry with the same bookId overwrites an earlier one.
            BookInfo newInfo = new BookInfo();
            newInfo.bookId = bookInfo.bookId;
            newInfo.bookTitle = bookInfo.bookTitle;
            newInfo.site = bookInfo.site;
            newInfo.authorId = bookInfo.authorId;
            newInfo.authorName = bookInfo.authorName;
            if (bookInfo.category != null) {
                newInfo.category = new BookStoreCategoryBean();
                newInfo.category.name = bookInfo.category.name;
            }
            editor.putString("BookReportInfo_" + bookInfo.bookId, Utils.GSON.toJson(newInfo));
        }
        editor.apply();
    }


}
