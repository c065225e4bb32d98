/*
 * Singleton entry point of the statistics SDK. initialize runs a one-time setup that stores the
 * Application and listener, reads the app id, prepares config, preferences and the image loader,
 * and starts the HTTP looper; shutdown clears the flag so that setup can run again. The action_*
 * fields hold the statistics identity, set and cleared through static methods, sendSdkEvent routes
 * SDK messages to the registered listener, and the enter and open methods start PreloadingActivity
 * with an action type that selects the screen.
 */
package com.yk.yqgamesdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.yk.yqgamesdk.source.activity.PreloadingActivity;
import com.yk.yqgamesdk.source.common.ApplicationConfig;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.http.HttpMessageLooper;
import com.yk.yqgamesdk.source.util.PlayerPrefs;
import com.yk.yqgamesdk.source.util.UtilsTools;

import java.io.File;
import java.util.ArrayList;

public class RryGameSdkHelper {

	public static final int Errno_OK = 0;
	public static final int Errno_Unknown = 9999;

	/**
	 * Key passed to UtilsTools.getMetaDataValue by getClientAppId; it is not final, so it can be
	 * changed before initialize.
	 */
	public static String Medadata_AppId = "RRYACTIONSDK_APPID";

	private static RryGameSdkHelper mInstance;
	/**
	 * Static guard for initialize, shared by every instance and cleared by the constructor and by
	 * shutdown.
	 */
	private static boolean mIsInit = false;

	private Application app_context = null;

	private onSDKMessagekListener message_listener;

	protected RryGameSdkHelper() {
		// Through getInstance this runs only once, on the first call.
		mIsInit = false;
	}

	String action_appid = "";
	int action_srvid = 0;
	String action_ver = "";
	String action_chksum = "";
	String action_mac = "";
	String action_usrid = "";

	void initImp(
			Application appContext,
			onSDKMessagekListener sdkMessageCallback)
	{
		app_context = appContext;
		// Must follow the assignment above: getClientAppId returns an empty id while app_context
		// is null.
		action_appid = getClientAppId();

		message_listener = sdkMessageCallback;

		initCeash();

		ApplicationConfig.init(app_context);
		PlayerPrefs.initialize(app_context);
		initImageLoader();
		// Started last, after config and preferences are ready.
		HttpMessageLooper.getInstance().start();
    }

    private void initCeash(){
    }

	/**
	 * Disk cache in the app's own cache directory under yqgamesdk/imageLoader, with MD5 file names
	 * and no size limit; tasks run LIFO so the newest requests load first, at below-normal thread
	 * priority, and only one size per image is kept in memory.
	 */
	private void initImageLoader() {
		// 1.获取缓存路径
		File cacheDir = StorageUtils.getOwnCacheDirectory(app_context, "yqgamesdk/imageLoader");
		// 2.imageloader 配置参数
		ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(app_context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
            
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .build();

        //3.初始化imageloader
        ImageLoader.getInstance().init(config);
	}
	
	public static RryGameSdkHelper getInstance()
	{
		// Created on first use; every static helper below works on this single instance.
		if(mInstance == null){
			mInstance = new RryGameSdkHelper();
		}
		return mInstance;
	}

	public static boolean initialize(
			Application appContext,
			onSDKMessagekListener sdkMessageCallback)
	{
		boolean bok = true;

		// do/while(false) lets each check break to the single return: a repeat call returns true
		// without reinitialising and ignores the new listener, and a null Application returns
		// false with mIsInit left false.
		do {
			if(mIsInit){
				break;
			}
			
			if(appContext == null){
				bok = false;
				break;
			}

			getInstance().initImp(appContext, sdkMessageCallback);
			// Set only after initImp returns, so an exception inside it leaves the helper
			// uninitialised.
			mIsInit = true;
		}while (false);
		
		return bok;
	}
	
	public static void shutdown()
	{
		// Drops only the Application and the flag; the listener and action_* values remain, this
		// method does not stop the HTTP looper, and a later initialize runs initImp again.
		getInstance().app_context = null;
		mIsInit = false;
	}

	public int getAction_srvid() {
		return action_srvid;
	}

	/**
	 * 设置行为统计信息
	 * 所有的参数必须合理，否则后台统计无数据
	 */
	public static void setActionServiceInfo(String usrid, int srvid, String ver, String mac, String chksum){
		// Each value is stored on the singleton as given, without checks, and this works even
		// before initialize.
		getInstance().setAction_usrid(usrid);
		getInstance().setAction_srvid(srvid);
		getInstance().setAction_ver(ver);
		getInstance().setAction_mac(mac);
		getInstance().setAction_chksum(chksum);
	}

	/**
	 * 清除行为统计用户信息
	 */
	public static void resetActionServiceInfo(){
		// Reset values are empty strings and server id 0, matching the field defaults.
		getInstance().setAction_usrid("");
		getInstance().setAction_srvid(0);
		getInstance().setAction_ver("");
		getInstance().setAction_mac("");
		getInstance().setAction_chksum("");
	}

	public void setAction_srvid(int action_srvid) {
		this.action_srvid = action_srvid;
	}

	public String getAction_ver() {
		return action_ver;
	}

	public void setAction_ver(String action_ver) {
		this.action_ver = action_ver;
	}

	public String getAction_mac() {
		return action_mac;
	}

	public void setAction_mac(String action_mac) {
		this.action_mac = action_mac;
	}

	public String getAction_chksum() {
		return action_chksum;
	}

	public void setAction_chksum(String action_chksum) {
		this.action_chksum = action_chksum;
	}

	public String getAction_usrid() {
		return action_usrid;
	}

	public void setAction_usrid(String action_usrid) {
		this.action_usrid = action_usrid;
	}

	public String getAction_appid() {
		return action_appid;
	}

	public void setAction_appid(String action_appid) {
		this.action_appid = action_appid;
	}


	public void sendSdkEvent(String jsonData, onSDKUIUpdateReceiver uiUpdateReceiver){
		// The message is dropped when initialize never registered a listener.
		if(message_listener!=null){
			message_listener.onMessage(jsonData, uiUpdateReceiver);
		}
	}

	/**
	 * 进入福利活动
	 *
	 * @param context
	 */
	public static void enterWonderfulActivities(Context context){
		// Each enter or open method starts PreloadingActivity from the given context and differs
		// only in the action type extra.
		Intent intent = new Intent(context, PreloadingActivity.class);
		intent.putExtra(PreloadingActivity.Param_Action_Type, PreloadingActivity.Param_Action_WonderfulActivities);
		context.startActivity(intent);
	}
	
	public static void openOnlineRewardDialog(Context context){
		Intent intent = new Intent(context, PreloadingActivity.class);
		intent.putExtra(PreloadingActivity.Param_Action_Type, PreloadingActivity.Param_Action_OnlineRewardDialog);
		context.startActivity(intent);
	}
	
	public static void openBuyEnergyDialog(Context context){
		Intent intent = new Intent(context, PreloadingActivity.class);
		intent.putExtra(PreloadingActivity.Param_Action_Type, PreloadingActivity.Param_Action_BuyEnergyDialog);
		context.startActivity(intent);
	}

	public static void enterPortTestView(Context context){
		Intent intent = new Intent(context, PreloadingActivity.class);
		intent.putExtra(PreloadingActivity.Param_Action_Type, PreloadingActivity.Param_Action_ActionMainActivity_port);
		context.startActivity(intent);
	}

	public static String getClientAppId()
	{
		// Gives an empty id until initialize has stored the Application.
		return getInstance().app_context != null ? UtilsTools.getMetaDataValue(getInstance().app_context, Medadata_AppId) : "";
	}

	/**
	 * 关闭当前界面
	 */
	public static void hideCurrentActivity(){
		// Finishes only the last activity in MyApplication's list, and nothing when the list is
		// null or empty or its last entry is null.
		ArrayList<Activity> activityList = MyApplication.getListActivity();
		if(activityList!=null && activityList.size()>0) {
			Activity activity = activityList.get(activityList.size() - 1);
			if (activity != null) {
				activity.finish();
			}
		}
	}


}
