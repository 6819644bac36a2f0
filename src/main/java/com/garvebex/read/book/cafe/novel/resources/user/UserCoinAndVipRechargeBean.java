/*
 * Groups two lists of recharge tiers, the coin packages and the VIP packages, both using the same
 * tier type and both null until set. The setters store the caller's list reference as given.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;
import java.util.List;

public class UserCoinAndVipRechargeBean implements Serializable {

    /** coinRechargesList. */
    private List<UserAccountChargeBean>  coinRechargesList;

    /** coinVipList. */
    private List<UserAccountChargeBean>  coinVipList;

    public List<UserAccountChargeBean> getCoinRechargesList() {
        return coinRechargesList;
    }

    public void setCoinRechargesList(List<UserAccountChargeBean> coinRechargesList) {
        this.coinRechargesList = coinRechargesList;
    }

    public List<UserAccountChargeBean> getCoinVipList() {
        return coinVipList;
    }

    public void setCoinVipList(List<UserAccountChargeBean> coinVipList) {
        this.coinVipList = coinVipList;
    }

    /**
     * Each list prints through its own toString; the tier class does not override toString, so
     * each tier shows as its class name and a hash. An unset list prints as null.
     */
    @Override
    public String toString() {
        return "UserCoinAndVipRechargeBean{" +
                "coinRechargesList=" + coinRechargesList +
                ", coinVipList=" + coinVipList +
                '}';
    }
}
