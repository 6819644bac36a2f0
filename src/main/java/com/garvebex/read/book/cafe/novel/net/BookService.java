/*
 * Declares the reader's Retrofit endpoints: chapter count, chapter content, the full chapter
 * catalog, saving reading progress, adding a book to the shelf, and user account info. Each method
 * sends its request bean as the POST body to a path taken from Command. Each returns an RxJava
 * Observable, so the call runs only when someone subscribes to it.
 */
package com.garvebex.read.book.cafe.novel.net;

import com.garvebex.read.book.cafe.novel.bean.BaseResult;
import com.garvebex.read.book.cafe.novel.bean.ChapterCountBean;
import com.garvebex.read.book.cafe.novel.bean.GetBookChapterCountRequestBean;
import com.garvebex.read.book.cafe.novel.bean.SaveUserBookReadRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.AddBookCaseRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.GetAllChapterBean;
import com.garvebex.read.book.cafe.novel.bean.request.ReaderCoreChapterContentRequest;
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean;
import com.garvebex.read.book.cafe.novel.resources.reader.ChapterContentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. A method's path is the string value
 * of its Command constant; for example, getChapterContent posts to Command.reader_chapterContent,
 * which is "185", resolved against the client's base URL.
 */
public interface BookService {
    /**
     * 获取书籍章节数量
     * @param requestBean
     * @return
     */
    @POST( Command.reader_chapterCount )
    Observable<BaseResult<ChapterCountBean>> getBookChapterCount(@Body GetBookChapterCountRequestBean requestBean);

    /**
     * 获取章节内容
     * @param requestBean
     * @return
     */
    @POST(Command.reader_chapterContent)
    Observable<BaseResult<ChapterContentBean>> getChapterContent(@Body ReaderCoreChapterContentRequest requestBean);


    /**
     * Unlike the other methods here, the result is a plain String instead of a BaseResult wrapper,
     * so the subscriber has to read the account fields out of that string itself.
     */
    @POST(Command.userAccount_getUserAccountInfo)
    Observable<String> getUserAccountInfo(@Body BaseRequestParams requestBean);

    /**
     * 获取全部章节
     * @param requestBean
     * @return
     */

    @POST(Command.reader_getAllSimpleChapter)
    Observable<BaseResult<List<CatalogBean>>> reader_getAllSimpleChapter(@Body GetAllChapterBean requestBean);

    /**
     * 阅读进度接口
     * @param requestBean
     * @return
     */
    @POST(Command.reader_saveUserBookRead)
    Observable< BaseResult<String> > saveUserBookRead(@Body SaveUserBookReadRequestBean requestBean);



    /**
     * 添加本地阅读书籍到书架
     *
     * @param requstBean
     * @return
     */
    @POST( Command.reader_addReadBookCase )
    Observable<BaseResult<String>> addReadBookCase(@Body AddBookCaseRequestBean requstBean);
}
