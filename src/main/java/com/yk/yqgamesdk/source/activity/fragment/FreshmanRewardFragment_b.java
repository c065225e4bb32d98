/*
 * Ranking page with two lists, one bound to RankBoardAdapter and one to RankBoardRewardAdapter,
 * both created for the host activity in initData. The close control finishes that activity with a
 * slide transition.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yk.yqgamesdk.source.activity.adapter.RankBoardAdapter;
import com.yk.yqgamesdk.source.activity.adapter.RankBoardRewardAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

//newbie-排行榜
public class FreshmanRewardFragment_b extends BaseFragment {
	@ViewInject(name = "rank_board_list")
	ListView rank_board_list;
	@ViewInject(name = "rank_level_reward_list")
	ListView rank_level_reward_list;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_b");
	}

	@Override
	public void initData() {
		// Each list gets its own adapter. This fragment does not override onMessageReceiver, so
		// nothing here rebuilds the adapters after initData.
		RankBoardAdapter adapter = new RankBoardAdapter(fatherActivity);
		rank_board_list.setAdapter(adapter);
		RankBoardRewardAdapter rewardAdapter = new RankBoardRewardAdapter(fatherActivity);
		rank_level_reward_list.setAdapter(rewardAdapter);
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
		// The transition is set right after finish, so the exit uses these animation ids instead
		// of the default ones.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
