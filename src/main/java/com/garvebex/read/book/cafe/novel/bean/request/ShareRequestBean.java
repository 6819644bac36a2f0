/*
 * Share request holding an int type and a contentId string.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class ShareRequestBean extends BaseRequestParams {
    public int              type    ;
    public String           contentId;

}
