/*
 * Holds advertisement data in two static maps keyed by a label. One keeps a single key/value pair
 * per label, the other a copied list of AdLoadBean. Both live for the whole process.
 */
package com.garvebex.read.book.cafe.novel.advertisement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告类缓存数据工具
 */
public class AdCache {
    private static Map<String, Map> loaderCache = new HashMap<>();

    private static Map<String, List<AdLoadBean>> loaderBeansCache = new HashMap<>();

    public static void clearCache() {
        // loaderBeansCache is cleared only as part of clearing a non-empty loaderCache.
        if (loaderCache != null && !loaderCache.isEmpty()) {
            loaderCache.clear();
            if (null != loaderBeansCache) {
                loaderBeansCache.clear();
            }
        }
    }


    /**
     * Each call replaces the label's whole inner map, so putting key 1 and then key 2 leaves only
     * key 2.
     */
    public static void put(String label, int key, Object value) {
        Map valueMap = new HashMap();
        valueMap.put(key, value);
        loaderCache.put(label, valueMap);
    }

    public static Map get(String label) {
        return loaderCache.get(label);
    }


    public static void putAdLoadBeans(String label, List<AdLoadBean> value) {
        if (value != null) {
            // The copy keeps later changes to the caller's list out of the cache, and a null list
            // leaves any earlier entry in place.
            List<AdLoadBean> adLoadBeanList = new ArrayList<>(value);
            loaderBeansCache.put(label, adLoadBeanList);
        }
    }

    public static List<AdLoadBean> getAdLoadBeans(String label) {
        return loaderBeansCache.get(label);
    }

    /**
     * Returns the label's inner map, or null when there is none, and removes it so a later get
     * returns null.
     */
    public static Map getRemove(String label) {
        return loaderCache.remove(label);
    }
}
