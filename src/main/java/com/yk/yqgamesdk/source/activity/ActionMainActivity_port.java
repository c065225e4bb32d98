/*
 * Shows a portrait two-tab screen where a radio group switches the single left container between a
 * first-charge fragment and an exchange-gift fragment. initView stores the FragmentManager that
 * initFragment needs, initData styles both tab labels and opens the first-charge tab, and the
 * listener from initListener keeps each label's selected state in step with the checked tab.
 */
package com.yk.yqgamesdk.source.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.BaseFragmentActivity;
import com.yk.yqgamesdk.source.activity.fragment.Fragment_ExchargeGift_port;
import com.yk.yqgamesdk.source.activity.fragment.Fragment_FirstCharge_port;
import com.yk.yqgamesdk.source.rewriteview.MyRadioGroup;
import com.yk.yqgamesdk.source.util.ViewUtility;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class ActionMainActivity_port extends BaseFragmentActivity{
	
	@ViewInject(name = "left_layout")
	LinearLayout left_layout;	
	@ViewInject(name = "left_radioGroup")
	MyRadioGroup left_radioGroup;
	@ViewInject(name = "freshman_reward_radio")
	View freshman_reward_radio;
	@ViewInject(name = "daily_reward_radio")
	View daily_reward_radio;
	@ViewInject(name = "freshman_reward_point_img")
	ImageView freshman_reward_point_img;
	@ViewInject(name = "daily_reward_point_img")
	ImageView daily_reward_point_img;
	@ViewInject(name = "hot_action_point_img")
	ImageView hot_action_point_img;
	@ViewInject(name = "vip_prerogative_point_img")
	ImageView vip_prerogative_point_img;	
	@ViewInject(name = "daily_reward_text")
	TextView daily_reward_text;
	@ViewInject(name = "freshman_reward_text")
	TextView freshman_reward_text;	
	
	private FragmentManager _fragmentManager;
	private Fragment _currentLeftFragment;

	@Override
	public void setContentView() {
		setContentViewByLayoutName("activity_action_main_port");
	}

	@Override
	public void initView() {
		super.initView();
		
		Animation anim_left_in = AnimationUtils.loadAnimation(this, getAnimId("rry_anim_push_left_in_delay300"));
		left_layout.startAnimation(anim_left_in);			
		// initFragment uses this manager, so it must be set before initData opens the first tab.
		_fragmentManager = getSupportFragmentManager();
	}

	@Override
	public void initListener() {
		left_radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(MyRadioGroup group, int checkedId) {
				initFragment(checkedId);
				// The freshman radio is matched by its resource id here. Any other checked id,
				// including one initFragment ignores, marks the daily label as selected.
				if(checkedId == getViewId("freshman_reward_radio")){
					freshman_reward_text.setSelected(true);
					daily_reward_text.setSelected(false);
				}else{
					freshman_reward_text.setSelected(false);
					daily_reward_text.setSelected(true);
				}
			}
		});
	}

	@Override
	public void initData() {
		freshman_reward_text.setSelected(true);
		// Both labels get the same two-colour gradient from the top and bottom colour resources.
		// Only their selected state tells them apart.
		ViewUtility.setTextViewLinearGradient(freshman_reward_text, getResColor("rry_shader_tabtext_top"), getResColor("rry_shader_tabtext_bottom"));
		ViewUtility.setTextViewLinearGradient(daily_reward_text, getResColor("rry_shader_tabtext_top"), getResColor("rry_shader_tabtext_bottom"));
		initFragment(freshman_reward_radio.getId());
	}

	@Override
	public String getPageName() {
		return null;
	}
	
	/**
	 * 初始化左侧Fragment,通过选择的radioid来判断
	 * @param checkedId
	 */
	int last_check_id = 0;
	/**
	 * Only two tabs exist: the freshman radio shows Fragment_FirstCharge_port and the daily radio
	 * shows Fragment_ExchargeGift_port. Each is created on first use and kept in a field for
	 * reuse. Checking the same id twice in a row returns early, and last_check_id is stored even
	 * when the id matches neither radio.
	 */
	void initFragment(int checkedId) {
		
		if(last_check_id == checkedId){
			return;
		}
		
		last_check_id = checkedId;

		if (checkedId == freshman_reward_radio.getId()) {
            if (_freshman_reward_fragment == null) {
            	_freshman_reward_fragment = new Fragment_FirstCharge_port();
            }
            _currentLeftFragment = _freshman_reward_fragment;
        } else if (checkedId == daily_reward_radio.getId()) {
            if (_daily_reward_fragment == null) {
            	_daily_reward_fragment = new Fragment_ExchargeGift_port();
            }
            _currentLeftFragment = _daily_reward_fragment;
        } else {
        	return;
        }
		
		FragmentTransaction transaction = _fragmentManager.beginTransaction();
        // The enter animation comes from the right and the exit goes to the left, the reverse of
        // the left pane in ActionMainActivity.
        transaction.setCustomAnimations(getAnimId("rry_anim_push_right_in"), getAnimId("rry_anim_push_left_out"));
		transaction.replace(getViewId("left_fragment_content"), _currentLeftFragment);
		transaction.commit();
	}
	
	Fragment_FirstCharge_port _freshman_reward_fragment;
	Fragment_ExchargeGift_port _daily_reward_fragment;
	
	/**
	 * Back finishes the screen with the default transition, unlike the landscape screen's custom
	 * one. Other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
			result = true;
			finish();
		} 
		
		return result;
	}
}
