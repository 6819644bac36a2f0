/*
 * Turns a book id into a catalogue request and runs it through BookService off the main thread.
 * The reply is delivered on the main thread and passed through BaseObserver, which separates data
 * from error codes. The result is then handed to an optional INetCommCallback. The lifecycle
 * subject may be null, in which case the request always runs to the end.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.presenter;

import com.garvebex.read.book.cafe.novel.bean.BaseResult;
import com.garvebex.read.book.cafe.novel.bean.request.GetAllChapterBean;
import com.garvebex.read.book.cafe.novel.net.BookService;
import com.garvebex.read.book.cafe.novel.net.network.RetrofitHelper;
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.rx.BaseObserver;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

/**
 * Loads a book's catalogue. Results arrive on the main thread; with a lifecycle subject the
 * request stops once the subject emits.
 */
public class BookListPresenter {

    private final Subject<Integer> mLifeCyclerSubject;
    private final BookService mBookService;

    public BookListPresenter(Subject<Integer> lifeCyclerSubject) {
        this.mLifeCyclerSubject = lifeCyclerSubject;
        // The service is created once per presenter and reused for every request it makes.
        this.mBookService = RetrofitHelper.getInstance().createService(BookService.class);
    }

    public void getAllSimpleChapters(String bookId, INetCommCallback<List<CatalogBean>> callback) {
        GetAllChapterBean params = new GetAllChapterBean();
        params.bookId = bookId;
        Observable<BaseResult<List<CatalogBean>>> observable = mBookService.reader_getAllSimpleChapter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (mLifeCyclerSubject != null) {
            // Once the subject emits any value the stream just completes, and BaseObserver's
            // onComplete does nothing, so neither callback method runs.
            observable = observable.takeUntil(mLifeCyclerSubject);
        }
        observable.subscribe(new BaseObserver<List<CatalogBean>>() {
            @Override
            public void onResponse(BaseResult<List<CatalogBean>> source, List<CatalogBean> data, Disposable disposable) {
                // A null callback is allowed; the request still runs and its result is dropped.
                if (callback != null) {
                    callback.onResponse(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The superclass call logs the code and message before the callback gets them.
                super.onError(code, msg);
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }
}
