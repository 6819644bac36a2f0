// Stand-in for com.tencent:mmkv. The served aar holds only Android native libraries (libmmkv.so),
// which cannot load on a JVM or under Robolectric. This keeps the same API the app calls and
// really stores: each MMKV ID is a properties file under the root directory given to initialize,
// rewritten at every change (MMKV also persists each write at once).
package com.tencent.mmkv;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/** A key-value store per ID, usable as SharedPreferences and as its Editor. */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    /** Loads MMKV's native library; the stand-in has none, so it is never asked to load one. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static String rootDir = null;
    private static final Map<String, MMKV> sInstances = new HashMap<>();

    // Each value is kept as a type letter, ':' and its text: s string, i int, l long, f float,
    // b boolean, S string set (entries joined by '\u0000').
    private final Properties mValues = new Properties();
    private final File mFile;
    private final String mMmapID;

    private MMKV(String mmapID, File file) {
        mMmapID = mmapID;
        mFile = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                mValues.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Can't read MMKV file " + file, e);
            }
        }
    }

    /** Sets the directory the stores live in; returns it. */
    public static String initialize(String rootDir, LibLoader loader) {
        File dir = new File(rootDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Can't create MMKV root dir " + rootDir);
        }
        synchronized (sInstances) {
            if (!rootDir.equals(MMKV.rootDir)) {
                sInstances.clear();
            }
            MMKV.rootDir = rootDir;
        }
        return rootDir;
    }

    /** The store with the given ID (one instance per ID). */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (sInstances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = sInstances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, fileNameOf(mmapID)));
                sInstances.put(mmapID, kv);
            }
            return kv;
        }
    }

    /** The default store (ID "mmkv.default"). */
    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    private static String fileNameOf(String mmapID) {
        StringBuilder sb = new StringBuilder();
        for (char c : mmapID.toCharArray()) {
            sb.append(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' ? c : '_');
        }
        return sb.append(".mmkv").toString();
    }

    /** The ID of this store. */
    public String mmapID() {
        return mMmapID;
    }

    /** Number of keys. */
    public long count() {
        synchronized (mValues) {
            return mValues.size();
        }
    }

    /** Removes every key. */
    public void clearAll() {
        synchronized (mValues) {
            mValues.clear();
            save();
        }
    }

    private String raw(String key, char type) {
        synchronized (mValues) {
            String v = mValues.getProperty(key);
            if (v == null || v.length() < 2 || v.charAt(0) != type || v.charAt(1) != ':') {
                return null;
            }
            return v.substring(2);
        }
    }

    private MMKV store(String key, char type, String text) {
        synchronized (mValues) {
            mValues.setProperty(key, type + ":" + text);
            save();
        }
        return this;
    }

    private void save() {
        File tmp = new File(mFile.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            mValues.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write MMKV file " + mFile, e);
        }
        if (!tmp.renameTo(mFile)) {
            throw new IllegalStateException("Can't replace MMKV file " + mFile);
        }
    }

    // SharedPreferences

    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("use allKeys() instead, getAll() not implement because type-erasure inside mmkv");
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String v = raw(key, 's');
        return v != null ? v : defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        String v = raw(key, 'S');
        if (v == null) {
            return defValues;
        }
        Set<String> set = new HashSet<>();
        if (!v.isEmpty()) {
            for (String s : v.split("\u0000", -1)) {
                set.add(s);
            }
        }
        return set;
    }

    @Override
    public int getInt(String key, int defValue) {
        String v = raw(key, 'i');
        return v != null ? Integer.parseInt(v) : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        String v = raw(key, 'l');
        return v != null ? Long.parseLong(v) : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        String v = raw(key, 'f');
        return v != null ? Float.parseFloat(v) : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String v = raw(key, 'b');
        return v != null ? Boolean.parseBoolean(v) : defValue;
    }

    @Override
    public boolean contains(String key) {
        synchronized (mValues) {
            return mValues.containsKey(key);
        }
    }

    /** MMKV is its own editor; every put is stored at once. */
    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // SharedPreferences.Editor

    @Override
    public Editor putString(String key, @Nullable String value) {
        if (value == null) {
            return remove(key);
        }
        return store(key, 's', value);
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        if (values == null) {
            return remove(key);
        }
        return store(key, 'S', String.join("\u0000", values));
    }

    @Override
    public Editor putInt(String key, int value) {
        return store(key, 'i', Integer.toString(value));
    }

    @Override
    public Editor putLong(String key, long value) {
        return store(key, 'l', Long.toString(value));
    }

    @Override
    public Editor putFloat(String key, float value) {
        return store(key, 'f', Float.toString(value));
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        return store(key, 'b', Boolean.toString(value));
    }

    @Override
    public Editor remove(String key) {
        synchronized (mValues) {
            if (mValues.remove(key) != null) {
                save();
            }
        }
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    /** Writes already happened; always true. */
    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
