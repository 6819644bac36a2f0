/*
 * Serializable push-setting record where each reminder or notification switch is a plain int flag.
 * All fields are public and default to 0 or null.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserPushSettingInfoBean implements Serializable {


    /**
     * autoSubscribe : 0
     * readPageAlway : 0
     * signReminder : 0
     * systemNotification : 0
     * turnPushNotification : 0
     * workUpdateReminder : 0
     * id : 7
     */

    public int autoSubscribe;
    public int readPageAlway;
    public int signReminder;
    public int systemNotification;
    public int turnPushNotification;
    public int workUpdateReminder;
    public int id;
    /**
     * Unlike the numeric id, userId is a String.
     */
    public String userId;
}
