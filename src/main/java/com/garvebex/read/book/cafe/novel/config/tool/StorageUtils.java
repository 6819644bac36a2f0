/*
 * Reads and writes typed values in a named private SharedPreferences file, and checks whether a
 * SQLite table exists by querying sqlite_master. The getters and setters pick the typed
 * SharedPreferences call from the runtime type of the value, covering String, Integer, Long, Float
 * and Boolean. The Class-based getter maps its class to a zero-like default and delegates to the
 * value-based getter. Setters that commit block until the write finishes and return its result,
 * while the apply variant returns true at once.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public class StorageUtils {

    /**
     * 检查表是否存在
     */
    public static boolean checkDbTableExist(SQLiteDatabase db, String tableName) {
        // A null database or an empty name returns false without running any query.
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        // The table name is bound as a query argument instead of being concatenated into the SQL,
        // so quotes in it need no escaping.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[] {tableName});
        boolean isExist = false;
        if (cursor != null) {
            // count(*) 总是返回一行，需要读取计数值
            isExist = cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
        // The cursor is closed whether or not a row was read.
        if (cursor != null) {
            cursor.close();
        }
        return isExist;
    }

    /**
     * 获取保存在sharedPreferenced中的值<p>
     * 将值的类型作为defaultValue传进来
     */

    public static <T> T getPreference(Context context, String fileName, String key, T defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key returns defaultValue unchanged. So does a defaultValue whose type is not
        // one of the five handled here, even when the key is present. Otherwise the value is read
        // with the getter matching defaultValue's class; for example, defaultValue 5 with a stored
        // int 12 yields Integer 12. A value stored under a different type makes that typed getter
        // throw ClassCastException.
        if (settings.contains(key)) {
            if (defaultValue instanceof String) {
                return (T) settings.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(settings.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(settings.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(settings.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(settings.getBoolean(key, (Boolean) defaultValue));
            }
        }
        return defaultValue;
    }

    /**
     * 将值保存到sharedPreferenced中
     *
     * @return 保存成功返回true, 失败返回false
     */

    public static <T> boolean setPreference(Context context, String fileName, String key, T value) {
        SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();

        // A null value, or a value of any other type, matches no branch, so the commit writes no
        // change.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // commit writes synchronously and returns whether the change reached storage.
        return editor.commit();
    }


    public static <T> boolean setPreference(Context context, String fileName, String key, T value, boolean apply) {
        SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();

        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply queues the write in the background and reports no outcome, so true here means only
        // that the edit was queued.
        if (apply) {
            editor.apply();
            return true;
        } else {
            return editor.commit();
        }
    }

    /**
     * 获取保存在sharedPreferenced中的值<p>
     * 将值的类型作为clazz
     */
    public static <T> T getPreference(Context context, String fileName, String key, Class<T> clazz) {
        // Each supported class maps to a default of "", 0L, 0, 0f or false, so a missing key gives
        // that value; for example, Integer.class with no stored key returns 0. Any other class
        // returns null.
        if (clazz.equals(String.class)) {
            return (T) getPreference(context, fileName, key, "");
        } else if (clazz.equals(Long.class)) {
            return (T) getPreference(context, fileName, key, 0L);
        } else if (clazz.equals(Integer.class)) {
            return (T) getPreference(context, fileName, key, 0);
        } else if (clazz.equals(Float.class)) {
            return (T) getPreference(context, fileName, key, 0f);
        } else if (clazz.equals(Boolean.class)) {
            return (T) getPreference(context, fileName, key, false);
        }
        return null;
    }

    /**
     * Uses the same type dispatch and synchronous commit as the four-argument setPreference.
     */
    public static <T> boolean setPreference(Context context, String fileName, String key, T value, int i) {
        SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();

        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        return editor.commit();
    }

}
