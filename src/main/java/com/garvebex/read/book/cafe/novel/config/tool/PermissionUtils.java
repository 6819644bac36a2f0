/*
 * Turns permission and group names into one list when the builder is made, then hands that list to
 * PermissionTool on request(). callback() stores the listener and returns the same builder, so
 * calls chain. request() folds PermissionTool's three outcomes into the callback's two methods.
 * isGranted only checks and never asks.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Builder-style permission requests. Names may be single permissions or the groups
 * "android.permission-group.STORAGE" and "android.permission-group.CAMERA", which stand for their
 * member permissions. request() asks through the current activity (PermissionTool).
 */
public class PermissionUtils {

    private static final String GROUP_STORAGE = "android.permission-group.STORAGE";
    private static final String GROUP_CAMERA = "android.permission-group.CAMERA";

    private final List<String> permissions;
    private SimpleCallback simpleCallback;

    private PermissionUtils(List<String> permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(expand(permissions));
    }

    /**
     * True when every named permission (groups expanded) is granted to the app.
     */
    public static boolean isGranted(String... permissions) {
        Context context = ActivityMgr.getContext();
        List<String> list = expand(permissions);
        return PermissionTool.hasSelfPermissions(context, list.toArray(new String[0]));
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.simpleCallback = callback;
        return this;
    }

    /**
     * Asks for the permissions. The callback hears onGranted when all are granted, else onDenied;
     * without a live FragmentActivity it hears onDenied.
     */
    public void request() {
        // Read once into a final local so the lambdas can capture it; calling callback() again
        // afterwards does not change who hears this request's result.
        final SimpleCallback callback = simpleCallback;
        Activity activity = ActivityMgr.currentActivity();
        if (activity == null) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        // Kotlin function types expect a Unit result, so each Java lambda returns Unit.INSTANCE;
        // the deny list is dropped.
        PermissionTool.requestPermissionWithErrorHandle(activity, permissions.toArray(new String[0]),
                () -> {
                    if (callback != null) {
                        callback.onGranted();
                    }
                    return Unit.INSTANCE;
                },
                (requestCode, denyList) -> {
                    if (callback != null) {
                        callback.onDenied();
                    }
                    return Unit.INSTANCE;
                },
                requestCode -> {
                    if (callback != null) {
                        callback.onDenied();
                    }
                    return Unit.INSTANCE;
                });
    }

    private static List<String> expand(String... names) {
        // A LinkedHashSet keeps first-seen order and drops duplicates: the camera group followed
        // by CAMERA gives just [CAMERA]. Null names are skipped, and a null array gives an empty
        // list. With an empty list, hasSelfPermissions is true, so isGranted returns true and
        // request() calls onGranted at once.
        Set<String> result = new LinkedHashSet<>();
        if (names != null) {
            for (String name : names) {
                if (GROUP_STORAGE.equals(name)) {
                    result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (GROUP_CAMERA.equals(name)) {
                    result.add(Manifest.permission.CAMERA);
                } else if (name != null) {
                    result.add(name);
                }
            }
        }
        return Collections.unmodifiableList(new ArrayList<>(result));
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
