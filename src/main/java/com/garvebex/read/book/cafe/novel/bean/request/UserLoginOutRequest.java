/*
 * Request parameters with public rmb, type, code and phone fields, added to the base parameters.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserLoginOutRequest  extends BaseRequestParams {

    public double rmb;

    public int type;

    public String code;


    public String phone;

}
