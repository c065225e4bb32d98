/*
 * Abstract Activity base that registers itself with MyApplication, runs a fixed setup sequence in
 * onCreate and offers name-based resource lookups through CPResourceUtil. Subclasses supply
 * setContentView, getPageName and the remaining IUiHandle steps, which onCreate calls in the order
 * content, intent, field injection, view, data, listeners. While resumed, the activity is
 * registered with the HandlerUtils singleton as a HandlerListener, and onMessageReceiver is its
 * empty default hook. MyApplication.msCurrent is reassigned on create and on restart, and the
 * activity is removed from MyApplication on destroy.
 */
package com.yk.yqgamesdk.source.activity.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.interfaceselect.HandlerListener;
import com.yk.yqgamesdk.source.interfaceselect.IUiHandle;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.AnnotationUtils;

/**
 * 基础Activity
 * 
 */
public abstract class BaseActivity extends Activity implements IUiHandle,HandlerListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// msCurrent and the registration are set before super.onCreate, so they already refer to
		// this activity while the framework runs its own creation.
		MyApplication.msCurrent = this;
		MyApplication.addActivity(this);
		super.onCreate(savedInstanceState);
		// The layout is set before injection, initView, data and listener setup, so each of those
		// steps runs with the content view already in place.
		this.setContentView();
		this.initIntent();
		this.autoInjectAllField();
		this.initView();
		this.initData();
		this.initListener();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// On restart the activity takes msCurrent back, since any BaseActivity or
		// BaseFragmentActivity created in the meantime will have replaced it.
		MyApplication.msCurrent=this;
	}
	@Override
	public void initIntent() {}	
	@Override
	public void initView() {}
	
	/**
	 * 根据名字获取layout,并配置ContentView
	 * 
	 * @param layoutName
	 *            layout的名字
	 */
	protected void setContentViewByLayoutName(String layoutName) {
		int layoutId = CPResourceUtil.getLayoutId( this,layoutName);//得到layout所对应的id
		if (layoutId != 0) {//获取到有效layout，则直接配置到contentView
			this.setContentView(layoutId);
		} else {
			// A lookup result of 0 is taken to mean no such layout, and the activity logs and
			// finishes. onCreate still goes on to call the remaining hooks after this returns.
			Log.e(this.getClass().getSimpleName() , " No resource identifier found for layout 'name="+layoutName+"'");
			this.finish();
		}
	}

	/**
	 * 根据id获取layout,并配置ContentView
	 * 
	 * @param layoutId layout的id
	 */
	protected void setContentViewByLayoutId(int layoutId) {
		if (layoutId != 0) {// 获取到有效layout，则直接配置到contentView
			this.setContentView(layoutId);
		} else {
			Log.e(this.getClass().getSimpleName() , " No resource identifier found for layout 'id="+layoutId+"'");
			this.finish();
		}
	}
	/**
	 * 自动注入
	 */
	public void autoInjectAllField() {
		AnnotationUtils.autoInjectView(this);
	}
	@Override
	public void onMessageReceiver(Message msg) {}
	public String getResString(int id) {
		return getResources().getString(id);
	}

	public int getResColor(int id) {
		return getResources().getColor(id);
	}

	public int getResColor(String name) {
		// The name-based getters pass whatever id the lookup returns straight to the int overload,
		// without the 0 check the layout setters make.
		return getResColor(CPResourceUtil.getColorId( this, name));
	}

	public Drawable getResDrawable(int id) {
		return getResources().getDrawable(id);
	}

	public Drawable getResDrawable(String name) {
		return getResDrawable(CPResourceUtil.getDrawableId( this, name));
	}

	public float getResDimen(int id) {
		return getResources().getDimension(id);
	}

	public float getResDimen(String name) {
		return getResDimen(CPResourceUtil.getDimenId( this, name));
	}

	public Drawable getResDraw(int id) {
		return getResources().getDrawable(id);
	}
	public int getAnimId( String name) {
		return CPResourceUtil.getAnimId( this, name);
	}

	public int getViewId(String name) {
		return CPResourceUtil.getId( this, name);
	}
	public abstract String getPageName();
	
	
	public abstract void setContentView();

	
	public void setToast(String string){
		StringUtils.setToast(BaseActivity.this, string);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registration in onResume pairs with unregistration in onPause, so the activity is
		// registered with HandlerUtils only between those two callbacks.
		HandlerUtils.getInstance().regist(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removal from MyApplication mirrors the addActivity call in onCreate.
		MyApplication.removeActivity(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		HandlerUtils.getInstance().unregist(this);
	}
}
