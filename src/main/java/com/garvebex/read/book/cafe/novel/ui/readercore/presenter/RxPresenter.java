/*
 * Base presenter that holds the attached view and a CompositeDisposable made on demand. attachView
 * stores the view, addDisposable collects subscriptions, and detachView clears the view and then
 * disposes everything collected.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.presenter;

import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.base.BaseContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mDisposable;

    public void addDisposable(Disposable subscription) {
        // Made on the first add, so mDisposable stays null until something is added, and
        // unSubscribe does nothing before then.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    public void unSubscribe() {
        if (mDisposable != null) {
            // Once disposed, the composite disposes anything added later at once, because
            // addDisposable reuses it instead of making a new one.
            mDisposable.dispose();
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

}
