/*
 * Adapter for the activity list that keeps one highlighted row. getView binds the titles, a hot or
 * new tag and an unread dot from each dmcactionlistdata, styles the row by whether its position is
 * sel_pos, and routes clicks to onItemClick. onItemClick moves the highlight from the last_sel
 * view to the tapped one and posts Click_Action_List_Item with the item id through HandlerUtils.
 * While nothing is selected, the first row bound selects itself, so a message goes out on first
 * display without a tap.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.datamodel.dmcactionlistdata;
import com.yk.yqgamesdk.source.util.HandlerUtils;

import java.util.List;

public class ActionCommonAdapter extends MyBaseAdapter<dmcactionlistdata>{

	/**
	 * The highlighted row's View and the position it was selected for. A recycled View is styled in
	 * getView for the row it shows, so the highlight follows the position.
	 */
	View last_sel=null;
	int sel_pos=-1;
	public ActionCommonAdapter(Context c,List<dmcactionlistdata> list) {
		super(c);
		add(list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflateByLayoutName(parent,"cell_action_common");
			if(convertView==null)
				return null;
		}
		TextView main_title=getViewByName(convertView, "main_title");
		TextView sub_title=getViewByName(convertView, "sub_title");
		ImageView recommend_type=getViewByName(convertView, "recommend_type");
		ImageView point_img=getViewByName(convertView, "point_img");
		dmcactionlistdata actionData=getItem(position);
		main_title.setText(actionData.getMain_title());
		sub_title.setText(actionData.getSub_title());
		// Recommend type 1 shows the hot tag and 2 the new tag; any other value hides the tag
		// view. Every branch sets visibility, so a recycled row never keeps a stale tag.
		if(actionData.getRecommend_type()==1){
			recommend_type.setVisibility(View.VISIBLE);
			recommend_type.setImageDrawable(getResDrawable("tag_hot"));
		}else if(actionData.getRecommend_type()==2){
			recommend_type.setVisibility(View.VISIBLE);
			recommend_type.setImageDrawable(getResDrawable("tag_new"));
		}else{
			recommend_type.setVisibility(View.GONE);
		}
		if(actionData.isUnread()){
			point_img.setVisibility(View.VISIBLE);
		}else{
			point_img.setVisibility(View.GONE);
		}
		boolean selected=position==sel_pos;
		getViewByName(convertView, "select_bg").setVisibility(selected?View.VISIBLE:View.GONE);
		main_title.setTextColor(getResColor(selected?"rry_clr_white":"rry_clr_black"));
		sub_title.setTextColor(getResColor(selected?"rry_clr_white":"rry_clr_black"));
		// Keeps last_sel pointing at the view that currently shows sel_pos, so onItemClick clears
		// the highlight on the right view.
		if(selected){
			last_sel=convertView;
		}
		// The listener is replaced on every bind, so its captured position matches the row this
		// view now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClick(v,position);
			}
		});
		// With last_sel null and sel_pos -1, the first getView call (for example position 0) calls
		// onItemClick. That sets sel_pos to 0, highlights the view and sends the item's id; later
		// binds find last_sel set and skip this.
		if(last_sel==null){
			onItemClick(convertView,position);
		}
		return convertView;
	}
	
	
	public void onItemClick(View currView,int position){
		// Selecting the already selected row does nothing and sends no message.
		if(sel_pos!=position){
			// On the first selection last_sel is null, so there is no earlier highlight to clear.
			if(last_sel!=null){
				ImageView select_bg=getViewByName(last_sel, "select_bg");
				select_bg.setVisibility(View.GONE);
				TextView main_title=getViewByName(last_sel, "main_title");
				main_title.setTextColor(getResColor("rry_clr_black"));
				TextView sub_title=getViewByName(last_sel, "sub_title");
				sub_title.setTextColor(getResColor("rry_clr_black"));
			}
			last_sel=currView;
			sel_pos=position;
			ImageView select_bg=getViewByName(last_sel, "select_bg");
			select_bg.setVisibility(View.VISIBLE);
			TextView main_title=getViewByName(last_sel, "main_title");
			main_title.setTextColor(getResColor("rry_clr_white"));
			TextView sub_title=getViewByName(last_sel, "sub_title");
			sub_title.setTextColor(getResColor("rry_clr_white"));
			dmcactionlistdata actionData=getItem(position);
			// Runs only when the selection changes, passing the item id.
			HandlerUtils.getInstance().SendMessage(HandlerUtils.Click_Action_List_Item, actionData.getId(), 0);
		}
	}
}
