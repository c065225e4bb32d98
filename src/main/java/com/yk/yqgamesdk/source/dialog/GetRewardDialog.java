/*
 * Shared dialog listing rewards under a title. A caller gets the instance from getInstance, sets
 * the title and the reward list, and shows it. The close image only dismisses it, since no
 * listener is called here.
 */
package com.yk.yqgamesdk.source.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.adapter.GetRewardDlgAdapter;
import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.datamodel.dmRewardInfo;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.util.List;

public class GetRewardDialog extends BaseDialog {
	private static GetRewardDialog instance = null; 
	@ViewInject(name="title_txt")
	TextView title_txt;
	
	@ViewInject(name="reward_list")
	ListView reward_list;
	protected GetRewardDialog(Context context) {
		super(context);
	}
	protected GetRewardDialog(Context context, int theme) {
		super(context,theme);
	}
	
	@Override
	public void initDialogView(){
		mDialogView = getInflateByLayoutName("dialog_get_reward_layout");
	}
	
	@Override
	public void initData(){
		
	}
	
	/**
	 * Rebuilt when there is none or MyApplication.msCurrent differs from the context it was built
	 * on, so a title and list set earlier are lost on rebuild.
	 */
	public static GetRewardDialog getInstance(){
		if(instance == null || !instance.mContext.equals(MyApplication.msCurrent)){
			synchronized (GetRewardDialog.class) {
				if (instance == null || !instance.mContext.equals(MyApplication.msCurrent)) {
					instance = new GetRewardDialog(MyApplication.msCurrent,CPResourceUtil.getStyleId("dialog_untran"));
				}
			}
		}
		return instance;
	}
	
	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		dismiss();
	}
	
	public void setDialogTitle(String title){
		if(title_txt!=null){
			title_txt.setText(title);
		}
	}
	
	/**
	 * Each call builds a new GetRewardDlgAdapter over the given list with mLastContext and
	 * replaces the previous adapter.
	 */
	public void setRewardProps(List<dmRewardInfo> rewardProps){		
		GetRewardDlgAdapter adapter = new GetRewardDlgAdapter(mLastContext,rewardProps);
		reward_list.setAdapter(adapter);
	}
}
