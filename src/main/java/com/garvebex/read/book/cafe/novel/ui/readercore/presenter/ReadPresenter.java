/*
 * Runs the reader's network requests through the Retrofit BookService. Each request is composed
 * with asyncRequest, so it subscribes on the computation scheduler, delivers on the main thread
 * and, when a lifecycle subject was given, ends once that subject emits. Chapter loads are
 * de-duplicated by content id in mHashSet: the key is added before the request and removed shortly
 * after a reply or an error. A usable chapter reply updates the stored account balances, caches
 * the chapter, marks a bought paid chapter and posts an EventBus event before the view is told.
 * Progress saving and shelf adds hand results straight to the caller's callback.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.presenter;

import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.BaseResult;
import com.garvebex.read.book.cafe.novel.bean.SaveUserBookReadRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.AddBookCaseRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.ReaderCoreChapterContentRequest;
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.NetUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.BookService;
import com.garvebex.read.book.cafe.novel.net.network.RetrofitHelper;
import com.garvebex.read.book.cafe.novel.resources.reader.ChapterContentBean;
import com.garvebex.read.book.cafe.novel.resources.reader.EventCatalogSubscription;
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserAccountInfoBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.rx.BaseObserver;
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.SimpleChapterAdapter;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ReadPresenter extends RxPresenter<ReadContract.View> implements ReadContract.Presenter {
    private static final String TAG = "ReadPresenter";
    /**
     * Keys of chapter requests in flight, built by getContentIdKey; while a key is present,
     * getChapterContent drops any repeat call for that id, and removal is always scheduled on the
     * main thread.
     */
    private HashSet<String> mHashSet = new HashSet<>();
    // 生命周期信号，发出后通过 takeUntil 终止请求
    public Subject<Integer> mLifeCyclerSubject;

    private BookService mBookService;
    private String mNovelSource;

    /**
     * A null id is treated as an empty one, so requests with a null id and with an empty id share
     * one key.
     */
    private String getContentIdKey(String contentId) {
        return "content_id_" + (null == contentId ? "" : contentId);
    }

    /**
     * The lifecycle subject may be null, in which case requests are not cut off by lifecycle; the
     * service is created once for each presenter.
     */
    public ReadPresenter(String novelSource, Subject<Integer> lifeCyclerSubject) {
        this.mLifeCyclerSubject = lifeCyclerSubject;
        this.mNovelSource = novelSource;
        this.mBookService = RetrofitHelper.getInstance().createService(BookService.class);
    }

    /**
     * 采用 ObservableTransformer 来统一线程处理
     * compose: 可以做一次变换来操作 被观察者(Observable) 和 观察者(Observer) 的关系，也可以当作一个预处理的过程，然后自己在预处理里完成我们的变换逻辑
     */
    public <T> ObservableTransformer<T, T> asyncRequest() {
        // With no lifecycle subject, takeUntil is left out because RxJava rejects a null source;
        // otherwise the first item the subject emits completes the stream and drops any later
        // reply.
        return mLifeCyclerSubject == null ?
                upstream -> upstream.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread()) :
                upstream -> upstream.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(mLifeCyclerSubject);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getChapterContent(final ReaderCoreChapterContentRequest params, boolean showProgress, String type) {
        // 无网络
        if (!NetUtils.isNetworkAvailable(ApplicationContext.Companion.context())) {
            // Code -2 marks the offline case, unlike the 1 used below for bad replies; no request
            // is sent and the de-duplication key is not taken.
            mView.showError(params.contentId, -2, ActivityMgr.INSTANCE.getContext().getString(R.string.internet_fail_hint_text));
            LogUtils.logd("无网络显示错误信息");
            return;
        }
        // 重复请求
        if (mHashSet.contains(getContentIdKey(params.contentId))) {
            // The same id is still pending or was released less than the removal delay ago, so the
            // call is dropped silently without telling the view.
            return;
        }
        // The key is taken before subscribing, so a second call that arrives before the reply is
        // rejected.
        mHashSet.add(getContentIdKey(params.contentId));
        // 发起请求
        mBookService
                .getChapterContent(params)
                .compose(asyncRequest())
                .subscribe(new BaseObserver<ChapterContentBean>() {
                    @Override
                    public void onResponse(BaseResult<ChapterContentBean> source, ChapterContentBean data, Disposable disposable) {
                        // 用户金额变化
                        if (data != null) {
                            // This runs before the disposed check, so the stored balances are
                            // updated even after the page is gone.
                            UserAccountInfoBean mUserAccountInfoBean = UserAccountManager.getInstance().getUserAccountInfo();
                            mUserAccountInfoBean.archBalance = data.archBalance;
                            mUserAccountInfoBean.coinBalance = data.coinBalance;
                            UserAccountManager.getInstance().setUserAccountInfo(mUserAccountInfoBean);
                        }
                        // 页面退出
                        if (mDisposable.isDisposed()) {
                            return;
                        }
                        // 页面绑定
                        if (BaseResult.isNotNull(source) && mView != null) {
                            // Stays null when the reply has no status, and the view then gets a
                            // null server code.
                            Integer serverCode = null;
                            if (source.source != null && source.source.result != null && source.source.result.status != null) {
                                serverCode = source.source.result.status.code;
                            }
                            SimpleChapterBean simpleChapterBean = SimpleChapterAdapter.changeToSimpleChapter(data);
                            // Only chapters with non-blank text are cached and checked for
                            // purchase; a chapter with blank text still goes on to the view below.
                            if (simpleChapterBean != null && Utils.isNotBlank(simpleChapterBean.content)) {
                                // 缓存章节
                                ChapterCacheManager.getInstance().saveSimpleChapterInfoByMMKV(simpleChapterBean.bookId, simpleChapterBean);
                                // 处理购买成功的章节
                                if (simpleChapterBean.isFree == 0 && simpleChapterBean.isBuy == 1) {
                                    EventCatalogSubscription eventCatalogSubscription;
                                    ChapterCacheManager.getInstance().setChapterBuyed(simpleChapterBean.bookId, simpleChapterBean.sort);
                                    eventCatalogSubscription = new EventCatalogSubscription();
                                    eventCatalogSubscription.type = 1;
                                    eventCatalogSubscription.chapterIndex = simpleChapterBean.sort;
                                    EventBus.getDefault().post(eventCatalogSubscription);
                                }
                            }
                            // 显示内容
                            if ("next".equals(type) || "prev".equals(type)) {
                                mView.prevOrNextChapterDownloaded(simpleChapterBean.sort);
                            } else {
                                if (showProgress) {
                                    mView.showContent(serverCode, simpleChapterBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseResult<ChapterContentBean> ret) {
                        // A non-null reply with a source always ends in this branch: a complete
                        // one goes to onResponse, an incomplete one fails with code 1, and either
                        // way the key is released 10 ms later; a failure also schedules the 500 ms
                        // removal from onError, and removing a key that is already gone does
                        // nothing.
                        if (ret != null && ret.source != null) {
                            if (ret.source.result != null && ret.source.result.data != null && ret.source.result.status != null) {
                                onResponse(ret, ret.source.result.data, mDisposable);
                            } else {
                                onError(1, ActivityMgr.INSTANCE.getContext().getString(R.string.internet_fail_hint_text));
                            }
                            // 延后移出去重标记
                            AndroidSchedulers.mainThread().scheduleDirect(() -> mHashSet.remove(getContentIdKey(params.contentId)), 10, TimeUnit.MILLISECONDS);
                            return;
                        }
                        // A null reply, or one with no source, fails with code 1; the key is then
                        // released only by the 500 ms delay in onError.
                        onError(1, ActivityMgr.INSTANCE.getContext().getString(R.string.internet_fail_hint_text));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The base handling runs first; the key is released after 500 ms instead
                        // of the 10 ms used after a reply, so a failing chapter cannot be
                        // requested again at once.
                        super.onError(code, msg);
                        // 延后移出去重标记
                        AndroidSchedulers.mainThread().scheduleDirect(() -> mHashSet.remove(getContentIdKey(params.contentId)), 500, TimeUnit.MILLISECONDS);
                        // 页面退出
                        if (mDisposable.isDisposed()) {
                            return;
                        }
                        // 页面绑定
                        if (mView != null) {
                           mView.showError(params.contentId, code, msg);
                        }
                    }

                });
    }

    @Override
    public void saveUserBookRead(SaveUserBookReadRequestBean params, INetCommCallback<String> callback) {
        // No offline check and no de-duplication here: every call sends a request and forwards the
        // data or the error to the callback, which may be null.
        mBookService
                .saveUserBookRead(params)
                .compose(asyncRequest())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onResponse(BaseResult<String> source, String data, Disposable disposable) {
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void addBookCase(AddBookCaseRequestBean params, INetCommCallback<String> callback) {
        // 无网络
        if (!NetUtils.isNetworkAvailable(ApplicationContext.Companion.context())) {
            // The offline failure uses -2, as getChapterContent does, and is reported only through
            // the callback.
            if (callback != null) {
                callback.onError(-2, ActivityMgr.INSTANCE.getContext().getString(R.string.internet_fail_hint_text));
            }
            return;
        }
        mBookService.addReadBookCase(params)
                .compose(asyncRequest())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onResponse(BaseResult<String> source, String data, Disposable disposable) {
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }
}
