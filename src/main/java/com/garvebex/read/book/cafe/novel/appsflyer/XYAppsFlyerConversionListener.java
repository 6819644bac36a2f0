/*
 * Receives AppsFlyer attribution callbacks and reports each one as an "Appsflyers" event.
 * First-launch data that carries a bookId becomes a DeepLinkBean, which DeeplinkHelper opens. Both
 * the app-open and conversion paths read the bookId, chapter and adowner keys, store the bean in
 * DeeplinkHelper's static field and call gotoDeeplink. The app-open path takes first launch from
 * SettingManager's flag, while the conversion path uses the SDK's is_first_launch value.
 */
package com.garvebex.read.book.cafe.novel.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.deeplink.DeepLink;
import com.torlalor.codec.proguardapp.report.StatReportShadow;
import com.garvebex.read.book.cafe.novel.bean.DeepLinkBean;
import com.garvebex.read.book.cafe.novel.business.UserAndDeviceTraceInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.util.DeeplinkHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class XYAppsFlyerConversionListener implements AppsFlyerConversionListener {
    private Context context;

    public XYAppsFlyerConversionListener(Context context) {
        this.context = context;
    }

    /**
     * A null map is replaced by a new one. Otherwise "garvebexMethod" is written into the caller's
     * own map. Any failure, such as a read-only map, is swallowed so reporting never stops
     * attribution handling.
     */
    public static void reportLog(Context context, String method, Map map) {
        try {
            if (map == null) {
                map = new HashMap();
            }
            map.put("garvebexMethod", method);
            Map finalMap = map;
            EventReportManager.getInstance().reportEvent(context, new EventVo("Appsflyers", finalMap));
        } catch (Exception e) {

        }
    }

    /**
     * Round-trips the map through the Gson with HTML escaping disabled into a JSONObject and
     * passes it to the SDK's DeepLink factory. A failure in either step returns null.
     */
    public DeepLink mapToDeepLinkObject(Map<String, Object> conversionData) {
        DeepLink deepLink = null;

        try {
            String jsonMapString = EventReportManager.disableHtmlEscapingGson.toJson(conversionData);
            deepLink = DeepLink.AFInAppEventParameterName(new JSONObject(jsonMapString));
        } catch (Exception e) {
        }

        return deepLink;
    }

    /**
     * Navigation happens only while SettingManager still reports a first run. setFirstRunApp at
     * the end clears that flag whether or not a bookId was present, so later calls only report.
     */
    @Override
    public void onAppOpenAttribution(Map<String, String> deepLinkDataMap) {
        // reportLog adds "garvebexMethod" to deepLinkDataMap before the keys below are read.
        reportLog(context, "onAppOpenAttribution", deepLinkDataMap);

        // 判断是否是首次运行
        if (SettingManager.getInstance().isFirstRunApp()) {
            String bookId = "";
            if (deepLinkDataMap.containsKey("bookId")) {
                bookId = deepLinkDataMap.get("bookId");
            }

            String chapterOrder = "";
            if (deepLinkDataMap.containsKey("chapter")) {
                chapterOrder = "" + deepLinkDataMap.get("chapter");
            }

            // 数据分析
            String adowner = "";
            if (deepLinkDataMap.containsKey("adowner")) {
                adowner = "" + deepLinkDataMap.get("adowner");
            }

            // 没有传入bookId，不处理
            if (Utils.isNotBlank(bookId)) {
                // 构建跳转对象
                DeepLinkBean deepLinkBean = new DeepLinkBean();
                deepLinkBean.from = "onAppOpenAttribution";
                deepLinkBean.bookId = bookId;
                deepLinkBean.adowner = adowner;
                // chapterSort is set only when Utils.isNumeric accepts the text, so "12" becomes
                // 12. An empty chapter leaves the bean's default.
                if (Utils.isNumeric(chapterOrder)) {
                    deepLinkBean.chapterSort = Integer.parseInt(chapterOrder);
                }

                // 跳转deepLink处理
                DeeplinkHelper.deepLinkBean = deepLinkBean;
                DeeplinkHelper.gotoDeeplink(context);
            }
        }

        // 设置变量，当前不是第一次运行
        SettingManager.getInstance().setFirstRunApp();
    }

    @Override
    public void onAttributionFailure(String s) {
        // Failure messages go into a fresh map under "msg", so reportLog tags and reports them
        // like the other callbacks.
        Map map = new HashMap();
        map.put("msg", s);
        reportLog(context, "onAttributionFailure", map);
    }

    @Override
    public void onConversionDataFail(String s) {
        Map map = new HashMap();
        map.put("msg", s);
        reportLog(context, "onConversionDataFail", map);
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {
        // Reporting comes before the null check, and reportLog substitutes its own map for null,
        // so a null result is still recorded.
        reportLog(context, "onConversionDataSuccess", conversionDataMap);

        // 接口返回数据异常，不处理
        if (conversionDataMap == null) return;

        // is_first_launch 为 true
        Object first = conversionDataMap.get("is_first_launch");
        // A missing or null is_first_launch means there is no deep link to handle.
        if (first == null) return;
        // The value is compared as text, so both Boolean true and the string "true" pass, and
        // anything else skips deep-link handling.
        if (first.toString().equals("true")) {
            // 获取deeplink参数
            String bookId = "";
            if (conversionDataMap.containsKey("bookId")) {
                // Here every value is converted with "" +, so a null bookId becomes the text
                // "null". The check below rejects that text along with blank ids.
                bookId = "" + conversionDataMap.get("bookId");
            }

            String chapterOrder = "";
            if (conversionDataMap.containsKey("chapter")) {
                chapterOrder = "" + conversionDataMap.get("chapter");
            }

            // 数据分析
            String adowner = "";
            if (conversionDataMap.containsKey("adowner")) {
                adowner = "" + conversionDataMap.get("adowner");
            }

            // 没有传入bookId，不处理
            if (!Utils.isNotBlank(bookId) || "null".equalsIgnoreCase(bookId)) return;

            // 构建跳转对象
            DeepLinkBean deepLinkBean = new DeepLinkBean();
            deepLinkBean.from = "onConversionDataSuccess";
            deepLinkBean.bookId = bookId;
            deepLinkBean.adowner = adowner;
            // A usable adowner is also sent to StatReportShadow and stored in
            // UserAndDeviceTraceInfoManager. The bean gets the raw text either way, including
            // "null".
            if (Utils.isNotBlank(adowner) && !"null".equalsIgnoreCase(adowner)) {
                StatReportShadow.reportAdowner(adowner);
                UserAndDeviceTraceInfoManager.getInstance().setAdowner(adowner);
            }
            if (Utils.isNumeric(chapterOrder)) {
                deepLinkBean.chapterSort = Integer.parseInt(chapterOrder);
            }

            // 跳转deepLink处理
            DeeplinkHelper.deepLinkBean = deepLinkBean;
            DeeplinkHelper.gotoDeeplink(context);
        }
    }
}
