/*
 * Sends the app's user-side requests (account, bookshelf, reading history, wallet records,
 * payments, messages, uploads and reports) through UserHttpService and returns each answer to a
 * SubscriberListener. Most methods follow one path: build a request bean, get a Flowable from
 * getHttpService(UserHttpService.class), wrap the caller's listener in a MySubscriber with a
 * what-code, pass both to the inherited toSubscribe, then add the subscriber to the caller's
 * ListCompositeDisposable. reportCrashLog, verifyGoogleOrderRetry and usermessage_pushfeedback
 * skip the composite and subscribe on io scheduler threads themselves, using their own listeners
 * and a null context. State is shared through the static instance from getInstance, and through
 * UserAccountManager, which getUserAccountInfo and verifyGoogleOrderRetry update.
 */
package com.garvebex.read.book.cafe.novel.net;

import android.content.Context;
import android.util.Log;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.AndroidInstallSourceRequest;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.CrashLogRequest;
import com.garvebex.read.book.cafe.novel.bean.request.PushMsgFeedbackRequest;
import com.garvebex.read.book.cafe.novel.bean.request.RechageListRequest;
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
import com.garvebex.read.book.cafe.novel.commonlib.MySubscriber;
import com.garvebex.read.book.cafe.novel.commonlib.network.RequestManager;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.commonlib.utils.HttpImageUploadUtils;
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager;
import com.garvebex.read.book.cafe.novel.config.tool.CrashHandler;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.category.AllCategoryBean;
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
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyFeedBackBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyMessageBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalHomeHeadBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserReadRecordBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserRewardDetailsBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserSignInfoBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserSurplusReadTimeBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserWalletRecordBean;
import com.garvebex.read.book.cafe.novel.statistic.OrderRetryCallback;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * Binds the inherited RequestManager to UserHttpService, so the inherited getHttpService and
 * toSubscribe build and start each request. The class is also marked Serializable.
 */
public final class UserHttpClient extends RequestManager<UserHttpService> implements Serializable {
    private static final String TAG = "cafeno.UserHttpClient";

    /**
     * Shared instance handed out by getInstance; it stays null until the first call.
     */
    private static UserHttpClient userHttpClient;

    /**
     * Public, so callers can also build instances apart from the shared one.
     */
    public UserHttpClient() {
        // Calls the inherited getClient during construction, before any request method can run on
        // this instance.
        getClient();
    }

    /**
     * Gives no interceptor list to the inherited client setup. It returns null, not an empty list.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    /**
     * Builds the instance on the first call, holds it in the static field and returns that same
     * object on every later call.
     */
    public static UserHttpClient getInstance() {
        if (userHttpClient == null) {
            userHttpClient = new UserHttpClient();
        }
        return userHttpClient;
    }

    public void updateUserReadHobby(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType, String readHobby) {
        Log.e(TAG, "non implement");
    }

    /**
     * ID-5002获取书架信息
     */
    public void getUserBookShelf(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                 boolean loadType) {
        // A fresh UserBodyRequest with no fields set, so the bookshelf request carries only what
        // the bean holds by default.
        UserBodyRequest requestParams = new UserBodyRequest();
        Flowable<HttpResult<List<UserBookShelfBean>>> observable = getHttpService(UserHttpService.class).getUserBookShelf(requestParams);
        // The number passed to MySubscriber is this request's what-code (5002). The null is the
        // extra map, which this request does not use. loadType is forwarded unchanged.
        MySubscriber subscriber = new MySubscriber(listener, context,
                5002, null, loadType);
        // Hands the Flowable and subscriber to the inherited toSubscribe, which starts the
        // request.
        toSubscribe(observable, subscriber);
        // Adding the subscriber to the caller's composite means that disposing lcd also disposes
        // this request's subscriber, along with everything else in it.
        lcd.add(subscriber);
    }

    /**
     * ID-5003获取阅读记录
     */
    public void getUserReadRecordList(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                      boolean loadType, int pageNum, int pageSize) {
        // Paging values are copied unchecked. For example, pageNum 2 and pageSize 20 set exactly
        // those two fields.
        UserBodyRequest requestParams = new UserBodyRequest();
        requestParams.setPageNum(pageNum);
        requestParams.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<UserReadRecordBean>>> observable = getHttpService(UserHttpService.class).getUserReadRecordList(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5003, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5004书架多选删除
     */
    public void bookShelfDel(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                             boolean loadType, ArrayList<String> bookIds) {
        // The id list is placed in the request as given, so an empty or null list is passed on
        // unchanged.
        UserBodyRequest requestParams = new UserBodyRequest();
        requestParams.setBookIds(bookIds);

        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).bookShelfDel(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5004, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5005付费回购记录list
     */
    public void getUserPayBookRecord(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType,
                                     int pageNum, int pageSize) {
        // Same paging setup as getUserReadRecordList, but it calls a different service method and
        // uses what-code 5005.
        UserBodyRequest requestParams = new UserBodyRequest();
        requestParams.setPageNum(pageNum);
        requestParams.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> observable = getHttpService(UserHttpService.class).getUserPayBookRecord(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5005, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 充值记录分页列表
     */
    public void getRechargeRecordList(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                      boolean loadType, int pageNum) {
        // Only the page number is set. The page size is whatever UserWalletRecordRequestBean holds
        // by default.
        UserWalletRecordRequestBean bean = new UserWalletRecordRequestBean();
        bean.setPageNum(pageNum);

        Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> observable = getHttpService(UserHttpService.class).getRechargeRecordList(bean);
        // 5006 is the what-code for recharge records. getConsumeRecordList uses the same request
        // type with code 5039.
        MySubscriber subscriber = new MySubscriber(listener, context,
                5006, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 消费记录分页列表
     */
    public void getConsumeRecordList(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                      boolean loadType, int pageNum) {
        // Built the same way as the recharge list. It differs only in the service call and in
        // what-code 5039.
        UserWalletRecordRequestBean bean = new UserWalletRecordRequestBean();
        bean.setPageNum(pageNum);

        Flowable<HttpResult<MainListDataBean<UserConsumeRecord>>> observable = getHttpService(UserHttpService.class).getConsumeRecordList(bean);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5039, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 获取用户账户信息
     */
    public void getUserAccountInfo(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                   boolean loadType) {
        // A bare BaseRequestParams, because the account-info call takes no extra fields.
        BaseRequestParams requestParams = new BaseRequestParams();

        Flowable<HttpResult<UserAccountInfoBean>> observable = getHttpService(UserHttpService.class).getUserAccountInfo(requestParams);
        // Caller-facing subscriber with what-code 1005. A second subscriber, below, handles local
        // storage.
        MySubscriber subscriber = new MySubscriber(listener, context,
                1005, null, loadType);


        //将账户信息存入本地
         SubscriberListener accountListener = new SubscriberListener() {
            @Override
            public void onSuccessful(Object object, int whatCode, Map map) {
                // The cast relies on the success object being the UserAccountInfoBean typed by the
                // Flowable above.
                UserAccountInfoBean infoBean = (UserAccountInfoBean) object;
                // Stores the fetched account in UserAccountManager, so the local copy is refreshed
                // whenever this request succeeds.
                UserAccountManager.getInstance().setUserAccountInfo(infoBean);
            }

            // Failures are ignored here. The caller learns of them only through its own
            // subscriber.
            @Override
            public void onFail(String message, int whatCode, int code, Map map) {

            }
        };
        // Internal subscriber with no context, what-code 0, no extra map and loadType false.
        MySubscriber accountSubscriber = new MySubscriber<>(accountListener, context, 0, null, false);
        // The storing subscriber is attached first and the caller's second. Both are attached to
        // the same observable.
        toSubscribe(observable, accountSubscriber);
        toSubscribe(observable, subscriber);
        // Both subscribers go into lcd, so disposing the composite cancels the storing path as
        // well as the caller's.
        lcd.add(accountSubscriber);
        lcd.add(subscriber);
    }

    /**
     * 获取用户充值列表
     */
    public void getAccountChargeList(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                     boolean loadType, int fromPushMsg) {

        // Starts from the bean's defaults and sets only the push marker, and only when it is
        // given.
        RechageListRequest requestParams = new RechageListRequest();
        // Zero counts as absent. For example, fromPushMsg 0 leaves the field at its default, while
        // 3 copies 3 into it.
        if (fromPushMsg != 0) {
            requestParams.fromPushMsg = fromPushMsg;
        }
        Flowable<HttpResult<UserCoinAndVipRechargeBean>> observable = getHttpService(UserHttpService.class).getAccountChargeList(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5008, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5030创建订单
     */
    public void createOrder(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                            boolean loadType, UserCreateOrderRequest requestParams) {
        // The caller builds the order request in full. It is sent unchanged with what-code 5030.
        Flowable<HttpResult<UserAccountOrderInfoBean>> observable = getHttpService(UserHttpService.class).createOrder(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5030, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5025提交反馈
     */
    public void addFeedBack(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                            boolean loadType, UserAddFeedBackRequest requestParams) {
        // Extra map that carries the submitted request object, so it goes to MySubscriber together
        // with the response.
        Map<String, Object> map = new HashMap<>();
        // Stored under the key "params". It is the same object sent as the request body.
        map.put("params", requestParams);
        Flowable<HttpResult<UserMyFeedBackBean>> observable = getHttpService(UserHttpService.class).addFeedBack(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5025, map, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5012阅读记录多选删除
     */
    public void readRecordfDel(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                               boolean loadType, ArrayList<String> ids) {
        // Bulk delete. The ids are passed through as given, with no check for empty or duplicate
        // entries.
        UserBodyRequest requestParams = new UserBodyRequest();
        requestParams.setIds(ids);
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).readRecordfDel(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5012, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5013阅读记录单条删除
     */
    public void readRecordfDeleteOne(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                     boolean loadType, int id) {
        // Reuses the bulk-delete request and service call with a one-item list.
        UserBodyRequest requestParams = new UserBodyRequest();
        ArrayList<String> ids = new ArrayList<>();
        // Turns the int id into a string entry. For example, id 42 gives the list ["42"].
        ids.add(id + "");
        requestParams.setIds(ids);
        // The extra map keeps the original int under "id". For id 42 the map is {"id": 42}, so the
        // response arrives with the deleted id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Same service call as readRecordfDel. Only the what-code (5013) and the extra map set
        // this path apart.
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).readRecordfDel(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5013, map, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5014阅读记录全部删除
     */
    public void readRecordDeleteAll(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                    boolean loadType) {
        // Deletes all records with a bare BaseRequestParams, so no ids are sent.
        BaseRequestParams requestParams = new BaseRequestParams();
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).readRecordDeleteAll(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5014, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5034用户主页个人信息
     */
    public void getUserPersonalInfo(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                    boolean loadType) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // Fetches the user's own personal info with empty base parameters, what-code 5034.
        Flowable<HttpResult<UserPersonalInfoBean>> observable = getHttpService(UserHttpService.class).getUserPersonalInfo(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5034, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5028
     * 更新用户信息
     *
     * @param sex               性别
     * @param personalDes       简介
     * @param personalBackPhoto 背景图
     */
    public void updateUserInfo(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                               boolean loadType, int sex, String personalDes, String personalBackPhoto) {
        // All three fields are set as passed, so null or empty values are sent as they are and are
        // not skipped.
        UserUpdateInfoRequest requestParams = new UserUpdateInfoRequest();
        requestParams.setSex(sex);
        requestParams.setPersonalDes(personalDes);
        requestParams.setBackgroundUrl(personalBackPhoto);
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).updateUserInfo(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5028, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5001获取用户信息
     */
    public void getUserInfo(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                            boolean loadType, String otherUserId) {
        // The other user's id is copied straight in. A null id leaves the field null.
        UserBodyRequest requestParams = new UserBodyRequest();
        requestParams.setOther_user_id(otherUserId);
        Flowable<HttpResult<UserPersonalHomeHeadBean>> observable = getHttpService(UserHttpService.class).getUserInfo(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5001, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }
    /**
     * ID-5036用户更新用户名
     */
    public void updateUserName(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                               boolean loadType, String userName) {
        // Only userName is set on this UserUpdateInfoRequest. Sex, description and background keep
        // the bean's defaults, and the request goes to updateUserName, not updateUserInfo.
        UserUpdateInfoRequest requestParams = new UserUpdateInfoRequest();
        requestParams.setUserName(userName);
        Flowable<HttpResult<String>> observable = getHttpService(UserHttpService.class).updateUserName(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5036, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5038获取反馈list
     */
    public void getFeedBackList(Context context, ListCompositeDisposable lcd,
                                SubscriberListener listener, boolean loadType,UserFeedbackListRequestVo  requestParams) {

        // The caller builds the feedback-list request. It is sent unchanged with what-code 5038.
        Flowable<HttpResult<List<UserMyFeedBackBean>>> observable = getHttpService(UserHttpService.class).
                getFeedBackList(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5038, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5035
     * 用户上传头像
     */
    public void userHeadUpload(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                               boolean loadType, File file) {
        // The single file becomes one multipart part through filesToMultipartBodyPart, the
        // singular helper, and is sent to the avatar endpoint.
        Flowable<HttpResult<String>> observable = getHttpService(UserHttpService.class)
                .userHeadUpload(HttpImageUploadUtils.getInstance().filesToMultipartBodyPart(file));
        MySubscriber subscriber = new MySubscriber(listener, context, 5035, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * ID-5037
     * 用户上传背景图
     */
    public void userHomeBgUpload(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                 boolean loadType, File file) {
        // Same conversion as the avatar upload, but it goes to the background endpoint with
        // what-code 5037.
        Flowable<HttpResult<String>> observable = getHttpService(UserHttpService.class)
                .userHomeBgUpload(HttpImageUploadUtils.getInstance().filesToMultipartBodyPart(file));
        MySubscriber subscriber = new MySubscriber(listener, context, 5037, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 上传多张图片
     */
    public void userFileUpload(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                               boolean loadType, List<String> filePaths) {
        // Converts every path in the list with the plural filesToMultipartBodyParts and sends them
        // in one imageUpload call.
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class)
                .imageUpload(HttpImageUploadUtils.getInstance().filesToMultipartBodyParts(filePaths));
        MySubscriber subscriber = new MySubscriber(listener, context,
                800024, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 上传单张图片
     */
    public void userFileUpload(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                               boolean loadType, File file) {
        // The single-File overload also uses the plural helper and the same imageUpload call.
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class)
                .imageUpload(HttpImageUploadUtils.getInstance().filesToMultipartBodyParts(file));
        // Both userFileUpload overloads use what-code 800024, so the code alone does not show
        // which overload made the request.
        MySubscriber subscriber = new MySubscriber(listener, context,
                800024, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5040奖励记录list
     */
    public void getRewardRecordList(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType, int pageNum) {
        // Reward records use the same page-only request as the wallet lists, with what-code 5040.
        UserWalletRecordRequestBean bean = new UserWalletRecordRequestBean();
        bean.setPageNum(pageNum);

        Flowable<HttpResult<MainListDataBean<UserRewardDetailsBean>>> observable = getHttpService(UserHttpService.class).getRewardRecordList(bean);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5040, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 更新用户设置
     */
    public void userSettings(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                             boolean loadType, UserSettings userSettings) {
        // The caller's UserSettings object is the request body. The response is typed as a map
        // from String keys to Integer values.
        Flowable<HttpResult<Map<String, Integer>>> observable = getHttpService(UserHttpService.class).userSettings(userSettings);
        MySubscriber subscriber = new MySubscriber(listener, context,
                70002, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 获取全部分类
     */
    public void getAllCategory(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType) {
        BaseRequestParams requestParams = new BaseRequestParams();

        // Loads all categories with bare base parameters, what-code 70001.
        Flowable<HttpResult<AllCategoryBean>> observable = getHttpService(UserHttpService.class).getAllCategory(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 70001, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    public void checkUserCategory(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType) {
        Log.e(TAG, "non implement");
    }

    /**
     * ID-5053获取绑定信息
     */
    public void getUserBindInfo(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType) {
        // Bind info needs no request fields, so empty base parameters are sent with what-code
        // 5053.
        BaseRequestParams requestParams = new BaseRequestParams();

        Flowable<HttpResult<UserBindInfoBean>> observable = getHttpService(UserHttpService.class).getUserBindInfo(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5053, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * ID-5056退出登录
     */

    public void unbindInfo(Context context, ListCompositeDisposable lcd,
                           SubscriberListener listener, boolean loadType, int type) {

        // The int type is copied into the request's public field unchanged and sent to unbindInfo
        // with what-code 5056.
        UserLoginOutRequest userLoginOutRequest = new UserLoginOutRequest();
        userLoginOutRequest.type = type;
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).unbindInfo(userLoginOutRequest);
        MySubscriber subscriber = new MySubscriber(listener, context, 5056, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }
    /**
     * 更新设备Token
     */
    public void updateDeviceToken(Context context, ListCompositeDisposable lcd,
                                  SubscriberListener listener, String cid, int requestWhatCode) {

        // The cid string becomes the push client id in the token request.
        UserUpdateDeviceTokenRequest userUpdateDeviceTokenRequest = new UserUpdateDeviceTokenRequest();
        userUpdateDeviceTokenRequest.setPushClientId(cid);
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).updateDeviceToken(userUpdateDeviceTokenRequest);
        // The caller chooses the what-code, and loadType is always false here.
        MySubscriber subscriber = new MySubscriber(listener, context, requestWhatCode, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);

    }

    /**
     * 上传APP崩溃日志
     */
    public void reportCrashLog(String crash, CrashHandler.Callback callback) {

        // A blank crash text ends the method at once: no request is sent and the callback is not
        // called.
        if (Utils.isBlank(crash)) {
            return;
        }
        // The whole crash text is placed in the request's text field.
        CrashLogRequest requestParams = new CrashLogRequest();
        requestParams.text = crash;
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).reportCrashLog(requestParams);
        // Internal subscriber with no context, what-code 0 and no extra map, because no screen or
        // caller listener is involved.
        MySubscriber subscriber = new MySubscriber(new SubscriberListener() {
            @Override
            public void onSuccessful(Object object, int whatCode, Map map) {
                // Success calls onReportSuccess. A request is sent only for non-blank text, and on
                // that path callback is dereferenced here, so it must not be null.
                callback.onReportSuccess();
            }

            // Failures are dropped, so the callback hears only of success.
            @Override
            public void onFail(String message, int whatCode, int code, Map map) {

            }
        }, null, 0, null, false);
        // Bypasses toSubscribe and no composite holds this subscriber. Subscribing, unsubscribing
        // and observing all run on io threads, so onReportSuccess runs off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * ID-5069
     * 更新用户通知内容为已读
     */
    public void changeMessageRead(Context context, ListCompositeDisposable lcd, SubscriberListener listener, Integer messageType) {
        // The extra map starts empty and is filled only when a message type is given.
        Map<String, Object> map = new HashMap<>();
        UserWalletRecordRequestBean bean = new UserWalletRecordRequestBean();
        // A null messageType leaves the bean's default and an empty map. A value such as 2 is both
        // set on the bean and stored in the map as {"messageType": 2}.
        if (messageType != null) {
            bean.setMessageType(messageType);
            map.put("messageType", messageType);
        }
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).changeMessageRead(bean);
        // Sent with what-code 5069, and loadType is always false.
        MySubscriber subscriber = new MySubscriber(listener, context, 5069, map, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * 获取版本信息
     */
    public void getNewsAppVersion(Context context, ListCompositeDisposable lcd,
                                  SubscriberListener listener, int requestCode) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // The caller chooses the what-code for the version check. loadType is fixed to false.
        Flowable<HttpResult<CheckNewVersionBean>> observable = getHttpService(UserHttpService.class).getNewsAppVersion(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 消息列表
     */
    public void getMyMessageList(Context context, ListCompositeDisposable lcd,
                                 SubscriberListener listener, boolean loadType) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // The message list uses bare base parameters and what-code 5020.
        Flowable<HttpResult<List<UserMyMessageBean>>> observable = getHttpService(UserHttpService.class).getMyMessageList(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5020, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 查询用户是否已签到
     */
    public void getUserSignInType(Context context, ListCompositeDisposable lcd,
                                  SubscriberListener listener, int requestWhatCode) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // The sign-in check returns a String result under the caller's what-code, with loadType
        // false.
        Flowable<HttpResult<String>> observable = getHttpService(UserHttpService.class).getUserCheckWhetherSign(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, requestWhatCode, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * ID-5045
     * 用户签到
     */
    public void getUserCheck(Context context, ListCompositeDisposable lcd,
                             SubscriberListener listener) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // The sign-in action uses fixed what-code 5045 and takes no loadType parameter, so
        // loadType is false.
        Flowable<HttpResult<UserCheckInfoBean>> observable = getHttpService(UserHttpService.class).getUserCheck(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5045, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * ID-6011
     * 用户首次充值信息
     */
    public void getUserFirstCharge(Context context, ListCompositeDisposable lcd,
                                   SubscriberListener listener) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // First-charge info uses fixed what-code 6011 with bare base parameters.
        Flowable<HttpResult<FirstChargeBean>> observable = getHttpService(UserHttpService.class).getUserFirstCharge(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 6011, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * ID-5075
     * 用户签到信息
     */
    public void getUserSignInfo(Context context, ListCompositeDisposable lcd,
                                SubscriberListener listener) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // Sign-in info uses fixed what-code 5075 with bare base parameters.
        Flowable<HttpResult<UserSignInfoBean>> observable = getHttpService(UserHttpService.class).getUserSignInfo(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, 5075, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * 查询剩余阅读时长换取货币
     */
    public void getUserSurplusReadTimeCurrency(Context context, ListCompositeDisposable lcd,
                                               SubscriberListener listener, int requestCode, Long readTime, boolean loadType) {
        // readTime is a Long, so a null value is passed to the setter as given.
        UserReadTimeRequest requestParams = new UserReadTimeRequest();
        requestParams.setReadTime(readTime);
        Flowable<HttpResult<UserSurplusReadTimeBean>> observable = getHttpService(UserHttpService.class).getUserSurplusCurrency(requestParams);
        // Both the caller's what-code and the caller's loadType are used. Note that loadType comes
        // last in this method's parameters.
        MySubscriber subscriber = new MySubscriber(listener, context, requestCode, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * 查询今日阅读时长
     */
    public void getUserReadTimeEveryday(Context context, ListCompositeDisposable lcd,
                                        SubscriberListener listener, int requestCode) {
        BaseRequestParams requestParams = new BaseRequestParams();
        // Today's reading time comes back as a String under the caller's what-code.
        Flowable<HttpResult<String>> observable = getHttpService(UserHttpService.class).getUserReadTimeEveryday(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * 上报阅读时长
     */

    public void reportUserReadTime(Context context, ListCompositeDisposable lcd,
                                   SubscriberListener listener, int requestCode, Long time) {
        // Uses the same request bean as the surplus-time query, but sends it to the reporting
        // call.
        UserReadTimeRequest requestParams = new UserReadTimeRequest();
        requestParams.setReadTime(time);
        // The report response is typed as an Integer.
        Flowable<HttpResult<Integer>> observable = getHttpService(UserHttpService.class).reportUserReadTime(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }


    /**
     * ID-80001 上报渠道数据
     */
    public void report_android_install_source(Context context, ListCompositeDisposable lcd,
                                              SubscriberListener listener, AndroidInstallSourceRequest requestParams) {
        // The caller builds the install-source request. It is sent as is with what-code 80001.
        Flowable<HttpResult<String>> observable = getHttpService(UserHttpService.class).report_android_install_source(requestParams);
        // The extra map records only whether each field is present, not the field values.
        Map extra = new HashMap<String, Boolean>();
        // For example, if adowner is filled and adid is blank, the map holds adowner=true and
        // adid=false.
        extra.put("adowner", Utils.isNotBlank(requestParams.adowner));
        extra.put("adid", Utils.isNotBlank(requestParams.adid));
        extra.put("installSource", Utils.isNotBlank(requestParams.installSource));
        MySubscriber subscriber = new MySubscriber(listener, context, 80001, extra, false);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * Verifies a Google order again without a screen: no context, no composite, what-code 0, and
     * the result goes only to OrderRetryCallback.
     */
    public void verifyGoogleOrderRetry(UserVerifyGoogleOrderRequest params, OrderRetryCallback callback) {
        Flowable<HttpResult<UserCrashBean>> observable = getHttpService(UserHttpService.class).verifyGoogleOrder(params);
        SubscriberListener listener = new SubscriberListener() {
            @Override
            public void onSuccessful(Object object, int whatCode, Map map) {
                // The cast relies on the UserCrashBean type of the Flowable above.
                UserCrashBean crashBean = (UserCrashBean) object;
                // The account is refreshed only when both the bean and its user account are
                // non-null.
                if (crashBean != null && crashBean.getUserAccount() != null) {
                    UserAccountManager.getInstance().setUserAccountInfo(crashBean.getUserAccount());
                }
                // onSuccess is called whether or not the account was refreshed.
                callback.onSuccess();
            }

            @Override
            public void onFail(String message, int whatCode, int code, Map map) {
                // Exactly five response codes lead to onSuccess, even on the failure path. For
                // example, a failure carrying PARAM_ERROR's code still reports success, while a
                // code outside the five reports onfail.
                if (ResponseCodeType.SUCCESS.getCode() == code ||
                        ResponseCodeType.FINISH_NOT_PAY.getCode() == code ||
                        ResponseCodeType.PARAM_ERROR.getCode() == code ||
                        ResponseCodeType.GOOGLE_SERVICE_ERROR.getCode() == code ||
                        ResponseCodeType.UPDATE_BENEFIT_ERROR.getCode() == code) {
                    //这些返回码视为已处理
                    callback.onSuccess();
                } else {
                    //其它情况视为充值未成功
                    callback.onfail();
                }
            }
        };
        // Internal subscriber with no context, what-code 0, no extra map and loadType false.
        MySubscriber subscriber = new MySubscriber<>(listener, null, 0, null, false);
        // Subscribes directly on io threads, so the callback methods run off the main thread, and
        // the request cannot be cancelled through any composite.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * ID-5085验证充值信息
     */
    public void verifyGoogleOrder(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType, UserVerifyGoogleOrderRequest params) {
        // Same service call as verifyGoogleOrderRetry, but the result goes to the caller's
        // listener with what-code 5085, and UserAccountManager is not updated here.
        Flowable<HttpResult<UserCrashBean>> observable = getHttpService(UserHttpService.class).verifyGoogleOrder(params);
        MySubscriber subscriber = new MySubscriber(listener, context, 5085, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);

    }

    /**
     * Sends the caller-built read-state request with what-code 5068, forwarding loadType
     * unchanged.
     */
    public void usermessage_setReadState(Context context, ListCompositeDisposable lcd, SubscriberListener listener, boolean loadType, SetUserMsgReadedRequest request) {
        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).usermessage_setReadState(request);
        MySubscriber subscriber = new MySubscriber(listener, context, 5068, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }

    /**
     * Reports push-message feedback and logs the outcome. No result reaches any caller.
     */
    public void usermessage_pushfeedback(PushMsgFeedbackRequest request) {

        Flowable<HttpResult<Object>> observable = getHttpService(UserHttpService.class).usermessage_pushfeedback(request);
        // Internal subscriber with no context, what-code 0 and no extra map. Its only effect is a
        // log line on success and on failure.
        MySubscriber subscriber = new MySubscriber(new SubscriberListener() {
            @Override
            public void onSuccessful(Object object, int whatCode, Map map) {
                LogUtils.logi("上报推送消息反馈成功");
            }

            @Override
            public void onFail(String message, int whatCode, int code, Map map) {
                LogUtils.logi("上报推送消息反馈失败");
            }
        }, null, 0, null, false);
        // Subscribes on io threads outside any composite, so nothing the caller holds can cancel
        // it.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * ID-5076获取最近阅读记录
     */
    public void getUserReadLatelyRecordList(Context context, ListCompositeDisposable lcd, SubscriberListener listener,
                                            boolean loadType, int pageNum, int pageSize) {
        // Builds the same paged request as getUserReadRecordList.
        UserBodyRequest requestParams = new UserBodyRequest();
        requestParams.setPageNum(pageNum);
        requestParams.setPageSize(pageSize);
        // Same service call as the 5003 read-record list. Only what-code 5076, set below, tells
        // the responses apart.
        Flowable<HttpResult<MainListDataBean<UserReadRecordBean>>> observable = getHttpService(UserHttpService.class).getUserReadRecordList(requestParams);
        MySubscriber subscriber = new MySubscriber(listener, context,
                5076, null, loadType);
        toSubscribe(observable, subscriber);
        lcd.add(subscriber);
    }
}
