/*
 * Shared dialog for an online reward, built on the layout named dialog_get_online_reward_layout.
 * getInstance returns one instance per current context. Its two click methods dismiss it, then
 * report Result_Close for the close image or Result_Yes for the get text to the listener.
 */
package com.yk.yqgamesdk.source.dialog;

import android.content.Context;
import android.view.View;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;

public class GetOnlineRewardDialog extends BaseDialog {
	private static GetOnlineRewardDialog instance = null; 
	protected GetOnlineRewardDialog(Context context) {
		super(context);
	}
	protected GetOnlineRewardDialog(Context context, int theme) {
		super(context,theme);
	}
	
	@Override
	public void initDialogView(){
		mDialogView = getInflateByLayoutName("dialog_get_online_reward_layout");
	}
	
	@Override
	public void initData(){
		
	}
	
	public static GetOnlineRewardDialog getInstance(){
		// Rebuilt when there is no instance or the current context differs from the one it was
		// built on; otherwise the existing instance is returned.
		if(instance == null || !instance.mContext.equals(MyApplication.msCurrent)){
			// The lock is BuyEnergyDialog.class, the same object BuyEnergyDialog.getInstance
			// locks, so the two builders wait on each other.
			synchronized (BuyEnergyDialog.class) {
				if (instance == null || !instance.mContext.equals(MyApplication.msCurrent)) {
					instance = new GetOnlineRewardDialog(MyApplication.msCurrent,CPResourceUtil.getStyleId("dialog_untran"));
				}
			}
		}
		return instance;
	}
	
	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_Close);
		}		
	}
	
	@ClickMethod(name = "get_txt")
	public void clickGet(View view) {
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_Yes);
		}		
	}
}
