/*
 * Builds the activity list page. updateView fills an ActionCommonAdapter with six fixed entries,
 * creating and attaching the adapter on first use and feeding it new data afterwards. initData
 * clears the adapter so that each new view gets its own, and Usr_Data_Changed messages rebuild the
 * list, but only once dmDataManager holds user info.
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

/**
 * 活动列表
 * 
 * @Description 活动列表
 * @ClassName HotActionListFragment
 */
public class HotActionListFragment extends BaseFragment {

	@ViewInject(name = "listView")
	ListView listView;

	/**
	 * Null means this fragment has not yet given the ListView an adapter; updateView uses it to
	 * choose between creating and updating.
	 */
	ActionCommonAdapter adapter = null;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_common_list_layout");
	}

	@Override
	public void initData() {
		// If the view is inflated again, a leftover adapter would only get updateData, and the new
		// listView would never receive setAdapter.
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

		if (msg.what == HandlerUtils.Usr_Data_Changed) {
			// 界面需要更新数据
			updateView();
		}
	}

	// 更新显示
	void updateView() {
		dmUsr userInfo = dmDataManager.GetInstance().getUserInfo();
		// The user object only gates the list: none of its fields go into the entries, and with no
		// user nothing is shown or changed.
		if (userInfo != null) {
			// 模拟一些数据
			List<dmcactionlistdata> dataList = new ArrayList<dmcactionlistdata>();
			// The same six entries are built on every call; the first number runs from 3001 to
			// 3006 and the second is 3 in all of them.
			dataList.add(new dmcactionlistdata(3001, 3, 0, "累计充值", "累计充值"));
			dataList.add(new dmcactionlistdata(3002, 3, 0, "累计消费", "累计消费"));
			dataList.add(new dmcactionlistdata(3003, 3, 0, "储值基金", "储值基金"));
			dataList.add(new dmcactionlistdata(3004, 3, 0, "充值回馈", "充值回馈"));
			dataList.add(new dmcactionlistdata(3005, 3, 0, "限时抽奖", "限时抽奖"));
			dataList.add(new dmcactionlistdata(3006, 3, 0, "限时商店", "限时商店"));

			if (adapter == null) {
				adapter = new ActionCommonAdapter(fatherActivity, dataList);
				listView.setAdapter(adapter);
			} else {
				adapter.updateData(dataList);
			}
		}
	}
}
