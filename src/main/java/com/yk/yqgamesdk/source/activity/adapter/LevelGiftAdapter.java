/*
 * Fills a list of level gift rows at levels 10, 20, 30 and so on. The constructor loads ten
 * strings into the base adapter. getView reuses or inflates a cell and sets its state from the
 * position. Position 0 is claimed, with the hook and mask visible. Position 1 has a white claim
 * button on yellow that opens the reward dialog. Every later row shows plain black "20/level" text
 * with no background and no listener.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;

import java.util.ArrayList;
import java.util.List;

public class LevelGiftAdapter extends MyBaseAdapter<String> {
	
	public LevelGiftAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only without a recycled view; if inflation returns null, so does getView.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_level_gift_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView day_txt = getViewByName(convertView, "day_txt");
		TextView get_txt = getViewByName(convertView, "get_txt");
		ImageView hook_img = getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout = getViewByName(convertView, "mask_layout");
		
		// The level is (position + 1) * 10, so row 2 reads "30级".
		day_txt.setText(String.valueOf((position + 1) * 10) + "级");
		
		if (position == 0) {
			hook_img.setVisibility(View.VISIBLE);
			mask_layout.setVisibility(View.VISIBLE);
			get_txt.setVisibility(View.GONE);
		} else if (position == 1) {
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setText("领取");
			// Each visible branch sets both color and background, so a reused cell shows the right
			// style whichever branch last bound it.
			get_txt.setTextColor(getResColor("rry_clr_white"));
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_yollow_ffc801_4"));
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetRewardDialog.getInstance().show();
				}
			});
		} else {
			hook_img.setVisibility(View.GONE);
			// a recycled claimable row keeps no claim listener
			get_txt.setOnClickListener(null);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			// For position 6 the level is 70 and the text reads "20/70"; the 20 is a literal.
			get_txt.setText("20/" + String.valueOf((position + 1) * 10));
			get_txt.setTextColor(getResColor("rry_clr_black"));
			get_txt.setBackgroundDrawable(null);
		}
		
		return convertView;
	}

	
	/**
	 * Returns "test_data:0" through "test_data:9"; getView reads none of them.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();
		
		for (int i=0; i<10; i++) {
			list.add("test_data:" + i);
		}
		
		return list;
	}
}
