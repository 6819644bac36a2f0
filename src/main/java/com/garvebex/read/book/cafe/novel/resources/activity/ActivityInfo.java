/*
 * Serializable description of one activity as the fields arrive, with no logic of its own. It
 * holds the activity's colour settings for its join button, text and payment page, its
 * description, banner and available times, the coin recharge options offered on the payment page
 * and the books the activity features.
 */
package com.garvebex.read.book.cafe.novel.resources.activity;

import com.garvebex.read.book.cafe.novel.resources.user.UserAccountChargeBean;

import java.io.Serializable;
import java.util.List;

public class ActivityInfo implements Serializable {

    public Integer id;
    public String name;
    public String bgColor; //参与按钮底色
    public String bookDescTextColor; // 书名&作者
    public String descriptionTextColor; // 活动描述文本
    public String payBgColor; // 支付页背景色
    public String payBorderColor; // 支付页边框色
    public String payPriceTextColor; // 支付页次数&查看详情
    public String payCornerBgColor; // 支付页 右上角背景色
    public String payCornerTextColor; // 支付页 右上角文字
    public String payCoinTextColor; // 支付页 倍率字体色
    public String payGiftTextColor;

    public String description;

    public String hwRatio;
    public String banner;
    /**
     * Boxed Integer, so it can be null when absent, unlike a primitive int field that would
     * default to 0.
     */
    public Integer availableTimes;
    public List<UserAccountChargeBean> coinRechargesList;
    public List<ActivityBookDto> books;

}
