package com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.base;

/**
 * MVP contract base: a presenter is attached to one view and detached when the view goes.
 */
public interface BaseContract {

    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {
    }
}
