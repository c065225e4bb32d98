/*
 * Fills a list of recharge reward tiers by position. Each row shows a jewel amount of (position +
 * 1) * 1000. Position 0 is claimed, with the hook and mask visible and the button hidden. Position
 * 1 has a yellow claim button that opens the reward dialog. Every later position has a blue
 * recharge button that toasts its position. The constructor loads ten strings into the base
 * adapter.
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
import com.yk.yqgamesdk.source.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeFeedbackAdapter extends MyBaseAdapter<String> {

	public RechargeFeedbackAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only without a recycled view, and returns null if inflation fails.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_recharge_feedback_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView jewel_txt = getViewByName(convertView, "jewel_txt");
		TextView get_txt = getViewByName(convertView, "get_txt");
		ImageView hook_img = getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout = getViewByName(convertView, "mask_layout");
		
		// Tiers step by 1000: position 0 shows "1000" and position 2 shows "3000".
		jewel_txt.setText(String.valueOf((position + 1) * 1000));
		
		if (position == 0) {
			hook_img.setVisibility(View.VISIBLE);
			mask_layout.setVisibility(View.VISIBLE);
			get_txt.setVisibility(View.GONE);
		} else if (position == 1) {
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setText("领取");
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_yollow_ffc801_4"));
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetRewardDialog.getInstance().show();
				}
			});
		} else {
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setText("充值");
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_blue_00aaff_4"));
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The captured final position makes row 5 toast "充值pos:5".
					StringUtils.setToast(mContext, "充值pos:" + position);
				}
			});
		}
		
		return convertView;
	}
	
	
	/**
	 * Ten strings, "test_data:0" through "test_data:9"; getView never reads them.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();
		
		for (int i=0; i<10; i++) {
			list.add("test_data:" + i);
		}
		
		return list;
	}
	
}
