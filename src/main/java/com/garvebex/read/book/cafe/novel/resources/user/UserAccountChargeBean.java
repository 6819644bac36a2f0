/*
 * Describes one purchasable recharge tier: the price text and formatted price, the coins and
 * vouchers granted, the store product id, and ids that tie it to a recharge or VIP tier. Only flag
 * and the product id have setters, so every other private field can be filled only by
 * reflection-based parsing or Java deserialization. formattedPrice is public and has no accessor.
 * Through MultiItemEntity it reports skuType as its item type, so a multi-type list can choose a
 * layout for each tier.
 */
package com.garvebex.read.book.cafe.novel.resources.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @describe 商品付费项的列表
 */
public class UserAccountChargeBean implements MultiItemEntity, Serializable {

    /**
     * 充值描述文字
     */
    private String characterCorner;
    /**
     * 兑换币数量
     */
    private int conversionCoin;
    /**
     * 1可以使用谷歌支付
     */
    private int flag;
    /**
     * 赠送币数量
     */
    private int giveCoin;
    /**
     * 赠送券数量
     */
    private int giveVoucher;
    /**
     * 当前谷歌商品id
     * IAP使用该字段调起支付通道
     */
    private String nowGoogleProductId;
    /**
     * 格式化后的充值价格
     */
    public String formattedPrice;
    /**
     * 充值价格
     */
    private String price;
    /**
     * 充值档位id
     */
    private int rechargeId;
    /**
     * 充值类型（4腾讯，2谷歌）
     */
    private int rechargeType;
    /**
     * sku
     */
    private int skuType;
    /**
     * 排序位置
     */
    private int sort;
    /**
     * 充值会员的档位id
     */
    private int vipId;

    public String getCharacterCorner() {
        return characterCorner;
    }

    public int getConversionCoin() {
        return conversionCoin;
    }

    public int getFlag() {
        return flag;
    }

    public int getGiveCoin() {
        return giveCoin;
    }

    public int getGiveVoucher() {
        return giveVoucher;
    }

    public String getNowGoogleProductId() {
        return nowGoogleProductId;
    }

    public String getPrice() {
        return price;
    }

    public int getRechargeId() {
        return rechargeId;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getSkuType() {
        return skuType;
    }

    public int getSort() {
        return sort;
    }

    public int getVipId() {
        return vipId;
    }

    /**
     * Per the field note, a flag of 1 marks the tier as payable through Google; callers can change
     * it after parsing.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Replaces the product id that, per the field note, is used to start the in-app purchase, so a
     * wrong value here opens the wrong product.
     */
    public void setNowGoogleProductId(String nowGoogleProductId) {
        this.nowGoogleProductId = nowGoogleProductId;
    }

    /**
     * The item type reported to MultiItemEntity readers is skuType itself, so changing a tier's
     * sku value changes the type it is listed under.
     */
    @Override
    public int getItemType() {
        return skuType;
    }
}
