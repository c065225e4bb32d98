/*
 * Turns the user SDK's login outcome into LOGIN union callbacks. On success, the session id
 * becomes the channel user's token. A background task then reports it through
 * PluginHelper.reportLoginInfo. On the main thread, SDKHelper.loginAuth checks the reply before it
 * is parsed. The uid and token from the data object are copied into both user info objects and
 * passed on as a BackCPUserInfo. The user info objects are shared references, so these writes are
 * visible to whoever built this callback, for example through BaseAYXIActivity's static fields.
 */
package com.dorrelor.plugin.ayxi.backinterface;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPUserInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.SDKHelper;
import com.dorrelor.plugin.ayxi.info.AYXIUserInfo;

import egame.terminal.usersdk.CallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AYXILoginCallback implements CallBackListener {

    private Activity mActivity;
    private PLPlatformInfo plPlatformInfo;
    private ChannelPlatformInfo channelPlatformInfo;
    private ChannelUserInfo channelUserInfo;
    private UnionCallBack unionCallBack;
    private AYXIUserInfo mUserInfo;

    public AYXILoginCallback(Activity mActivity, PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, UnionCallBack unionCallBack, AYXIUserInfo mUserInfo) {
        this.mActivity = mActivity;
        this.plPlatformInfo = plPlatformInfo;
        this.channelPlatformInfo = channelPlatformInfo;
        this.channelUserInfo = channelUserInfo;
        this.unionCallBack = unionCallBack;
        this.mUserInfo = mUserInfo;
    }

    /**
     * The background task reads these fields when it runs rather than when it is created, so a
     * setter call made before then changes what is reported.
     */
    public PLPlatformInfo getPlPlatformInfo() {
        return plPlatformInfo;
    }

    public void setPlPlatformInfo(PLPlatformInfo plPlatformInfo) {
        this.plPlatformInfo = plPlatformInfo;
    }

    public ChannelUserInfo getChannelUserInfo() {
        return channelUserInfo;
    }

    public void setChannelUserInfo(ChannelUserInfo channelUserInfo) {
        this.channelUserInfo = channelUserInfo;
    }

    @Override
    public void onCancel() {
        // Finishes the login activity first, then reports CANCEL, so the caller is notified while
        // the SDK screen is already closing.
        mActivity.finish();
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
    }

    @Override
    public void onFailed(int code) {
        // The SDK's code is not forwarded; every failure becomes the generic FAIL, and the
        // activity is left open.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
    }

    @Override
    public void onSuccess(String sid) {
        Log.e("ERROR", "sid received");
        // A null sid reports nothing; the activity is still finished below, so the caller gets no
        // login callback in that case.
        if (sid == null || sid.equals(null)) {

        } else {
            // The SDK session id is stored as the token before the task starts because
            // channelUserInfo is what reportLoginInfo receives.
            channelUserInfo.setToken(sid);
            AsyncTask<String, String, String> asyn = new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... params) {
                    // Runs on an AsyncTask background thread; the returned string is handed to
                    // onPostExecute on the main thread.
                    return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, mActivity);
                }

                @Override
                protected void onPostExecute(String result) {
                    // If loginAuth rejects the reply, FAIL is reported; if it accepts but
                    // state.code is not "0", or parsing throws, no callback is sent at all.
                    if (SDKHelper.loginAuth(result, channelUserInfo)) {
                        try {
                            JSONObject jsonResult = new JSONObject(result);
                            // For a reply like
                            // {"state":{"code":"0"},"data":{"uid":"42","token":"t"}}, uid 42 and
                            // token t are written to mUserInfo, channelUserInfo and the payload
                            // below.
                            if (jsonResult.getJSONObject("state").getString("code").equals("0")) {
                                JSONObject dataResult = jsonResult.getJSONObject("data");
                                mUserInfo.setId(dataResult.getString("uid"));
                                channelUserInfo.setUserId(dataResult.getString("uid"));
                                mUserInfo.setToken(dataResult.getString("token"));
                                channelUserInfo.setToken(dataResult.getString("token"));

                                BackCPUserInfo backCPUserInfo = new BackCPUserInfo();
                                backCPUserInfo.setToken(dataResult.getString("token"));
                                backCPUserInfo.setUid(dataResult.getString("uid"));
                                backCPUserInfo.setPlAppId(plPlatformInfo.getAppId());
                                backCPUserInfo.setChannelId(DorreLorConstant.PL_CHID_CTGAME);
                                // The login flag is set before the success callback, so the caller
                                // can rely on it while handling the result.
                                DorreLor.setLogin(true);
                                // The payload is only the data field of the bean's JSON form, not
                                // the whole object.
                                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPUserInfo).getString("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                    }
                }
            };
            // execute returns at once, so finish below runs before the reply is handled;
            // onPostExecute still runs afterwards and reports through unionCallBack.
            asyn.execute();
        }
        mActivity.finish();

    }

}
