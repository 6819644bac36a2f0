/*
 * Request parameters with public idExclude and num fields, both zero until assigned.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserFeedbackListRequestVo extends BaseRequestParams {


    /**
     * idExclude : 0
     * num : 0
     */


    public long idExclude;
    public int num;

}
