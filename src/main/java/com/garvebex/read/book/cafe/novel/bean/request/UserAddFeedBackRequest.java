/*
 * Feedback request with content text, a contact email and an extra string.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserAddFeedBackRequest extends BaseRequestParams {

    public String content;
    public String  email;
    public String extra;

}
