/*
 * Request whose only field of its own is a nullable Integer, fromPushMsg.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class RechageListRequest extends BaseRequestParams {

    public Integer fromPushMsg;//是否从推送消息页面过来
}
