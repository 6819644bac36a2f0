/*
 * Holds the app-wide list of reader themes and the rules for picking the current one. The list is
 * built during class initialisation from the theme beans SettingManager returns, or from a
 * built-in day/night pair when there are none, and each created theme gets its list position as
 * index. Index 1 counts as night; the current theme comes from SettingManager's night flag and
 * saved day index. Switching exits the old theme, saves the choice and enters the new one, and
 * reading the current theme mirrors its colour and dark flag into MMKVDefaultManager.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.style;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.bean.StyleBean;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PageStyles {


    /**
     * Copy-on-write, so a caller that is iterating sees a stable snapshot even while initStyleList
     * rebuilds the list.
     */
    private static List<PageStyle> styles = new CopyOnWriteArrayList<>();

    private static boolean loaded = false;


    public static final int nightThemeIndex = 1;

    static {
        initStyleList();
    }

    public static void initStyleList() {

        // Clears first, so a repeated call rebuilds the list instead of appending to it.
        styles.clear();


        List<StyleBean> styleBeans = SettingManager.getInstance().getPageStyleBean();
        if (styleBeans == null || styleBeans.isEmpty()) {
            // Nothing stores a theme list, so the built-in pair is used: day first, night at
            // nightThemeIndex.
            styleBeans = defaultStyleBeans();
        }
        if (styleBeans != null) {
            for (StyleBean styleBean : styleBeans) {
                PageStyle pageStyle = PageStyle.create(styleBean);
                if (pageStyle != null) {
                    // The index is the position among created themes, and a bean that fails create
                    // is skipped. For example, if the second of three beans fails, the third gets
                    // index 1 and is treated as night.
                    pageStyle.index = styles.size();
                    styles.add(pageStyle);

                }
            }
        }

        loaded = true;
    }

    private static List<StyleBean> defaultStyleBeans() {
        List<StyleBean> list = new ArrayList<>();
        list.add(styleBean("day", "#FFF6F1E7", "#FF1E1E1E", "#FF333333", "#FF999999", "#663385FD", "0"));
        list.add(styleBean("night", "#FF1A1A1A", "#FFB0B0B0", "#FF9A9A9A", "#FF666666", "#663385FD", "1"));
        return list;
    }

    private static StyleBean styleBean(String id, String bg, String title, String font, String tip, String select, String dark) {
        StyleBean bean = new StyleBean();
        bean.id = id;
        bean.title = id;
        bean.vip_rank = "0";
        // Only the day bean gets is_default "0", which PageStyle.create reads as the default
        // theme.
        bean.is_default = "day".equals(id) ? "0" : "1";
        bean.bg_color = bg;
        bean.title_color = title;
        bean.font_color = font;
        bean.fuzhu_color = tip;
        bean.chose_color = select;
        bean.gg_chose_color = dark;
        return bean;
    }

    public static PageStyle getStyle(int index) {
        List<PageStyle> pageStyleList = getPageStyleList();
        // An index past the end, such as 5 with two themes, falls back to the first theme.
        if (index >= pageStyleList.size()) {
            return pageStyleList.get(0);
        }
        return pageStyleList.get(index);
    }

    private SharedPreferences mPreferencesRead;

    private void checkPreferencesRead() {
        if (mPreferencesRead == null) {
            mPreferencesRead = ApplicationContext.Companion.context().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
    }

    public static boolean isNightStyle(PageStyle pageStyle) {
        return isNightStyle(pageStyle.index);
    }

    public static boolean isNightStyle(int styleIndex) {
        // Same value as nightThemeIndex.
        return styleIndex == 1;
    }

    public static boolean isNightStyle() {
        return SettingManager.getInstance().isNight();
    }

    /**
     * Turning night off always succeeds. Turning it on needs the night lookup to land on index 1:
     * with one theme getNightStyle returns index 0, nothing is saved and false is returned.
     */
    public static boolean setNightStyle(boolean night) {
        if (!night) {//取消夜间模式
            SettingManager.getInstance().saveIsNight(false);
            return true;
        }
        PageStyle nightStyle = getNightStyle();
        if (isNightStyle(nightStyle)) {
            SettingManager.getInstance().saveIsNight(true);
            return true;
        }

        return false;
    }


    /**
     * 夜间主题，不存在时返回第一个主题
     */
    public static PageStyle getNightStyle() {
        List<PageStyle> styleList = getPageStyleList();

        if (styleList.size() > nightThemeIndex) {
            return styleList.get(nightThemeIndex);
        }

        return styleList.get(0);
    }

    public static PageStyle getCurrentPageStyle() {
        PageStyle style;
        if (SettingManager.getInstance().isNight()) {
            style = getNightStyle();
        } else {
            style = getStyle(SettingManager.getInstance().getPageStyleIndex());
        }
        // Every call writes the colour and dark flag to MMKV and enters the theme; onEnter is
        // idempotent, so repeated calls only rewrite those two values.
        MMKVDefaultManager.getInstance().setReaderThemeColor(style.backgroundColor);

        style.onEnter();

        MMKVDefaultManager.getInstance().setIsNightModeInReader(style.isDarkTheme);

        return style;
    }


    public static int getCurrentPageStyleIndex() {
        // Reports nightThemeIndex in night mode even when fewer than two themes exist and
        // getNightStyle would fall back to index 0.
        return SettingManager.getInstance().isNight() ? nightThemeIndex : SettingManager.getInstance().getPageStyleIndex();
    }


    public static List<PageStyle> getPageStyleList() {
        // The static initialiser already sets loaded, so this normally returns the existing list.
        if (loaded) {
            return styles;
        }

        initStyleList();
        return styles;
    }


    public void setPageStyleIndex(int index) {
        checkPreferencesRead();
        // apply writes the value asynchronously.
        mPreferencesRead.edit().putInt("readTheme_new", index).apply();
    }

    public static void setCurrentPageStyle(PageStyle style) {
        // If the style already has the current index, only the dark flag below is written.
        if (getCurrentPageStyleIndex() != style.index) {

            // getCurrentPageStyle enters the old theme before this exits it, so the old theme ends
            // inactive either way.
            getCurrentPageStyle().onExit();

            SettingManager.getInstance().saveIsNight(isNightStyle(style));

            // The day index is kept when switching to night, so leaving night returns to the last
            // day theme.
            if (!isNightStyle(style)) {
                SettingManager.getInstance().setPageStyleIndex(style.index);
            }

            style.onEnter();
        }

        MMKVDefaultManager.getInstance().setIsNightModeInReader(style.isDarkTheme);
    }


}
