/*
 * Unity activity that links the game to the DorreLor channel SDK and to the YKEvent statistics
 * wrapper through static entry points. setDorreLorListener turns each SDK callback into a JSON
 * string and sends it to the Unity object DorreLorScene, and the lifecycle overrides forward
 * pause, resume, stop and destroy to the SDK once it reports itself initialised. Every SDK and
 * YKEvent call uses the static currentActivity, and EventInit dereferences it, so
 * setCurrentActivity must be called first.
 */
package com.dorrelor.u3d.bridge;

import android.app.Activity;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DorreLorBridge extends UnityPlayerActivity {
	public static Activity currentActivity;
	/**
	 * Single shared SDK instance; the listener setup and every lifecycle forward go through it.
	 */
	public static DorreLorInterface dorreLor = DorreLor.getInstance();
	public static ChannelPayInfo payInfo = new ChannelPayInfo();
	public static ChannelUserInfo userInfo = new ChannelUserInfo();
	public static GameRoleInfo roleInfo = new GameRoleInfo();

	/**
	 * These flags are read once when the class loads and are not refreshed later. The lifecycle
	 * methods below call DorreLor.isInit() to get the current value.
	 */
	public static int currentChannelId = DorreLor.getCurrentChannelId();
	public static boolean isLogin = DorreLor.isLogin();
	public static boolean isInit = DorreLor.isInit();
	public static boolean hasLogin = DorreLor.hasLogin();
	public static boolean hasPayment = DorreLor.hasPayment();
	public static boolean hasUserCenter = DorreLor.hasUserCenter();
	public static boolean hasAppBBS = DorreLor.hasAppBBS();
	public static boolean hasSwitchAccount = DorreLor.hasSwitchAccount();
	public static boolean hasRealNameRegister = DorreLor.hasRealNameRegister();
	public static boolean hasAntiAddiction = DorreLor.hasAntiAddiction();
	public static boolean hasReportRoleInfo = DorreLor.hasReportRoleInfo();
	public static boolean hasExit = DorreLor.hasExit();
	public static boolean hasBuyFlow = DorreLor.hasBuyFlow();
	public static boolean hasPause = DorreLor.hasPause();
	public static boolean hasResume = DorreLor.hasResume();
	public static boolean hasStop = DorreLor.hasStop();
	public static boolean hasDestory = DorreLor.hasDestory();

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(Activity currentActivity) {
		DorreLorBridge.currentActivity = currentActivity;
	}

	public static void setDorreLorListener(){
		// Replaces the SDK listener; each callback becomes an object with type, code, message and
		// data keys, delivered to DorreLorScene.DorreLorCallBack.
		dorreLor.setDorreLorListener(new UnionCallBack() {
			@Override
			public void callBack(DorreLorConstant.CALL_BACK_TYPE callBackType, int code, String message, String jsonData) {
				JSONObject backInfo = new JSONObject();

				try {
					// The callback type is an enum, written into the JSON as its string form when
					// the object is serialised.
					backInfo.put("type", callBackType);
					backInfo.put("code", code);
					backInfo.put("message", message);
					// A null or empty payload becomes an empty string so the data key is always
					// present; putting null would remove the key instead.
					backInfo.put("data", (jsonData == null || jsonData.equals("") ? "" : jsonData));
				}
				catch (JSONException e) {
				}

				// Sent even when building the JSON failed part-way, carrying only the keys added
				// before the exception.
				UnityPlayer.UnitySendMessage("DorreLorScene", "DorreLorCallBack", backInfo.toString());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(DorreLor.isInit()){
			dorreLor.doResume(currentActivity);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(DorreLor.isInit()){
			dorreLor.doPause(currentActivity);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(DorreLor.isInit()){
			dorreLor.doStop(currentActivity);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(DorreLor.isInit()){
			// The SDK receives the static currentActivity, which is not necessarily this instance
			// if setCurrentActivity was given another activity.
			dorreLor.doDestory(currentActivity);
		}
	}

	/**
	 * 初始化行为统计
	 */
	public static void EventInit() {
		// Starts crash reporting with the id given here and its debug flag off, then passes the
		// Application rather than the activity to YKEvent, whose helper initialises only once.
		CrashReport.initCrashReport(currentActivity, "YOUR_BUGLY_APP_ID", false);
		YKEvent.initialize(currentActivity.getApplication());
	}

	/**
	 * 设置用户数据
	 */
	public static void setActionServiceInfo(String userid) {
		// Passes currentActivity so YKEvent can read the device id from it alongside the user id.
		YKEvent.setActionServiceInfo(currentActivity, userid);
	}

	/**
	 * 用户切换登录或者退出重置
	 */
	public static void resetActionServiceInfo() {
		// Clears the identity set by setActionServiceInfo back to empty strings and server id 0.
		YKEvent.resetActionServiceInfo();
	}
	/**
	 * 用户充值后，需要调用数据刷新
	 */
	public static void rechargeResult() {
		// Notifies the UI receiver kept from the last first-charge message; does nothing until
		// such a message has arrived.
		YKEvent.rechargeResult();
	}
	/**
	 * 进入内部界面测试
	 */
	public static void enterPortTestView() {
		// The test screen is opened on the main thread by YKEvent.
		YKEvent.enterPortTestView(currentActivity);
	}
	/**
	 * yk事件sdk回调
	 */
	public static void YKEventPayCallback(String content){
		// Called by YKEvent after a first-charge message; forwards the content JSON unchanged to
		// DorreLorScene.YKEventPayCallback.
		Log.i("DEBUG","YKEventPayCallback");
		UnityPlayer.UnitySendMessage("DorreLorScene", "YKEventPayCallback", content);
	}
}
