/*
 * A daily-reward page that inflates its layout by name, lets the player open the sign-in screen,
 * and closes its host activity with a slide animation; its other lifecycle hooks are empty.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yk.yqgamesdk.source.activity.SigninActivity;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;

public class DailyRewardFragment_a extends BaseFragment {
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_daily_reward_a");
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
	
	@ClickMethod(name="signin_txt")
	public void clickSignin(View view){
		// The sign-in screen is started from the host activity as context, so it opens on top of
		// this page rather than replacing it.
		Intent intent = new Intent(fatherActivity, SigninActivity.class);
		startActivity(intent);
	}
	
	@ClickMethod(name="close_img")
	public void clickClose(View view){
		// Closing finishes the whole host activity, not only this fragment; the transition call
		// right after finish() sets the exit animations, looked up by resource name.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
	
	
}
