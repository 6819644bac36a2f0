package com.torlalor.codec.proguardapp.report;

import reportcallback.EventCallback;
import stats.StatReport;

public class StatReportShadow {
    public static String advertisingId;
    public static String installSource = "";
    public static String packageName = "";
    public static String versionName = "";
    public static int versionCode = 0;
    public static String language = "";
    public static String osVersion = "";

    /**
     * Null or whitespace-only ad owners are dropped. Otherwise the trimmed name is passed on.
     */
    public static void reportAdowner(String adowner) {
        if (adowner == null||"".equals(adowner.trim())) {
            return;
        }
        StatReport.reportAidAdowner(adowner.trim());
    }

    public static void reportAid() {
        StatReport.reportAid();
    }
    /**
     * Same rule as reportAdowner: blank referrers are ignored and the rest are trimmed.
     */
    public static void reportReferrer(String referrer) {
        if (referrer == null||"".equals(referrer.trim())) {
            return;
        }
        StatReport.reportAidChannel(referrer.trim());
    }

    /**
     * Unlike reportAdowner, this has no null or blank check, so the event reaches StatReport
     * unchanged.
     */
    public static void reportEvent(String event, EventCallback listener) {
        StatReport.reportEvent(event, listener);
    }
    public static void initDeviceInfo() {
        StatReport.initDeviceInfo();
    }

}
