/*
 * Base class of a channel plugin: a subclass implements init, login, payment and exit. Subclasses
 * reach the listener through the protected unionCallBack field, which stays null until
 * setDorreLorListener runs. The four lifecycle hooks do nothing unless overridden.
 */
package com.dalrevex.sdk.unionInterface;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.info.ChannelPayInfo;

/**
 * 功能描述: 渠道插件基类, 每个渠道的 UnionFunction 继承此类<br/>
 */
public abstract class DorreLorInterface {

    protected UnionCallBack unionCallBack;

    /**
     * 设置联运回调
     */
    public void setDorreLorListener(UnionCallBack callBack) {
        this.unionCallBack = callBack;
    }

    public abstract void doInit(Activity activity);

    public abstract void doLogin(Activity activity);

    public abstract void doPayment(Activity activity, ChannelPayInfo channelPayInfo);

    public abstract void doExit(Activity activity);

    /**
     * 生命周期接口, 渠道不需要时保持空实现
     */
    public void doResume(Activity activity) {
    }

    public void doPause(Activity activity) {
    }

    public void doStop(Activity activity) {
    }

    public void doDestory(Activity activity) {
    }
}
