package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

/**
 * The order the server created for a charge or VIP purchase; its orderId is sent back when the
 * store purchase is verified.
 */
public class UserAccountOrderInfoBean implements Serializable {

    /**
     * 订单号
     */
    public String orderId;
}
