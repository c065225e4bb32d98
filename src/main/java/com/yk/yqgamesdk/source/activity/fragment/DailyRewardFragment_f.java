/*
 * A monthly-card page with three buy buttons, a daily-welfare claim button and a close button.
 * Each buy button only shows a toast naming its card (month, half-year, year). The claim button
 * opens the shared reward dialog, and close finishes the host activity.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;

public class DailyRewardFragment_f extends BaseFragment{
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_daily_reward_f");
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void update(Bundle bundle) {
		
	}
	
	@ClickMethod(name="buy_txt_1")
	public void clickBuy30(View view){
		// No purchase request is sent; the click only shows a toast with the card name.
		StringUtils.setToast(fatherActivity,"购买月卡");
	}
	
	@ClickMethod(name="buy_txt_2")
	public void clickBuy160(View view){
		StringUtils.setToast(fatherActivity,"购买半年卡");
	}
	
	@ClickMethod(name="buy_txt_3")
	public void clickBuy360(View view){
		StringUtils.setToast(fatherActivity,"购买年卡");
	}
	
	@ClickMethod(name="get_txt")
	public void clickGetEverydayWelfare(View view){
		// The singleton dialog is shown as is, with no title or reward props set here, so it keeps
		// whatever content an earlier caller gave it.
		GetRewardDialog.getInstance().show();
	}
	
	@ClickMethod(name="close_img")
	public void clickClose(View view){
		fatherActivity.finish();
		// Finishes the host activity and applies the exit animations looked up by name.
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
