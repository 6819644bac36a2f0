/*
 * Request naming a categoryId and a bookId, both as strings.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class MayBeInterestedRequestBean extends BaseRequestParams {

    public String categoryId;
    public String bookId;


}
