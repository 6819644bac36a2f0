/*
 * Keeps one process-wide map from string keys to CustomLiveData channels and creates each channel
 * the first time it is asked for, so every caller using the same key and class gets the same
 * instance. with() builds the key, stores a new channel when none exists, and returns it cast to
 * the requested type.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.livedatabus

import java.util.Locale

class CustomLiveDataBus private constructor() {
    val bus: MutableMap<String, CustomLiveData<Any>>

    companion object {
        /**
         * 获取LiveDataBus单例。
         *
         * @return LiveDataBus单例
         */
        fun get(): CustomLiveDataBus {
            return SingletonHolder.DATA_BUS
        }
    }

    /**
     * 通过LiveDataBus获取具体的LiveData。
     *
     * @param targetName 目标名称
     * @return LiveData
     */
    fun <T> with(targetName: String, tClass: Class<T>?): CustomLiveData<T> {
        var targetNameCp = targetName
        if (tClass != null) {
            val className = tClass.simpleName.lowercase(Locale.getDefault())
            // For example, with("signin", String::class.java) uses the key
            // "signin_className:string", while a null class keeps the bare name.
            targetNameCp = "${targetNameCp}_className:${className}"
        }
        if (!bus.containsKey(targetNameCp)) {
            bus[targetNameCp] = CustomLiveData()
        }
        return bus[targetNameCp] as CustomLiveData<T>
    }

    /**
     * 通过LiveDataBus获取具体的LiveData。
     *
     * @param targetName 目标名称
     * @return LiveData
     */
    fun with(targetName: String): CustomLiveData<*> {
        // Any::class.java maps to java.lang.Object, so this overload's keys end in
        // "_className:object".
        return with<Any>(targetName, Any::class.java)
    }

    object SingletonHolder {
        val DATA_BUS: CustomLiveDataBus = CustomLiveDataBus()
    }

    init {
        bus = HashMap()
    }
}
