/*
 * Keeps attribution values (ad-owner code, channel, sub-channel, referrer) and two reported flags
 * in one private SharedPreferences file, behind a lazily created shared instance. Each getter
 * reads with a default value. Each setter writes through apply(), so a read right after a write in
 * the same process sees the new value while the disk write may still be pending.
 */
package stats;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久化存储
 */
public class PreferenceStore {

    public SharedPreferences prefs;

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile PreferenceStore instance;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("pref_t6uvMxjlkwBtlJqaoLX", Context.MODE_PRIVATE);
    }

    /**
     * The context from the first call is the one kept; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static PreferenceStore getInstance(Context context) {

        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context);
                }
            }
        }
        return instance;

    }

    private static final String KEY_ADOWNER = "Kji2IpcxuAOkC72k";

    public String getAdowner() {
        // An empty string means no code has been stored yet.
        return getString(KEY_ADOWNER, "");
    }

    public final String getString(String key, String vo) {

        return this.prefs.getString(key, vo);

    }

    public void setAdowner(String vo) {
        // Null or blank input is ignored, and the write is skipped when the trimmed input equals
        // the stored value; the value saved is the input as passed, untrimmed.
        if (vo != null && !"".equals(vo.trim())) {
            String ov = getAdowner();
            if (!vo.trim().equals(ov)) {
                putString(KEY_ADOWNER, vo);
            }
        }
    }

    private static final String KEY_ADOWNER_REPORTED = "Keiqpeg2Evgt64LZX";

    public boolean isAdownerReported() {
        return getBoolean(KEY_ADOWNER_REPORTED, false);
    }

    public void setAdownerReported(boolean vo) {
        putBoolean(KEY_ADOWNER_REPORTED, vo);
    }

    public final boolean getBoolean(String key, boolean vo) {
        return this.prefs.getBoolean(key, vo);
    }

    private static final String KEY_CHANNEL = "LGBJAwdMnIl7RluJPi1";

    public String getChannel() {
        // Falls back to "gp_new" until setChannel has stored a value.
        return getString(KEY_CHANNEL, "gp_new");
    }

    public void setChannel(String vo) {
        putString(KEY_CHANNEL, vo);
    }

    public final void putString(String key, String vo) {
        SharedPreferences.Editor editor = this.prefs.edit();

        editor.putString(key, vo);
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failures.
        editor.apply();
    }

    public final void putBoolean(String key, boolean vo) {
        SharedPreferences.Editor editor = this.prefs.edit();

        editor.putBoolean(key, vo);
        editor.apply();
    }

    private static final String KEY_CHANNEL_REPORTED = "QSbMuNz5XFV8ULZbPY4";

    public boolean isChannelReported() {
        return getBoolean(KEY_CHANNEL_REPORTED, false);
    }

    public void setChannelReported(boolean vo) {
        putBoolean(KEY_CHANNEL_REPORTED, vo);
    }

    private static final String KEY_SUB_CHANNEL = "KfbjQVJOU6qRqFr5bTr";

    public String getSubChannel() {
        return getString(KEY_SUB_CHANNEL, "");
    }

    public void setSubChannel(String vo) {
        putString(KEY_SUB_CHANNEL, vo);
    }

    private static final String KEY_REFERRER = "Y7b4SI78iiXq0AMmPiW";

    public String getReferrer() {
        return getString(KEY_REFERRER, "");
    }

    public void setReferrer(String vo) {
        // Same rule as setAdowner: null or blank input is dropped, and an unchanged trimmed value
        // causes no write.
        if (vo == null || "".equals(vo.trim())) {
            return;
        }
        String ov = getReferrer();
        if (!vo.trim().equals(ov)) {
            putString(KEY_REFERRER, vo);
        }
    }

}
