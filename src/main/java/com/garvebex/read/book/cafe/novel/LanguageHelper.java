/*
 * Builds an Android Configuration whose locale comes from a short language code, and wraps a
 * Context with it. updateLanguage passes the context's resource configuration through initLanguage
 * and calls createConfigurationContext with the result. initLanguage sets a locale only for "fr",
 * "es", "en", "zh" or "zh-Hant" and "th"; a blank or any other code leaves the configuration as it
 * was. getSystemLanguage is separate and only formats the default locale.
 */
package com.garvebex.read.book.cafe.novel;

import android.content.Context;
import android.content.res.Configuration;

import com.garvebex.read.book.cafe.novel.config.tool.Utils;

import java.util.Locale;

/**
 * Context动态替换语言配置工具类
 * change language by locale.
 */
public class LanguageHelper {
    private static final Locale Locale_Spanish = new Locale("es", "");
    private static final Locale Locale_Thai = new Locale("th", "");

    public static String getSystemLanguage() {
        // Joins language and country with an underscore, for example "en_US". An empty country
        // gives "en_".
        return String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
    }

    public static Configuration initLanguage(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        if (Utils.isNotBlank(language))
            switch (language) {
                case "fr":
                    config.setLocale(Locale.FRENCH);
                    break;
                case "es":
                    config.setLocale(Locale_Spanish);
                    break;
                case "en":
                    config.setLocale(Locale.ENGLISH);
                    break;
                case "zh-Hant":
                // "zh" and "zh-Hant" both select Locale.TRADITIONAL_CHINESE, which is zh_TW.
                case "zh":
                    config.setLocale(Locale.TRADITIONAL_CHINESE);
                    break;
                case "th":
                    config.setLocale(Locale_Thai);
                    break;
            }
        return config;
    }


    public static Context updateLanguage(Context context, String language) {
        return context.createConfigurationContext(initLanguage(context, language));
    }
}
