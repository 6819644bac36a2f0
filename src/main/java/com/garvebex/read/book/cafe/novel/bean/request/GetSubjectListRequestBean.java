/*
 * Paged request for subjects; pageSize and pageNum both default to 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class GetSubjectListRequestBean extends BaseRequestParams {
    public int pageSize;
    public int pageNum;
}
