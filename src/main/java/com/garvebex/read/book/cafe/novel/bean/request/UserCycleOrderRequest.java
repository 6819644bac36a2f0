/*
 * Request parameters that carry only a pay type code, 0 until set, on top of the shared base
 * parameters.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserCycleOrderRequest extends BaseRequestParams {

    private int payType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
