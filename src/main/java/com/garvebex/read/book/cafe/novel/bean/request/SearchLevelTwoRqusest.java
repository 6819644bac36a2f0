/*
 * Second-level search request whose Integer fields stay null unless set.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class SearchLevelTwoRqusest extends BaseRequestParams {
    public Integer search_type;
    public String content_name;
    public Integer key;
    public Integer pageSize;
    public Integer pageNum;
}
