/*
 * Fills leaderboard rows by inflating or reusing a cell and writing the one-based rank from the
 * position. The constructor loads ten strings into the base adapter.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankBoardAdapter extends MyBaseAdapter<String> {
	
	public RankBoardAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled view is given; a null result is returned to the list.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_rank_board_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView player_rank = getViewByName(convertView, "player_rank");
		TextView player_name_txt = getViewByName(convertView, "player_name");
		TextView player_score_txt = getViewByName(convertView, "player_score");
		
		// Ranks start at 1, so position 0 shows "1" and position 9 shows "10".
		player_rank.setText(String.valueOf((position + 1)));
		
		return convertView;
	}
	
	/**
	 * Ten strings, "test_data:0" to "test_data:9"; getView takes only the position.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();
		
		for (int i=0; i<10; i++) {
			list.add("test_data:" + i);
		}
		
		return list;
	}
}
