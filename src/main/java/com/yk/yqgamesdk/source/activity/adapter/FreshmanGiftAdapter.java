/*
 * Fills a list of beginner gift rows whose state depends only on the row position. The constructor
 * loads ten strings into the base adapter. getView inflates a cell or reuses one. Position 0 shows
 * the hook and mask and hides the button. Position 1 shows a yellow button that opens the reward
 * dialog. Every later position shows a gray button with no click action.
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

public class FreshmanGiftAdapter extends MyBaseAdapter<String> {

	public FreshmanGiftAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new cell is inflated only when no recycled view is given; a null inflation result is
		// returned as is.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_freshman_gift_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView day_txt = getViewByName(convertView, "day_txt");
		TextView get_txt = getViewByName(convertView, "get_txt");
		ImageView hook_img = getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout = getViewByName(convertView, "mask_layout");
		
		// The label uses the raw position, so row 0 reads 第0天 and row 5 reads 第5天.
		day_txt.setText("第" + position + "天");
		
		if (position == 0) {
			hook_img.setVisibility(View.VISIBLE);
			mask_layout.setVisibility(View.VISIBLE);
			get_txt.setVisibility(View.GONE);
		} else if (position == 1) {
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			// Neither visible branch sets the button text, so it shows whatever the cell layout
			// defines.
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
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_gray_d5d5d5_4"));
		}
		
		return convertView;
	}
	
	
	/**
	 * Builds the ten strings "test_data:0" to "test_data:9"; getView reads only the position,
	 * never these values.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();
		
		for (int i=0; i<10; i++) {
			list.add("test_data:" + i);
		}
		
		return list;
	}
	
}
