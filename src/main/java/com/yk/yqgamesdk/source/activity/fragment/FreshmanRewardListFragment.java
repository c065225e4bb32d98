/*
 * Builds the freshman activity menu: six fixed entries, the fourth carrying the level-up unread
 * flag from the current user info, shown through an ActionCommonAdapter. The entries are built in
 * initData and rebuilt whenever a user-data-changed message arrives. The first build creates and
 * attaches the adapter; later builds pass the new list to updateData.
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

//newbie-礼包列表
public class FreshmanRewardListFragment extends BaseFragment {
	@ViewInject(name = "listView")
	ListView listView;
	/**
	 * Null means the list view has no adapter yet, and updateView uses that to choose between
	 * creating an adapter and updating the existing one.
	 */
	ActionCommonAdapter adapter = null;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_common_list_layout");
	}

	@Override
	public void initData() {
		// Reset so the list view from the newly inflated layout gets an adapter attached, instead
		// of updateData going to an adapter that was set on an earlier view.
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
		// user info has been updated
		if (msg.what == HandlerUtils.Usr_Data_Changed) {
			updateView();
		}
	}

	void updateView() {
		dmUsr userInfo = dmDataManager.GetInstance().getUserInfo();
		// Without user info no entries are built, and the list keeps its current content.
		if (userInfo == null) {
			return;
		}
		List<dmcactionlistdata> dataList = new ArrayList<dmcactionlistdata>();
		dataList.add(new dmcactionlistdata(1001, 1, 0, "新手礼包", "新手上线领取丰厚大奖"));
		dataList.add(new dmcactionlistdata(1002, 1, 1, "排位赛", "冲级排名领取超级大奖"));
		dataList.add(new dmcactionlistdata(1003, 1, 2, "首充奖励", "首次充值享双陪福利"));
		// Only this entry gets the extra flag; the others use the shorter constructor.
		dataList.add(new dmcactionlistdata(1004, 1, 0, "等级礼包", "每达到一定等级阶段，领取礼包"
				, userInfo.getLevelup().hasUnread()));
		dataList.add(new dmcactionlistdata(1005, 1, 1, "成长基金", "购买成长基金，助你事半功倍"));
		dataList.add(new dmcactionlistdata(1006, 1, 1, "礼包兑换", "礼包兑换"));

		if (adapter == null) {
			adapter = new ActionCommonAdapter(fatherActivity, dataList);
			listView.setAdapter(adapter);
		} else {
			adapter.updateData(dataList);
		}
	}
}
