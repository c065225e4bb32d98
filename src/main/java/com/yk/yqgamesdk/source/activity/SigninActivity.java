/*
 * A sign-in screen. initData fills a calendar grid and an accumulated-reward list from their
 * adapters and sets a fixed title, and initListener makes each grid cell toast its position.
 * Tapping today's sign-in sends a check-in request through NetworkSession with argument 1 and
 * toasts on success. The make-up and gift buttons only toast, and the close image finishes the
 * activity.
 */
package com.yk.yqgamesdk.source.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.adapter.AccmulatedSigninRewardAdapter;
import com.yk.yqgamesdk.source.activity.adapter.SigninGridAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseActivity;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.http.NetworkSession;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class SigninActivity extends BaseActivity{
	@ViewInject(name="calendar_grid")
	GridView calendar_grid;
	@ViewInject(name="accumulated_signin_reward_list")
	ListView accumulated_signin_reward_list;
	@ViewInject(name="signin_grid_title_txt")
	TextView signin_grid_title_txt;
	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void setContentView() {
		setContentViewByLayoutName("activity_signin_layout");
	}

	@Override
	public void initListener() {
		// Only reports the tapped cell's adapter position, for example "position:0" for the first
		// cell; the grid itself triggers no sign-in.
		calendar_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
				StringUtils.setToast(SigninActivity.this, "position:"+position);
			}
		});
	}

	@Override
	public void initData() {
		SigninGridAdapter calendarGridAdapter=new SigninGridAdapter(this);
		calendar_grid.setAdapter(calendarGridAdapter);
		
		AccmulatedSigninRewardAdapter accmulatedSigninRewardAdapter=new AccmulatedSigninRewardAdapter(this);
		accumulated_signin_reward_list.setAdapter(accmulatedSigninRewardAdapter);
		
		signin_grid_title_txt.setText("9月签到");
	}
	@ClickMethod(name="close_img")
	public void clickClose(View view){
		this.finish();
	}
	@ClickMethod(name="today_signin")
	public void clickTodaySignin(View view){
		dmDataManager.GetInstance().getUserInfo().getAttend();
		// Only onSuccess is overridden here, so the success toast is this screen's sole reaction
		// to the request; each tap sends a new request.
		NetworkSession.reqEvtChkon(1, new OnHttpCallback() {
			@Override
			public void onSuccess(Object successMsg) {
				StringUtils.setToast(SigninActivity.this, "今日签到成功");
			}
		});
	}
	@ClickMethod(name="compensate_signin_layout")
	public void clickCompensateSignin(View view){
		// Shows a toast only; no request is made.
		StringUtils.setToast(this, "补签");
	}
	@ClickMethod(name="get_signin_gift_txt")
	public void clickGetSigninGift(View view){
		StringUtils.setToast(this, "签到奖励");
	}
}
