/*
 * Records one consumption entry: the coins and vouchers spent, title, subtitle, time, type and id.
 * type and id are boxed and may be null.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import java.io.Serializable;

public class UserConsumeRecord implements Serializable {

    public int consumeCoinNum;
    public String consumeSubtitle;
    public String consumeTitle;
    public Integer consumeType;
    public int consumeVoucherNum;
    public String createTime;
    public Integer id;

}
