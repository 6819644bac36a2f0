/*
 * Serializable wallet-history record. money and totalFee are Strings, so amounts keep their text
 * form, and businessType and vipType are boxed and may be null.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserWalletRecordBean implements Serializable {


    /**
     * coin : 119
     * createTime : 2020-06-24 10:30:00
     * giveCoin : 10
     * giveNum : 1
     * money : 0.00
     * propName : 周卡
     * totalFee : string
     * totalValue : 0
     * type : 1
     */


    public Integer businessType;
    public int coin;
    public String createTime;
    public int giveCoin;
    public int giveNum;
    public String money;
    public String propName;
    public String totalFee;
    public int totalValue;
    public int type;
    public int vipMonth;
    public Integer vipType;

}
