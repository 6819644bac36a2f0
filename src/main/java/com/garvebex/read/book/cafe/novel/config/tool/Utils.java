package com.garvebex.read.book.cafe.novel.config.tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small string, collection and context helpers, and the shared Gson instance.
 */
public class Utils {

    /**
     * Shared Gson instance; Gson is thread-safe, so one instance serves every caller.
     */
    public static final Gson GSON = new Gson();

    private static final Pattern NUMERIC = Pattern.compile("-?[0-9]+");

    private static final Pattern BLANK_RUN = Pattern.compile("\\s+");

    /**
     * Null, empty or whitespace-only strings are blank.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * Null counts as empty. Strings, collections, maps and arrays are empty when they hold nothing;
     * any other object is not empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * True for an optional minus sign followed by digits only, e.g. "12" or "-3"; "", "1.5" and
     * null are not numeric.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * List intros are shown on one line: line breaks and runs of whitespace (including full-width
     * spaces) become one space, and the ends are trimmed. Null gives "".
     */
    public static String dealBookListIntro(String intro) {
        if (intro == null) {
            return "";
        }
        return BLANK_RUN.matcher(intro.replace('\u3000', ' ')).replaceAll(" ").trim();
    }

    /**
     * The versionName of this app's package, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unwraps ContextWrappers until an Activity is found; null when the context holds none.
     */
    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
