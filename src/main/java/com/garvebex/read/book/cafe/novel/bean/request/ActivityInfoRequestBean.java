/*
 * Request carrying an int activityId on top of the inherited identity fields.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class ActivityInfoRequestBean extends BaseRequestParams {
    public int activityId;

}
