/*
 * Serializable sign-in result holding a day count, a reward amount and a headimgurl string.
 */
package com.garvebex.read.book.cafe.novel.resources.libraries.signin;

import java.io.Serializable;

public class UserAddUserSignBean implements Serializable{

    public int signDayNum;
    public int rewardNum;
    public String headimgurl;


}
