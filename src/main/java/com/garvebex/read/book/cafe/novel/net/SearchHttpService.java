package com.garvebex.read.book.cafe.novel.net;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.SearchBookRqusest;
import com.garvebex.read.book.cafe.novel.bean.request.SearchLevelTwoRqusest;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.resources.search.ClassifiedSearchDto;
import com.garvebex.read.book.cafe.novel.resources.search.HotEntity;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @ClassName: SearchHttpService
 * @Description: 搜索请求服务层
 */
public interface SearchHttpService extends Serializable {
    /**
     * 搜索热词
     */
    @POST("245")
    Flowable<HttpResult<List<HotEntity>>> getHotKey(@Body BaseRequestParams params);

    /**
     * 搜索书籍
     */
    @POST("116")
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> searchBook(@Body SearchBookRqusest params);

    /**
     * 根据type搜索书籍 小说列表和类别
     */
    @POST("261")
    Flowable<HttpResult<MainListDataBean<ClassifiedSearchDto>>> searchFiction(@Body SearchLevelTwoRqusest params);
   }
