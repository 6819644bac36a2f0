package com.garvebex.read.book.cafe.novel.bean;

import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;

/**
 * Body of getBookChapterCount: the book whose chapter count is asked for.
 */
public class GetBookChapterCountRequestBean extends BaseRequestParams {
    public String bookId;
}
