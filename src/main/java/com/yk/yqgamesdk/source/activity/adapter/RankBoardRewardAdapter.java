/*
 * Fills leaderboard reward rows by inflating or reusing a cell and writing its one-based rank
 * number. The constructor loads ten strings into the base adapter.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankBoardRewardAdapter extends MyBaseAdapter<String> {

	public RankBoardRewardAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New cells are inflated only when the list has none to reuse; a null inflation is
		// returned as is.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_rank_board_reward_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView rank_nub = getViewByName(convertView, "rank_nub");
		
		// Rank is position + 1, so the top row shows "1".
		rank_nub.setText(String.valueOf((position + 1)));

		return convertView;
	}

	/**
	 * Builds "test_data:0" to "test_data:9"; rows depend on the position, not on these strings.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();

		for (int i = 0; i < 10; i++) {
			list.add("test_data:" + i);
		}

		return list;
	}

}
