package com.garvebex.read.book.cafe.novel.pay.google;

import com.garvebex.read.book.cafe.novel.resources.user.UserCrashBean;

/**
 * 校验objectNo或订单号回调
 */
public interface GoogleOrderVerifyCallback {
    /**
     * 校验成功
     * @param bean
     * @param orderNo
     */
    void onOrderVerifySuccess(UserCrashBean bean, String orderNo);

    /**
     * 失败  返回code
     * @param orderNo
     * @param code
     */
    void onOrderVerifyFail(String orderNo, int code);
}
