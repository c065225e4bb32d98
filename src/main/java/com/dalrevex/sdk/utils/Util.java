/*
 * Gathers device identifiers, network state and values from the app's manifest meta-data for the
 * SDK. getDeviceJSON collects telephony IDs, build fields, the Wi-Fi MAC and IP (through getMac
 * and getIP) and the active network type into one JSON object. The meta-data getters look up the
 * app's own ApplicationInfo and return null or 0 when that lookup or the key read throws. All
 * methods are static and keep no state between calls.
 */
package com.dalrevex.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalrevex.sdk.config.DorreLorConstant;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {


	/**
	 * Null or empty telephony and build strings are stored as "" so those keys carry a string.
	 * Only JSONException is caught here; it is logged and the partly filled object is still
	 * returned.
	 */
	public static JSONObject getDeviceJSON(Context context) {
		JSONObject device = new JSONObject();
		try {

			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String info = telephonyManager.getDeviceId();
			device.put("imei", (TextUtils.isEmpty(info)) ? "" : info);

			info = telephonyManager.getSubscriberId();
			device.put("imsi", TextUtils.isEmpty(info) ? "" : info);
			// Phone model
			info = android.os.Build.MODEL;
			device.put("model", TextUtils.isEmpty(info) ? "" : info);
			// Android version
			info = android.os.Build.VERSION.RELEASE;
			device.put("osversion", TextUtils.isEmpty(info) ? "" : info);

			info = android.os.Build.MANUFACTURER;
			device.put("manufacturer", TextUtils.isEmpty(info) ? "" : info);

			device.put("mac", getMac(context));

			device.put("ip", getIP(context));

			info = telephonyManager.getLine1Number();
			device.put("mobile", TextUtils.isEmpty(info) ? "" : info);

			ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
			// "UNKNOWN" stays when getActiveNetworkInfo gives null. Mobile connections are named
			// from the telephony network type through HttpUtil. Any other connection uses the
			// NetworkInfo type name, for example "WIFI".
			String net = "UNKNOWN";
			if (networkInfo != null) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					net = HttpUtil.getNetworkTypeName(telephonyManager.getNetworkType());
				} else {
					net = networkInfo.getTypeName();
				}
			}
			device.put("network", net);

		} catch (JSONException e) {
			LogUtil.logError("Util - getDeviceJSON,  e: "+e);
		}
		return device;
	}

	/**
	 * 获取AppID
	 * @param activity 游戏activity
	 * @return 渠道在联运注册的AppID
	 */
	public static String getAppid(Activity activity){
		try {
			ApplicationInfo appinfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
			                            PackageManager.GET_META_DATA);
			// getInt returns the int value and concatenating it with "" makes a decimal string, so
			// 1001 becomes "1001". A missing key reads as 0 and gives "0". A null metaData bundle
			// throws inside the try and ends in the null return.
			return ""+appinfo.metaData.getInt(DorreLorConstant.APPID);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getAppid, e:"+e);
		} catch (Exception e ){
			LogUtil.logError("Util - getAppid, e:"+e);
		}
		return null;
	}



	/**
	 * 获取AppKey
	 * @param activity 游戏activity
	 * @return 渠道在联运注册的AppKey
	 */
	public static String getAppkey(Activity activity){
		try {
			ApplicationInfo appinfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
			                           PackageManager.GET_META_DATA);
			// Bundle.getString returns null when the key is absent or holds a non-string. A purely
			// numeric manifest meta-data value is stored as an int, so it would read as null here.
			return appinfo.metaData.getString(DorreLorConstant.APPKEY);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getAppkey, e:"+e);
		} catch (Exception e ){
			LogUtil.logError("Util - getAppid, e:"+e);
		}
		return null;
	}

	public static int getPlsubChid(Context context) {
		try {
			ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing key and a failed lookup both give 0, so callers cannot tell these cases
			// apart.
			return appinfo.metaData.getInt(DorreLorConstant.SUB_CHANNEL_ID);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getAppkey, e:"+e);
		} catch (Exception e ){
			LogUtil.logError("Util - getAppid, e:"+e);
		}
		return 0;
	}
	/**
	 * 获取应用名称
	 * @param context 上下文
	 * @return 应用名称
     */
	public static String getAppName(Context context){
		try {
			ApplicationInfo appinfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					0);
			// loadLabel returns a CharSequence, and appending "" turns it into a String.
			return appinfo.loadLabel(context.getPackageManager())+"";
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getAppkey, e:"+e);
		} catch (Exception e ){
			LogUtil.logError("Util - getAppid, e:"+e);
		}
		return null;
	}

	 /**
	  * Returns the MAC address as WifiInfo reports it; getDeviceJSON stores this value under
	  * "mac".
	  */
	 public static String getMac(Context context) {
	  WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
	  WifiInfo info = wifi.getConnectionInfo();
	  return info.getMacAddress();
	 }

	 public static String getIP(Context context){

		 WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		 WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		 int ipAddress = wifiInfo==null ? 0 : wifiInfo.getIpAddress();
		 byte[] ips = new byte[]{
				 (byte) (ipAddress & 0xff),
				 (byte) (ipAddress >> 8 & 0xff),
				 (byte) (ipAddress >> 16 & 0xff),
				 (byte) (ipAddress >> 24 & 0xff)};
		 String ip = "";
		 try {
			 // getByAddress throws only for an array of the wrong length. With four bytes it
			 // builds an IPv4 address, and ip keeps "" only if it throws.
			 ip = InetAddress.getByAddress(ips).getHostAddress();
		 } catch (UnknownHostException e) {
			 LogUtil.logError("Util   GetIp   e:"+e.toString());
		 }
		 return ip;
	 }

}
