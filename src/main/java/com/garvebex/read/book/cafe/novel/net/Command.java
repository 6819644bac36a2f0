/*
 * Central table of the relative paths that the Retrofit service interfaces use as @POST values.
 * For example, BookService.getChapterCount posts to reader_chapterCount, which is "173". Each
 * constant is a three-digit string, and all but one are built as prefix plus digits. Constants are
 * grouped by feature under comment headers, not sorted by value, so finding which name owns a
 * given value means scanning the whole class.
 */
package com.garvebex.read.book.cafe.novel.net;

/**
 * 命令字
 */

public class Command {

    private static final String prefix = "";

    /**
     * <-------- 用户模块 ---------->
     **/

    /** 其他-查询版本 */
    public static final String version_getNewsAppVersion = prefix + "107";

    /** 获取用户余额相关 */
    public static final String userAccount_getUserAccountInfo = prefix + "104";

    /** 阅读/下载活动获取总金额和状态 */
    public static final String userActivities_getActivityAmount = prefix + "265";

    /** 批量获得书籍的收藏状态 */
    public static final String userActivities_getConllectionStatus = prefix + "108";

    /** 用户查询反馈列表 */
    public static final String userFeedBack_feedbackList = prefix + "149";

    /** 用户中心-个人资料相关 */
    public static final String userInfo_getPersonalData = prefix + "128";

    /** 获取用户信息 */
    public static final String userInfo_getUserInfo = prefix + "158";

    /** 我的粉丝部分 */
    public static final String userInfo_fanslist = prefix + "133";

    /** 删除用户阅读记录 */
    public static final String userInfo_deleteUserReadRecord = prefix + "142";

    /** 查询用户的阅读记录 */
    public static final String userInfo_getUserReadRecord = prefix + "138";  

    /**
     * Referenced by ReadBookHttpService.reader_bookLastRecommend, which
     * ReadBookHttpClient.reader_bookLastRecommend calls with a caller-built request bean.
     */
    public static final String reader_bookLastRecommend = prefix + "139";  //获取最近看完的一本书的推荐

    /** 用户意见反馈 */
    public static final String wideclick_feedback = prefix + "140";

    /** 书籍评论列表 */
    public static final String bookcomment_list = prefix + "141";

    /** 签到 */
    public static final String sign_getUserSignEsay = prefix + "143";

    /** 更新作者信息 */
    public static final String userInfo_updateAuthorInfo = prefix + "144";

    /** 更新未读消息 */
    public static final String usermessage_updateUnreadMessage = prefix + "214";

    /** 查询作者信息 */
    public static final String userInfo_getAuthorInfo = prefix + "212";

    /** 反馈列表(V2) */
    public static final String userFeedBack_feedbackListV2 = prefix + "304";

    /**
     * Retrofit resolves each of these strings against the base URL of the client that built the
     * service, so the value alone decides which endpoint a method reaches.
     */
    public static final String userInfo_easy = prefix + "230";

    /** 检查用户名 */
    public static final String userInfo_checkUserName = prefix + "236";

    /** 意见反馈 */
    public static final String userFeedBack_sendFeedBack = prefix + "234";

    /** 书籍独立推荐 */
    public static final String reader_bookIndependentRecommend = prefix + "235";

    /** 添加关注 */
    public static final String userInfo_addfollow = prefix + "209";

    /** 获取用户付费书籍记录 */
    public static final String userInfo_getUserPayBookRecord = prefix + "305";

    /** 删除用户全部阅读记录 */
    public static final String userInfo_deleteUserAllReadRecord = prefix + "306";

    /** 图片上传 */
    public static final String image_imagesUpload = prefix + "118";

    /** 【阅读器核心模块】获取书籍章节数量 */
    public static final String reader_chapterCount = prefix + "173";

    /** 【阅读器核心模块】获取章节总目录(正文) */
    public static final String reader_getAllSimpleChapter = prefix + "296";

    /** 【阅读器核心模块】章节内容 */
    public static final String reader_chapterContent = prefix + "185";

    /** 【阅读器核心模块】保存阅读进度 */
    public static final String reader_saveUserBookRead = prefix + "129";

    /** 【阅读器核心模块】添加书籍到书架 */
    public static final String reader_addBookCase= prefix + "122";

    /** 我的书架 */
    public static final String reader_myBookshelf = prefix + "244";

    /** 书籍详情 */
    public static final String bookInfo_bookDetails = prefix + "237";

    /**
     * Declared apart from the other localBook_ constants further down. Sections are only visual
     * grouping, and where a constant is declared has no effect on its value.
     */
    public static final String localBook_addBook = prefix + "280";

    /**
     * <-------- 阅读器核心模块 ---------->
     **/

    public static final String reader_addReadBookCase = prefix + "260";


    /**
     * (sort)加载书城 书籍分类接口
     */
    public static final String bookCategory_oneLevel = prefix + "130";

    /**
     * (sort)加载书城 书籍 二级分类接口
     */
    public static final String bookCategory_towLevel = prefix + "227";

    /**
     * (sort)精选-加载特色分类书籍列表
     */
    public static final String bookCategory_specialCategoryBookList = prefix + "300";

    /** (sort)加载二级(分类)书籍列表接口 */
    public static final String bookCategory_categoryList = prefix + "215";

    //新版类型书籍列表
    public static final String bookCategory_categoryBookList = "172";

    /**
     * 书籍详情页-h5页面
     */
    public static final String bookInfo_bookDetailsH5 = prefix + "253";

    /**
     * 评论书籍列表
     */
    public static final String  bookcomment_commentBooklists= prefix + "216";
    
    /**
     * These usermessage_ entries and usermessage_getLastTopN at the end of the class share only a
     * name prefix; each is an independent path string.
     */
    public static final String usermessage_push_device_info = prefix + "290";
    
    public static final String usermessage_pushfeedback = prefix + "292";

    public static final String  usermessage_getMessageList = prefix + "177";
    
    public static final String usermessage_getNotReadMessage = prefix + "180"; 
    
    public static final String usermessage_isReadMessage= prefix + "270";
  
    public static final String usermessage_setReadState= prefix + "313";

    /**  新版用户模块 */

    /** 检测账号是否已注册 */
    public static final String  user_check = prefix + "208";

    /** 删除用户账号 */
    public static final String user_removeUser = prefix + "225";

    /** 版本更新-appid */
    public static final String appVersionIos_getLastVersion = prefix + "226";

    /** 用户注册 */
    public static final String user_register = prefix + "271";

    /** 获取用户账号信息 */
    public static final String userSettings_getUserAccountNumberInfo = prefix + "170";

    /** 第三方登陆管理 */
    public static final String user_3rd_login = prefix + "289";

    /** 意见反馈 */
    public static final String toppage_feedback = prefix + "204";

    /**
     * <---------- 余额兑换 ------>
     **/
    /** 余额提现 */
    public static final String userAccount_userRmbExtract = prefix + "164";

    /**
     * <---------- 书籍 ProductModule------>
     **/
    public static final String bookInfo_addBookLike = prefix + "112";
    


    /**
     * 服务端App配置
     */
    public static final String appConfig_serverAppConfig = prefix + "207";

    /**
     * 书籍首页排行推荐栏目
     */
    public static final String recommendModule_tabModule = prefix + "190";
    /***
     * 排行榜 排行榜类型列表
     */
    public static final String recommendModule_rankingName = prefix + "264";

    /***
     * 推荐栏目-更多
     */
    public static final String recommendModule_page = prefix + "117";

    /**
     * 精选 标签模块-全部
     */
    public static final String recommendModule_exclusive = prefix + "168";


    /**
     * 书籍详情页： 阅读器的书籍信息
     */
    public static final String reader_bookRead = prefix + "263";


    /**
     * 提交订单
     */
    public static final String payment_createOrder = prefix + "266";

    /**
     * 书籍更新订阅操作
     */
    public static final String book_update_subscribe = prefix + "301";

    /**
     * 根据id获取作者信息
     */
    public static final String bookInfo_getAuthorInfoById = prefix + "181";

    /**
     * 获取活动信息
     */
    public static final String activity_info = prefix + "302";

    /**
     * 获取随机活动
     */
    public static final String activity_info_random = prefix + "303";


    /**
     * <------ 书城新版接口  ---------->
     */
    /** 书城 获取推荐模块首页 */
    public static final String recommendModule_home = prefix + "299";



    /**
     * The values in this class lie between "102" and "313". A new path should be checked against
     * the existing ones, because two names with the same string would send requests to the same
     * endpoint.
     */
    public static final String book_flash_recommend = prefix + "293";


    /**
     * 用户设置
     */
    public static final String user_settings = prefix + "294";

    /**
     * 上传崩溃日志
     */
    public static final String report_crashLog = prefix + "298";

    /**
     * 内购回调接口 /callback/applepay/subscribe
     */
    public static final String callback_applepay_subscribe = prefix + "291";



    /**
     * <------ 书城多tab新接口   ------>
     */
    /**
     * 书城tab管理列表
     * @desc 获取书城的tab、标签
     */
    public static final String  tab_getTabList = prefix + "251";


    /**
     * <------ 书巢 ------>
     */
    public static final String booknest_contentShare = prefix + "272";

    /**
     * Within this section the entries are ordered by name, not by value: getAssignBanners "258"
     * comes before getAssignOpenRecommend "282" and getHotBookList "245".
     */
    public static final String booknest_getAssignBanners = prefix + "258";

    public static final String booknest_getAssignOpenRecommend = prefix + "282";

    public static final String booknest_getHotBookList = prefix + "245";

    public static final String booknest_getUserLikeBook = prefix + "121";


    /**
     * <------ 书架背景 ------>
     */
    public static final String bookrack_bookRackBackground = prefix + "102";

    /**
     * Like every field in this class, this is a plain string that carries no link to its
     * neighbour; pairing bookrack_ paths happens only in whatever service interface declares them.
     */
    public static final String bookrack_updateBackground = prefix + "105";


    /**
     * <------ 作者写书 ------>
     */
    public static final String bookwriter_addBookInfo = prefix + "175";

    public static final String bookwriter_chapterCheckList = prefix + "134";

    public static final String bookwriter_findBookInfo = prefix + "202";

    public static final String bookwriter_getBookCheckList = prefix + "171";

    public static final String bookwriter_getBookProductionList = prefix + "182";

    public static final String bookwriter_getHotTags = prefix + "110";

    public static final String bookwriter_saveTags = prefix + "191";

    public static final String bookwriter_updateBookInfo = prefix + "196";


    /**
     * <------ 动态 ------>
     */
    public static final String dynamicInfo_addDynamicLike = prefix + "179";

    /**
     * The dynamicInfo_ values follow no numeric order (179, 218, 165, 150, …), so a value cannot
     * be inferred from its position and must be looked up by name.
     */
    public static final String dynamicInfo_delDynamicInfo = prefix + "218";

    public static final String dynamicInfo_dynamicAttentionList = prefix + "165";

    public static final String dynamicInfo_dynamicDetails = prefix + "150";

    public static final String dynamicInfo_dynamicDetailsH5 = prefix + "113";

    public static final String dynamicInfo_dynamicInfoList = prefix + "162";

    public static final String dynamicInfo_followList = prefix + "151";

    public static final String dynamicInfo_recommendList = prefix + "169";

    public static final String dynamicInfo_saveDynamicInfo = prefix + "273";


    /**
     * <------ 充值 / 打赏 / 收支 ------>
     */
    public static final String firstCharge_exclusive = prefix + "268";

    /**
     * The givereward_, incomeConsume_, recharge_ and withdrawal_ constants share this section
     * header, but their names carry no shared prefix; the header is the only thing grouping them.
     */
    public static final String givereward_getClassRewardCount = prefix + "206";

    public static final String givereward_getUserGiveReward = prefix + "178";

    public static final String incomeConsume_consume = prefix + "111";

    public static final String incomeConsume_getRechargeList = prefix + "197";

    public static final String incomeConsume_getUserBalanceDetails = prefix + "163";

    public static final String incomeConsume_getUserIncomeListByDate = prefix + "154";

    public static final String incomeConsume_income = prefix + "188";

    public static final String incomeConsume_incomePage = prefix + "222";

    public static final String recharge_coinDiscount = prefix + "174";

    public static final String recharge_getCoinAndVipRecharge = prefix + "254";

    public static final String withdrawal_configList = prefix + "193";


    /**
     * <------ 本地书籍 ------>
     */
    public static final String localBook_addReadCount = prefix + "239";

    public static final String localBook_bookAddressList = prefix + "211";

    public static final String localBook_bookList = prefix + "187";

    public static final String localBook_deleteBook = prefix + "160";

    public static final String localBook_updateBookName = prefix + "189";


    /**
     * <------ 支付 ------>
     */
    public static final String payment_createActivityOrder = prefix + "103";

    /**
     * payment_createOrder ("266") is declared earlier, among the book-details entries, not in this
     * payment section.
     */
    public static final String payment_getCountdown = prefix + "252";

    public static final String payment_googlePayNotify = prefix + "194";

    public static final String payment_iPayNotify = prefix + "217";

    public static final String payment_iPayOrder = prefix + "119";

    public static final String payment_randomOrder = prefix + "203";


    /**
     * <------ 阅读奖励 / 阅读时长 ------>
     */
    public static final String readReward_list = prefix + "220";

    /**
     * readReward_ and readTime_ constants share one section; each still maps to its own path, for
     * example readTime_endRead "159" and readTime_save "184".
     */
    public static final String readReward_receive = prefix + "210";

    public static final String readTime_endRead = prefix + "159";

    public static final String readTime_everyday = prefix + "256";

    public static final String readTime_readConfigIos = prefix + "166";

    public static final String readTime_save = prefix + "184";

    public static final String readTime_surplus = prefix + "219";


    /**
     * <------ 阅读器 书架 ------>
     */
    public static final String reader_delBookCase = prefix + "228";

    /**
     * Three bookshelf paths are spread through the class: reader_addBookCase "122" is used by
     * ReadBookHttpService.addReadBookCase, reader_addReadBookCase "260" is used by
     * BookService.addReadBookCase, and this reader_delBookCase "228" is declared here.
     */
    public static final String reader_findBookUpdate = prefix + "259";

    public static final String reader_findBookUpdateChapter = prefix + "147";

    /**
     * Filed in the reader bookshelf section although its name uses the userrack_ prefix.
     */
    public static final String userrack_isAddUserRack = prefix + "287";


    /** 上报安卓安装来源 */
    public static final String report_android_install_source = prefix + "309";


    /**
     * <------ 搜索 ------>
     */
    public static final String search_searchBookInfo = prefix + "269";

    /**
     * search_searchBookInfo "269", search_searchLevelTwo "261" and search_searchbook "116" are
     * separate paths even though their names overlap.
     */
    public static final String search_searchLevelTwo = prefix + "261";

    public static final String search_searchbook = prefix + "116";


    /**
     * <------ 签到 ------>
     */
    public static final String sign_addUserSign = prefix + "223";

    /**
     * sign_getUserSignEsay ("143") is declared near the top of the class, away from this sign_
     * section.
     */
    public static final String sign_checkUserWhetherSign = prefix + "242";

    public static final String sign_getUserSign = prefix + "109";

    public static final String sign_getUserSignAward = prefix + "224";

    public static final String sign_mendUserSign = prefix + "123";


    /**
     * <------ 用户活动 / 反馈 ------>
     */
    public static final String userActivities_changeInvoled = prefix + "221";

    public static final String userActivities_getUserReturn = prefix + "231";

    public static final String userFeedBack_readStateUpdate = prefix + "286";


    /**
     * <------ 用户信息 ------>
     */
    public static final String userInfo_getUserInfoByUsername = prefix + "274";

    /**
     * userInfo_ constants also appear in the first section (getUserInfo "158", getAuthorInfo
     * "212"). Callers reach both groups the same way, through Command.<name>.
     */
    public static final String userInfo_saveAuthorInfo = prefix + "125";

    public static final String userInfo_unfollow = prefix + "205";

    public static final String userInfo_updateBackgroundImg = prefix + "124";

    public static final String userInfo_updateHeadImg = prefix + "250";

    public static final String userInfo_updateUser = prefix + "285";

    public static final String userInfo_updateUserName = prefix + "176";

    public static final String userInfo_userConduct = prefix + "262";


    /**
     * <------ 新手礼包 ------>
     */
    public static final String userNovice_getGiftBag = prefix + "275";

    /**
     * userNovice_getGiftBag "275" and userNovice_giftBag "201" differ by one word of the name but
     * are distinct paths.
     */
    public static final String userNovice_giftBag = prefix + "201";


    /**
     * <------ 用户设置 / 账号 ------>
     */
    public static final String userSettings_unbindUserInfo = prefix + "283";

    /**
     * user_sendEmailVoiceCode carries the user_ prefix of the user-module entries declared earlier
     * but is filed in the settings section.
     */
    public static final String userSettings_updateSwitchSettings = prefix + "255";

    public static final String user_sendEmailVoiceCode = prefix + "257";


    /** 获取最新的若干条消息 */
    public static final String usermessage_getLastTopN = prefix + "312";

}
