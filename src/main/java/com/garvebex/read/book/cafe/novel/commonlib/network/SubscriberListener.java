package com.garvebex.read.book.cafe.novel.commonlib.network;

import java.io.Serializable;
import java.util.Map;

/**
 * 功能描述：订阅监听接口
 */
public interface SubscriberListener<T> extends Serializable {

    /**
     * 网络请求结果之后的结果回调
     * @param data 回调数据
     * @param httpCode 配置code
     * @param parm 数据集
     */
    void onSuccessful(T data, int httpCode, Map<String, String> parm);

    /**
     * 网络请求结果之后的失败回调
     * @param error 失败信息
     * @param httpCode 配置code
     * @param code 错误code
     * @param parm 数据集
     */
    void onFail(String error, int httpCode, int code, Map<String, String> parm);

}
