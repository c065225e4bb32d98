/*
 * Adapter for the accumulated sign-in reward list. It holds ten generated strings that getView
 * never reads, and each row only labels its day with its position followed by "日".
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccmulatedSigninRewardAdapter extends MyBaseAdapter<String>{

	public AccmulatedSigninRewardAdapter(Context c) {
		super(c);
		add(buildTestData());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflateByLayoutName(parent,"cell_acc_signin_reward_layout");
			if(convertView==null)
				return null;
		}
		TextView day_txt=getViewByName(convertView, "day_txt");
		// Uses the raw zero-based position, so the first row reads "0日" and the tenth "9日".
		day_txt.setText((position)+"日");
		return convertView;
	}
	List<String> buildTestData(){
		List<String> list=new ArrayList<String>();
		for(int i=0;i<10;i++){
			list.add("test_data:"+i);
		}
		return list;
	}

}
