package com.garvebex.read.book.cafe.novel.pay.google;

import java.util.Map;

/**
 * google skuList 查询的回调接口
 * */
public interface GooglePayQuerySkuListCallback {
    /**
     * @param formattedPriceMap 对应商品的本地化价格
     * @param paypointMap 对应商品列表
     */
    void onSkuListQueryFinish(Map<String, String> formattedPriceMap, Map<String, String> paypointMap);
}
