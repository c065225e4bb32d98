package com.yk.yqgamesdk.source.dialog;

import android.content.Context;
import android.view.View;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;

public class BuyEnergyDialog extends BaseDialog {

	private static BuyEnergyDialog instance = null; 

	protected BuyEnergyDialog(Context context) {
		super(context);
	}
	protected BuyEnergyDialog(Context context, int theme) {
		super(context,theme);
	}
	
	@Override
	public void initDialogView(){
		mDialogView = getInflateByLayoutName("dialog_buy_energy_layout");
	}
	
	@Override
	public void initData(){
		
	}
	
	/**
	 * Builds a new dialog when none exists or when the current context differs from the one this
	 * dialog was built on. The second check under the lock keeps two threads from both building
	 * one.
	 */
	public static BuyEnergyDialog getInstance(){
		if(instance == null || !instance.mContext.equals(MyApplication.msCurrent)){
			synchronized (BuyEnergyDialog.class) {
				if (instance == null || !instance.mContext.equals(MyApplication.msCurrent)) {
					instance = new BuyEnergyDialog(MyApplication.msCurrent,CPResourceUtil.getStyleId("dialog_untran"));
				}
			}
		}
		return instance;
	}
	
	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// Dismisses first, then reports Result_Close. With no listener set, the tap only closes
		// the dialog.
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_Close);
		}		
	}
	
	@ClickMethod(name = "buy_txt")
	public void clickBuy(View view) {
		// The buy button reports Result_Yes after dismissing.
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_Yes);
		}		
	}
	
}
