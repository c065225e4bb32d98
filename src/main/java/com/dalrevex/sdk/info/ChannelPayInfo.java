/*
 * Carries one payment request: the price in fen, the union order id and a user record created with
 * the object, so getChannelUserInfo never returns null.
 */
package com.dalrevex.sdk.info;

/**
 * 渠道支付信息
 */
public class ChannelPayInfo {

    private ChannelUserInfo channelUserInfo = new ChannelUserInfo();
    private int itemPrice;//商品价格, 单位: 分
    private String sdkOrderId;//联运订单号

    public ChannelUserInfo getChannelUserInfo() {
        return channelUserInfo;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }
}
