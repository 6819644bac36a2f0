/*
 * Request parameters for creating an order: an order id and order, pay and recharge type codes, a
 * receiving user id, and optional activity and VIP ids, all read and written through plain
 * accessors.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserCreateOrderRequest extends BaseRequestParams {

    /**
     * Boxed so it can stay null when no activity applies, unlike the int fields below, which read
     * 0 until set.
     */
    private Integer fromActivityId;
    private String gainUserId;
    private String orderId;
    private int orderType;
    private int payType;
    private int rechargeId;
    /**
     * Also boxed, so null means no VIP id was given rather than id 0.
     */
    private Integer vipId;

    public Integer getFromActivityId() {
        return fromActivityId;
    }

    public String getGainUserId() {
        return gainUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayType() {
        return payType;
    }

    public int getRechargeId() {
        return rechargeId;
    }

    public Integer getVipId() {
        return vipId;
    }

    public void setFromActivityId(Integer fromActivityId) {
        this.fromActivityId = fromActivityId;
    }

    public void setGainUserId(String gainUserId) {
        this.gainUserId = gainUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setVipId(Integer vipId) {
        this.vipId = vipId;
    }
}
