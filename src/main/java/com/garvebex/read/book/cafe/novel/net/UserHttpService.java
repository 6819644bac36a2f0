/*
 * Declares the Retrofit POST endpoints for user-related calls: account and profile data, bookshelf
 * and reading records, wallet and order records, messages, feedback, uploads, settings, version
 * checks and reports. Each method sends its request object as the @Body, or a list of multipart
 * parts for the three @Multipart uploads, and returns the server's reply wrapped in HttpResult.
 * Paths are relative and resolved against the base URL of the Retrofit instance that builds the
 * implementation. Most methods return a Flowable; getCreateOrder, getUserGiftBagForAnother and
 * getUserGetGiftBag return an Observable. None of them sends anything until the returned stream is
 * subscribed.
 */
package com.garvebex.read.book.cafe.novel.net;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.AndroidInstallSourceRequest;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.CrashLogRequest;
import com.garvebex.read.book.cafe.novel.bean.request.PushMsgFeedbackRequest;
import com.garvebex.read.book.cafe.novel.bean.request.ReadMikeRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.SetUserMsgReadedRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserAddFeedBackRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserBodyRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserCreateOrderRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserFeedbackListRequestVo;
import com.garvebex.read.book.cafe.novel.bean.request.UserLoginOutRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserReadTimeRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserSettings;
import com.garvebex.read.book.cafe.novel.bean.request.UserUpdateDeviceTokenRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserUpdateInfoRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserWalletRecordRequestBean;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.category.AllCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.BookInfo;
import com.garvebex.read.book.cafe.novel.resources.main.CheckNewVersionBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountOrderInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserBindInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserCheckInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserCoinAndVipRechargeBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserConsumeRecord;
import com.garvebex.read.book.cafe.novel.resources.user.UserCountdownPreferentialBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserGiftBagResultBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyFeedBackBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyMessageBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalHomeHeadBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserReadRecordBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserRewardDetailsBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserSignInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserSurplusReadTimeBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserWalletRecordBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 类名:用户state服务层
 *
 */
public interface UserHttpService extends Serializable{
    /**
     * 登录绑定信息
     */
    @POST("170")
    Flowable<HttpResult<UserBindInfoBean>> getUserBindInfo(@Body BaseRequestParams params);

    /**
     * 获取用户个人信息
     */
    @POST("128")
    Flowable<HttpResult<UserPersonalInfoBean>> getUserPersonalInfo(@Body BaseRequestParams params);

    /**
     * 解绑登录信息接口
     */
    @POST("283")
    Flowable<HttpResult<Object>> unbindInfo(@Body UserLoginOutRequest params);

    /**
     * 上报阅读时长
     */
    @POST("184")
    Flowable<HttpResult<Integer>> reportUserReadTime(@Body UserReadTimeRequest request);

    /**
     * 获取账户信息接口
     */
    @POST("104")
    Flowable<HttpResult<UserAccountInfoBean>> getUserAccountInfo(@Body BaseRequestParams params);

    /**
     * 获取书架数据
     */
    @POST("244")
    Flowable<HttpResult<List<UserBookShelfBean>>> getUserBookShelf(@Body UserBodyRequest request);

    /**
     * 书架删除数据接口
     */
    @POST("228")
    Flowable<HttpResult<Object>> bookShelfDel(@Body UserBodyRequest request);

    /**
     * 充值记录列表
     */
    @POST("197")
    Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> getRechargeRecordList(@Body UserWalletRecordRequestBean request);

    /**
     * 打赏记录列表
     */
    @POST("188")
    Flowable<HttpResult<MainListDataBean<UserRewardDetailsBean>>> getRewardRecordList(@Body UserWalletRecordRequestBean request);

    /**
     * 消费记录列表
     */
    @POST("111")
    Flowable<HttpResult<MainListDataBean<UserConsumeRecord>>> getConsumeRecordList(@Body UserWalletRecordRequestBean request);

    /**
     * 创建支付中心的订单
     */
    @POST("266")
    Flowable<HttpResult<UserAccountOrderInfoBean>> createOrder(@Body UserCreateOrderRequest request);

    /**
     * Posts to the same path and takes the same body as createOrder, but returns an Observable
     * instead of a Flowable. Callers that chain the order creation into Observable operators can
     * use this form without converting types. Both methods give the same HttpResult of
     * UserAccountOrderInfoBean. Changing the path or body of one without the other makes them send
     * different requests.
     */
    @POST("266")
    Observable<HttpResult<UserAccountOrderInfoBean>> getCreateOrder(@Body UserCreateOrderRequest request);

    /**
     * 校验google订单接口
     */
    @POST("194")
    Flowable<HttpResult<UserCrashBean>> verifyGoogleOrder(@Body UserVerifyGoogleOrderRequest request);

    /**
     * 修改消息阅读状态为已读
     */
    @POST("313")
    Flowable<HttpResult<Object>> usermessage_setReadState(@Body SetUserMsgReadedRequest request);

    /**
     * 修改消息阅读状态
     */
    @POST("214")
    Flowable<HttpResult<Object>> changeMessageRead(@Body UserWalletRecordRequestBean request);

    /**
     * 消息推送-反馈接口
     */
    @POST("292")
    Flowable<HttpResult<Object>> usermessage_pushfeedback(@Body PushMsgFeedbackRequest request);

    /**
     * 阅读记录删除数据接口
     */
    @POST("142")
    Flowable<HttpResult<Object>> readRecordfDel(@Body UserBodyRequest request);

    /**
     * 头像上传
     */
    @Multipart
    @POST("250")
    Flowable<HttpResult<String>> userHeadUpload(@Part List<MultipartBody.Part> parts);

    /**
     * 图片上传(反馈)
     */
    @Multipart
    @POST("118")
    Flowable<HttpResult<Object>> imageUpload(@Part List<MultipartBody.Part> parts);

    /**
     * 主页背景上传
     */
    @Multipart
    @POST("124")
    Flowable<HttpResult<String>> userHomeBgUpload(@Part List<MultipartBody.Part> parts);


    /**
     * 更新用户信息
     */
    @POST("285")
    Flowable<HttpResult<Object>> updateUserInfo(@Body UserUpdateInfoRequest request);

    /**
     * 设备ID推送
     */
    @POST("290")
    Flowable<HttpResult<Object>> updateDeviceToken(@Body UserUpdateDeviceTokenRequest request);

    /**
     * 更改用户名
     */
    @POST("176")
    Flowable<HttpResult<String>> updateUserName(@Body UserUpdateInfoRequest request);

    /**
     * 充值页获取充值金额配置数据
     */
    @POST("254")
    Flowable<HttpResult<UserCoinAndVipRechargeBean>> getAccountChargeList(@Body BaseRequestParams params);

    /**
     * 获取我的信息列表
     */
    @POST("312")
    Flowable<HttpResult<List<UserMyMessageBean>>> getMyMessageList(@Body BaseRequestParams params);

    /**
     * 获取个人主页信息
     */
    @POST("158")
    Flowable<HttpResult<UserPersonalHomeHeadBean>> getUserInfo(@Body UserBodyRequest request);

    /**
     * 提交反馈
     */
    @POST("234")
    Flowable<HttpResult<UserMyFeedBackBean>> addFeedBack(@Body UserAddFeedBackRequest userBodyRequest);

    /**
     * 获取阅读记录列表
     */
    @POST("138")
    Flowable<HttpResult<MainListDataBean<UserReadRecordBean>>> getUserReadRecordList(@Body UserBodyRequest request);

    /**
     * 获取支持在线阅读的图书，以及最后阅读章节对应的推荐书籍
     */
    @POST("reader/bookLastRecommend")
    Flowable<HttpResult<List<BookInfo>>> getLastChapterBookRecommend(@Body ReadMikeRequestBean request);

    /**
     * 获取商城分类列表数据
     */
    @POST("215")
    Flowable<HttpResult<AllCategoryBean>> getAllCategory(@Body BaseRequestParams params);

    /**
     * 获取已购书籍列表接口
     */
    @POST("305")
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> getUserPayBookRecord(@Body UserBodyRequest request);

    /**
     * 签到信息接口
     */
    @POST("143")
    Flowable<HttpResult<UserSignInfoBean>> getUserSignInfo(@Body BaseRequestParams params);

    /**
     * 获取用户检查信息
     */
    @POST("208")
    Flowable<HttpResult<UserCheckInfoBean>> getUserCheck(@Body BaseRequestParams params);

    /**
     * 查看当前是否签到
     */
    @POST("242")
    Flowable<HttpResult<String>> getUserCheckWhetherSign(@Body BaseRequestParams params);


    /**
     * 检查新版本
     */
    @POST("107")
    Flowable<HttpResult<CheckNewVersionBean>> getNewsAppVersion(@Body BaseRequestParams params);

    /**
     * 获取反馈列表
     */
    @POST("304")
    Flowable<HttpResult<List<UserMyFeedBackBean>>> getFeedBackList(@Body UserFeedbackListRequestVo request);

    /**
     * 提交用户设置，返回设置状态
     */
    @POST("294")
    Flowable<HttpResult<Map<String, Integer>>> userSettings(@Body UserSettings body);

    /**
     * 获取剩余阅读时长
     */
    @POST("219")
    Flowable<HttpResult<UserSurplusReadTimeBean>> getUserSurplusCurrency(@Body UserReadTimeRequest request);

    /**
     * 阅读记录删除所有数据接口
     */
    @POST("306")
    Flowable<HttpResult<Object>> readRecordDeleteAll(@Body BaseRequestParams params);

    /**
     * 礼包赠送记录查询
     */
    @POST("201")
    Observable<HttpResult<UserGiftBagResultBean>> getUserGiftBagForAnother(@Body BaseRequestParams params);

    /**
     * Sends only the base parameters and returns the reply as an Observable of HttpResult holding
     * a String, like the neighbouring gift-bag query. As with every method here, the request is
     * made only when the Observable is subscribed.
     */
    @POST("275")
    Observable<HttpResult<String>> getUserGetGiftBag(@Body BaseRequestParams params);

    /**
     * 续费倒计时优惠
     */
    @POST("252")
    Flowable<HttpResult<UserCountdownPreferentialBean>> getCountdown(@Body BaseRequestParams params);

    /**
     * 获取用户首次充值状态
     */
    @POST("268")
    Flowable<HttpResult<FirstChargeBean>> getUserFirstCharge(@Body BaseRequestParams params);


    /**
     * 统计每日阅读时长
     */
    @POST("256")
    Flowable<HttpResult<String>> getUserReadTimeEveryday(@Body BaseRequestParams params);

    /**
     * 上报android渠道
     */
    @POST("309")
    Flowable<HttpResult<String>> report_android_install_source(@Body AndroidInstallSourceRequest params);

    /**
     * 崩溃日志
     */
    @POST("298")
    Flowable<HttpResult<Object>> reportCrashLog(@Body CrashLogRequest params);
}
