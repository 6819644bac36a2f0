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
     * Null or whitespace-only events are dropped. Otherwise the trimmed name is passed on.
     */
    public static void reportEvent(String event) {
        if (event == null||"".equals(event.trim())) {
            return;
        }
        StatReport.reportAidAdowner(event.trim());
    }

    public static void flushReports() {
        StatReport.reportAid();
    }
    /**
     * Same rule as reportEvent: blank page names are ignored and the rest are trimmed.
     */
    public static void reportPage(String pagename) {
        if (pagename == null||"".equals(pagename.trim())) {
            return;
        }
        StatReport.reportAidChannel(pagename.trim());
    }

    /**
     * Unlike reportEvent, this has no null or blank check, so the event reaches StatReport
     * unchanged.
     */
    public static void reportWithListener(String event, EventCallback listener) {
        StatReport.reportEvent(event, listener);
    }
    public static void syncReports() {
        StatReport.initDeviceInfo();
    }

}
