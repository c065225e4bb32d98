/*
 * Shows a two-pane activity screen. A radio group on the left picks one of four list fragments for
 * the left pane, and a message carrying an action id picks the detail fragment for the right pane.
 * _fragmentClassMap turns an action id into a fragment class, and _fragmentInstanceMap keeps the
 * one instance built for each id so it is reused. initView must run before either pane is set,
 * because both panes use the FragmentManager it stores. initData opens the freshman list first,
 * and later radio changes reach initFragment through the listener set in initListener.
 */
package com.yk.yqgamesdk.source.activity;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yk.yqgamesdk.source.activity.base.BaseFragmentActivity;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardFragment_a;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardFragment_b;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardFragment_c;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardFragment_d;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardFragment_e;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardFragment_f;
import com.yk.yqgamesdk.source.activity.fragment.DailyRewardListFragment;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardFragment_ExchangeGift;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardFragment_FirstCharge;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardFragment_LevelUp;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardFragment_a;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardFragment_b;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardFragment_e;
import com.yk.yqgamesdk.source.activity.fragment.FreshmanRewardListFragment;
import com.yk.yqgamesdk.source.activity.fragment.HotActionFragment_SaleShop;
import com.yk.yqgamesdk.source.activity.fragment.HotActionFragment_TotalCharge;
import com.yk.yqgamesdk.source.activity.fragment.HotActionFragment_TotalCost;
import com.yk.yqgamesdk.source.activity.fragment.HotActionFragment_c;
import com.yk.yqgamesdk.source.activity.fragment.HotActionFragment_d;
import com.yk.yqgamesdk.source.activity.fragment.HotActionFragment_e;
import com.yk.yqgamesdk.source.activity.fragment.HotActionListFragment;
import com.yk.yqgamesdk.source.activity.fragment.VipPrerogativeFragment_VipGrade;
import com.yk.yqgamesdk.source.activity.fragment.VipPrerogativeListFragment;
import com.yk.yqgamesdk.source.rewriteview.MyRadioGroup;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class ActionMainActivity extends BaseFragmentActivity{

	/**
	 * Maps each action id to the fragment class for the right pane. Keys in the 1000s hold
	 * FreshmanReward classes, the 2000s DailyReward, the 3000s HotAction and 4001 the VIP grade
	 * fragment. An id missing here makes setRightFragment show a toast and leave the pane as it
	 * is.
	 */
	static Map<Integer, Class> _fragmentClassMap = new HashMap<Integer, Class>();
	static{
		_fragmentClassMap.put(1001, FreshmanRewardFragment_a.class);
		_fragmentClassMap.put(1002, FreshmanRewardFragment_b.class);
		_fragmentClassMap.put(1003, FreshmanRewardFragment_FirstCharge.class);
		_fragmentClassMap.put(1004, FreshmanRewardFragment_LevelUp.class);
		_fragmentClassMap.put(1005, FreshmanRewardFragment_e.class);
		_fragmentClassMap.put(1006, FreshmanRewardFragment_ExchangeGift.class);
		
		_fragmentClassMap.put(2001, DailyRewardFragment_a.class);
		_fragmentClassMap.put(2002, DailyRewardFragment_b.class);
		_fragmentClassMap.put(2003, DailyRewardFragment_c.class);
		_fragmentClassMap.put(2004, DailyRewardFragment_d.class);
		_fragmentClassMap.put(2005, DailyRewardFragment_e.class);
		_fragmentClassMap.put(2006, DailyRewardFragment_f.class);
		
		_fragmentClassMap.put(3001, HotActionFragment_TotalCharge.class);
		_fragmentClassMap.put(3002, HotActionFragment_TotalCost.class);
		_fragmentClassMap.put(3003, HotActionFragment_c.class);
		_fragmentClassMap.put(3004, HotActionFragment_d.class);
		_fragmentClassMap.put(3005, HotActionFragment_e.class);
		_fragmentClassMap.put(3006, HotActionFragment_SaleShop.class);
		
		_fragmentClassMap.put(4001, VipPrerogativeFragment_VipGrade.class);
	}
	
	@ViewInject(name = "left_layout")
	LinearLayout left_layout;	
	@ViewInject(name = "right_layout")
	RelativeLayout right_layout;	
	@ViewInject(name = "left_radioGroup")
	MyRadioGroup left_radioGroup;
	@ViewInject(name = "freshman_reward_radio")
	View freshman_reward_radio;
	@ViewInject(name = "daily_reward_radio")
	View daily_reward_radio;
	@ViewInject(name = "hot_action_radio")
	View hot_action_radio;
	@ViewInject(name = "vip_prerogative_radio")
	View vip_prerogative_radio;	
	@ViewInject(name = "freshman_reward_point_img")
	ImageView freshman_reward_point_img;
	@ViewInject(name = "daily_reward_point_img")
	ImageView daily_reward_point_img;
	@ViewInject(name = "hot_action_point_img")
	ImageView hot_action_point_img;
	@ViewInject(name = "vip_prerogative_point_img")
	ImageView vip_prerogative_point_img;	
	
	/**
	 * Set in initView; initFragment and setRightFragment dereference it, so neither may run before
	 * initView.
	 */
	private FragmentManager _fragmentManager;
	private Fragment _currentLeftFragment;
	
	/**
	 * Holds the right-pane fragment already built for each action id, so a second click on the
	 * same id reuses that instance instead of creating another.
	 */
	Map<Integer, Fragment> _fragmentInstanceMap = new HashMap<Integer, Fragment>();
	@Override
	public void setContentView() {
		setContentViewByLayoutName("activity_action_main");
	}

	@Override
	public void initView() {
		super.initView();
		
		// Both panes slide in with the delayed animations when the screen is built, the left from
		// one side and the right from the other.
		Animation anim_left_in = AnimationUtils.loadAnimation(this, getAnimId("rry_anim_push_left_in_delay300"));
		left_layout.startAnimation(anim_left_in);
		
		Animation anim_right_in = AnimationUtils.loadAnimation(this, getAnimId("rry_anim_push_right_in_delay300"));
		right_layout.startAnimation(anim_right_in);
		
		_fragmentManager = getSupportFragmentManager();
	}

	@Override
	public void initListener() {
		left_radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(MyRadioGroup group, int checkedId) {
				initFragment(checkedId);
			}
		});
	}

	@Override
	public void initData() {
		// Opens the freshman list by default. This is the only left-pane change that does not come
		// from the radio listener.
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
	 * Picks the left list by comparing checkedId with each radio view's id, creating that list
	 * fragment on first use and keeping it in a field so later switches show the same instance.
	 * Repeating the last id does nothing, so reselecting a tab skips a needless transaction.
	 * last_check_id is updated before the id is matched, so an id that matches no radio still
	 * becomes the last one and then returns without a transaction.
	 */
	void initFragment(int checkedId) {
		
		if(last_check_id == checkedId){
			return;
		}
		
		last_check_id = checkedId;
		
		if (checkedId == freshman_reward_radio.getId()) {
            if (_freshman_reward_fragment == null) {
            	_freshman_reward_fragment = new FreshmanRewardListFragment();
            }
            _currentLeftFragment = _freshman_reward_fragment;
        } else if (checkedId == daily_reward_radio.getId()) {
            if (_daily_reward_fragment == null) {
            	_daily_reward_fragment = new DailyRewardListFragment();
            }
            _currentLeftFragment = _daily_reward_fragment;
        } else if (checkedId == hot_action_radio.getId()) {
            if (_hot_action_fragment == null) {
            	_hot_action_fragment = new HotActionListFragment();
            }
            _currentLeftFragment = _hot_action_fragment;
        } else if (checkedId == vip_prerogative_radio.getId()) {
            if (_vip_prerogative_fragment == null) {
            	_vip_prerogative_fragment = new VipPrerogativeListFragment();
            }
            _currentLeftFragment = _vip_prerogative_fragment;
        } else {
        	return;
        }
		
		FragmentTransaction transaction = _fragmentManager.beginTransaction();
        transaction.setCustomAnimations(getAnimId("rry_anim_push_left_in"), getAnimId("rry_anim_push_right_out"));
		// replace removes whatever list fragment the container held before adding the chosen one,
		// so the left pane shows one list at a time.
		transaction.replace(getViewId("left_fragment_content"), _currentLeftFragment);
		transaction.commit();
	}
	
	FreshmanRewardListFragment _freshman_reward_fragment;
	DailyRewardListFragment _daily_reward_fragment;
	HotActionListFragment _hot_action_fragment;
	VipPrerogativeListFragment _vip_prerogative_fragment;
	/**
	 * 初始化右侧fragment内容
	 * @param action_id
	 */
	void setRightFragment(int action_id) {
		// Resolves the fragment in two steps: the instance cache first, then _fragmentClassMap.
		// For example, the first message with id 2003 builds a DailyRewardFragment_c by reflection
		// and caches it, and a later 2003 reuses that object.
		Fragment rightFragment;
		if (_fragmentInstanceMap.containsKey(action_id)) {
			rightFragment = _fragmentInstanceMap.get(action_id);
		} else {
			if (_fragmentClassMap.containsKey(action_id)) {
				Class fragmentClass = _fragmentClassMap.get(action_id);
				try {
					// newInstance needs an accessible no-argument constructor. If it throws,
					// nothing is cached, so the next click with the same id tries again.
					rightFragment = (Fragment) fragmentClass.newInstance();
					_fragmentInstanceMap.put(action_id, rightFragment);
				} catch (InstantiationException e) {
					e.printStackTrace();
					StringUtils.setToast(this, "action_id:" +action_id + "fragment不存在");
					return;
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					StringUtils.setToast(this, "action_id:" +action_id + "fragment不存在");
					return;
				}				
			} else {
				StringUtils.setToast(this, "action_id:" +action_id + "fragment不存在");
				return;
			}
			
		}
		
		
		FragmentTransaction transaction = _fragmentManager.beginTransaction();
		transaction.setCustomAnimations(getAnimId("rry_anim_push_right_in"), getAnimId("rry_anim_push_left_out"));
		// Uses the opposite animation pair from the left pane, so detail content enters from the
		// other side.
		transaction.replace(getViewId("right_fragment_content"),rightFragment);
		transaction.commit();
	}
	
	@Override
	public void onMessageReceiver(Message msg) {
		
		// message 1: show the right-side content for the action id in arg1
		if (msg.what == HandlerUtils.Click_Action_List_Item) {
			// arg1 carries the action id used as the key into both fragment maps.
			setRightFragment(msg.arg1);
		}
	}
	
	/**
	 * Back finishes the activity with its own exit transition and reports the key as handled. Any
	 * other key returns false without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean result = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
			result = true;
			finish();
			overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
		} 
		
		return result;
	}
}
