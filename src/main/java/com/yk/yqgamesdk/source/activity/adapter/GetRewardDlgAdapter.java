/*
 * Shows the rewards in a caller-supplied list, each as a count and an icon. getView reads the
 * dmRewardInfo entry at the position and writes its count as "x N". It then looks up that reward's
 * icon URL through the dmDataManager singleton and loads the image with the universal ImageLoader.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.common.ImageLoaderUtils;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmProps_cell;
import com.yk.yqgamesdk.source.datamodel.dmRewardInfo;

import java.util.List;

public class GetRewardDlgAdapter extends MyBaseAdapter<dmRewardInfo> {

	public GetRewardDlgAdapter(Context context, List<dmRewardInfo> list) {
		super(context);
		// The caller's list becomes the adapter's data; rows come from its entries, not from fixed
		// data.
		add(list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_getreward_layout");
			if (null == convertView) {
				return null;
			}
		}
		
		TextView item_count_txt = getViewByName(convertView, "item_count");
		ImageView item_icon = getViewByName(convertView, "item_icon");
		
		// A null entry leaves the cell's count and icon views untouched.
		dmRewardInfo rwdInfo = getItem(position);
		if (null != rwdInfo) {
			// A count of 3 shows as "x 3".
			item_count_txt.setText("x " + rwdInfo.getRcnt());
			// Stays empty when no props cell matches the reward's id; the empty string is still
			// passed to displayImage.
			String item_icon_url = "";
			dmProps_cell propsCell = dmDataManager.GetInstance().getPropsCellById(rwdInfo.getRidx());
			if (null != propsCell) {
				item_icon_url = propsCell.getUrl();
			}
			ImageLoader.getInstance().displayImage(item_icon_url, item_icon, ImageLoaderUtils.initOptions());
		}

		return convertView;
	}

}
