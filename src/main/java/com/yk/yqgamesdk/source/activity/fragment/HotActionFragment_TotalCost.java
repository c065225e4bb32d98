/*
 * Shows the cumulative spending event page. initData and every Srv_Conf_Changed message read the
 * dmTotalCost config from dmDataManager, put its event text on screen and attach a list adapter.
 * The list uses the same AccRechargeAdapter type as the recharge page, and the close button
 * finishes the host activity.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.adapter.AccRechargeAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmTotalCost;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

/**
 * 累计消费
 * 
 * @Description 累计消费
 * @ClassName HotActionFragment_TotalCost
 */
public class HotActionFragment_TotalCost extends BaseFragment {

	@ViewInject(name = "listview")
	ListView listview;
	@ViewInject(name = "evtcontext_view")
	TextView evtcontext_view;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_hot_action_totalcost");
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
		// The base handler sees every message first; only a config change redraws this page.
		if (msg.what == HandlerUtils.Srv_Conf_Changed) {
			// 数据更新，跟新界面
			updateView();
		}
	}

	// 更新界面
	void updateView() {
		dmTotalCost tcInfo = dmDataManager.GetInstance().getConfTotalCost();
		// A null config leaves both the text and the list unchanged.
		if (tcInfo != null) {
			// 更新UI
			evtcontext_view.setText(tcInfo.getEvtcontext());

			// 添加数据列表
			AccRechargeAdapter adapter = new AccRechargeAdapter(fatherActivity);
			// Only the activity is passed to the adapter, so the rows do not depend on tcInfo; a
			// new adapter replaces the old one on each refresh.
			listview.setAdapter(adapter);
		}
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// This call stays right after finish() so that the two named animations replace the
		// default exit.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
