/*
 * Request that chooses banners by an int positionType value.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class GetAssignBannersBean extends BaseRequestParams {

    public int positionType;
}
