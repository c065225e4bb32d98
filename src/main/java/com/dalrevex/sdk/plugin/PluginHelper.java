/*
 * Reports init, login, order and exit events to the union server as JSON POSTs whose URL is chosen
 * by the channel id. Every report starts from the same base object built by commonInfo; login,
 * order and exit add the user id and token through userInfo, and order and exit then add one field
 * of their own. Each public method returns the response body from post, or null when building the
 * JSON or the request fails. The call blocks until the reply is read or a 10-second connect or
 * read timeout passes.
 */
package com.dalrevex.sdk.plugin;

import android.app.Activity;

import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.PLSDKConfig;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能描述: 联运服务器上报. Each report is one synchronous JSON POST, made off the main thread; it
 * returns the response body, or null on a network error.
 */
public class PluginHelper {

    /**
     * 初始化上报
     */
    public static String reportInitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Activity activity) {
        try {
            JSONObject json = commonInfo(plPlatformInfo, channelPlatformInfo, activity);
            // The endpoint comes from PLSDKConfig.SERVER_INIT for this channel id; a JSONException
            // while building the body skips the request and the method returns null.
            return post(PLSDKConfig.SERVER_INIT(plPlatformInfo.getChannelId()), json);
        } catch (JSONException e) {
            LogUtil.logError("PluginHelper - reportInitInfo, e: " + e);
        }
        return null;
    }

    /**
     * 登录验证上报, the token of channelUserInfo is the channel sid
     */
    public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity) {
        try {
            // userInfo writes into the object that commonInfo returned, so one JSON carries both
            // the base fields and userid/token.
            JSONObject json = userInfo(commonInfo(plPlatformInfo, channelPlatformInfo, activity), channelUserInfo);
            return post(PLSDKConfig.SERVER_AUTH(plPlatformInfo.getChannelId()), json);
        } catch (JSONException e) {
            LogUtil.logError("PluginHelper - reportLoginInfo, e: " + e);
        }
        return null;
    }

    /**
     * 下单上报
     */
    public static String reportOrderInfo(ChannelPayInfo channelPayInfo, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo, Activity activity) {
        try {
            // The user written into the order is the one held by the pay info itself, so its id
            // and token must be set before the order is reported.
            JSONObject json = userInfo(commonInfo(plPlatformInfo, channelPlatformInfo, activity), channelPayInfo.getChannelUserInfo());
            // price is the item price in fen as an int, e.g. 600 for 6.00 yuan.
            json.put("price", channelPayInfo.getItemPrice());
            return post(PLSDKConfig.SERVER_ORDER(plPlatformInfo.getChannelId()), json);
        } catch (JSONException e) {
            LogUtil.logError("PluginHelper - reportOrderInfo, e: " + e);
        }
        return null;
    }

    /**
     * 退出上报
     */
    public static String reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity, DorreLorConstant.EXIT_TYPE exitType) {
        try {
            JSONObject json = userInfo(commonInfo(plPlatformInfo, channelPlatformInfo, activity), channelUserInfo);
            // exittype is sent as the EXIT_TYPE's numeric code, not its name.
            json.put("exittype", exitType.getCode());
            return post(PLSDKConfig.SERVER_LOGOUT(plPlatformInfo.getChannelId()), json);
        } catch (JSONException e) {
            LogUtil.logError("PluginHelper - reportExitInfo, e: " + e);
        }
        return null;
    }

    /**
     * Builds the fields shared by every report; a null app id, key or channel app id leaves that
     * key out, because JSONObject.put removes the mapping for a null value.
     */
    private static JSONObject commonInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Activity activity) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appid", plPlatformInfo.getAppId());
        json.put("appkey", plPlatformInfo.getAppKey());
        json.put("channelid", plPlatformInfo.getChannelId());
        json.put("channelappid", channelPlatformInfo.getAppId());
        json.put("version", DorreLorConstant.CLIENT_VERSION);
        json.put("device", Util.getDeviceJSON(activity));
        return json;
    }

    /**
     * Returns the same object it was given so calls can be nested; a null user id or token drops
     * that key, and a null channelUserInfo throws a NullPointerException that the callers'
     * JSONException handlers do not catch.
     */
    private static JSONObject userInfo(JSONObject json, ChannelUserInfo channelUserInfo) throws JSONException {
        json.put("userid", channelUserInfo.getUserId());
        json.put("token", channelUserInfo.getToken());
        return json;
    }

    /**
     * Sends the JSON as a UTF-8 body and reads the whole reply as UTF-8 text; any exception, a
     * timeout included, is logged and gives null, and the connection is disconnected in finally.
     */
    private static String post(String url, JSONObject json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(PLSDKConfig.REQUEST_POST);
            connection.setRequestProperty("Content-Type", PLSDKConfig.CONTENT_TYPE_JSON);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            // Statuses of 400 and above are read from the error stream, so a 404 or 500 still
            // returns its body; when getErrorStream gives null, the loop's null check leaves the
            // body empty and "" is returned.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.logError("PluginHelper - post " + url + ", e: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
