/*
 * Turns each plugin request into a call on the channel pay or user SDK. Initialisation calls
 * EgamePay.init and reports success at once through unionCallBack, without waiting for any SDK
 * result. Login does not call the SDK here: it stores its arguments in BaseAYXIActivity's static
 * fields and starts that activity, which runs the SDK login. Payment and exit hand a listener to
 * EgamePay, and their results reach the caller later through those listeners rather than as return
 * values.
 */
package com.dorrelor.plugin.ayxi;

import android.app.Activity;
import android.content.Intent;

import cn.egame.terminal.paysdk.EgamePay;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.ayxi.backinterface.AYXIExitCallback;
import com.dorrelor.plugin.ayxi.backinterface.AYXILoginCallback;
import com.dorrelor.plugin.ayxi.backinterface.AYXPayCallback;
import com.dorrelor.plugin.ayxi.info.AYXIPayMentInfo;
import com.dorrelor.plugin.ayxi.info.AYXIUserInfo;

import java.util.HashMap;

public class MustFunction {

    /**
     * 游戏初始化方法
     *
     * @param activity
     */
    public void aYXIInit(Activity activity, UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo) {

        EgamePay.init(activity);
        // The init flag is set before the success callback, so the caller already sees the SDK
        // marked as initialised when it is notified.
        DorreLor.setInit(true);
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
    }

    /**
     * 渠道登陆方法
     *
     * @param activity
     * @param unionCallBack
     */
    public void aYXILogin(Activity activity, AYXILoginCallback listener, UnionCallBack unionCallBack, AYXIUserInfo mUserInfo, ChannelUserInfo channelUserInfo, PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo) {
        // These assignments must come before startActivity because the new activity reads them in
        // onCreate; a second login before that point replaces them for both launches.
        BaseAYXIActivity.unionCallBack = unionCallBack;
        BaseAYXIActivity.channelPlatformInfo = channelPlatformInfo;
        BaseAYXIActivity.channelUserInfo = channelUserInfo;
        BaseAYXIActivity.mUserInfo = mUserInfo;
        BaseAYXIActivity.plPlatformInfo = plPlatformInfo;
        Intent intent = new Intent(activity, BaseAYXIActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 渠道支付的方法
     *
     * @param activity
     * @param mPayment
     * @param listener
     * @param unionCallBack
     */
    public void aYXIPayMent(Activity activity, AYXIPayMentInfo mPayment, AYXPayCallback listener, UnionCallBack unionCallBack) {
        // Each value is copied straight from mPayment, and HashMap accepts nulls, so a null getter
        // result goes into the map as null rather than failing here.
        HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsPrice", mPayment.getToolsPrice());
        payParams.put("cpParams", mPayment.getCpParams());
        payParams.put("priority", mPayment.getPriority());
        payParams.put("useSmsPay", mPayment.getUseSmspay());

        // Returns at once; the outcome arrives later through the listener's paySuccess, payFailed
        // or payCancel.
        EgamePay.pay(activity, payParams, listener);
    }

    /**
     * 渠道的退出方法
     *
     * @param activity
     * @param listener
     */
    public void aYXIQuit(Activity activity, AYXIExitCallback listener) {
        // The user's choice in the exit flow arrives later through the listener's cancel or exit
        // method.
        EgamePay.exit(activity, listener);
    }


}
