/*
 * Order verification request holding product, hint, order number, receipt and order type fields.
 * The Boolean recheck stays null unless it is set.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserVerifyGoogleOrderRequest extends  BaseRequestParams {

    public String googleProduct;

    public String hint;
    public String hintDesc;
    public String orderNo;

    public int orderType;
    public String outOrderNo;
    public String receipt;
    public Boolean recheck;
}
