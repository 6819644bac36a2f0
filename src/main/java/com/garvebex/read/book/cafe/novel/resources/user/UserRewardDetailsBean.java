/*
 * Serializable reward-detail record whose private fields are reached only through plain getters
 * and setters. Each record pairs a creation time string with a receive type.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserRewardDetailsBean implements Serializable {

    /**
     * createTime : 2019-07-27 17:46:57
     * receiveCoinNum : 0
     * receiveType : 0
     * receiveVoucherNum : 5
     */

    private String createTime;
    /**
     * Coin and voucher amounts are separate ints, each defaulting to 0, so a record can carry
     * either or both.
     */
    private int receiveCoinNum;
    private int receiveType;
    private int receiveVoucherNum;

    public String getCreateTime() {
        return createTime;
    }

    public int getReceiveCoinNum() {
        return receiveCoinNum;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public int getReceiveVoucherNum() {
        return receiveVoucherNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReceiveCoinNum(int receiveCoinNum) {
        this.receiveCoinNum = receiveCoinNum;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setReceiveVoucherNum(int receiveVoucherNum) {
        this.receiveVoucherNum = receiveVoucherNum;
    }
}
