package com.garvebex.read.book.cafe.novel.net;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.ActivityInfoRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.AddBookCaseRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.BookDetailRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BookFinishRecommandRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BookIndependentRecommendRequestBean;
import com.garvebex.read.book.cafe.novel.bean.request.BookSubscribeRequestBean;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityInfo;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BookFinishRecommandBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.GetBookDetailsBean;
import com.garvebex.read.book.cafe.novel.resources.reader.BookIndependentRecommendResponseBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description: 阅读模块网络请求
 */
public interface ReadBookHttpService {

    /**
     * 书籍详情页
     * @param requstbean
     * @return
     */
    @POST(Command.bookInfo_bookDetails)
    Flowable<HttpResult<GetBookDetailsBean>> getBookDetail(@Body BookDetailRequestBean requstbean);



    /***
     * 读完书籍后的推荐
     * @param requstbean
     * @return
     */
    @POST(Command.reader_bookLastRecommend)
    Flowable<HttpResult<BookFinishRecommandBean>> reader_bookLastRecommend(@Body BookFinishRecommandRequestBean requstbean);

    /***
     * 书籍更新订阅操作
     * @param requstbean
     * @return
     */
    @POST(Command.book_update_subscribe)
    Flowable<HttpResult> book_update_subscribe(@Body BookSubscribeRequestBean requstbean);


    /***
     *  获取活动
     * @param requstbean
     * @return
     */
    @POST(Command.activity_info)
    Flowable<HttpResult<ActivityInfo>> getActivityInfo(@Body ActivityInfoRequestBean requstbean);


    /***
     * 获取浮动活动
     * @param requstbean
     * @return
     */
    @POST(Command.activity_info_random)
    Flowable<HttpResult<ActivityFloatIconDto>> getRandomActivity(@Body BaseRequestParams requstbean);


    /**
     *  独立单集推荐
     * @param requstbean
     * @return
     */
    @POST(Command.reader_bookIndependentRecommend)
    Flowable<HttpResult<BookIndependentRecommendResponseBean>> getBookIndependentRecommend(@Body BookIndependentRecommendRequestBean requstbean);


    /***
     * 添加书籍到书架
     * @param requstBean
     * @return
     */
    @POST(Command.reader_addBookCase)
    Flowable<HttpResult<String>> addReadBookCase(@Body AddBookCaseRequestBean requstBean);
}
