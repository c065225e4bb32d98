/*
 * Holds process-wide SDK state in static fields: a lazily created channel plugin that implements
 * DorreLorInterface, the init and login flags, the current channel id, and capability flags that
 * say which optional features the loaded channel offers. getInstance loads the plugin by
 * reflection on first use and caches it. releaseInstance clears the cache, so the next getInstance
 * loads a fresh plugin object. Every flag starts false and changes only through its setter, and
 * nothing in this class sets them from the plugin, so callers must set them after loading.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;

/**
 * 功能描述: 聚合SDK动作入口<br/>
 * JAVADOC: DorreLor.getInstance().operation();<br/>
 */
public class DorreLor {

    /**
     * Cached plugin instance. It stays null while loading fails, so each getInstance call retries
     * the reflective load until one succeeds.
     */
    static DorreLorInterface dorreLorInterface;

    /**
     * 0 matches no channel id in DorreLorConstant, so it reads as unset.
     */
    static int currentChannelId = 0;

    /**
     * Both start false and change only through setInit and setLogin; nothing in this class reads
     * them to gate any other call.
     */
    static boolean isInit              = false;
    static boolean isLogin             = false;

    /**
     * Each has* flag defaults to false, meaning the feature is treated as not offered until its
     * setter is called with true.
     */
    static boolean hasLogin            = false;//渠道是否有登录接口
    static boolean hasReportRoleInfo   = false;//渠道是否有角色信息上报接口
    static boolean hasPayment          = false;//渠道是否有支付接口
    static boolean hasSwitchAccount    = false;//渠道是否有切换帐号接口
    static boolean hasUserCenter       = false;//渠道是否有用户中心接口
    static boolean hasAppBBS           = false;//渠道是否有游戏社区接口
    static boolean hasRealNameRegister = false;//渠道是否有实名制接口
    static boolean hasAntiAddiction    = false;//渠道是否有防沉迷接口
    static boolean hasBuyFlow          = false;//渠道是否有购买流量接口
    static boolean hasExit             = false;//渠道是否有退出接口

    /**
     * The lifecycle flags follow the same rule: they are false until set, whatever the loaded
     * plugin supports.
     */
    static boolean hasPause            = false;//渠道是否有生命周期onPause接口
    static boolean hasResume           = false;//渠道是否有生命周期onResume接口
    static boolean hasStop             = false;//渠道是否有生命周期onStop接口
    static boolean hasDestory          = false;//渠道是否有生命周期onDestory接口

    /**
     * 获取SDK实例对象, 插件中出现错误会返回空值
     */
    public static DorreLorInterface getInstance() {

        // Loads only when nothing is cached. After a failed load the field is still null, so this
        // call returns null and the next call tries again.
        if (dorreLorInterface == null) {
            getChannelInstance();
        }

        // Can be null when loading failed, so callers must check before calling through it.
        return dorreLorInterface;
    }


    /**
     * 释放实例
     */
    public static void releaseInstance() {
        // Drops only the cached plugin; the init, login, channel id and capability flags keep
        // their values.
        dorreLorInterface = null;
    }

    /**
     * 获取SDK初始化标志
     */
    public static boolean isInit() {
        return isInit;
    }

    /**
     * 设置SDK初始化标志
     *
     * @param isInit
     */
    public static void setInit(boolean isInit) {
        DorreLor.isInit = isInit;
    }

    /**
     * 获取SDK登录标志
     */
    public static boolean isLogin() {
        return isLogin;
    }

    /**
     * 设置SDK登陆标志
     */
    public static void setLogin(boolean isLogin) {
        DorreLor.isLogin = isLogin;
    }


    /**
     * 通过反射加载渠道插件类 com.dorrelor.plugin.UnionFunction 并创建实例
     */
    private static void getChannelInstance() {
        try {
            // The plugin class name is fixed. If that class is not packaged in the app,
            // ClassNotFoundException is logged and the instance stays null.
            Class<?> clz = Class.forName("com.dorrelor.plugin.UnionFunction");//反射得到Class
            // Needs an accessible no-argument constructor; a class not implementing
            // DorreLorInterface throws ClassCastException, which none of these catches handle.
            dorreLorInterface = (DorreLorInterface) clz.newInstance();//创建渠道插件实例
        } catch (ClassNotFoundException e) {
            // Each failure is only logged and not rethrown, which is why getInstance can return
            // null instead of throwing.
            LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
        } catch (InstantiationException e) {
            LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
        } catch (IllegalAccessException e) {
            LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
        }
    }


    public static int getCurrentChannelId() {
        return currentChannelId;
    }

    /**
     * Stored as given, with no check that the value is one of the DorreLorConstant channel ids.
     */
    public static void setCurrentChannelId(int currentChannelId) {
        DorreLor.currentChannelId = currentChannelId;
    }

    /**
     * The accessors below are plain reads and writes of the static flags; setting one has no
     * effect on the plugin instance.
     */
    public static boolean hasBuyFlow() {
        return hasBuyFlow;
    }

    public static void setHasBuyFlow(boolean hasBuyFlow) {
        DorreLor.hasBuyFlow = hasBuyFlow;
    }

    public static boolean hasDestory() {
        return hasDestory;
    }

    public static void setHasDestory(boolean hasDestory) {
        DorreLor.hasDestory = hasDestory;
    }

    public static boolean hasLogin() {
        return hasLogin;
    }

    public static void setHasLogin(boolean hasLogin) {
        DorreLor.hasLogin = hasLogin;
    }

    public static boolean hasPayment() {
        return hasPayment;
    }

    public static void setHasPayment(boolean hasPayment) {
        DorreLor.hasPayment = hasPayment;
    }

    public static boolean hasPause() {
        return hasPause;
    }

    public static void setHasPause(boolean hasPause) {
        DorreLor.hasPause = hasPause;
    }

    public static boolean hasResume() {
        return hasResume;
    }

    public static void setHasResume(boolean hasResume) {
        DorreLor.hasResume = hasResume;
    }

    public static boolean hasStop() {
        return hasStop;
    }

    public static void setHasStop(boolean hasStop) {
        DorreLor.hasStop = hasStop;
    }

    public static boolean hasUserCenter() {
        return hasUserCenter;
    }

    public static void setHasUserCenter(boolean hasUserCenter) {
        DorreLor.hasUserCenter = hasUserCenter;
    }

    public static boolean hasAppBBS() {
        return hasAppBBS;
    }

    public static void setHasAppBBS(boolean hasAppBBS) {
        DorreLor.hasAppBBS = hasAppBBS;
    }

    public static boolean hasSwitchAccount() {
        return hasSwitchAccount;
    }

    public static void setHasSwitchAccount(boolean hasSwitchAccount) {
        DorreLor.hasSwitchAccount = hasSwitchAccount;
    }

    public static boolean hasRealNameRegister() {
        return hasRealNameRegister;
    }

    public static void setHasRealNameRegister(boolean hasRealNameRegister) {
        DorreLor.hasRealNameRegister = hasRealNameRegister;
    }

    public static boolean hasAntiAddiction() {
        return hasAntiAddiction;
    }

    public static void setHasAntiAddiction(boolean hasAntiAddiction) {
        DorreLor.hasAntiAddiction = hasAntiAddiction;
    }

    public static boolean hasReportRoleInfo() {
        return hasReportRoleInfo;
    }

    public static void setHasReportRoleInfo(boolean hasReportRoleInfo) {
        DorreLor.hasReportRoleInfo = hasReportRoleInfo;
    }

    public static boolean hasExit() {
        return hasExit;
    }

    public static void setHasExit(boolean hasExit) {
        DorreLor.hasExit = hasExit;
    }
}
