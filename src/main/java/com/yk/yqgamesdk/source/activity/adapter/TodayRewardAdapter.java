/*
 * Adapter that inflates cells from cell_today_reward_layout for ten placeholder strings and wires
 * each cell's get_txt view to show the GetRewardDialog instance from getInstance. No cell content
 * is bound from the data.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;

import java.util.ArrayList;
import java.util.List;

public class TodayRewardAdapter extends MyBaseAdapter<String>{

	public TodayRewardAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = getInflateByLayoutName(parent, "cell_today_reward_layout");
			if(convertView == null)
				return null;
		}
		TextView get_txt = getViewByName(convertView, "get_txt");
		// A new listener is set on every bind and replaces the one left on a recycled view, so a
		// click shows the same dialog whatever the position.
		get_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GetRewardDialog.getInstance().show();
			}
		});
		return convertView;
	}
	
	List<String> buildTestData(){
		List<String> datas = new ArrayList<String>();
		for(int i=0;i<10;i++){
			datas.add("test_data:"+i);
		}
		return datas;
	}

}
