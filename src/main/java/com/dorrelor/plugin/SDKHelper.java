/*
 * Parses the server's JSON replies for init, login and order creation. Each parser expects
 * {"state":{"code":...},"data":{...}}, where code "0" means success. On success it copies fields
 * into the given info objects or returns the order id. On any other reply it returns false or
 * null, and JSON errors are logged. uploadExit sends the exit report on an AsyncTask and then
 * tells the callback that the exit succeeded.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道SDK与联运SDK交互事件
 */
public class SDKHelper {


	/**
	 * 初始化接口提交结果的判定
	 * @param strUserInfo 服务器返回结果
	 * @param channelPlatformInfo 渠道初始化信息，成功时写入appid
	 * @param plPlatformInfo 联运初始化信息
	 * @return 判定是否成功
	 */
	public static boolean initAuth(String strUserInfo,ChannelPlatformInfo channelPlatformInfo,
								   PLPlatformInfo plPlatformInfo){
		// A null or empty reply skips parsing and returns false. On success the appid is read from
		// data.channelData.mainChannel.appid. Any missing key along that path throws
		// JSONException, which is logged and gives false.
		if (strUserInfo != null && !strUserInfo.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(strUserInfo);
				JSONObject jsonStateObj = jsonObject.getJSONObject("state");
				String code = jsonStateObj.getString("code");
				if (code.equals("0")) {
					JSONObject jsonDataObj = jsonObject.getJSONObject("data");
					JSONObject jsonChannelDataObj = jsonDataObj.getJSONObject("channelData");
					JSONObject jsonMainChannelObj = jsonChannelDataObj.getJSONObject("mainChannel");
					channelPlatformInfo.setAppId(jsonMainChannelObj.getString("appid"));
					return true;
				}
			} catch (JSONException e) {
				LogUtil.logError("UnionFunction - doInit, e: "+e.toString());
			}

		} 
		return false;
	}

	/**
	 * "data" is read before the code is checked, so a failure reply without "data" goes through
	 * the catch and returns false. A reply that has "uid" but lacks "token" sets the user id first
	 * and then returns false.
	 */
	public static boolean loginAuth(String strUserInfo, ChannelUserInfo channelUserInfo) {
		if (strUserInfo != null && !strUserInfo.equals("")) {
			try {
				JSONObject stateObject = new JSONObject(strUserInfo).getJSONObject("state");
				JSONObject object = new JSONObject(strUserInfo).getJSONObject("data");
				if (stateObject.getString("code").equals("0")) {
					channelUserInfo.setUserId(object.getString("uid"));
					channelUserInfo.setToken(object.getString("token"));

					return true;
				}
			} catch (JSONException e) {
				LogUtil.logError("SDKHepler - LoginAuth, e: "+e.toString());
			}

		} 
		return false;
	}

	/**
	 * 联运订单业务校验
	 * @param strResult 服务器返回结果
	 * @return 联运支付订单
	 */
	public static String getDorreLorOrderId(String strResult){
		// Returns data.orderid only when state.code is "0", and null otherwise. UnionFunction
		// checks the result with TextUtils.isEmpty, so an empty orderid also counts as a failure
		// there.
		if (strResult != null && !strResult.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(strResult);
				JSONObject jsonStateObj = jsonObject.getJSONObject("state");
				String code = jsonStateObj.getString("code");
				if (code.equals("0")) {
					JSONObject jsonDataObj = jsonObject.getJSONObject("data");
					return jsonDataObj.getString("orderid");
				}
			} catch (JSONException e) {
				LogUtil.logError("SDKHelper----OrderidHepler----JSON解析错误");
			}

		}
		return null;
	}

	/**
	 * 上传退出游戏记录上传服务器
	 * @param activity 游戏activity
	 * @param plPlatformInfo 联运信息
	 * @param channelUserInfo 渠道用户信息
	 * @param callBack 联运回调
	 * @param exitType 退出类型
	 * @param channelPlatformInfo 渠道初始化信息
     */
	public static void uploadExit(final Activity activity, final PLPlatformInfo plPlatformInfo,
                                  final ChannelUserInfo channelUserInfo, final UnionCallBack callBack,
                                  final DorreLorConstant.EXIT_TYPE exitType,final ChannelPlatformInfo channelPlatformInfo)
			throws Exception{
		// doInBackground makes the network report on a worker thread. onPostExecute runs on the UI
		// thread and ignores the report's result.
		AsyncTask<String,String ,String> asy = new AsyncTask<String,String,String>(){

			@Override
			protected String doInBackground(String... params) {
				return PluginHelper.reportExitInfo(plPlatformInfo, channelPlatformInfo ,channelUserInfo, activity,exitType);
			}

			@Override
			protected void onPostExecute(String result) {
				// The EXIT callback always reports SUCCESS, whatever the server returned.
				callBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT,
						DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(),null);
			}
		};
		// execute returns at once, so the callback arrives later, after the report finishes.
		asy.execute();
	}
}
