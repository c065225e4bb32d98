/*
 * Coupon event response whose exchange_result is built from the nested JSON object of that name.
 */
package com.yk.yqgamesdk.source.datamodel;

public class dmResult_EvtCoupon extends dmObject {

    public dmExchangeResult exchange_result;

}
