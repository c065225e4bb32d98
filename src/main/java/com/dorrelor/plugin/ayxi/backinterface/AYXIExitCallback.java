/*
 * Receives the pay SDK's exit outcome and reports it. Cancel sends an EXIT callback with the
 * CANCEL code straight to unionCallBack. Exit hands all the stored context to
 * SDKHelper.uploadExit. The constructor keeps the references it is given, so later changes to
 * those info objects are seen when exit runs.
 */
package com.dorrelor.plugin.ayxi.backinterface;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.SDKHelper;

public class AYXIExitCallback implements EgameExitListener {

    private Activity mActivity;
    private PLPlatformInfo plPlatformInfo;
    private ChannelPlatformInfo channelPlatformInfo;
    private ChannelUserInfo channelUserInfo;
    private UnionCallBack unionCallBack;


    public AYXIExitCallback(Activity mActivity, PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, UnionCallBack unionCallBack) {
        this.mActivity = mActivity;
        this.plPlatformInfo = plPlatformInfo;
        this.channelPlatformInfo = channelPlatformInfo;
        this.channelUserInfo = channelUserInfo;
        this.unionCallBack = unionCallBack;
    }

    @Override
    public void cancel() {
        this.unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
    }

    @Override
    public void exit() {
        // Exceptions from the upload are only printed, so a failed upload produces no callback
        // from this method.
        try {
            SDKHelper.uploadExit(mActivity, plPlatformInfo, channelUserInfo, unionCallBack, DorreLorConstant.EXIT_TYPE.EXIT, channelPlatformInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
