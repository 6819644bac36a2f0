/*
 * Sends the sign-in requests: sign-in status, signing in, claiming the daily or make-up reward,
 * the make-up chance count, and the reading-reward list and its claim. Each method builds a body
 * (an empty BaseRequestParams or a MendUserSignRequest or MendUserSignReceive with one field set)
 * and gets a Flowable from the SigninHttpService supplied by getHttpService. It wraps the caller's
 * listener in a MySubscriber with its own fixed code, so each response can be told apart by that
 * code. It then passes both to toSubscribe and registers the subscriber in the caller's
 * ListCompositeDisposable so pending requests can be disposed together.
 */
package com.garvebex.read.book.cafe.novel.net;

import android.content.Context;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.MendUserSignReceive;
import com.garvebex.read.book.cafe.novel.bean.request.MendUserSignRequest;
import com.garvebex.read.book.cafe.novel.commonlib.MySubscriber;
import com.garvebex.read.book.cafe.novel.commonlib.network.RequestManager;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserAddUserSignBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadReward;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserReadRewardReceive;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.io.Serializable;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 类名:签到请求客户端
 */
public final class SigninHttpClient extends RequestManager<SigninHttpService> implements Serializable{
    /**
     * Lazily created shared instance, made on the first getInstance call and reused afterwards.
     */
    private static SigninHttpClient signinHttpClient;

    public static SigninHttpClient getInstance() {
        if (signinHttpClient == null)
            signinHttpClient = new SigninHttpClient();
        return signinHttpClient;
    }

    /**
     * 获取本月的补签机会
     */
    public void getUserMendusersign(Context context, ListCompositeDisposable allMySubscription, SubscriberListener
            subscriberListener, String counts) {
        MendUserSignRequest body = new MendUserSignRequest ();
        // Only counts is set here; getUserSignAward sends the same request type but fills dayNum
        // instead.
        body.counts = counts;
        Flowable<HttpResult<String>> flowable = getHttpService(SigninHttpService.class).getUserMendusersign(body);
        MySubscriber<HttpResult<String>> subscriber = new MySubscriber<>(subscriberListener, context, 8000251, null, false);
        toSubscribe(flowable, subscriber);
        // Registering the subscriber ties its lifetime to the caller's container, so disposing
        // that container also disposes this request's subscriber.
        allMySubscription.add(subscriber);
    }

    /**
     * 签到领取奖励
     */
    public void getUserSignAward(Context context, ListCompositeDisposable allMySubscription, SubscriberListener
            subscriberListener, int dayNum) {
        MendUserSignRequest body = new MendUserSignRequest ();
        // For example, dayNum 3 goes out as body.dayNum 3 through getUserSignAward, and the result
        // comes back tagged 8000253.
        body.dayNum = dayNum;
        Flowable<HttpResult<String>> flowable = getHttpService(SigninHttpService.class).getUserSignAward(body);
        MySubscriber<HttpResult<String>> subscriber = new MySubscriber<>(subscriberListener, context,
                8000253, null, false);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }

    /**
     * 签到阅读奖励列表
     */
    public void getUserSignReadRewardList(Context context, ListCompositeDisposable allMySubscription,
                                          SubscriberListener subscriberListener, boolean bl) {
        BaseRequestParams body = new BaseRequestParams();
        Flowable<HttpResult<List<UserReadReward>>> flowable = getHttpService(SigninHttpService.class).getUserReadReward(body);
        // The caller's bl is forwarded here and in getUserSigninInfos; the other four methods pass
        // false.
        MySubscriber<HttpResult<List<UserReadReward>>> subscriber = new MySubscriber<>(subscriberListener, context,
                8000256, null, bl);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }

    /**
     * 签到阅读奖领取
     */
    public void getUserSignReadRewardReceive(Context context, ListCompositeDisposable allMySubscription,
                                             SubscriberListener subscriberListener, int sort) {
        MendUserSignReceive body = new MendUserSignReceive();
        // Unlike MendUserSignRequest, this body's sort value is set through a setter rather than a
        // public field.
        body.setSort(sort);
        Flowable<HttpResult<UserReadRewardReceive>> flowable = getHttpService(SigninHttpService.class).getUserReadRewardReceive(body);
        MySubscriber<HttpResult<UserReadRewardReceive>> subscriber = new MySubscriber<>(subscriberListener, context,
                8000257, null, false);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }

    /**
     * 用户签到信息
     */
    public void getUserSigninInfos(Context context, ListCompositeDisposable allMySubscription, SubscriberListener
            subscriberListener, boolean bl) {
        BaseRequestParams body = new BaseRequestParams();
        // The body carries no fields of its own beyond those BaseRequestParams itself defines.
        Flowable<HttpResult<UserSigninDto>> flowable = getHttpService(SigninHttpService.class).getUserSigninInfo(body);
        MySubscriber<HttpResult<UserSigninDto>> subscriber = new MySubscriber<>(subscriberListener, context,
                8000250, null, bl);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }

    /**
     * 用户签到
     */
    public void getaddUserSign(Context context, ListCompositeDisposable allMySubscription, SubscriberListener
            subscriberListener) {
        BaseRequestParams body = new BaseRequestParams();
        Flowable<HttpResult<UserAddUserSignBean>> flowable = getHttpService(SigninHttpService.class).getaddUserSign(body);
        MySubscriber<HttpResult<UserAddUserSignBean>> subscriber = new MySubscriber<>(subscriberListener, context,
                8000252, null, false);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }


    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }
}
