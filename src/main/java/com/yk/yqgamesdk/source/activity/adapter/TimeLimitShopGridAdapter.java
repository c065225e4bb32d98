/*
 * Adapter that inflates cells from cell_timelimit_shop_grid_layout for 31 generated placeholder
 * strings. Each cell's text comes only from its position, not from the stored string.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimeLimitShopGridAdapter extends MyBaseAdapter<String>{

	public TimeLimitShopGridAdapter(Context context) {
		super(context);
		add(buildTestData());
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is. A new one is inflated only when none is passed in,
		// and null is returned if inflation yields nothing.
		if(convertView == null){
			convertView = getInflateByLayoutName(parent, "cell_timelimit_shop_grid_layout");
			if(convertView == null)
				return null;
		}
		TextView item_name = getViewByName(convertView, "item_name");
		ImageView icon_img = getViewByName(convertView, "icon_img");
		TextView price_num_txt = getViewByName(convertView, "price_num_txt");
		
		item_name.setText("道具名字"+position);
		// The price is (position+1)*100 as text, so position 0 shows 100 and position 2 shows 300.
		price_num_txt.setText((position+1)*100+"");
		
		return convertView;
	}
	
	List<String> buildTestData(){
		List<String> datas = new ArrayList<String>();
		for(int i=0;i<31;i++){
			datas.add("test_data:"+i);
		}
		return datas;
	}

}
