/*
 * A daily-reward page for free stamina. Its get button sends a free-stamina request, and on
 * success it stores the user record returned by the server in the shared data manager and shows a
 * toast. Its close button finishes the host activity with a slide animation.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmResult_EvtPhys;
import com.yk.yqgamesdk.source.http.NetworkSession;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class DailyRewardFragment_c extends BaseFragment{
	@ViewInject(name="item_icon_img")
	ImageView item_icon_img;
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_daily_reward_c");
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void update(Bundle bundle) {
		
	}
	
	@ClickMethod(name="get_txt")
	public void clickGet(View view){
		// Nothing is checked or disabled locally before the request, so each tap sends a new
		// request; only the onSuccess path is handled here.
		NetworkSession.reqEvtPhys_free(new OnHttpCallback() {
			
			@Override
			public void onSuccess(Object response) {
				// The response is cast to dmResult_EvtPhys, so the callback relies on
				// NetworkSession handing back that type for this request.
				dmResult_EvtPhys result = (dmResult_EvtPhys)response;
				// The returned user record replaces the cached one in the singleton data manager,
				// so other screens read the new values from there.
				dmDataManager.GetInstance().updateUserInfo(result.usr);
				StringUtils.setToast(fatherActivity,"领取成功");
			}
		});
	}
	
	@ClickMethod(name="close_img")
	public void clickClose(View view){
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
