package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserPersonalHomeHeadBean implements Serializable {

    /**
     * userId : string
     * userName : string
     * headimgurl : string
     * identity : integer
     * fansNum : integer
     * followNum : integer
     * isFeedBack : integer
     * personalDes : string
     * backgroundUrl : string
     * isApprove : 1
     * userAccountInfoBean : {"bookCoin":0,"voucher":0}
     */

    public String userId;
    public int vipRank;
    public String userName;
    public String headimgurl;
    public int identity;
    public int fansNum;
    public int followNum;
    /**
     * isFeedBack, isShow, loginType and isPay are boxed Integers, so they stay null when absent;
     * check for null before unboxing.
     */
    public Integer isFeedBack;
    public String personalDes;
    public String backgroundUrl;
    public int isApprove;
    public int totalCoinReward;
    public String premiumDueTime;
    /**
     * Nested account totals; null when the data has none.
     */
    public UserAccountInfoBean userAccountInfoBean;
    public Integer isShow;
    public Integer loginType;
    public Integer isPay;


}
