/*
 * Holds a user's voucher and coin balances, the VIP type and the count of sign-in cards, each
 * starting at zero until filled.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserAccountInfoBean implements Serializable {

    /**
     * 用户文券账户余额
     */
    public int archBalance = 0;
    /**
     * 用户虚拟币账户余额
     */
    public int coinBalance = 0;
    /**
     * vip类型
     */
    public int vipType = 0;
    /**
     * 签到卡
     */
    public int signCard=0;

}
