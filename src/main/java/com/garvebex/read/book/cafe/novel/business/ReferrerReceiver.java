/*
 * Handles a broadcast that carries a "referrer" string extra. A non-blank value is passed to the
 * stats reporter and then stored as the install source in UserAndDeviceTraceInfoManager, which
 * saves it and later sends it to the server.
 */
package com.garvebex.read.book.cafe.novel.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlalor.codec.proguardapp.report.StatReportShadow;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;

public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            final String referrer = intent.getStringExtra("referrer");
            LogUtils.logi("ReferrerReceiver.onReceive,referrer=" + referrer);
            // A missing or blank referrer is only logged, and no earlier stored install source is
            // replaced.
            if (Utils.isNotBlank(referrer)) {
                StatReportShadow.reportReferrer(referrer);
                UserAndDeviceTraceInfoManager.getInstance().setInstallSource(referrer);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
