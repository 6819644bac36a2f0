/*
 * Login request parameters: an int type plus public string fields for head image URL, code,
 * openid, phone, nickname and unionid.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserLoginRequest extends BaseRequestParams {

    public int type;   // 登录类型
    public String headimgurl;
    public String code;
    public String openid;
    public String phone;
    public String nickname;
    public String unionid;


}
