/*
 * Search request whose text and paging fields are object types, so each may be null.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class SearchBookRqusest extends BaseRequestParams {

    public Integer pageNum;
    public Integer pageSize;
    public String  search;

}
