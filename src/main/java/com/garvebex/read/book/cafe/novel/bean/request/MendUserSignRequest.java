/*
 * Request holding an amount string in counts and a nullable Integer dayNum.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class MendUserSignRequest extends BaseRequestParams {

    //金额
    public String counts;
    /*
    * 1 领取距今中断的那一天
    * 2 领取距今中断的前一天
    * 3 领取距今第三天
    * */
    public Integer dayNum;
}
