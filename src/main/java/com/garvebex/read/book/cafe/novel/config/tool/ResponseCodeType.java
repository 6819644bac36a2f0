package com.garvebex.read.book.cafe.novel.config.tool;

/**
 * Result codes of the server envelope ("code") and of local request failures. SUCCESS is the
 * only success code; the stand-in server (stubs/reader-server) answers with the same values.
 */
public enum ResponseCodeType {
    SUCCESS(1, "成功"),
    ERROR(2, "服务器错误"),
    PARAM_ERROR(3, "参数错误"),
    FINISH_NOT_PAY(4, "订单已结束，未支付"),
    GOOGLE_SERVICE_ERROR(5, "谷歌服务校验失败"),
    UPDATE_BENEFIT_ERROR(6, "权益发放失败"),
    PurchaseNotConfirmed(7, "购买未确认"),
    /**
     * Local only: the request did not reach the server.
     */
    CONNECT_SERVER_FAIL(-2, "连接服务器失败");

    private final int code;
    private final String desc;

    ResponseCodeType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
