package com.garvebex.read.book.cafe.novel.commonlib.network;

/**
 * 功能描述：公用网络请求的配置
 */
public interface Environment {
    // 账号登录
    int HTTP_ACCOUNT_LOGIN = 10001;

    // ---------------------------通用
    // 判断是否有新版本
    int API_MAIN_CHECK_NEW_VERSION = 30004;
    // 搜索热词
    int API_SEARCH_HOT_KEY = 30003;

    // 用户协议
    String WEB_URL_YHXY = ServerEndpoint.url("/web/items.html");
    // 隐私政策
    String WEB_URL_YSZC = ServerEndpoint.url("/web/privacy.html");
    // -------------------------------------------------------------- 书城模块接口
    // 书城栏目列表
    int BOOK_STORE_TAB_LIST_CODE = 300001;
    // 书城 排行栏  分类标签栏目
    int BOOK_STORE_SORT_LIST_CODE = 300002;
    // 栏目模块分类列表
    int CATEGORY_BOOKLIST_CODE = 300003;
    // 栏目列表 特殊model使用
    int SPECIAL_CATEGORY_BOOKLIST_CODE = 300004;
    // 首页模块栏目列表
    int BOOK_STORE_MODULES_LIST_CODE = 300006;
    //首页模块
    int HOME_MODULES_CODE = 300007;
    // 图片上传
    int MAIN_IMAGE_UPLOAD = 1003;
    // 用户头像更新
    int USER_HEAD_UPLOAD = 5035;
    // 更新用户资料
    int USER_PERSONAL_INFO = 5034;

    // 书架模块接口
    // 删除书架里 某一本书
    int USER_BOOK_SHELF_DEL = 5004;
    // 书架
    int USER_BOOK_SHELF = 5002;
    // 上传书架自定义背景
    int SHELF_BG_UPLOAD_CODE = 6005;
    // 修改书架头部背景
    int SHELF_TOP_BG_CODE = 6006;
    // 修改书架使用书籍自定义名称
    int SHELF_UPDATE_BOOK_NAME_CODE = 6003;
    //更新阅读位置
    int SHELF_UPDATE_BOOK_RECORD_CODE = 6004;

    // 本地加入书架
    int SHELF_LOCAL_BOOK_ADD_CODE = 6001;
    // 本地书籍删除
    int SHELF_LOCAL_BOOK_DEL_CODE = 6002;

    // 我的模块
    // 账户流水记录
    int USER_WALLET_RECORD = 5006;
    // 阅读记录
    int USER_READ_RECORD_LIST = 5003;
    // 付费记录
    int USER_PAY_RECORD_BOOK_LIST = 5005;
    // 查看我的消息
    int USER_MY_MESSAGE = 5020;
    // 获取绑定信息
    int USER_BIND_INFO = 5053;
    // 删除绑定
    int USER_UNBIND_INFO = 5056;

    // 登出
    int USER_LOGINOUT = 5047;

    // 更改昵称
    int USER_UPDATE_NAME = 5036;
    // 验证角色
    int USER_CHECK = 5045;
    // 提交用户 device token
    int UPLOAD_DEVICE_TOKEN = 5048;

    // 查看账户信息
    int MAIN_USER_ACCOUNT_INFO = 1005;
    // 修改阅读偏好
    int USER_UPDATE_HOBBY = 5011;
    // 获取充值列表
    int USER_ACCOUNT_CHARGE = 5008;

    // 查看阅读偏好
    int USER_READ_HOBBY = 5009;

    // 提交新用户兴趣标签列表
    int USER_SELECT_NEW_USER_POWER_CODE = 1021;

    // 修改背景图
    int USER_BG_UPLOAD = 5037;

    // 查看用户信息
    int SIMPLE_USER_INFO = 1024;

    // 查看指定用户名查看用户信息
    int USER_INFO_BYNAME = 5032;

    // 用户信息
    int USER_INFO = 5001;
    // 删除全部阅读记录
    int USER_READ_RECORD_DEL_ALL = 5014;
    // 单个删除
    int USER_READ_RECORD_DEL_ONE = 5013;

    // 根据bookID查询 BookID章节集合
    int API_GET_ALL_CHAPTER = 800026;


    // 通过关键字查询所有相关的小说列表
    int API_SEARCH_KEY      = 800025;
    /**
     * Seven digits, unlike the six-digit API_SEARCH_KEY (800025) above. Keep new codes distinct
     * from existing ones.
     */
    int API_SEARCH_TYPE_KEY_FICTION = 8000246;


    //报告安卓安装来源
    int report_android_install_source = 80001;
    // ---------------------------------个人中心模块
    // 意见反馈
    int USER_ADD_FEEDBACK = 5025;
    // 余额明细
    int USER_BALANCE_DETAILS = 5027;
    // 创建订单
    int USER_CREATE_ORDER = 5030;
    // 更新用户信息
    int USER_UPDATE_INFO = 5028;
    // 删除阅读记录
    int USER_READ_RECORD_DEL = 5012;
    // 统计用户消费记录 分页查询 消费记录
    int USER_CONSUME_RECORD = 5039;
    // 打赏记录
    int USER_REWARD_RECORD = 5040;
    // 反馈列表
    int USER_FEEDBACKLIST = 5038;
    //书籍详情
    int HTTP_GET_BOOK_DETAIL = 800017;
    //完结推荐信息
    int HTTP_BOOK_FINISH_RECOMMAND = 800018;
    //该书是否被收藏
    int HTTP_BOOK_SUBSCRIBE = 800019;
    //获取最新活动信息
    int HTTP_GET_ACTIVITY_INFO = 800020;
    // 判断小说是否加入书架
    int HTTP_GET_ADD_BOOK_CASE = 800021;
    // 随机活动
    int HTTP_GET_RANDOM_ACTIVITY = 800022;
    // 获取充值列表
    int HTTP_GET_RECHARGE_LIST = 800023;
    // 图片上传
    int HTTP_GET_IMAGE_UPLOAD = 800024;
    // 购买章节
    int USER_PAY_BOOKS = 5010;
    // 阅读详情
    int HTTP_READER_DETAIL = 60004;
    // 盲盒详情
    int HTTP_READER_BLIND_BOX_INFO = 60005;
    // 根据书籍获取该书对应的推荐信息
    int HTTP_READER_BOOKINDEPENDENTRECOMMEND = 700003;
    // 阅读偏好推荐
    int HTTP_BOOK_RECOMMEND_PREFERENCEINFO = 80027;
    // 获取全部分类
    int HTTP_CATEGORY_LIST = 70001;
    // 用户设置
    int HTTP_USER_SETTINGS = 70002;
    // Google支付通知后端接口
    int USER_GOOGLE_PAY_NOTIFY = 5085;
    // PayPal 支付通知后端接口
    int USER_PAYPAL_NOTIFY = 5084;
    // 同步用户周期订单
    int USER_CYCLE_ORDER = 5078;
    // 会员限时优惠
    int MEMBER_LIMIT_DISCOUNTS = 5080;
    // 分页一页展示数量
    int PAGE_SIZE = 10;
    // 完结推荐 最近阅读的书
    int READER_LAST_RECOMMEND_BOOK = 6007;
    // 章节推荐
    int USER_CHAPTER_GETASSIGNOPENRECOMMEND_KEY = 5067;
    // 签到信息
    int API_USER_SIGNIN_INFO_KEY  = 8000250;
    // 补签
    int API_USER_MENDUSERSIGN = 8000251;
    // 签到
    int API_USER_ADDUSERSIGN      = 8000252;
    // 签到奖励接口
    int API_USER_GETUSERSIGNAWARD_KEY = 8000253;
    // 签到阅读奖励
    int API_USER_SIGN_IN_READ_REWARD = 8000256;
    // 领取签到阅读奖励
    int API_USER_SIGN_IN_READ_REWARD_RECEIVE = 8000257;
    //签到角标检查
    int USER_CHECK_SIGN = 6015;
    // 删除阅读记录
    String API_USER_READ_RECORD_DEL = "userInfo/deleteUserReadRecord";
    // 阅读记录
    int USER_READ_RECORD_LATELY_LIST = 5076;
    // 首充
    int USER_FIRST_CHARGE = 6011;
    // 礼包
    int USER_GIFT_BAG = 6009;
    // 领取礼包
    int USER_GET_GIFT_BAG = 6010;
    // 阅读时长
    int USER_READ_TIME = 6012;
    // 每日阅读时长
    int USER_READ_TIME_EVERYDAY = 6014;
    // 阅读时长配置
    int USER_READ_TIME_CONFIG = 6013;
    // 消息置为已读
    int USER_MESSAGE_CHANGEREAD = 5069;
    // 查询是否有未读通知
    int USER_MESSAGE_ISREAD = 5068;
    // 未读消息
    int USER_MESSAGE_NOTREAD = 5070;
    // 检查server端的app配置
    int USER_SERVER_APP_CONFIG = 5071;
    // 用户签到信息
    int USER_SIGN_INFO =  5075;
    // 剩余阅读时长货币
    int USER_SURPLUS_READ_TIME_CURRENCY = 6008;
}
