/*
 * Request pairing a phone number and code with openid, unionid, headimgurl, nickname and an int
 * type.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserCheckBindingPhoneRequset extends BaseRequestParams {

    public String  phone;
    public String  code;
    public String  openid;
    public String  unionid;
    public String  headimgurl ;
    public String nickname;
    public int type;
}
