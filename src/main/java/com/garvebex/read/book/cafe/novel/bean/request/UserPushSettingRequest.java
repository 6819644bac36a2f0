/*
 * Push setting request holding four public int values, each 0 until assigned. The sample in the
 * class comment shows every value at 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserPushSettingRequest extends BaseRequestParams {

    /**
     * turnPushNotification : 0
     * systemNotification : 0
     * signReminder : 0
     * workUpdateReminder : 0
     */

    public int turnPushNotification;
    public int systemNotification;
    public int signReminder;
    public int workUpdateReminder;

}
