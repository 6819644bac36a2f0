/*
 * Paged recommendation request whose four inputs are ints that default to 0.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class GetBookRecommendInfoRequestBean extends BaseRequestParams {
    public int preferenceId;//偏好id
    public int style;//书籍样式:0.封面1.文案
    public int pageSize;//每页大小
    public int pageNum;// 页码


}
