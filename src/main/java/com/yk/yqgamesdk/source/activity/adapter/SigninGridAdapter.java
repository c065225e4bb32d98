/*
 * Fills a 31-cell sign-in grid. For each position, getView fetches the attendance entry with id
 * position + 1 from the dmDataManager singleton and takes its first reward. It then loads that
 * reward's icon through the props lookup and writes the day number and reward count. Row 0 is
 * completed and masked, row 1 is masked only, row 2 gets an orange background, and later rows stay
 * plain.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.common.ImageLoaderUtils;
import com.yk.yqgamesdk.source.datamodel.dmAttend_cell;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmProps_cell;
import com.yk.yqgamesdk.source.datamodel.dmRewardInfo;

import java.util.ArrayList;
import java.util.List;

public class SigninGridAdapter extends MyBaseAdapter<String> {
	
	public SigninGridAdapter(Context context) {
		super(context);
		add(buildTestData());
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when the grid offers no recycled view; a null inflation is returned.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent,
					"cell_signin_grid_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView days_txt = getViewByName(convertView, "days_txt");
		TextView item_count = getViewByName(convertView, "item_count");
		ImageView icon_img = getViewByName(convertView, "icon_img");
		ImageView compelet_img = getViewByName(convertView, "compelet_img");
		RelativeLayout mask_layout = getViewByName(convertView, "mask_layout");
		
		// Attendance ids are one-based, so grid position 0 reads entry 1 and position 30 reads
		// entry 31.
		dmAttend_cell attend_cell = dmDataManager.GetInstance().getAttendCellById((position + 1));
		// If the attendance entry or its first reward is missing, the cell's views are left as
		// they were.
		if (null != attend_cell) {
			dmRewardInfo rwdInfo = attend_cell.getRewardInfoByIdx(0);
			if (null != rwdInfo) {
				dmProps_cell propsCell = dmDataManager.GetInstance().getPropsCellById(rwdInfo.getRidx());
				// With no matching props cell, the icon view is not updated.
				if (null != propsCell) {
					ImageLoader.getInstance().displayImage(propsCell.getUrl(), icon_img, ImageLoaderUtils.initOptions());
				}
				// Day number is position + 1, so the first cell shows "1".
				days_txt.setText(String.valueOf((position + 1)));
				item_count.setText(rwdInfo.getRcnt());
				// Cleared first so a recycled cell does not keep the completed mark, mask or
				// highlight. The branches below turn them back on.
				compelet_img.setVisibility(View.GONE);
				mask_layout.setVisibility(View.GONE);
				convertView.setBackgroundDrawable(null);
				
				if (position == 0) {
					compelet_img.setVisibility(View.VISIBLE);
					mask_layout.setVisibility(View.VISIBLE);
				} else if (position == 1) {
					mask_layout.setVisibility(View.VISIBLE);
				} else if (position == 2) {
					// The orange highlight goes on the whole cell view, replacing the null
					// background set above.
					convertView.setBackgroundColor(getResColor("rry_clr_orange_c8"));
				}
			}
		}
		
		
		return convertView;
	}
	
	/**
	 * Builds 31 strings, "test_data:0" to "test_data:30", one per grid cell; getView reads none of
	 * them.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();
		
		for (int i = 0; i < 31; i++) {
			list.add("test_data:" + i);
		}
		
		return list;
	}
	
}
