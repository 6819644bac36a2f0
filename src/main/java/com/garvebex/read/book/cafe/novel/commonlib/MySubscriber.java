/*
 * Turns each HttpResult a request emits into a call on a SubscriberListener, passing back the
 * caller's httpcode and parameter map with every callback. onStart may show a loading dialog
 * through ProgressDialogHandler, and it reports a no-network failure right away. onNext sends each
 * result through analysisResult, which picks onSuccessful or onFail from result.code. onError and
 * onComplete close the dialog. The dialog handler exists only when isShow is true, and dismissing
 * it sets the handler to null, so any later show or dismiss call does nothing.
 */
package com.garvebex.read.book.cafe.novel.commonlib;

import android.content.Context;
import android.os.Handler;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.commonlib.network.ProgressCancelListener;
import com.garvebex.read.book.cafe.novel.commonlib.network.ProgressDialogHandler;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.commonlib.network.UrlConfig;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.NetUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * T is bound to HttpResult so that code, message and source can be read. The class is also the
 * ProgressCancelListener handed to the dialog handler, and cancelling through it disposes this
 * subscription.
 */
public class MySubscriber<T extends HttpResult> extends ResourceSubscriber<T> implements ProgressCancelListener {

    private SubscriberListener subscriberListener;
    private ProgressDialogHandler mProgressDialogHandler;
    private Context                context;
    /**
     * Caller-chosen code that is passed back unchanged in the callbacks, so one listener can tell
     * requests apart.
     */
    private int httpcode;
    private boolean isShow;
    /**
     * Raw map passed to every callback; analysisResult creates it when it is null and adds an
     * "errorCode" entry to it.
     */
    private Map parm;

    public MySubscriber(SubscriberListener listener, Context context, int httpcode, Map parm,
            boolean isShow) {
        this.subscriberListener = listener;
        this.context = context;
        this.httpcode = httpcode;
        this.parm = parm;
        this.isShow = isShow;
        if (isShow) {
            // Passing false means the handler installs no cancel listener, so cancelling this
            // dialog does not dispose the request.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The dialog is driven by a message rather than a direct call, so it is dismissed on
            // the looper thread where the handler was built.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the reference makes later dismiss calls, such as onComplete after
            // analysisResult, do nothing, so DISMISS is sent at most once.
            mProgressDialogHandler = null;
        }

    }

    /**
     * 显示
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }
    // ----------------- 处理结果
    /**
     * 解析请求回调的数据
     * @param result 请求回调的数据
     * @throws Exception
     */
    public void analysisResult(T result) throws Exception {
        // Example: code -1 (NetErr) always takes the failure path; code 1 is success; any other
        // code, say 403, reports a failure only while the network is available.
        switch (result.code) {
            case UrlConfig.NetErr:
                if (subscriberListener != null)  {
                    if(result.message!=null && result.message.contains("Failed to connect")){
                        subscriberListener.onFail(context.getString(R.string.main_connect_failed_txt),httpcode,result.code, parm);
                    }else {
                        // NetErr failures without a connect message report -1 instead of
                        // this.httpcode.
                        subscriberListener.onFail(result.message,-1,result.code, parm);
                    }
                }
                break;
            case 1:// 请求成功回调
                if (subscriberListener != null) {
                    // A null source becomes "" so that onSuccessful never receives null.
                    if (result.source == null) result.source = "";
                    subscriberListener.onSuccessful(result.source, httpcode, parm);
                }
                break;
            default:
                // 其他错误码
                if (subscriberListener != null) {
                    // When the network is down, codes other than 1 and -1 produce no callback at
                    // all.
                    if (NetUtils.isNetworkAvailable(context)) {
                        if (parm == null) parm = new HashMap();
                        parm.put("errorCode", result.code);
                        if(result.message!=null && result.message.contains("Failed to connect")){
                            subscriberListener.onFail(context.getString(R.string.main_connect_failed_txt), httpcode, result.code, parm);
                        }else{
                            subscriberListener.onFail(result.message, httpcode, result.code, parm);
                        }
                    }
                }
                break;
        }
        // Runs after every branch. If a callback throws, onNext passes the exception to onError,
        // which also dismisses the dialog.
        dismissProgressDialog();
    }

    /**
     * 销毁
     */
    @Override
    public void onCancelProgress() {
        // The check keeps a second cancel from disposing an already-disposed subscription.
        if (!isDisposed()) {
            dispose();
        }
    }

    // 完成后释放进度条
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 发生异常执行的方法
     * @param e 回调数据
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();

        LogUtils.loge("wrong:", e);
        // Errors reach the listener only while the network is available, and they are always
        // tagged CONNECT_SERVER_FAIL.
        if (subscriberListener != null && NetUtils.isNetworkAvailable(context)) {
            // isNotBlank guards the contains call when the throwable carries no message.
            if(Utils.isNotBlank(e.getMessage()) && e.getMessage().contains("Failed to connect")){
                subscriberListener.onFail(context.getString(R.string.main_connect_failed_txt),httpcode,ResponseCodeType.CONNECT_SERVER_FAIL.getCode(), parm);
            }else {
                subscriberListener.onFail(e.getMessage(), httpcode, ResponseCodeType.CONNECT_SERVER_FAIL.getCode(), parm);
            }
        }
    }

    /**
     * 请求开始执行的方法
     */
    @Override
    public void onStart() {
        if (isShow) {
            showProgressDialog();
        }
        // With no network, the listener gets the failure and onComplete closes the dialog just
        // shown. super.onStart still runs, so ResourceSubscriber still requests items from
        // upstream.
        if (!NetUtils.isNetworkAvailable(context)) {
            if (subscriberListener != null) {
                String failMessage = "";
                if (context != null) failMessage = context.getString(R.string.main_nonet_txt);
                subscriberListener.onFail(failMessage, httpcode, ResponseCodeType.CONNECT_SERVER_FAIL.getCode(), parm);
            }
            onComplete();
        }
        super.onStart();
    }

    @Override
    public void onNext(T result) {
        try {
            // Any exception from parsing or from a listener callback goes to onError instead of
            // escaping onNext.
            analysisResult(result);
        } catch (Exception e) {
            onError(e);
        }
    }

}
