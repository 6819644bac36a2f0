package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.rx;

import android.util.Log;

import com.garvebex.read.book.cafe.novel.bean.BaseResult;
import com.garvebex.read.book.cafe.novel.ui.readercore.network.InvalidDataException;
import com.garvebex.read.book.cafe.novel.ui.readercore.network.InvalidDataExceptionKt;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a BaseResult reply. A reply whose status code is 0 goes to onResponse with its data;
 * any other status, a reply without data, or a failure goes to onError(code, msg). A failure that
 * is not an InvalidDataException counts as a network error (code -2).
 */
public abstract class BaseObserver<T> implements Observer<BaseResult<T>> {

    private static final String TAG = "BaseObserver";

    /**
     * The subscription, set in onSubscribe.
     */
    protected Disposable mDisposable;

    public abstract void onResponse(BaseResult<T> source, T data, Disposable disposable);

    public void onError(int code, String msg) {
        Log.w(TAG, "onError code=" + code + " msg=" + msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(BaseResult<T> result) {
        T data;
        try {
            data = result.data();
        } catch (InvalidDataException e) {
            onError(e.getCode(), e.getMessage());
            return;
        }
        onResponse(result, data, mDisposable);
    }

    @Override
    public void onError(Throwable e) {
        onError(InvalidDataExceptionKt.getCode(e), InvalidDataExceptionKt.message(e));
    }

    @Override
    public void onComplete() {
    }
}
