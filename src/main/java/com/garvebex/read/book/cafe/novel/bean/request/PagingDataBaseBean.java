/*
 * Paging request with a preferenceId and a style; all of its ints start at 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class PagingDataBaseBean extends BaseRequestParams {

    public int pageNum;
    public int pageSize;
    public int preferenceId = 0;
    public int style;
}
