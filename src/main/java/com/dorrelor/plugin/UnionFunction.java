/*
 * Adapts the MustFunction channel SDK to the DorreLor union SDK. A static block sets the channel
 * id and the DorreLor feature flags when the class loads. doInit creates the shared info objects,
 * reads the app id and key, and starts the splash activity. When the splash calls back, doInit
 * reports init to the server and initializes the channel SDK only if the reply passes initAuth.
 * doLogin, doPayment and doExit first check DorreLor's init or login state and otherwise report
 * NO_INIT or NO_LOGIN through unionCallBack. They use the fields that doInit sets, so doInit has
 * to run first.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalrevex.sdk.SplashCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.DorreLorSplashActivity;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.ayxi.MustFunction;
import com.dorrelor.plugin.ayxi.backinterface.AYXIExitCallback;
import com.dorrelor.plugin.ayxi.backinterface.AYXILoginCallback;
import com.dorrelor.plugin.ayxi.backinterface.AYXPayCallback;
import com.dorrelor.plugin.ayxi.info.AYXIPayMentInfo;
import com.dorrelor.plugin.ayxi.info.AYXIUserInfo;

public class UnionFunction extends DorreLorInterface {

    /**
     * Entry point of the channel SDK; it stays null until doInit runs.
     */
    private MustFunction mFunction;
    /**
     * Passed to the login callback, and doPayment later reads its id as the payer's user id.
     */
    private AYXIUserInfo mUserInfo;
    /**
     * A single instance reused by every payment; each successful order overwrites its cpParams and
     * toolsPrice.
     */
    private AYXIPayMentInfo mPayment;
    private ChannelPlatformInfo channelPlatformInfo;//渠道初始化信息
    private ChannelUserInfo channelUserInfo;//渠道用户登录信息
    private ChannelPayInfo channelPayInfo;//渠道支付信息
    private PLPlatformInfo plPlatformInfo;//联运初始化信息
    /**
     * Kept from doInit; doExit shows the channel's quit flow on this activity rather than on its
     * own argument.
     */
    private Activity currentActivity;
    /*
     * 注册渠道ID及支持的接口
     */
    static {
        // Runs once when the class loads, before any instance method. plPlatformInfo in doInit
        // uses the same channel id.
        DorreLor.setCurrentChannelId(DorreLorConstant.PL_CHID_CTGAME);
        registerInterfaces();
    }

    /**
     * Sets the DorreLor flags for login, payment, exit, pause and resume to true.
     */
    private static void registerInterfaces() {
        DorreLor.setHasLogin(true);
        DorreLor.setHasPayment(true);
        DorreLor.setHasExit(true);
        DorreLor.setHasPause(true);
        DorreLor.setHasResume(true);
    }

    /**
     * 初始化函数
     * @param activity 游戏activity
     */
    @Override
    public void doInit(final Activity activity) {
        mFunction = new MustFunction();
        mPayment = new AYXIPayMentInfo();
        mUserInfo = new AYXIUserInfo();
        channelPlatformInfo = new ChannelPlatformInfo();
        channelUserInfo = new ChannelUserInfo();
        channelPayInfo = new ChannelPayInfo();
        plPlatformInfo = new PLPlatformInfo();
        // Util.getAppid and getAppkey return null if the meta-data lookup fails, and that null is
        // stored as is.
        plPlatformInfo.setAppId(Util.getAppid(activity));
        plPlatformInfo.setAppKey(Util.getAppkey(activity));
        Log.e("ERROR", "APPID:"+Util.getAppid(activity));
        plPlatformInfo.setChannelId(DorreLorConstant.PL_CHID_CTGAME);
        currentActivity = activity;
        // The init request is not sent here. It starts only when the splash activity calls the
        // static splashCallBack assigned just below.
        Intent intent = new Intent(activity, DorreLorSplashActivity.class);
        activity.startActivity(intent);
        DorreLorSplashActivity.splashCallBack = new SplashCallBack() {
            @Override
            public void splashCallback(final Activity splashActivity, boolean isFinish) {

                // Looper.prepare throws if this thread already has a Looper. Looper.loop then
                // blocks this thread until onPostExecute quits its Looper.
                Looper.prepare();
                // Keeps this thread's Looper so onPostExecute can quit it. That ends Looper.loop
                // below and lets splashCallback return.
                final Looper looper = Looper.myLooper();
                AsyncTask<String, String, String> asyn = new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        // Reports init info to the server off the calling thread and passes the
                        // reply text to onPostExecute.
                        return PluginHelper.reportInitInfo(plPlatformInfo, channelPlatformInfo, activity);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // On success initAuth writes the server's appid into channelPlatformInfo
                        // before aYXIInit receives it. On failure the channel SDK is not
                        // initialized, and INIT is reported as FAIL.
                        if (SDKHelper.initAuth(result, channelPlatformInfo, plPlatformInfo)) {
                            mFunction.aYXIInit(activity, unionCallBack, channelPlatformInfo);
                        } else {
                            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT,
                                    DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
                                    DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                        }
                        // The splash is closed in both branches, and the looper is quit last so
                        // that the blocked thread resumes only after the result is handled.
                        splashActivity.finish();
                        looper.quit();
                    }
                };
                asyn.execute();
                // Blocks this thread until looper.quit() runs in onPostExecute.
                Looper.loop();
            }
        };
    }
    /**
     * 登录函数
     * @param activity 游戏activity
     */
    @Override
    public void doLogin(final Activity activity) {
        // The login callback gets the same shared info objects and mUserInfo, so the login result
        // is written into this instance's fields.
        if (!DorreLor.isInit()) {
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
                    DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);

        } else {
            mFunction.aYXILogin(activity, new AYXILoginCallback(activity, plPlatformInfo, channelPlatformInfo, channelUserInfo ,unionCallBack,mUserInfo),
                unionCallBack,mUserInfo,channelUserInfo,plPlatformInfo,channelPlatformInfo);
        }
    }
    /**
     * 支付函数
     * @param activity 游戏activity
     * @param channelPayInfo 渠道支付信息
     */
    @Override
    public void doPayment(final Activity activity, final ChannelPayInfo channelPayInfo) {
        // Payment requires a logged-in user. Without one, PAYMENT gets NO_LOGIN and no order is
        // reported.
        if (!DorreLor.isLogin()) {
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(),
                    DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);

        } else {
            AsyncTask<String,String,String> asyn = new AsyncTask<String,String,String>(){

                @Override
                protected String doInBackground(String... params) {
                    // channelPayInfo here is the parameter, which shadows the field created in
                    // doInit. Its user id is replaced with mUserInfo's id before the order is
                    // reported.
                    Log.e("ERROR", "userInfo:" + channelPayInfo.getChannelUserInfo().toString());
                    channelPayInfo.getChannelUserInfo().setUserId(mUserInfo.getId());
                    return PluginHelper.reportOrderInfo(channelPayInfo, channelPlatformInfo,plPlatformInfo,activity);
                }


                @Override
                protected void onPostExecute(String result) {
                    String orderid = SDKHelper.getDorreLorOrderId(result);
                    // A null or empty order id reports PAYMENT as FAIL. Otherwise the id is stored
                    // on the pay info and sent to the channel as cpParams, which ties the channel
                    // payment to this order.
                    if (!TextUtils.isEmpty(orderid)) {
                        channelPayInfo.setSdkOrderId(orderid);
                        mPayment.setCpParams(orderid);
                        // The price sent to the channel is getItemPrice() divided by 100, then
                        // turned into a string.
                        mPayment.setToolsPrice(channelPayInfo.getItemPrice()/100+"");
                        mFunction.aYXIPayMent(activity,mPayment,new AYXPayCallback(activity,unionCallBack,mPayment),unionCallBack);
                    } else {
                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),
                                DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                    }
                }
            };
            asyn.execute();
        }
    }
    /**
     * 退出函数
     * @param activity 游戏activity
     */
    @Override
    public void doExit(final Activity activity) {
        if (!DorreLor.isInit()) {
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
                    DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
        } else {
            // Posting to the main looper runs the channel quit flow on the UI thread, whatever
            // thread doExit was called from.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The quit UI is shown on currentActivity from doInit, while the exit callback
                    // receives the activity that doExit was given.
                    mFunction.aYXIQuit(currentActivity, new AYXIExitCallback(activity,plPlatformInfo,channelPlatformInfo,channelUserInfo,unionCallBack));
                }
            });

        }
    }

}
