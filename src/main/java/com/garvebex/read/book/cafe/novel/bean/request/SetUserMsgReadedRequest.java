/*
 * Request carrying a list of message ids as Integer values.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

import java.util.List;

public class SetUserMsgReadedRequest extends BaseRequestParams {

    public List<Integer> msgIds;//消息id
}
