/*
 * Freshman gift page: a list view filled by a FreshmanGiftAdapter made for the host activity when
 * data is initialised, plus a close control that finishes that activity with a slide-out
 * transition.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.FreshmanGiftAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

//newbie-新手礼包
public class FreshmanRewardFragment_a extends BaseFragment {
	@ViewInject(name = "listview")
	ListView listview;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_a");
	}

	@Override
	public void initData() {
		// A fresh adapter is attached each time initData runs; nothing else in this fragment
		// touches the list.
		FreshmanGiftAdapter adapter = new FreshmanGiftAdapter(fatherActivity);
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
		// finish comes first and the transition right after it, so closing uses these animations
		// rather than the default ones.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
