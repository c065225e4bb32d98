/*
 * Carries a payment result (amount as text, channel id, order id) through setters only;
 * StringUtil.bean2Json can still read the private fields reflectively into JSON.
 */
package com.dalrevex.sdk.info;

/**
 * 返回给游戏(CP)的支付结果
 */
public class BackCPPayInfo {

    private String amount;
    private int channelId;
    private String dorreLorOrderId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDorreLorOrderId(String dorreLorOrderId) {
        this.dorreLorOrderId = dorreLorOrderId;
    }
}
