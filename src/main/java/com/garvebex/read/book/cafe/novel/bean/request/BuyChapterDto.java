package com.garvebex.read.book.cafe.novel.bean.request;

import java.io.Serializable;

/**
 * Result object, not a BaseRequestParams subclass, so no identity fields are filled. Both ints
 * default to 0.
 */
public class BuyChapterDto implements Serializable {
    public int coinBalance;//账户金币余额
    public int payResult;//0:失败; 1:成功     -1:服务端未知错误;  -2:充值失败;  -3:请求支付签名失败;  -4:请求过于频繁;  -5:金额错误;  -6:签名错误;  -7:签名请求失败;  -8:不能重复提交支付;  -9:提交支付失败;  -10:不满足支付条件;  -11:支付宝原因导致的支付失败
}
