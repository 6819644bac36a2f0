package com.torlalor.codec.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.torlalor.codec.proguardapp.config.Contexthandler;

import java.util.UUID;

/**
 * Keeps the device id, the user id and token, and the last aid_sig_base report day in the
 * application's SharedPreferences (Contexthandler's context).
 */
public class DeviceIdStore {

    private static final String PREFS = "codec_identity";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_STAT_AID_SIG_BASE = "stat_aid_sig_base";

    private static volatile DeviceIdStore instance;

    /**
     * True when this process created the device id, i.e. the install is new.
     */
    private boolean createdNow;

    public static DeviceIdStore getInstance() {
        if (instance == null) {
            synchronized (DeviceIdStore.class) {
                if (instance == null) {
                    instance = new DeviceIdStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        Context context = Contexthandler.getAppContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * first: the device id, made once and then kept; second: whether it was made in this process.
     */
    public synchronized Pair<String, Boolean> getDeviceId() {
        SharedPreferences prefs = prefs();
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
            createdNow = true;
        }
        return new Pair<>(id, createdNow);
    }

    public String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        prefs().edit().putString(KEY_USER_ID, userId == null ? "" : userId).apply();
    }

    public String getUserToken() {
        return prefs().getString(KEY_USER_TOKEN, "");
    }

    public void setUserToken(String token) {
        prefs().edit().putString(KEY_USER_TOKEN, token == null ? "" : token).apply();
    }

    public String getStatAidSigBase() {
        return prefs().getString(KEY_STAT_AID_SIG_BASE, "");
    }

    public void setStatAidSigBase(String day) {
        prefs().edit().putString(KEY_STAT_AID_SIG_BASE, day == null ? "" : day).apply();
    }
}
