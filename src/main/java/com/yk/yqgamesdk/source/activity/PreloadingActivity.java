/*
 * Shows a progress bar while three network requests load server info, server configuration and
 * user data. It then opens the screen or dialog chosen by the action_type extra. initData checks
 * the ids from RryGameSdkHelper and starts the requests. Each success callback stores its result
 * in dmDataManager, and any failure shows a toast and finishes. onMessageReceiver marks the
 * expected message ids as they arrive and acts only once all three are marked.
 */
package com.yk.yqgamesdk.source.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.yk.yqgamesdk.api.RryGameSdkHelper;
import com.yk.yqgamesdk.source.activity.base.BaseActivity;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmResult_InitPF;
import com.yk.yqgamesdk.source.datamodel.dmResult_InitUsr;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.BuyEnergyDialog;
import com.yk.yqgamesdk.source.dialog.GetOnlineRewardDialog;
import com.yk.yqgamesdk.source.http.NetworkSession;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PreloadingActivity extends BaseActivity {

	/**
	 * Intent extra key whose int value picks what opens after loading. The four constants below
	 * are its accepted values.
	 */
	public static final String Param_Action_Type = "action_type";
	public static final int Param_Action_WonderfulActivities = 0;
	public static final int Param_Action_OnlineRewardDialog = 1;
	public static final int Param_Action_BuyEnergyDialog = 2;
	public static final int Param_Action_ActionMainActivity_port = 3;
	
	@ViewInject(name = "progressBar")
	ProgressBar progressBar;
	
	/**
	 * Becomes true once the target has been opened, so later messages with the same ids are
	 * ignored.
	 */
	boolean preload_finished = false;
	int action = 0;
	
	@Override
	public void setContentView() {
		setContentViewByLayoutName("activity_loading_layout");
	}

	@Override
	public void initIntent() {
		// A missing extra falls back to 0, which opens ActionMainActivity.
		action = getIntent().getIntExtra(Param_Action_Type, Param_Action_WonderfulActivities);
	}
	
	@Override
	public void initListener() {
		
	}
	
	// message ids that must all arrive before the target screen is opened
	Map<Integer, Boolean> preload_maps = new HashMap<Integer, Boolean>();
	@Override
	public void initData() {
		progressBar.setVisibility(View.VISIBLE);
		// All three ids start false. The order of arrival does not matter, only that each arrives
		// at least once.
		preload_maps.put(HandlerUtils.Srv_Info_Changed, false);
		preload_maps.put(HandlerUtils.Srv_Conf_Changed, false);
		preload_maps.put(HandlerUtils.Usr_Data_Changed, false);
		String appid = RryGameSdkHelper.getInstance().getAction_appid();
		int srvid = RryGameSdkHelper.getInstance().getAction_srvid();
		String ver = RryGameSdkHelper.getInstance().getAction_ver();
		String mac = RryGameSdkHelper.getInstance().getAction_mac();
		String chksum = RryGameSdkHelper.getInstance().getAction_chksum();
		String usrid = RryGameSdkHelper.getInstance().getAction_usrid();
		// appid and usrid are rejected when StringUtils.isNullString is true, and srvid is
		// rejected when it is 0. ver, mac and chksum are passed on without checks. A rejected
		// value finishes the activity and sends no request.
		if(StringUtils.isNullString(appid)){
			Log.e("PreloadingActivity", "invalid appid'" + appid + "'");
			StringUtils.setToast(this, "invalid appid'" + appid + "'");
			finish();
		}else if(srvid == 0){
			Log.e("PreloadingActivity", " invalid srvid'" + srvid + "'");
			StringUtils.setToast(this, "invalid srvid'" + srvid + "'");
			finish();
		}else if(StringUtils.isNullString(usrid)){
			Log.e("PreloadingActivity", " invalid usrid'" + usrid + "'");
			StringUtils.setToast(this, "invalid usrid'" + usrid + "'");
			finish();
		}else{
			// The three requests are started together without waiting for one another. Any one
			// failing finishes the activity, even if the others succeed.
			NetworkSession.reqInitPF_init(appid, srvid, ver, mac, chksum, new OnHttpCallback() {
				@Override
				public void onSuccess(Object response) {	
					dmResult_InitPF result = (dmResult_InitPF)response;
					dmDataManager.GetInstance().updateSrvInfo(result.srv);				
				}
				@Override
				public void onFailure(int statusCode) {
					StringUtils.setToast(PreloadingActivity.this, "初始化失败");
					finish();
				}
			});
			NetworkSession.reqInitPF_getsrvconf(appid, srvid, ver, mac, chksum, new OnHttpCallback() {
				@Override
				public void onSuccess(Object response) {
					dmResult_InitPF result = (dmResult_InitPF)response;
					// One response fills two stores: event configuration and props.
					dmDataManager.GetInstance().updateSrvConf(result.evt);
					dmDataManager.GetInstance().updateProps(result.props);
				}
				@Override
				public void onFailure(int statusCode) {
					StringUtils.setToast(PreloadingActivity.this, "加载服务器配置数据失败");
					finish();
				}
			});
			NetworkSession.reqInitUsr(appid, srvid, usrid, ver, new OnHttpCallback() {
				@Override
				public void onSuccess(Object response) {
					dmResult_InitUsr result = (dmResult_InitUsr)response;
					dmDataManager.GetInstance().updateUserInfo(result.usr);
				}
				@Override
				public void onFailure(int statusCode) {
					StringUtils.setToast(PreloadingActivity.this, "加载用户信息失败");
					finish();
				}
			});
		}
	}

	@Override
	public String getPageName() {
		return null;
	}


	/**
	 * Marks the message id as received, then returns while any entry is still false. For example,
	 * after Srv_Info_Changed and Usr_Data_Changed have arrived, Srv_Conf_Changed is still false,
	 * so the loop returns. Its arrival makes all three true and opens the target. Ids not in the
	 * map are ignored.
	 */
	@Override
	public void onMessageReceiver(Message msg) {
		if (!preload_finished) {
			if (preload_maps.containsKey(msg.what)) {
				
				preload_maps.remove(msg.what);
				
				preload_maps.put(msg.what, true);
				
				Iterator iter = preload_maps.entrySet().iterator(); 
				while (iter.hasNext()) { 
					Map.Entry entry = (Map.Entry)iter.next(); 
					boolean val = (boolean)entry.getValue(); 
					if(!val) return;
				}
				
				preload_finished = true;
				progressBar.setVisibility(View.GONE);
				
				// The two screen actions finish this activity right after starting the next one.
				// The two dialog actions keep it open until the dialog's click listener calls
				// finish. Any other action value only hides the progress bar.
				if(action == Param_Action_WonderfulActivities){
					Intent intent = new Intent(this, ActionMainActivity.class);
					startActivity(intent);
					overridePendingTransition(getAnimId("rry_anim_push_up_in"), getAnimId("rry_anim_push_down_out"));	
					finish();
				}else if(action == Param_Action_OnlineRewardDialog){
					// Both dialogs come from getInstance. The listener set here finishes this
					// activity whatever result the click reports.
					GetOnlineRewardDialog getOnlineRewardDialog = GetOnlineRewardDialog.getInstance();
					getOnlineRewardDialog.setOnClickListener(new BaseDialog.onClickListener() {						
						@Override
						public void onClick(int result) {
							finish();
						}
					});
					getOnlineRewardDialog.show();
				}else if(action == Param_Action_BuyEnergyDialog){
					BuyEnergyDialog buyEnergyDialog = BuyEnergyDialog.getInstance();
					buyEnergyDialog.setOnClickListener(new BaseDialog.onClickListener() {						
						@Override
						public void onClick(int result) {
							finish();
						}
					});
					buyEnergyDialog.show();
				}else if(action == Param_Action_ActionMainActivity_port){
					Intent intent = new Intent(this, ActionMainActivity_port.class);
					startActivity(intent);
					overridePendingTransition(getAnimId("rry_anim_push_up_in"), getAnimId("rry_anim_push_down_out"));	
					finish();	
				}
			}
		}
	}
}
