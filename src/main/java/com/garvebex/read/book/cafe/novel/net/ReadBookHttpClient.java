/*
 * Runs reader-side requests through ReadBookHttpService: book details, the finished-book
 * recommendation, update subscription, activity info, a random activity, and adding a book to the
 * shelf. Each request method builds or takes the request bean and gets the service proxy from
 * RequestManager to create the Flowable. It wraps the caller's listener in a MySubscriber with its
 * own int code and the caller's progress flag, and subscribes it via toSubscribe. Finally it adds
 * the subscriber to the caller's ListCompositeDisposable. getInstance shares one lazily created
 * client.
 */
package com.garvebex.read.book.cafe.novel.net;

import android.content.Context;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.ActivityInfoRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.AddBookCaseRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.BookDetailRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BookFinishRecommandRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BookSubscribeRequestBean;
import com.garvebex.read.book.cafe.novel.commonlib.MySubscriber;
import com.garvebex.read.book.cafe.novel.commonlib.network.RequestManager;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityInfo;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookFinishRecommandBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.GetBookDetailsBean;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.List;

import okhttp3.Interceptor;

/***
 * 书籍阅读同步的网络请求
 */
public class ReadBookHttpClient extends RequestManager<ReadBookHttpService> {
    /**
     * Shared instance for getInstance; null until the first call, and never reset afterwards.
     */
    private static ReadBookHttpClient readBookHttpClient;

    public ReadBookHttpClient(){
        super();
        // getClient() runs in the constructor, so every instance, shared or not, has done this
        // before its first request.
        getClient();
    }

    public static ReadBookHttpClient getInstance(){
        // The first call builds the client and later calls reuse it. The public constructor still
        // allows other instances.
        if(readBookHttpClient == null){
            readBookHttpClient = new ReadBookHttpClient();
        }

        return readBookHttpClient;
    }
    @Override
    public List<Interceptor> setInterceptors() {
        // Returns null for the RequestManager interceptor hook, as BookStoreHttpClient does.
        return null;
    }


    public void getBookDetail(Context context, ListCompositeDisposable compositeDisposable, SubscriberListener singleListener, String bookId, boolean isShowProgress){
        BookDetailRequestBean requestBean = new BookDetailRequestBean();
        // Only bookId is set on the bean, and a null bookId is stored as is.
        requestBean.bookId  = bookId;
        Flowable<HttpResult<GetBookDetailsBean>> flowable = getHttpService(ReadBookHttpService.class).getBookDetail(requestBean);
        // The six request methods pass 800017 through 800022 to MySubscriber, one value each. The
        // parameter map is always null here, unlike the category calls in BookStoreHttpClient.
        MySubscriber mySubscriber = new MySubscriber(singleListener,context, 800017,null,isShowProgress);
        toSubscribe(flowable,mySubscriber);
        // Registered after subscribing, so disposing the caller's composite cancels the call. If
        // the composite is already disposed, RxJava disposes the subscriber immediately.
        compositeDisposable.add(mySubscriber);
    }

    public void reader_bookLastRecommend(Context context, ListCompositeDisposable compositeDisposable, SubscriberListener singleListener
            , BookFinishRecommandRequestBean requestBean, boolean isShowProgress){
        // Unlike getBookDetail, the caller builds the request bean, and it is sent unchanged.
        Flowable<HttpResult<BookFinishRecommandBean>> flowable = getHttpService(ReadBookHttpService.class).reader_bookLastRecommend(requestBean);
        MySubscriber mySubscriber = new MySubscriber(singleListener,context, 800018,null,isShowProgress);
        toSubscribe(flowable,mySubscriber);
        compositeDisposable.add(mySubscriber);
    }


    /***
     * 书籍订阅
     * @param context
     * @param compositeDisposable
     * @param singleListener
     */
    public void book_update_subscribe(Context context, ListCompositeDisposable compositeDisposable, SubscriberListener singleListener
            , BookSubscribeRequestBean requestBean, boolean isShowProgress){
        // Typed as a raw HttpResult, so the listener receives a result with no declared payload
        // type.
        Flowable<HttpResult> flowable = getHttpService(ReadBookHttpService.class).book_update_subscribe(requestBean);
        MySubscriber mySubscriber = new MySubscriber(singleListener,context, 800019,null,isShowProgress);
        toSubscribe(flowable,mySubscriber);
        compositeDisposable.add(mySubscriber);
    }

    /***
     * 获取活动信息
     * @param context
     * @param compositeDisposable
     * @param singleListener
     * @param activityId
     */
    public void getActivityInfo(Context context, ListCompositeDisposable compositeDisposable, SubscriberListener singleListener
            , int activityId, boolean isShowProgress){
        ActivityInfoRequestBean requestBean = new ActivityInfoRequestBean();
        // activityId is a primitive int, so it cannot be null; the bean carries whatever number
        // the caller passes, including 0.
        requestBean.activityId = activityId;
        Flowable<HttpResult<ActivityInfo>> flowable = getHttpService(ReadBookHttpService.class).getActivityInfo(requestBean);
        MySubscriber mySubscriber = new MySubscriber(singleListener,context, 800020,null,isShowProgress);
        toSubscribe(flowable,mySubscriber);
        compositeDisposable.add(mySubscriber);
    }

    /***
     * 本地阅读书籍，添加到书架
     * @param context
     * @param composite
     * @param subscriberListener
     * @param bookId
     */
        public void addReadBookCase(Context context, ListCompositeDisposable composite, SubscriberListener subscriberListener, String bookId,boolean isShow){
        AddBookCaseRequestBean requstbean = new AddBookCaseRequestBean();
        requstbean.bookId = bookId;
        // Posts to Command.reader_addBookCase ("122"), not to reader_addReadBookCase ("260") that
        // BookService.addReadBookCase uses, although both take an AddBookCaseRequestBean.
        Flowable<HttpResult<String>> flowable = getHttpService(ReadBookHttpService.class).addReadBookCase(requstbean);
        MySubscriber mySubscriber = new MySubscriber(subscriberListener,context,800021,null,isShow);
        toSubscribe(flowable,mySubscriber);
        composite.add(mySubscriber);
    }


    /**
     * 随机活动
     *
     * @param context
     * @param compositeDisposable
     * @param singleListener
     */
    public void getRandomActivity(Context context, ListCompositeDisposable compositeDisposable, SubscriberListener singleListener
            , boolean isShowProgress){
        // Needs no caller data; a new, empty BaseRequestParams is the body.
        Flowable<HttpResult<ActivityFloatIconDto>> flowable = getHttpService(ReadBookHttpService.class).getRandomActivity(new BaseRequestParams());
        MySubscriber mySubscriber = new MySubscriber(singleListener,context, 800022,null,isShowProgress);
        toSubscribe(flowable,mySubscriber);
        compositeDisposable.add(mySubscriber);
    }
}
