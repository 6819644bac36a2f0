/*
 * Paged request by tags; pageSize starts at 4 and pageNum at 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class GetDynamicListByTagRuestBean extends BaseRequestParams {
    public int pageSize = 4;
    public int pageNum;
    public String tags;//格式为 1,2,3
}
