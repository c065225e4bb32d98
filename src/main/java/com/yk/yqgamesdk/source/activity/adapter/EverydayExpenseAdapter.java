/*
 * Adapter for a list of per-day reward rows, holding ten generated strings that getView does not
 * read. Each row is styled by position: day 0 shows a tick over a mask with no button, day 1 a
 * yellow button that opens GetRewardDialog, and every later day a gray button with no click
 * action.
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

public class EverydayExpenseAdapter extends MyBaseAdapter<String>{

	public EverydayExpenseAdapter(Context c) {
		super(c);
		add(buildTestData());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflateByLayoutName(parent,"cell_everyday_expense_layout");
			// Returns null from getView when the cell layout cannot be inflated.
			if(convertView==null)
				return null;
		}
		TextView day_txt=getViewByName(convertView, "day_txt");
		TextView get_txt=getViewByName(convertView, "get_txt");
		ImageView hook_img=getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout=getViewByName(convertView, "mask_layout");
		// The day number is the zero-based position, so the first row reads "第0天" and the second
		// "第1天".
		day_txt.setText("第"+position+"天");
		if(position==0){
			hook_img.setVisibility(View.VISIBLE);
			mask_layout.setVisibility(View.VISIBLE);
			get_txt.setVisibility(View.GONE);
		}else if(position==1){
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_yollow_ffc801_4"));
			// Attached only for position 1; the listener is set again each time that row is bound.
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetRewardDialog.getInstance().show();
				}
			});
			
		}else{
			hook_img.setVisibility(View.GONE);
			// a recycled claimable row keeps no claim listener
			get_txt.setOnClickListener(null);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_gray_d5d5d5_4"));
		}
		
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
