/*
 * Sends the app's search requests: the hot-keyword list, a book search whose body the caller
 * builds, and a paged search by type. Every public method runs the same steps: get a request body,
 * obtain a Flowable from the SearchHttpService supplied by the inherited getHttpService, and wrap
 * the caller's SubscriberListener in a MySubscriber tagged with a code. It then hands both to the
 * inherited toSubscribe and registers the subscriber in the caller's ListCompositeDisposable.
 * Callers normally reach it through the shared instance from getInstance.
 */
package com.garvebex.read.book.cafe.novel.net;

import android.content.Context;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.SearchBookRqusest;
import com.garvebex.read.book.cafe.novel.bean.request.SearchLevelTwoRqusest;
import com.garvebex.read.book.cafe.novel.commonlib.MySubscriber;
import com.garvebex.read.book.cafe.novel.commonlib.network.RequestManager;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.resources.search.ClassifiedSearchDto;
import com.garvebex.read.book.cafe.novel.resources.search.HotEntity;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.io.Serializable;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 类名:搜索请求客户端
 */
public final class SearchHttpClient extends RequestManager<SearchHttpService> implements Serializable{
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static SearchHttpClient userHttpClient;
    private SearchHttpService userHttpService;

    public SearchHttpClient() {
        getClient();
    }

    public static SearchHttpClient getInstance() {
        if (userHttpClient == null)
            userHttpClient = new SearchHttpClient();
        return userHttpClient;
    }

    /**
     * 搜索热词接口
     */
    public void getHotKey(Context context, ListCompositeDisposable allMySubscription, SubscriberListener subscriberListener) {
        BaseRequestParams body = new BaseRequestParams();
        // A Retrofit Flowable does not send its POST until it is subscribed, so building it here
        // sends nothing by itself.
        Flowable<HttpResult<List<HotEntity>>> flowable = getHttpService(SearchHttpService.class).getHotKey(body);
        // The last flag is fixed to false here, while searchBook and searchType forward the
        // caller's bl.
        MySubscriber<HttpResult<List<HotEntity>>> subscriber = new MySubscriber<>(subscriberListener, context, 30003, null, false);
        toSubscribe(flowable, subscriber);
        // Adding the subscriber lets the caller dispose it together with its other requests; if
        // that container is already disposed, add disposes the subscriber at once.
        allMySubscription.add(subscriber);
    }

    /**
     * 搜索书籍
     */
    public void searchBook(Context context, ListCompositeDisposable allMySubscription, SubscriberListener subscriberListener, SearchBookRqusest body, boolean bl) {
        // The body is sent as the caller built it, with no fields filled in here.
        Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> flowable = getHttpService(SearchHttpService.class).searchBook(body);
        MySubscriber<HttpResult<MainListDataBean<BookStoreBookListBean>>> subscriber = new MySubscriber<>(subscriberListener, context,
                800025, null, bl);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }

    /**
     * 根据type搜索
     */
    public void searchType(Context context, ListCompositeDisposable allMySubscription, SubscriberListener subscriberListener,
                           boolean bl, String type, int search_type, int pageNum, int pageSize, int methodCode) {
        SearchLevelTwoRqusest body = new SearchLevelTwoRqusest();
        body.content_name = type;
        body.search_type = search_type;
        body.pageNum = pageNum;
        body.pageSize = pageSize;
        // methodCode is used twice, as the request's key and as MySubscriber's code. For example,
        // type "x", search_type 1, pageNum 2, pageSize 20 and methodCode 700 send those values
        // with key 700 and tag the subscriber with 700.
        body.key = methodCode;
        Flowable<HttpResult<MainListDataBean<ClassifiedSearchDto>>> flowable
                = getHttpService(SearchHttpService.class).searchFiction(body);
        MySubscriber<HttpResult<MainListDataBean<ClassifiedSearchDto>>> subscriber =
                new MySubscriber<>(subscriberListener, context, methodCode, null, bl);
        toSubscribe(flowable, subscriber);
        allMySubscription.add(subscriber);
    }


    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }
}
