/*
 * Lists the daily-reward entries in a shared common-list layout. updateView builds a fixed list of
 * six entries, but only when the data manager holds user info. It runs on initData and again on
 * each user-data-changed message. The first call creates the adapter and attaches it; later calls
 * hand the new list to that same adapter.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.ActionCommonAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmUsr;
import com.yk.yqgamesdk.source.datamodel.dmcactionlistdata;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class DailyRewardListFragment extends BaseFragment {
	@ViewInject(name = "listView")
	ListView listView;
	/**
	 * Kept between refreshes so later updates reuse the adapter already attached to listView
	 * instead of attaching a new one.
	 */
	ActionCommonAdapter adapter = null;
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_common_list_layout");
	}

	@Override
	public void initData() {
		// Clearing the adapter makes the next updateView create a new adapter and attach it to the
		// current listView, which may be a new view instance after the view is recreated.
		adapter = null;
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
		// Only the user-data-changed message triggers a rebuild; every message still reaches the
		// base class first.
		if (msg.what == HandlerUtils.Usr_Data_Changed) {
			updateView();
		}
	}

	void updateView() {
		dmUsr userInfo = dmDataManager.GetInstance().getUserInfo();
		// With no user info nothing is built, so the list stays as it was (empty on first load)
		// until a user-data-changed message arrives.
		if (userInfo != null) {
			List<dmcactionlistdata> dataList = new ArrayList<dmcactionlistdata>();
			// The six entries are fixed, with ids 2001 to 2006 and the same two following
			// arguments; their titles cover the same topics as DailyRewardFragment_a to _f in
			// order. The user record does not change them and only decides whether the list is
			// built.
			dataList.add(new dmcactionlistdata(2001,
					2, 0, "每日签到", "每日签到"));
			dataList.add(new dmcactionlistdata(2002,
					2, 0, "活跃度", "活跃度"));
			dataList.add(new dmcactionlistdata(2003,
					2, 0, "免费领体力", "免费领体力"));
			dataList.add(new dmcactionlistdata(2004,
					2, 0, "每日充值", "每日充值"));
			dataList.add(new dmcactionlistdata(2005,
					2, 0, "每日消费", "每日消费"));
			dataList.add(new dmcactionlistdata(2006,
					2, 0, "月卡福利", "月卡福利"));
			
			// For example, initData with a user present creates and attaches the adapter; a later
			// Usr_Data_Changed message takes the else branch and passes the rebuilt six-entry list
			// to updateData.
			if (adapter == null) {
				adapter = new ActionCommonAdapter(fatherActivity, dataList);
				listView.setAdapter(adapter);
			} else {
				adapter.updateData(dataList);
			}
		}
	}
}
