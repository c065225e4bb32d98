/*
 * Shows the stored-value fund page as a list backed by a SaveFundAdapter, which is attached once
 * in initData. Unlike the config-driven pages, this fragment handles no messages, so nothing here
 * refreshes the list later.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.SaveFundAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

/**
 * 储值基金
 * 
 * @Description 储值基金
 * @ClassName HotActionFragment_c
 */
public class HotActionFragment_c extends BaseFragment {

	@ViewInject(name = "listview")
	ListView listview;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_hot_action_c");
	}

	@Override
	public void initData() {
		// 添加数据列表
		SaveFundAdapter adapter = new SaveFundAdapter(fatherActivity);
		// The adapter gets only the activity, so this fragment supplies no data of its own to the
		// list.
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
		// finish() runs first, then this call, so the closing slide uses these animations.
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
