/*
 * Runs book-store list requests and hands the results to a SubscriberListener supplied by the
 * caller. Each request method takes the BookStoreHttpService proxy from RequestManager and builds
 * the Flowable call. It then wraps the listener in a MySubscriber with its own int code and
 * subscribes it via toSubscribe. Last, it registers that subscriber in the caller's
 * ListCompositeDisposable, so the caller can cancel pending calls when its own lifecycle ends.
 * getInstance hands out one lazily created shared client.
 */
package com.garvebex.read.book.cafe.novel.net;

import android.content.Context;

import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.BookStoreSortBookListRequest;
import com.garvebex.read.book.cafe.novel.bean.request.SpecialCateboryBookListRequest;
import com.garvebex.read.book.cafe.novel.commonlib.MySubscriber;
import com.garvebex.read.book.cafe.novel.commonlib.network.RequestManager;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * description: 书城网络请求
 */
public final class BookStoreHttpClient extends RequestManager<BookStoreHttpService> implements Serializable {
    /**
     * Shared instance for getInstance. Because it is static, it is not written out when a client
     * object is serialized.
     */
    private static  BookStoreHttpClient bookStoreHttpClient;
    public BookStoreHttpClient(){
        super();
        // getClient() is called during construction, so its work is done before any request method
        // runs on this instance.
        getClient();
    }

    public static BookStoreHttpClient getInstance(){
        // Built only on the first call; later calls return the same object. The constructor is
        // public, so separate instances can still be made.
        if(bookStoreHttpClient == null){
            bookStoreHttpClient = new BookStoreHttpClient();
        }
        return bookStoreHttpClient;
    }


    /**
     * 获取分类书籍列表
     * @param context
     * @param compositeDisposable
     * @param subscriberListener
     */
    public void getCategoryBookList(Context context, ListCompositeDisposable compositeDisposable,
                                    SubscriberListener subscriberListener, BookStoreSortBookListRequest requestBean){
        Flowable flowable = getHttpService(BookStoreHttpService.class).getCategoryBookList(requestBean);
        Map requestParams = new HashMap<>();
        requestParams.put("categoryId", requestBean.getCategory1());
        // The category id goes into a one-entry map; for example, getCategory1() returning 12
        // gives {categoryId=12}. The loading flag is fixed to false here, whereas
        // getRecommendModuleHome forwards the caller's showLoading.
        MySubscriber mySubscriber = new MySubscriber(subscriberListener,context, 300003,requestParams,false);
        toSubscribe(flowable,mySubscriber);
        // Added only after subscribing. Disposing or clearing the caller's composite then cancels
        // this request, and if the composite is already disposed, RxJava disposes the subscriber
        // at once.
        compositeDisposable.add(mySubscriber);
    }

    /***
     * 特色分类书籍列表
     * @param context
     * @param compositeDisposable
     * @param subscriberListener
     * @param requestBean
     */
    public void getSpecialCategoryBookList(Context context, ListCompositeDisposable compositeDisposable,
                                           SubscriberListener subscriberListener, SpecialCateboryBookListRequest requestBean){
        Flowable flowable = getHttpService(BookStoreHttpService.class).getSpecialCategoryBookList(requestBean);
        Map requestParams = new HashMap<>();
        // Reads getCategory() where the plain category list reads getCategory1(). Both values end
        // up under the same categoryId key.
        requestParams.put("categoryId", requestBean.getCategory());
        MySubscriber mySubscriber = new MySubscriber(subscriberListener,context, 300004,requestParams,false);
        toSubscribe(flowable,mySubscriber);
        compositeDisposable.add(mySubscriber);
    }


    /**
     * 推荐模块首页接口
     * @param context
     * @param compositeDisposable
     * @param subscriberListener
     */
    public void getRecommendModuleHome(Context context, ListCompositeDisposable compositeDisposable,
                                       SubscriberListener subscriberListener, boolean showLoading ){
        // The body is a new BaseRequestParams with no fields set, and MySubscriber receives null
        // instead of a parameter map.
        Flowable flowable = getHttpService(BookStoreHttpService.class).getRecommendModuleHome(new BaseRequestParams());
        MySubscriber mySubscriber = new MySubscriber(subscriberListener,context, 300007,null,showLoading);
        toSubscribe(flowable,mySubscriber);
        compositeDisposable.add(mySubscriber);
    }

    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }
}
