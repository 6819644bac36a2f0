/*
 * Declares the Retrofit endpoints behind the book-store screens: tabs, first-level categories,
 * books under a category or special category, recommendation modules, exclusives, ranking tabs and
 * the recommendation home. Every method POSTs its bean as the body to a Command path. Each returns
 * a Flowable of HttpResult around the typed payload. BookStoreHttpClient wraps the category,
 * special-category and home calls.
 */
package com.garvebex.read.book.cafe.novel.net;

import com.garvebex.read.book.cafe.novel.bean.HttpResult;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.bean.request.BookStoreMoudleListRequest;
import com.garvebex.read.book.cafe.novel.bean.request.BookStoreSortBookListRequest;
import com.garvebex.read.book.cafe.novel.bean.request.SpecialCateboryBookListRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserUrCodeRequest;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreTabBean;
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getBookStoreSortList and getBookStoreRankingTabList decode their lists into
 * BookStoreSortBookListRequest, the same type getCategoryBookList sends as its body, so one bean
 * serves as both list item and request. getBookStoreModulePageList, getBookStoreModulesList and
 * getBookStoreExclusiveList take the same BookStoreMoudleListRequest body and return the same
 * MainListDataBean<BookStoreBookListBean> type; they differ only in their Command path.
 */
public interface BookStoreHttpService extends Serializable {

    /**
     * 获取书城的tab、标签
     * @param requestBean
     * @return
     */
    @POST( Command.tab_getTabList )
    Flowable<HttpResult<List<BookStoreTabBean>>> getBookStoreTabList(@Body BaseRequestParams requestBean);


    /**
     * 书城 分类管理列表
     */
    @POST(Command.bookCategory_oneLevel)
    Flowable<HttpResult<List<BookStoreSortBookListRequest>>> getBookStoreSortList(@Body UserUrCodeRequest requestBean);

    /**
     * 精选 推荐页-按模块加载接口
     * @return
     */
    @POST(Command.recommendModule_page)
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> getBookStoreModulePageList(@Body BookStoreMoudleListRequest requestBean);


    /**
     *  精选 推荐页-获取模板数据接口
     * @param requestBean
     * @return
     */

    @POST(Command.recommendModule_tabModule)
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> getBookStoreModulesList(@Body BookStoreMoudleListRequest requestBean);

    /**
     * 精选 标签模块-全部接口
     *
     * @param requestBean
     * @return
     */
    @POST( Command.recommendModule_exclusive )
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> getBookStoreExclusiveList(@Body BookStoreMoudleListRequest requestBean);



    /***
     * 排行榜 榜单类型接口
     * @param requestBean
     * @return
     */
    @POST( Command.recommendModule_rankingName )
    Flowable<HttpResult<List<BookStoreSortBookListRequest>>> getBookStoreRankingTabList(@Body BaseRequestParams requestBean);

    /**
     * 获取分类下的书籍
     */
    @POST( Command.bookCategory_categoryBookList )
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> getCategoryBookList(@Body BookStoreSortBookListRequest requestBean);

    /**
     * 精选 获取特色分类下的书籍
     * @param requestBean
     * @return
     */
    @POST(Command.bookCategory_specialCategoryBookList)
    Flowable<HttpResult<MainListDataBean<BookStoreBookListBean>>> getSpecialCategoryBookList(@Body SpecialCateboryBookListRequest requestBean);


    /***
     * 新版推荐模块首页
     * @param requestBean
     * @return
     */
    @POST(Command.recommendModule_home)
    Flowable<HttpResult<HomeModuleBean>> getRecommendModuleHome(@Body BaseRequestParams requestBean);




}
