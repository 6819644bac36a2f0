/*
 * String constants naming analytics events. Every value is identical to its constant name, so
 * renaming a constant changes nothing reported unless the value is edited too.
 * EventReportManager.reportPay picks four of them as EventVo event names, and the stored name
 * travels unchanged into the event table and the upload.
 */
package com.garvebex.read.book.cafe.novel.statistic;

/**
 * 事件定义
 */

public interface EventDefine {

    /**
     * Names mix CamelCase and snake_case, as in rating_7 and rating_set. The exact spelling is
     * what gets reported, so keep case and underscores when matching these names elsewhere.
     */
    String LoginButton="LoginButton";

    String PromotionsButton="PromotionsButton";

    String rating_7="rating_7";

    String rating_set="rating_set";

    String lunbo="lunbo";

    /**登录页面-打开登录**/
    String LoginClick="LoginClick";

    /**登录页面-登录成功**/
    String LoginSuccess="LoginSuccess";
    /**登录页面-登录失败**/
    String LoginFail="LoginFail";

    /** 读者首页进入事件 */
    String HomePage="HomePage";
    /**
     * 用户首页 最近阅读提示进入阅读点击事件
     * **/
    String HomeLastReadTip="HomeLastReadTip";

    /**  题材筛选页 */
    String GenresPage="GenresPage";
    /**  题材筛页 来看子页点击事件 */
    String GenresClick="GenresClick";

    /** 书库进入事件 */
    String LibraryPage="LibraryPage";
    /** 书库左侧菜单点击事件 */
    String LibraryClickHistory="LibraryClickHistory";
    /**
     * More library-menu click names alongside LibraryClickHistory, again with values equal to
     * their names.
     */
    String LibraryClickEdit="LibraryClickEdit";
    String LibraryClickBuyRecord="LibraryClickBuyRecord";

    /** 书库心愿单书记点击 */
    String LibraryReadingClick="LibraryReadingClick";
    /** 书库签到点击 */
    String LibraryCheckInClick="LibraryCheckInClick";
    /** 我的进入事件 */
    String MePage="MePage";

    /** 读者签到页 */
    String EarnRewardsPage="EarnRewardsPage";
    /** 阅读器内进入事件 */
    String ReadOn="ReadOn";

    /**
     * **阅读器界面，风格设置界面打开"购买后续章节”
     */
    String ReadBuyFitstChargePageOpen="ReadBuyFitstChargePageOpen";



    /** 阅读器点击内进入Click事件 */
    String ReadClick="ReadClick";
    /** 阅读器内退出事件 */
    String ReadExit="ReadExit";
    /** 阅读器点击加入书架事件 */
    String ReadAddLibrary="ReadAddLibrary";
    /** 阅读器点击从书架移除事件 */
    String ReadCancelLibrary="ReadCancelLibrary";

    /**
     * 打开 活动页面事件 参数{sourceName:活动来源,activityName:活动标题}
     */
    String ActivityPage="ActivityPage";

    /**
     * 3.通过活动页面chapterType=1，即按钮或段落标签唤起打开的充值弹窗,充值成功，参数{sourceName:活动来源,activityName:活动标题,goodsId: 商品id,price:金额}
     */
    String ActivityBuyCoinsSuccess="ActivityBuyCoinsSuccess";
    /**
     * 小图标点击事件 参数{sourceName:图标来源,activityName:活动标题}
     */
    String ActivityIconClick="ActivityIconClick";
    /**小图标关闭事件  参数{sourceName:图标来源,activityName:活动标题}
     */
    String ActivityIconClose="ActivityIconClose";
    /**封面图案点击事件  参数{sourceName:图标来源,activityName:活动标题}
     */
    String Promotions="Promotions";
    /**封面图案关闭点击事件  参数{sourceName:图标来源,activityName:活动标题}
     */
    String PromotionsClose="PromotionsClose";

    /**
     * 推送消息上报
     */
    String PushMessage="PushMessage";
    /**
     * 阅读奖励上报
     */
    String ReadingReward="ReadingReward";
    /** 搜索上报事件 */
    String Search="Search";
    /** 书籍详情上报事件 */
    String BookDetail="BookDetail";
    /** 开始阅读事件 */
    String Read="Read";
    /** 连续签到事件 */
    String ContinuousCheckIn="ContinuousCheckIn";
    /** 书签上报事件  */
    String Bookmark="Bookmark";
    /** 图标视频播放完成时上报 */
    String StartReading="StartReading";
    /** 开始参数 */
    String StartParam="StartParam";
    /** apsflyer */
    String Appsflyers="Appsflyers";

    /**
     * reportPay uses this pair for coin purchases, BuyCoinsSuccess when success is true and
     * BuyCoinsFail otherwise.
     */
    String BuyCoinsSuccess="BuyCoinsSuccess";
    String BuyCoinsFail="BuyCoinsFail";
    String ReadBuyCoinsFail="ReadBuyCoinsFail";
    String ReadBuyCoinsSuccess="ReadBuyCoinsSuccess";
    String ReadBuyClose="ReadBuyClose";
    /**
     * reportPay uses this pair whenever isCoin is false, chosen by the same success flag.
     */
    String BuyMemberSuccess="BuyMemberSuccess";
    String BuyMemberFail="BuyMemberFail";

    /**
     * Names for wallet, library add and cancel, and me-page entry points, again spelled exactly as
     * their values.
     */
    String WalletFitstChargePageOpen="WalletFitstChargePageOpen";
    String LibraryAdd="LibraryAdd";
    String LibraryAddFromBook="LibraryAddFromBook";
    String LibraryCancelFromBook="LibraryCancelFromBook";
    String LibraryAddFromRead="LibraryAddFromRead";
    String MeOpenRecharge="MeOpenRecharge";
    String MeOpenMember="MeOpenMember";
    String MeOpenOther="MeOpenOther";
    String MemberRestore="MemberRestore";

    /**
     * The two snake_case names for language-switch events.
     */
    String change_language="change_language";

    String change_language_icon="change_language_icon";
}
