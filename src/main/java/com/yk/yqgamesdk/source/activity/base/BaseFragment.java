/*
 * Abstract support-library Fragment base that keeps the host activity from onAttach and builds its
 * view in onCreateView through a fixed sequence of subclass hooks. The subclass returns the root
 * view from setContentView, then fields are injected against it and initView, initIntent, initData
 * and initListener run in that order, which puts initView before initIntent, unlike the activity
 * bases. Resource and id lookups go through the stored host activity, so they assume the fragment
 * is attached. While resumed, the fragment is registered with the HandlerUtils singleton, and
 * onDetach clears the support Fragment's private child manager field by reflection.
 */
package com.yk.yqgamesdk.source.activity.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.interfaceselect.HandlerListener;
import com.yk.yqgamesdk.source.interfaceselect.IUiHandle;
import com.yk.yqgamesdk.source.interfaceselect.IUpdateInfo;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.AnnotationUtils;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements IUpdateInfo,IUiHandle,HandlerListener {
	public Activity fatherActivity = null;
	public View currentView = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Every helper below that takes fatherActivity depends on this assignment; before onAttach
		// the field is null.
		fatherActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// currentView must be assigned before autoInjectAllField, which passes it to
		// AnnotationUtils as the view to inject from.
		currentView = setContentView(inflater, container, savedInstanceState);
		autoInjectAllField();
		initView();
		initIntent();
		initData();
		initListener();
		return currentView;
	}
	
	@Override
	public void initIntent() {
	}

	@Override
	public void initView() {
	}
	
	/**
	 * 根据名字获取layout inflater对象
	 * 
	 * @param inflater
	 *            动态克隆工具
	 * @param layoutName
	 *            layout的名字
	 * @return inflater对象 inflater.inflate(layoutId, null, false);
	 */
	public View getInflateByLayoutName(LayoutInflater inflater ,String layoutName) {
		View ret = null;

		int layoutId = CPResourceUtil.getLayoutId(fatherActivity, layoutName);// 得到layout所对应的id

		if (layoutId != 0) {// 获取到有效layout，则直接赋值
			// With a null root the inflated view has no parent, so the layout_ attributes on the
			// layout's root element are not turned into LayoutParams. A null return means the name
			// did not resolve.
			ret = inflater.inflate(layoutId, null, false);
		} else {
			Log.e(this.getClass().getSimpleName() , " No resource identifier found for layout 'name="+layoutName+"'");
		}

		return ret;
	}

	/**
	 * 根据id获取layout inflater对象
	 * 
	 * @param inflater
	 *            动态克隆工具
	 * @param layoutId
	 *            layout的id
	 * @return inflater对象 inflater.inflate(layoutId, null, false);
	 */
	public View getInflateByLayoutId(LayoutInflater inflater ,int layoutId) {
		View ret = null;

		if (layoutId != 0) {// 获取到有效layout，则直接赋值
			ret = inflater.inflate(layoutId, null, false);
		} else {
			Log.e(this.getClass().getSimpleName() , " No resource identifier found for layout 'id="+layoutId+"'");
		}

		return ret;
	}
	
	/**
	 * 自动注入
	 * 
	 */
	public void autoInjectAllField() {
		AnnotationUtils.autoInjectView(this,currentView);
	}
	@Override
	public void onMessageReceiver(Message msg) {}
	public String getResString(int id) {
		return fatherActivity.getResources().getString(id);
	}

	public int getResColor(int id) {
		return fatherActivity.getResources().getColor(id);
	}

	public int getResColor(String name) {
		return getResColor(CPResourceUtil.getColorId( fatherActivity, name));
	}

	public Drawable getResDrawable(int id) {
		// Unlike the other getters, this one uses the Fragment's own getResources rather than
		// fatherActivity, which the support Fragment allows only while attached.
		return getResources().getDrawable(id);
	}

	public Drawable getResDrawable(String name) {
		return getResDrawable(CPResourceUtil.getDrawableId( fatherActivity, name));
	}
	public int getAnimId( String name) {
		return CPResourceUtil.getAnimId( fatherActivity, name);
	}

	public int getViewId(String name) {
		return CPResourceUtil.getId( fatherActivity, name);
	}
	public abstract String getPageName();
	
	@Override
	public abstract void update(Bundle data);

	public void setToast(String string){
		StringUtils.setToast(fatherActivity, string);
	}
	
	public abstract View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	
	@Override
	public void onResume() {
		// Registration happens before super.onResume and unregistration before super.onPause, the
		// reverse of the activity bases, which call super first.
		HandlerUtils.getInstance().regist(this);
		super.onResume();
	}
	
	@Override
	public void onPause() {
		HandlerUtils.getInstance().unregist(this);
		super.onPause();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// The field is looked up by its private name on the support Fragment class. If that
			// name is absent, the exception is rethrown unchecked and propagates out of onDetach
			// after super.onDetach has already run.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
