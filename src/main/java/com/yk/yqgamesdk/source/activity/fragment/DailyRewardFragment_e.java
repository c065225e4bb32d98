/*
 * A daily-spending page: it inflates its named layout, attaches an everyday-expense adapter built
 * from the host activity to the injected list view, and closes the host activity with a slide
 * animation.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.EverydayExpenseAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class DailyRewardFragment_e extends BaseFragment{
	@ViewInject(name="listview")
	ListView listview;
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_daily_reward_e");
	}

	@Override
	public void initData() {
		// The adapter receives only the host activity, so the row contents come from the adapter
		// itself; the list must already be injected here.
		EverydayExpenseAdapter adapter = new EverydayExpenseAdapter(fatherActivity);
		listview.setAdapter(adapter);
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
	
	@ClickMethod(name="close_img")
	public void clickClose(View view){
		// Finishes the whole host activity, then applies the exit animations looked up by name.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
