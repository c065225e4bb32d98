/*
 * A list adapter over ten generated strings whose text getView never reads, so each row's look
 * depends only on its position. Row 0 is drawn as already claimed (tick and mask, no button), row
 * 1 as claimable with a yellow button that toasts, and every later row with a gray button that
 * does nothing.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccExpenseAdapter extends MyBaseAdapter<String>{

	public AccExpenseAdapter(Context c) {
		super(c);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflateByLayoutName(parent,"cell_acc_expense_layout");
			// If the cell layout cannot be inflated, getView returns null instead of a row.
			if(convertView==null)
				return null;
		}
		TextView jewel_txt=getViewByName(convertView, "jewel_txt");
		TextView get_txt=getViewByName(convertView, "get_txt");
		ImageView hook_img=getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout=getViewByName(convertView, "mask_layout");
		// The amount is (position+1)*1000, so position 0 shows "1000" and position 9 shows
		// "10000".
		jewel_txt.setText(String.valueOf((position+1)*1000));
		if(position==0){
			hook_img.setVisibility(View.VISIBLE);
			mask_layout.setVisibility(View.VISIBLE);
			get_txt.setVisibility(View.GONE);
		}else if(position==1){
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_yollow_ffc801_4"));
			// Attached only when position is 1, so the toast always reads "领取pos:1"; the listener
			// is set again each time that row is bound.
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StringUtils.setToast(mContext, "领取pos:"+position);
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
