/*
 * Builds the VIP privilege list with a single fixed entry in an ActionCommonAdapter, shown only
 * when dmDataManager has user info. initData clears the adapter so that the current view gets a
 * new one. Later Usr_Data_Changed messages pass a fresh one-entry list to the existing adapter
 * instead.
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
 * VIP特权列表
 * 
 * @Description VIP特权列表
 * @ClassName VipPrerogativeListFragment
 */
public class VipPrerogativeListFragment extends BaseFragment {

	@ViewInject(name = "listView")
	ListView listView;

	/**
	 * Null until updateView first attaches an adapter; after that, the same adapter is reused for
	 * updates.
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
		// The user object only gates the list; none of its values are used.
		if (userInfo != null) {
			// 模拟一些数据
			List<dmcactionlistdata> dataList = new ArrayList<dmcactionlistdata>();
			dataList.add(new dmcactionlistdata(4001, 4, 0, "VIP功能", "VIP功能"));

			if (adapter == null) {
				adapter = new ActionCommonAdapter(fatherActivity, dataList);
				listView.setAdapter(adapter);
			} else {
				adapter.updateData(dataList);
			}
		}
	}
}
