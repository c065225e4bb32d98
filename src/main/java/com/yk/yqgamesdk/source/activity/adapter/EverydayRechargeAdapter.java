/*
 * Fills a list of daily recharge rows whose look depends only on the row position. The constructor
 * loads ten strings into the base adapter. getView inflates a cell or reuses one and gives it one
 * of three states. Position 0 is shown as claimed, with the hook and mask visible and the button
 * hidden. Position 1 gets a yellow claim button that opens the reward dialog. Every later position
 * gets a blue recharge button that shows a toast naming its position.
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

public class EverydayRechargeAdapter extends MyBaseAdapter<String> {

	public EverydayRechargeAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflate only when the list offers no recycled view; if inflation yields null, getView
		// returns null to the list.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_everyday_recharge_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView day_txt = getViewByName(convertView, "day_txt");
		TextView get_txt = getViewByName(convertView, "get_txt");
		ImageView hook_img = getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout = getViewByName(convertView, "mask_layout");
		
		// The label uses the zero-based position, so the first row reads 第0天 and the fourth reads
		// 第3天.
		day_txt.setText("第" + position + "天");
		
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
			// The claim button opens the shared GetRewardDialog instance; nothing about the row is
			// passed to it.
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
					// position is final, so each listener keeps the index it was bound with;
					// tapping row 4 toasts "充值pos:4".
					StringUtils.setToast(mContext, "充值pos:" + position);
				}
			});
		}
		
		return convertView;
	}
	
	
	/**
	 * Returns ten strings, "test_data:0" through "test_data:9"; getView never reads them and works
	 * from the position only.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();
		
		for (int i=0; i<10; i++) {
			list.add("test_data:" + i);
		}
		
		return list;
	}
	
}
