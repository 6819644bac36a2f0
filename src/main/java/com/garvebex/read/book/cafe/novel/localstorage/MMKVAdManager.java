/*
 * Singleton over the MMKV store "config_ad", created on first use, that keeps per-key exposure
 * counters and a last ad config time.
 */
package com.garvebex.read.book.cafe.novel.localstorage;

import com.tencent.mmkv.MMKV;

public class MMKVAdManager {
    private String KEY_USER_MMKV = "config_ad";

    private MMKV mMMKV;

    private static volatile MMKVAdManager sManager;

    private MMKVAdManager() {
        mMMKV = MMKV.mmkvWithID(KEY_USER_MMKV);
    }

    public static MMKVAdManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVUserManager.class) {
                if (sManager == null) {
                    sManager = new MMKVAdManager();
                }
            }
        }
        return sManager;
    }

    /**
     * The key is prefixed with "sort_count", so key "banner" reads "sort_countbanner". A missing
     * key gives 0.
     */
    public int getExposureCount(String key) {
        return mMMKV.getInt("sort_count" + key, 0);
    }

    public void setExposureCount(String key, int value) {
        mMMKV.putInt("sort_count" + key, value);
    }

    public void setLastAdConfigTime(long time){
        mMMKV.putLong("LastAdConfigTime",time);
    }

    /**
     * Returns 0 when no time was ever stored.
     */
    public long getLastAdConfigTime(){
        return mMMKV.getLong("LastAdConfigTime",0);
    }
}
