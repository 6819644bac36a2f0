/*
 * Holds two values about a recharge promotion for the current user: the vouchers given today and
 * whether the user has already recharged, each read and written only through its plain accessor.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class FirstChargeBean implements Serializable {

    /**
     * 充值活动获取今日获赠文券
     */
    private int firstChargeGiveVoucher;
    /**
     * 是否已充值
     */
    private boolean hasCharge;

    public int getFirstChargeGiveVoucher() {
        return firstChargeGiveVoucher;
    }

    public boolean isHasCharge() {
        return hasCharge;
    }

    public void setFirstChargeGiveVoucher(int firstChargeGiveVoucher) {
        this.firstChargeGiveVoucher = firstChargeGiveVoucher;
    }

    public void setHasCharge(boolean hasCharge) {
        this.hasCharge = hasCharge;
    }
}
