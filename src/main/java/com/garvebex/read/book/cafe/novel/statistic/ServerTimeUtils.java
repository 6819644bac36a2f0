/*
 * Estimates server time by adding the elapsed-realtime delta since userInfo.elapsedRealtime to
 * userInfo.timestamp; getServerTimeInSecond divides the result by 1000.
 */
package com.garvebex.read.book.cafe.novel.statistic;

import android.os.SystemClock;

import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.resources.user.UserInfo;

/**
 * 获取服务器时间
 */
public class ServerTimeUtils {

    private ServerTimeUtils(){

    }

    public static long getServerTime() {

        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Example: timestamp 1,000,000, elapsedRealtime 5,000 and a current clock of 65,000 give
        // 1,060,000, which is 1,060 seconds.
        return userInfo.timestamp + (SystemClock.elapsedRealtime() - userInfo.elapsedRealtime);
    }

    public static long getServerTimeInSecond() {

        return getServerTime() / 1000;
    }
}
