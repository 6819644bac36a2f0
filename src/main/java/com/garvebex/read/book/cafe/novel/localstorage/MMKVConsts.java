/*
 * Shared string constants naming the in-app and subscription SKU entries.
 */
package com.garvebex.read.book.cafe.novel.localstorage;

public interface MMKVConsts {
    String pay_sku_inapp = "pay_sku_inapp";
    String pay_sku_sub = "pay_sku_sub";
}
