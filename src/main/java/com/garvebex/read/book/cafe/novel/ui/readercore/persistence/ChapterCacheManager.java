/*
 * Caches a reader's book data on the device. Per-book MMKV stores hold encoded chapter summaries,
 * the chapter count, the title and catalog JSON, while chapter text files live under a per-user
 * folder below the app's root cache path. Callers reach everything through the lazily created
 * singleton. The last catalog read or written is held in memory for one book at a time, so
 * getBookCatelog, setBookCatelog and setChapterBuyed share that entry and the same list objects.
 * Helpers also derive folder and file names for web novels kept in the public downloads folder.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.persistence;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.torlalor.codec.CodecUtil;
import com.tencent.mmkv.MMKV;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.MD5Util;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean;
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean;
import com.garvebex.read.book.cafe.novel.statistic.ServerTimeUtils;
import com.garvebex.read.book.cafe.novel.ui.readercore.thread.ThreadPoolUtil;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChapterCacheManager {

    /**
     * Root cache path, computed on the first getPathData call and reused after that.
     */
    private String pathData;
    private String pathDataTxt;
    /**
     * Only stored and returned by setCanCache and isCanCache; starts true.
     */
    private boolean canCache = true;

    /**
     * Builds the chapter text path from the per-user book folder; for example, bookId "42" and
     * sort 7 give <pathData>/book/<userId>/42/7.txt. Calling it also creates the user folder if
     * missing, through getPathDataTxt.
     */
    public static String getChapterPath(String bookId, int sort) {

        String filepath = getInstance().getPathDataTxt() + bookId + File.separator + sort + ".txt";
        LogUtils.logd("filepath=" + filepath);

        return filepath;
    }

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile ChapterCacheManager manager;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ChapterCacheManager getInstance() {
        if (manager == null) {
            synchronized (ChapterCacheManager.class) {
                if (manager == null) {
                    manager = new ChapterCacheManager();
                }
            }
        }
        return manager;
    }

    /**
     * One-book memory cache: first is the book id and second its catalog list; loading or saving
     * another book replaces it.
     */
    private Pair<String, List<CatalogBean>> bookCatalog;

    /**
     * Reads the "simple_chapter@<sort>" entry, runs it through CodecUtil.decrypt and parses the
     * JSON; an empty result or any thrown error yields null.
     */
    @Nullable
    public SimpleChapterBean getSimpleChapterInfo(String bookId, int sort) {
        try {
            MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
            String jsonWithEncript = bookMMKV.getString("simple_chapter@" + sort, "");
            String json = CodecUtil.decrypt(jsonWithEncript);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JsonUtils.json2Bean(json, SimpleChapterBean.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the bean's JSON through CodecUtil.encrypt under the key for bean.sort, and in the
     * same edit overwrites the book's chapter_count with bean.chapterCount; a null bean writes
     * nothing.
     */
    public void saveSimpleChapterInfoByMMKV(String bookId, SimpleChapterBean bean) {
        if (bean == null) return;
        String json = Utils.GSON.toJson(bean);
        String jsonWithEncript = CodecUtil.encrypt(json);
        MMKVDefaultManager.getInstance().getBookMMKV(bookId).edit().putString("simple_chapter@" + bean.sort, jsonWithEncript).putInt("chapter_count", bean.chapterCount).apply();
    }

    /**
     * 把章节标记为已购买
     */
    public void setChapterBuyed(String bookId, int sort) {
        // The work runs on the thread pool, so the flag is applied after this method has returned.
        ThreadPoolUtil.getInstance().addTask(() -> {
            Pair<String, List<CatalogBean>> catalog = bookCatalog;
            // When the cached catalog is missing or belongs to another book, it is loaded from
            // MMKV; if parsing gives null or an empty list, the task ends with nothing marked.
            if (catalog == null || !bookId.equals(catalog.first)) {
                MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
                String bookCatalogString = bookMMKV.getString("book_catelog", "");

                Type type = new TypeToken<ArrayList<CatalogBean>>() {}.getType();
                List<CatalogBean> cataLogBeans = Utils.GSON.fromJson(bookCatalogString, type);
                if (cataLogBeans == null || cataLogBeans.isEmpty()) return;

                // The freshly loaded list becomes the shared cache entry.
                catalog = Pair.create(bookId, cataLogBeans);
                bookCatalog = catalog;
            }
            if (catalog.second == null) return;

            // Only the first entry whose sort matches gets isBuy = 1, and the list is saved even
            // when none matches. Because this is the cached list, callers already holding it from
            // getBookCatelog see the new flag.
            for (CatalogBean catalogBean : catalog.second) {
                if (catalogBean.sort == sort) {
                    catalogBean.isBuy = 1;
                    break;
                }
            }
            // The whole list is written back with a fresh server-time stamp, which
            // getBookCatelogLastUpdate then returns.
            String json = Utils.GSON.toJson(catalog.second);
            MMKVDefaultManager.getInstance().getBookMMKV(bookId).edit().putString("book_catelog", json).putLong("catelog_last_update", ServerTimeUtils.getServerTime()).apply();

        });
    }

    /**
     * Removes only the chapter summary; chapter_count stays as stored.
     */
    public void deleteSimpleChapterInfo(String bookId, int sort) {
        MMKVDefaultManager.getInstance().getBookMMKV(bookId).edit().remove("simple_chapter@" + sort).apply();
    }

    /**
     * Returns the cached list when it belongs to this book; otherwise it parses the stored JSON,
     * caches that result under this book id and returns it. Any thrown error returns null.
     */
    public List<CatalogBean> getBookCatelog(String bookId) {
        try {
            Pair<String, List<CatalogBean>> catalog = bookCatalog;
            if (catalog == null || !catalog.first.equals(bookId)) {
                MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
                String bookCatelog = bookMMKV.getString("book_catelog", "");

                Type typ = new TypeToken<ArrayList<CatalogBean>>() {}.getType();
                List<CatalogBean> cataLogBeans = Utils.GSON.fromJson(bookCatelog, typ);

                bookCatalog = Pair.create(bookId, cataLogBeans);
                return cataLogBeans;
            } else {
                return catalog.second;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty lists are ignored, leaving both the store and the memory cache unchanged.
     * Otherwise the list becomes the cache entry and is saved as JSON with a server-time stamp.
     */
    public void setBookCatelog(String bookId, List<CatalogBean> catelog) {
        try {
            MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
            if (catelog == null || catelog.isEmpty()) return;
            bookCatalog = Pair.create(bookId, catelog);
            String catelogJson = Utils.GSON.toJson(catelog);
            bookMMKV.edit().putString("book_catelog", catelogJson).putLong("catelog_last_update", ServerTimeUtils.getServerTime()).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty book id gives 0, the same value as a book that was never stamped.
     */
    public long getBookCatelogLastUpdate(String bookId) {
        if (TextUtils.isEmpty(bookId)) return 0;
        return MMKVDefaultManager.getInstance().getBookMMKV(bookId).getLong("catelog_last_update", 0);
    }

    /**
     * Returns 0 for an empty id or when no count has been saved.
     */
    public int getBookChapterCount(String bookId) {
        if (TextUtils.isEmpty(bookId)) return 0;
        return MMKVDefaultManager.getInstance().getBookMMKV(bookId).getInt("chapter_count", 0);
    }

    public void setBookChapterCount(String bookId, int chapterCount) {
        MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
        bookMMKV.edit().putInt("chapter_count", chapterCount).apply();
    }

    public String getBookTitle(String bookId) {
        MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
        return bookMMKV.getString("book_title", "");
    }

    /**
     * Empty titles are skipped, and the store is written only when the title differs from the
     * saved one.
     */
    public void setBookTitle(String bookId, String bookTitle) {
        MMKV bookMMKV = MMKVDefaultManager.getInstance().getBookMMKV(bookId);
        if (TextUtils.isEmpty(bookTitle)) return;
        if (!bookTitle.equals(bookMMKV.getString("book_title", ""))) {
            bookMMKV.edit().putString("book_title", bookTitle).apply();
        }
    }

    /**
     * Returns <pathData>/book/<userId>/ with a trailing slash, creating the folders on any call
     * that finds them missing, so getChapterPath and getBookDownloadNum can append a book id to
     * it.
     */
    public String getPathDataTxt() {

        String rootPath = getPathData();

        String userId = UserUtils.getUserId() + "/";

        String filepath = rootPath + "/book/" + userId;


        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return filepath;
    }

    /**
     * Built once from FileUtils.createRootPath plus "/cache"; later calls return the stored value.
     */
    public String getPathData() {
        if (TextUtils.isEmpty(pathData)) {
            String path = FileUtils.createRootPath(ApplicationContext.Companion.context());
            pathData = path + "/cache";
        }
        return pathData;
    }

    /**
     * Synchronized on the singleton, so two counts never run at the same time.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public synchronized int getBookDownloadNum(String bookid) {
        int complete_num = 0;
        try {
            String book_path = getPathDataTxt() + bookid;
            File file = new File(book_path);
            file.listFiles();

            File file_list[] = file.listFiles();
            // A missing book folder makes listFiles return null, so the count is 0.
            if (file_list == null) {
                return complete_num;
            }

            for (File file2 : file_list) {
                // Files of 5 bytes or less are skipped; of the rest, only those whose path ends in
                // "download.txt" are counted.
                if (file2.length() <= 5) {
                    continue;
                }
                if (file2.getPath().endsWith("download.txt")) {
                    complete_num++;
                }
            }

        } catch (Exception e) {
            // An error stops the scan, and the count reached so far is returned.
            e.printStackTrace();
        }
        return complete_num;
    }

    /**
     * Returns a folder in the public downloads directory, with a user id segment only when the id
     * is not blank, or null when FileUtils reports no SD card.
     */
    public String getWebNovelDataTxt() {
        String userId = "";
        if (Utils.isNotBlank(UserUtils.getUserId())) {
            userId = UserUtils.getUserId() + "/";
        }
        File filepath = null;
        if (FileUtils.isSdCardAvailable()) {
            filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/juzimao_web_txt/" + userId);
            if (!filepath.exists()) {
                try {
                    filepath.mkdirs();
                    filepath.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (filepath == null) {
            return null;
        }
        return filepath.getPath() + "/";
    }

    /**
     * Derives a name without extension from a URL: the decoded text after the last slash, minus a
     * trailing .txt or .TXT. For example, ".../My%20Book.txt" gives "My Book". Names without that
     * suffix become the MD5 of the whole decoded URL instead.
     */
    public String getWebNovelFileName(String url) {
        String uriPath = URLDecoder.decode(url);
        String fileName = uriPath;
        int index = uriPath.lastIndexOf("/");
        // A slash at index 0, or no slash at all (-1), keeps the whole decoded string as the name.
        if (index > 0 && index < uriPath.length()) {
            fileName = uriPath.substring(++index);
        }
        if (fileName.endsWith(".txt") || fileName.endsWith(".TXT")) {
            fileName = fileName.substring(0, fileName.length() - 4);
        } else {
            fileName = MD5Util.md5(uriPath);
        }
        return fileName;
    }

    /**
     * Joins the web novel folder and the derived name, adding the .txt extension back.
     */
    public String getWebNovelPath(String url) {
        return getInstance().getWebNovelDataTxt() + getWebNovelFileName(url) + ".txt";
    }


    public void setCanCache(boolean canCache) {
        this.canCache = canCache;
    }

    public boolean isCanCache() {
        return this.canCache;
    }
}
