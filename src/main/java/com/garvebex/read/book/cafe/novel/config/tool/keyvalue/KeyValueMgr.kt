package com.garvebex.read.book.cafe.novel.config.tool.keyvalue

import android.os.Parcelable

/**
 * 基础键值数据存储
 */
interface KeyValueMgr {

    /**
     * Parcelable values go through getObject, which takes the class explicitly because T is erased
     * at runtime.
     */
    fun <T> get(key: String, defaultValue: T? = null): T?

    fun <T : Parcelable> getObject(key: String, tClass: Class<T>, defaultValue: T? = null): T?

    /**
     * @param key key名
     * @param value 值
     */
    fun put(key: String, value: Any): Boolean

    /**
     * 删除指定键名的内容
     * @param key key名
     */
    fun remove(key: String)

    /**
     * 清除所有内容
     */
    fun clear()

    fun contains(key: String): Boolean
}
