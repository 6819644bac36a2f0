/*
 * Singleton over the MMKV store "crash_log_record", created on first use. For each file name it
 * records whether that file was reported, and it can test presence, count entries and clear
 * everything.
 */
package com.garvebex.read.book.cafe.novel.localstorage;

import com.tencent.mmkv.MMKV;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;

public class MMKVCrashLogManager {
    private String KEY_USER_MMKV = "crash_log_record";

    private MMKV mMMKV;

    private static volatile MMKVCrashLogManager sManager;

    private MMKVCrashLogManager() {
        mMMKV = MMKV.mmkvWithID(KEY_USER_MMKV);
    }

    public static MMKVCrashLogManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVCrashLogManager.class) {
                if (sManager == null) {
                    sManager = new MMKVCrashLogManager();
                }
            }
        }

        return sManager;
    }

    /**
     * Blank keys count as absent without a lookup. Any stored key returns true, even one whose
     * flag is false.
     */
    public boolean exist(String key) {
        if (Utils.isBlank(key))
            return false;

        return mMMKV.contains(key);
    }

    public void setReported(String file, boolean status) {
        mMMKV.putBoolean(file, status);
    }

    /**
     * Unknown or blank names read as not reported.
     */
    public boolean isReported(String file) {
        if (Utils.isBlank(file))
            return false;

        return mMMKV.getBoolean(file, false);
    }

    public void clearAll() {
        mMMKV.clearAll();
    }

    /**
     * Counts every stored key, whether reported or not.
     */
    public long getTotal() {
        return mMMKV.count();
    }
}
