/*
 * Sends a Google order to the server for verification, retries failed requests, and keeps
 * unresolved orders for later reporting. setVerifyParams must be called before verifyGoogleOrder,
 * because verify sends the stored request. The same request is also recorded in orders under its
 * order number. Success updates the cached account and drops the order. Failure retries until the
 * budget is spent, then either drops the order or queues every pending order for a later retry.
 */
package com.garvebex.read.book.cafe.novel.pay.google;

import android.content.Context;

import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager;
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//校验objectNo或订单号的manager
public class GoogleOrderVerifyManager implements SubscriberListener {
    private Context context;
    /**
     * Counts requests sent since the last verifyGoogleOrder call; onFail compares it with
     * retryTimes.
     */
    private int occurTimes = 0;
    private ListCompositeDisposable comp;
    private GoogleOrderVerifyCallback callback;
    private final int retryTimes;
    //是否显示交易完成 关闭订单的dialog
    private boolean isShow;
    private UserVerifyGoogleOrderRequest request;
    /**
     * Holds orders that are not yet settled, keyed by order number; a repeated order number
     * replaces the earlier entry.
     */
    private Map<String, UserVerifyGoogleOrderRequest> orders = new HashMap<>();

    public GoogleOrderVerifyManager(Context context, GoogleOrderVerifyCallback callback) {
       this(context, callback, 3);
    }

    private void verify() {
        UserHttpClient.getInstance().verifyGoogleOrder(context, comp, this, isShow, request);

        occurTimes += 1;
    }

    /**
     * 清空请求缓存池防止内存泄漏
     */
    public void clear(){
        if (null != comp && !comp.isDisposed()) {
            comp.clear();
            comp.dispose();
        }
    }

    @Override
    public void onFail(String orderNo, int err, int code, Map extra) {
        // With the default retryTimes of 3, the first send makes occurTimes 1. Failures at 1, 2
        // and 3 each resend, and the failure at 4 falls through, so at most 4 requests are made.
        if (occurTimes < retryTimes + 1) {
            verify();
            return;
        }
        try {
            // Exceptions from the callback are swallowed so the order bookkeeping below still
            // runs.
            callback.onOrderVerifyFail(request.orderNo ,code);
        } catch (Exception ignore) {
        }
        // These codes end the order for good, so it is removed here and not queued for retry.
        if (code == ResponseCodeType.SUCCESS.getCode() || code == ResponseCodeType.FINISH_NOT_PAY.getCode() ||
            code == ResponseCodeType.PARAM_ERROR.getCode() || code == ResponseCodeType.GOOGLE_SERVICE_ERROR.getCode()
            || code == ResponseCodeType.UPDATE_BENEFIT_ERROR.getCode()) {
            orders.remove(orderNo);
            return;
        }
        // 其他错误 存本地等待重试上报
        List<UserVerifyGoogleOrderRequest> userVerifyGoogleOrderRequestsList = new ArrayList<>(orders.values());
        // Every order still in the map, not only the current one, is copied into a
        // VerifyFailOrderDto and queued. The map itself is left unchanged.
        for (UserVerifyGoogleOrderRequest message : userVerifyGoogleOrderRequestsList){
            VerifyFailOrderDto dto = new VerifyFailOrderDto();
            dto.orderNo = message.orderNo;
            dto.outOrderNo = message.outOrderNo;
            dto.orderType = message.orderType;
            dto.googleProduct = message.googleProduct;
            dto.receipt = message.receipt;
            EventReportManager.getInstance().addRetryOrder(dto);
        }
    }

    @Override
    public void onSuccessful(Object data, int type, Map map) {
        UserCrashBean res = (UserCrashBean) data;
        if (res != null && res.getUserAccount() != null) {
            UserAccountManager.getInstance().setUserAccountInfo(res.getUserAccount());
        }
        // Removal uses the order number from the response, but the callback below gets the order
        // number of the current request.
        if (res != null && Utils.isNotBlank(res.getOrderNo())){
            orders.remove(res.getOrderNo());
        }
        callback.onOrderVerifySuccess(res, request.orderNo);
    }

    public void setVerifyParams(UserVerifyGoogleOrderRequest request, boolean isShow) {
        this.request = request;
        this.isShow = isShow;
        this.orders.put(request.orderNo, this.request);
    }

    /**
     * 去服务端校验
     */
    public void verifyGoogleOrder() {
        occurTimes = 0;
        verify();
    }

    public GoogleOrderVerifyManager(Context context, GoogleOrderVerifyCallback callback, int retryTimes) {
        this.retryTimes = retryTimes;
        this.context = context;
        this.callback = callback;
        this.comp = new ListCompositeDisposable();
    }
}
