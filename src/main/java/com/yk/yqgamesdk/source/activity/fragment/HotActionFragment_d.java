/*
 * Shows the recharge feedback page as a list backed by a RechargeFeedbackAdapter, which is set
 * once in initData. There is no onMessageReceiver override, so nothing in this class refreshes the
 * list later. The close button finishes the host activity.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.RechargeFeedbackAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

/**
 * 充值回馈
 * 
 * @Description 充值回馈
 * @ClassName HotActionFragment_d
 */
public class HotActionFragment_d extends BaseFragment {

	@ViewInject(name = "listview")
	ListView listview;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_hot_action_d");
	}

	@Override
	public void initData() {
		// 添加数据列表
		RechargeFeedbackAdapter adapter = new RechargeFeedbackAdapter(fatherActivity);
		// The adapter is built from the activity alone, so the rows the list shows are decided
		// inside the adapter.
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

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		fatherActivity.finish();
		// This call must follow finish() directly to take effect for this exit.
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
