/*
 * Stores values in the default MMKV instance: put picks the slot by the value's runtime type and
 * get picks it by the type of its default, so a value must be read back with a default of the type
 * it was written with. Doubles sit in a Long slot as raw bits, and Parcelables as Base64 text of a
 * marshalled Parcel that getObject turns back into an object.
 */
package com.garvebex.read.book.cafe.novel.config.tool.keyvalue

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.tencent.mmkv.MMKV

/**
 * KeyValueMgr over the default MMKV instance. The type read by get follows the type of the default
 * value (String, Int, Long, Float, Double, Boolean); with a null default a String is read.
 */
object MmkvKeyValueMgr : KeyValueMgr {

    /**
     * Opened on first use, so MMKV must be initialised before the first call here.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, defaultValue: T?): T? {
        // A missing key returns defaultValue untouched; a present key is read with the type picked
        // from the default, so a stored Double read with a Long default comes back as its raw
        // bits.
        if (!mmkv.contains(key)) return defaultValue
        val value: Any? = when (defaultValue) {
            is Int -> mmkv.getInt(key, defaultValue)
            is Long -> mmkv.getLong(key, defaultValue)
            is Float -> mmkv.getFloat(key, defaultValue)
            is Double -> java.lang.Double.longBitsToDouble(mmkv.getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
            is Boolean -> mmkv.getBoolean(key, defaultValue)
            is String -> mmkv.getString(key, defaultValue)
            else -> mmkv.getString(key, null)
        }
        // The cast is unchecked under erasure, so a stored type that differs from T fails only
        // where the caller uses the value.
        return value as T?
    }

    /**
     * Parcelables are stored as Base64 of their marshalled Parcel.
     */
    override fun <T : Parcelable> getObject(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val encoded = mmkv.getString(key, null) ?: return defaultValue
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(encoded, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end, so it is rewound before reading; bad
            // Base64 or an unreadable class falls to the catch and gives defaultValue.
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            parcel.readParcelable(tClass.classLoader) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Stores value under key; false for a type it can't store.
     */
    override fun put(key: String, value: Any): Boolean {
        val editor = mmkv.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Parcelable -> {
                val parcel = Parcel.obtain()
                try {
                    // writeParcelable records the class name before the contents, which
                    // readParcelable in getObject needs in order to find the creator.
                    parcel.writeParcelable(value, 0)
                    editor.putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
                } finally {
                    parcel.recycle()
                }
            }
            else -> return false
        }
        // Reached only for a supported type, so an unsupported value leaves the store untouched
        // and returns false.
        editor.apply()
        return true
    }

    override fun remove(key: String) {
        mmkv.edit().remove(key).apply()
    }

    override fun clear() {
        // Empties every key in the default instance, not only the keys written through this
        // object.
        mmkv.edit().clear().apply()
    }

    override fun contains(key: String): Boolean = mmkv.contains(key)
}
