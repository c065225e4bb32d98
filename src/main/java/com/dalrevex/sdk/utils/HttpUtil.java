/*
 * Turns a TelephonyManager network-type constant into a short display name.
 */
package com.dalrevex.sdk.utils;

import android.telephony.TelephonyManager;

public class HttpUtil {

	/**
	 * 移动网络类型名称
	 * @param networkType TelephonyManager.getNetworkType()
	 */
	public static String getNetworkTypeName(int networkType) {
		// Each listed constant maps to its own upper-case name, e.g. NETWORK_TYPE_LTE gives "LTE";
		// any other value, such as NETWORK_TYPE_GSM, NETWORK_TYPE_IWLAN or NETWORK_TYPE_UNKNOWN,
		// gives "UNKNOWN".
		switch (networkType) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return "GPRS";
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return "EDGE";
			case TelephonyManager.NETWORK_TYPE_CDMA:
				return "CDMA";
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				return "1xRTT";
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return "UMTS";
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				return "EVDO_0";
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				return "EVDO_A";
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				return "EVDO_B";
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				return "HSDPA";
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				return "HSUPA";
			case TelephonyManager.NETWORK_TYPE_HSPA:
				return "HSPA";
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return "HSPAP";
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				return "EHRPD";
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "LTE";
			// NETWORK_TYPE_NR is a compile-time constant, so this case is built into the switch
			// and still runs on devices that never report it.
			case TelephonyManager.NETWORK_TYPE_NR:
				return "NR";
			default:
				return "UNKNOWN";
		}
	}
}
