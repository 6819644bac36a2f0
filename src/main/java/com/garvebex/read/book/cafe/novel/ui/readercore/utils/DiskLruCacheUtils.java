/*
 * Stores strings and Gson-serialized objects in a process-wide Glide DiskLruCache, keyed by the
 * MD5 of the caller's key, with one value file per entry. The cache is opened lazily by
 * getDiskLruCache on the first read, write or remove, in the directory chosen by getDiskCacheDir.
 * If opening fails, each operation quietly returns null, false or nothing, and the next call tries
 * to open it again. Writes run inline, or on the shared thread pool when eventually is true.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.MD5Util;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.ui.readercore.thread.ThreadPoolUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.List;

public class DiskLruCacheUtils {

    /**
     * Passed to DiskLruCache.open. Each entry holds exactly one value, at index 0, which every
     * read and write uses.
     */
    private static final int DEFAULT_APP_VERSION= 1;
    private static final int DEFAULT_VALUE_COUNT = 1;
    /**
     * The size limit in bytes: 500 * 1024 * 1024 = 524,288,000, which fits in an int.
     */
    private static final int MAX_COUNT = 500*1024*1024;// 500 Mb
    private static final String DIR_NAME = "diskCache";
    private static DiskLruCache sDiskLruCache;
    /**
     * Set only as a side effect of getDiskCacheDir, so clear does nothing until that directory has
     * been computed once.
     */
    private static String sCacheDir;

    public static void clear() {
        if(sCacheDir == null) return;
        File file = new File(sCacheDir);
        if (file.exists() && file.isDirectory()) {
            // Deletes only the direct children of the directory with File.delete, which does not
            // remove non-empty subdirectories, and does not go through the DiskLruCache instance.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    child.delete();
                }
            }
        }
    }

    public static String get(String key){
        getDiskLruCache();
        if(sDiskLruCache == null) return null;

        try {
            // Keys are hashed with MD5 before lookup, matching put, so callers always pass their
            // raw keys.
            DiskLruCache.Value value = sDiskLruCache.get(MD5Util.md5(key));
            if (value != null) {
                String ans = value.getString(0);
                return ans;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing entry or a read error yields an empty string, while an unopened cache yields
        // null.
        return "";
    }

    public static <T> List<T> getArray(String key, Class<T> clazz){
        getDiskLruCache();
        if(sDiskLruCache == null) return null;

        try {
            DiskLruCache.Value value = sDiskLruCache.get(MD5Util.md5(key));
            if (value != null) {
                String ans = value.getString(0);
                // The stored JSON is parsed as an array with fastjson here, even though put
                // serializes with Gson.
                return JsonUtils.json2ArrayByFastJson(ans, clazz);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = "";
        if (context == null) return null;

        try {
            // The external cache directory is used when external storage is mounted or not
            // removable. If getExternalCacheDir returns null, the external storage root is used
            // instead. Otherwise, and on any exception, the internal cache directory is used.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                File f = context.getExternalCacheDir();//路径1:   /sdcard/Android/data/<application package>/cache
                if (f != null) {
                    cachePath = f.getPath();
                } else {
                    cachePath = Environment.getExternalStorageDirectory().getPath();
                    // leads to "/sdcard"
                }
            } else {
                cachePath = context.getCacheDir().getPath();
                // /data/data/<application package>/cache
            }
        } catch (Exception e) {
            e.printStackTrace();
            cachePath = context.getCacheDir().getPath();
        }

        // For example, with uniqueName "diskCache" and a base path P, the directory becomes P +
        // "/diskCache". Recording it here is what lets clear find it.
        sCacheDir = cachePath + File.separator + uniqueName;
        return new File(sCacheDir);

    }

    /**
     * Synchronized so that concurrent first calls open the cache only once. Callers ignore the
     * return value and read the static field directly.
     */
    private static synchronized DiskLruCache getDiskLruCache() {
        if (sDiskLruCache != null) {
            return sDiskLruCache;
        }
        File cacheDir = getDiskCacheDir(ApplicationContext.Companion.context(), DIR_NAME);
        try {
            sDiskLruCache = DiskLruCache.open(cacheDir, DEFAULT_APP_VERSION, DEFAULT_VALUE_COUNT, MAX_COUNT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sDiskLruCache;
    }

    public static void put(String key, Object object) {
        // Objects are stored as Gson JSON and read back by the typed get overloads.
        put(key, Utils.GSON.toJson(object));
    }

    public static void put(String key, Object object, boolean eventually) {
        if (eventually) {
            // With eventually true the write runs on the fixed thread pool and this method returns
            // at once, so a get made straight afterwards may not see the value yet.
            ThreadPoolUtil.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    put(key, object);
                }
            });
        } else {
            put(key, object);
        }
    }


    public static void put(String key, String s) {
        getDiskLruCache();
        if (sDiskLruCache == null) return;

        OutputStream outputStream = null;
        DiskLruCache.Editor editor = null;
        BufferedWriter bufferedWriter = null;

        try {
            String n_key = MD5Util.md5(key);
            // DiskLruCache.edit returns null while another edit of the same entry is in progress,
            // and the write is then skipped.
            editor = sDiskLruCache.edit(n_key);
            if(editor == null){
                return;
            }
            // Writes go straight into the editor's file for value index 0, which commit then
            // publishes.
            outputStream = new FileOutputStream(editor.getFile(0));
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
            bufferedWriter.write(s);
            // 提交前写入磁盘，保证缓存记录的文件大小正确
            bufferedWriter.flush();

            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();

            try {
                if(editor!=null) {
                    // Aborting discards the partial file, so any earlier committed value stays
                    // readable.
                    editor.abort();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } finally {
            try {
                // Closing the writer also closes the FileOutputStream beneath it.
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void put(String key, String s, boolean eventually) {
        if (eventually) {
            ThreadPoolUtil.getInstance().addTask(() -> put(key,  s));
        } else {
            put(key,  s);
        }
    }

    public static <T> T get(String key, Type type) {
        getDiskLruCache();
        if(sDiskLruCache == null) return null;

        try {
            DiskLruCache.Value value = sDiskLruCache.get(MD5Util.md5(key));
            if (value != null) {
                String ans = value.getString(0);
                // Gson parses the JSON into the given Type, which allows generic types such as
                // lists. The result is null when the entry is absent, an IOException occurs or the
                // cache is unopened.
                return Utils.GSON.fromJson(ans, type);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static <T> T get(String key, Class<T> clazz) {
        getDiskLruCache();
        if(sDiskLruCache == null) return null;

        try {
            DiskLruCache.Value value = sDiskLruCache.get(MD5Util.md5(key));
            if (value != null) {
                String ans = value.getString(0);
                return Utils.GSON.fromJson(ans, clazz);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean remove(String key){
        getDiskLruCache();
        if(sDiskLruCache == null) return false;

        try {
            // Any Throwable from removal is swallowed and reported as false, the same as when no
            // entry existed.
            return sDiskLruCache.remove(MD5Util.md5(key));
        } catch (Throwable e) {
            // ignore
        }

        return false;
    }

}
