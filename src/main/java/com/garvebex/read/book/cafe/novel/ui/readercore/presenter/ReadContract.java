/*
 * Defines the reader screen's contract between view and presenter. The presenter loads chapter
 * content, saves reading progress and adds a book to the shelf. It reports chapter results back
 * through the view as shown content, as the index of a neighbouring chapter that finished loading,
 * or as an error tied to a content id. Progress saving and shelf adds report through a callback
 * passed with each call instead of through the view.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.presenter;

import com.garvebex.read.book.cafe.novel.bean.SaveUserBookReadRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.AddBookCaseRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.ReaderCoreChapterContentRequest;
import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.INetCommCallback;
import com.garvebex.read.book.cafe.novel.ui.readercore.basemvp.base.BaseContract;

public interface ReadContract extends BaseContract {

    interface View extends BaseContract.BaseView {

        void showContent(Integer serverCode, SimpleChapterBean bean);

        void prevOrNextChapterDownloaded(int chapterIndex);

        void showError(String contentId, int errorCode, String errorMsg);

    }


    interface Presenter extends BaseContract.BasePresenter<ReadContract.View> {

        void getChapterContent(ReaderCoreChapterContentRequest params, boolean showProgress, String type);

        void saveUserBookRead(SaveUserBookReadRequestBean params, INetCommCallback<String> callback);

        void addBookCase(AddBookCaseRequestBean params, INetCommCallback<String> callback);

    }

}
