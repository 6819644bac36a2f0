package com.garvebex.read.book.cafe.novel.resources.user;

import com.garvebex.read.book.cafe.novel.resources.type.LoginType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local user state. loginType starts at the id of LoginType.GUEST, voucherRatio at 1.0 and
 * readTimeInterval at 5 minutes. settings starts as an empty HashMap and is final, so add entries
 * to it instead of replacing it.
 */
public class UserInfo implements Serializable {

    public String userId = "";
    /**
     * token
     */
    public String token = "";
    /**
     * loginType等于1显示登陆页
     * {@link com.garvebex.read.book.cafe.novel.resources.type.LoginType }
     */
    public int loginType = LoginType.GUEST.getId();

    /**
     * 1=新用户，0=老用户
     */
    public int isNew = 0;
    /**
     * 毫秒时间戳，用于计算与系统时间的差值，以便可以显示正确的倒计时秒杀时间
     */
    public long timestamp = 0;
    /**
     * 充值活动档位券比率
     */
    public float voucherRatio = 1.0f;
    /**
     * 服务器输出系统启动至今的值
     */
    public long elapsedRealtime = 0;
    /**
     * 1：表示未登录可以支付 0 表示未登录不可以支付;
     */
    public boolean allowNoLoginPay = true;
    /**
     * 偏好ID：1：系统   2：仙侠  3：玄幻
     */
    public int preferenceId = 1;
    /**
     * 支持多语言的国家列表
     */
    public List<OpenedLanguageDto> openedLanguageList;
    /**
     * 用户阅读时长统计的频率   默认5 单位为分钟
     */
    public int readTimeInterval = 5;

    /**
     * 额外阅读分钟数
     */
    public int extraReadMinutes = 0;

    /**
     * 是否显示，发送反馈
     */
    public Boolean isSendFeedback;
    /**
     * 书城首页简介标签设置
     */
    public List<String> bookIntroFilterTags;

    /**
     * 头像地址
     */
    public String headurl;
    /**
     * 用户名，用户登入渠道
     */
    public String nickName;
    /**
     * 当前用户及用户业务投放标签和渠道
     */
    public String c;
    /**
     * 谷歌默认支付英语还是葡萄牙语
     */
    public Boolean enDefault2es;
    /**
     * The newest app version and its URL, as the user check gave them
     */
    public int newestVersion;
    public String newestVersionUrl;
    /**
     * 自定义设置
     */
    public final Map<String, Integer> settings = new HashMap<>();

}
