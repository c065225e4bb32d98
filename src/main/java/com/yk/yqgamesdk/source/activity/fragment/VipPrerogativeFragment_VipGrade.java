/*
 * Shows the VIP grade page. Its event text comes from the dmVipGrade config in dmDataManager and
 * is set in initData and again on each Srv_Conf_Changed message. The recharge button opens the
 * shared yes/no dialog and toasts the result, the arrow and gift buttons only toast a fixed word,
 * and close finishes the host activity.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmVipGrade;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.CommonMsgDialog;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

/**
 * VIP等级
 * 
 * @Description VIP等级
 * @ClassName VipPrerogativeFragment_VipGrade
 */
public class VipPrerogativeFragment_VipGrade extends BaseFragment {

	@ViewInject(name = "evtcontext_view")
	TextView evtcontext_view;
	// vip等级值
	@ViewInject(name = "curr_vip_level_num")
	TextView curr_vip_level_num;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_vip_prerogative_vipgrade");
	}

	@Override
	public void initData() {
		updateView();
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

	@Override
	public void onMessageReceiver(Message msg) {
		super.onMessageReceiver(msg);
		// The base handler sees every message first; only a config change redraws the text.
		if (msg.what == HandlerUtils.Srv_Conf_Changed) {
			// 数据更新，跟新界面
			updateView();
		}
	}

	// 更新界面
	void updateView() {
		dmVipGrade vipInfo = dmDataManager.GetInstance().getConfVipgrade();
		// This is skipped while no config is loaded, which leaves the text as inflated.
		if (vipInfo != null) {
			// 更新UI
			evtcontext_view.setText(vipInfo.getEvtcontext());
		}
	}

	@ClickMethod(name = "recharge_txt")
	public void clickRecharge(View view) {
		// The listener receives the button result as an int and only displays it; no purchase or
		// navigation follows.
		CommonMsgDialog.getInstance().show(CommonMsgDialog.Type_Yes_No, "您的砖石不足，是否充值？", new BaseDialog.onClickListener() {
			@Override
			public void onClick(int result) {
				StringUtils.setToast(fatherActivity, "result:" + result);
			}
		});
	}

	@ClickMethod(name = "left_arrow")
	public void clickLeftArrow(View view) {
		// Both arrows only toast a word; no grade value changes in this class.
		StringUtils.setToast(fatherActivity, "left");
	}

	@ClickMethod(name = "right_arrow")
	public void clickRightArrow(View view) {
		StringUtils.setToast(fatherActivity, "right");
	}

	@ClickMethod(name = "get_gift_txt")
	public void clickGetGift(View view) {
		// This only toasts; no gift is claimed here.
		StringUtils.setToast(fatherActivity, "领取礼包");
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		fatherActivity.finish();
		// This is called straight after finish() so that the exit uses these animations instead of
		// the default.
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
