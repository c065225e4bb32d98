/*
 * Shows the level-up gift page: the event text from dmDataManager's level-up config and a list
 * driven by LevelGiftAdapter. Both are rebuilt when data is initialised and whenever a
 * config-change message arrives.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.adapter.LevelGiftAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmLevelup;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

//newbie-进阶礼包
public class FreshmanRewardFragment_LevelUp extends BaseFragment {
	@ViewInject(name = "evtcontext_view")
	TextView evtcontext_view;
	@ViewInject(name = "listview")
	ListView listview;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_levelup");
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
		// reward configuration has been updated
		if (msg.what == HandlerUtils.Srv_Conf_Changed) {
			// Each config change runs the full updateView, so a new adapter replaces the old one
			// and the list redraws from scratch.
			updateView();
		}
	}

	void updateView() {
		dmLevelup levelupInfo = dmDataManager.GetInstance().getConfLevelup();
		// Without level-up config the list gets no adapter at all, and the event text keeps the
		// layout's value.
		if (levelupInfo == null) {
			return;
		}
		evtcontext_view.setText(levelupInfo.getEvtcontext());
		LevelGiftAdapter adapter = new LevelGiftAdapter(fatherActivity);
		listview.setAdapter(adapter);
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// The transition is set right after finish, so the exit uses these slide animations
		// instead of the default ones.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
