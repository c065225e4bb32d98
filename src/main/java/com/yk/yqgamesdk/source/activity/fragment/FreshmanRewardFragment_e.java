/*
 * Growth fund page: initData attaches a GrowFundAdapter to the list, and a tap on the buy layout
 * opens a yes/no CommonMsgDialog. The close control finishes the host activity with a slide
 * transition.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.GrowFundAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.CommonMsgDialog;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

//newbie-成长基金
public class FreshmanRewardFragment_e extends BaseFragment {
	@ViewInject(name = "listview")
	ListView listview;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_e");
	}

	@Override
	public void initData() {
		// The adapter is built once per initData call; nothing in this fragment refreshes it
		// later.
		GrowFundAdapter adapter = new GrowFundAdapter(fatherActivity);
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

	@ClickMethod(name = "buy_Layout")
	public void clickBuyLayout(View view) {
		// The dialog comes from getInstance, so every tap reuses the same one.
		// The tap always opens this prompt; no balance is checked first.
		CommonMsgDialog.getInstance().show(CommonMsgDialog.Type_Yes_No, "您的砖石不足，是否充值？", new BaseDialog.onClickListener() {
			@Override
			public void onClick(int result) {
				// The chosen button's result code is shown only as a toast with the raw number; no
				// recharge flow is started from here.
				StringUtils.setToast(fatherActivity, "result:" + result);
			}
		});
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// finish comes first and the transition right after it, so closing uses these slide
		// animations.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
