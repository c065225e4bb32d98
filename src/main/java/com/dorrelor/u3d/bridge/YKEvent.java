/*
 * Wraps RryGameSdkHelper for the bridge: initialize registers one static listener,
 * setActionServiceInfo and resetActionServiceInfo set and clear the statistics identity, and
 * enterPortTestView opens a test screen. The listener parses each SDK message and, for a
 * successful first-charge message, keeps the sender's UI receiver, closes the topmost SDK activity
 * and passes the content on to Unity. rechargeResult later calls that kept receiver, so it has an
 * effect only after such a message.
 */
package com.dorrelor.u3d.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalrevex.sdk.utils.Util;
import com.yk.yqgamesdk.api.RryGameSdkHelper;
import com.yk.yqgamesdk.api.onSDKMessagekListener;
import com.yk.yqgamesdk.api.onSDKUIUpdateReceiver;
import com.yk.yqgamesdk.source.common.ResultBuilder_Json;

import org.json.JSONException;
import org.json.JSONObject;

class YKEvent {

    /**
     * Set only by the listener on a first-charge message and kept afterwards; a later first-charge
     * message replaces it.
     */
    public static onSDKUIUpdateReceiver uiUpdateReceiver = null;
    public static onSDKMessagekListener sdkMessageListener = new onSDKMessagekListener(){
        @Override
        public void onMessage(String content, onSDKUIUpdateReceiver event) {
            Log.i("DEBUG","event充值" + content);
            try {
                JSONObject resultJson = new JSONObject(content);
                // getInt throws when the error key is missing, which lands in the catch; only
                // error 0 goes on.
                int error_code = resultJson.getInt("error");
                if (error_code == 0) {

                    JSONObject contentJson = resultJson.getJSONObject("content");
                    if (contentJson != null) {
                        String class_type = contentJson.getString("class_type");
                        //首充数据回传
                        if (class_type.equals(ResultBuilder_Json.ClassType_FirstCharge)) {
                            // The values are not kept; these calls make a message missing the
                            // charge type or amount key fail into the catch before the receiver is
                            // stored or the activity closed.
                            contentJson.getString(ResultBuilder_Json.Key_ChargeType);
                            contentJson.getString(ResultBuilder_Json.Key_Amount);
                            uiUpdateReceiver  = event;
                            // The SDK activity is finished before Unity is told, so the game is
                            // back on top when the callback runs.
                            RryGameSdkHelper.hideCurrentActivity();
                            DorreLorBridge.YKEventPayCallback(contentJson.toString());
                        }
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    };


    public static void initialize(Application application) {
        RryGameSdkHelper.initialize(application, sdkMessageListener);
    }


    /**
     * 初始化用户信息
     * @param activity 基类
     * @param userid   用户id
     */
    public static void setActionServiceInfo(Activity activity, String userid) {
        String device ="";
        try {
            // If reading the device value fails, device stays empty and is still sent as the mac
            // value.
            device = Util.getDeviceJSON(activity).getString("imei");
            Log.i("DEBUG","event初始化"+activity.toString()+"----userID:" + userid +"----device:" + device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Server id, version and an empty checksum are fixed here; only the user id and device
        // value change between calls.
        int srvid = 1001;
        String ver ="10";
        String mac = device;
        String chksum ="";
        RryGameSdkHelper.setActionServiceInfo(userid,srvid,ver,mac,chksum);
    }
    /**
     * 清空登录信息
     */
    public static void resetActionServiceInfo() {
        RryGameSdkHelper.resetActionServiceInfo();
    }

    /**
     * 刷新成功
     */
    public static void rechargeResult() {
        Log.i("DEBUG","event刷新");
        if(uiUpdateReceiver!=null) {
            // Sends an empty string; the receiver stays set, so each further call notifies it
            // again.
            uiUpdateReceiver.onReceiver("");
        }
    }

    /**
     *  测试使用
     */
    public static void enterPortTestView(final Context context) {
        Log.i("DEBUG","event进入SDK");
        // Posting to the main looper lets callers on other threads start the activity; context is
        // final so the Runnable can capture it.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RryGameSdkHelper.getInstance().enterPortTestView(context);
            }
        });
    }
}
