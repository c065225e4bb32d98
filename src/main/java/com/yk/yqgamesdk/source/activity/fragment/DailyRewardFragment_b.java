/*
 * A daily-reward page for activity ("liveness"), inflated from its named layout. On initData it
 * attaches a today-task adapter and a today-reward adapter to two injected list views, and its
 * close button finishes the host activity with a slide animation.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.adapter.TodayRewardAdapter;
import com.yk.yqgamesdk.source.activity.adapter.TodayTaskAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class DailyRewardFragment_b extends BaseFragment{
	@ViewInject(name="curr_liveness_num")
	TextView curr_liveness_num;
	@ViewInject(name="today_task_list")
	ListView today_task_list;
	@ViewInject(name="today_reward_list")
	ListView today_reward_list;
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_daily_reward_b");
	}

	@Override
	public void initData() {
		// Both adapters are built only from the host activity, so all row data comes from inside
		// the adapters; this fragment passes them nothing else.
		TodayTaskAdapter adapter = new TodayTaskAdapter(fatherActivity);
		today_task_list.setAdapter(adapter);
		
		TodayRewardAdapter rewardAdapter = new TodayRewardAdapter(fatherActivity);
		today_reward_list.setAdapter(rewardAdapter);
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
		// Finishes the host activity and sets the exit animations by resource name, as the other
		// daily-reward pages do.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}	
}
