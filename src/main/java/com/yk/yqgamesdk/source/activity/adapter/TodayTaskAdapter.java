/*
 * Adapter that inflates cells from cell_today_task_layout for ten placeholder strings. Of the
 * views it looks up, only task_name is filled, with a fixed prefix followed by the position.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TodayTaskAdapter extends MyBaseAdapter<String>{

	public TodayTaskAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = getInflateByLayoutName(parent, "cell_today_task_layout");
			if(convertView == null)
				return null;
		}
		// Each lookup goes through MyBaseAdapter's per-view cache, so on a recycled cell these
		// names resolve to the views found on its first bind.
		TextView task_name = getViewByName(convertView, "task_name");
		TextView task_progress = getViewByName(convertView, "task_progress");
		TextView player_score = getViewByName(convertView, "player_score");
		task_name.setText("立即完成:"+position);
		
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
