/*
 * Base for the SDK's dialogs. Each constructor has the subclass build mDialogView in
 * initDialogView, sets it as content, lets AnnotationUtils bind annotated members to it, then
 * calls initData. Buttons report to the listener registered through setOnClickListener with a
 * Result_ code.
 */
package com.yk.yqgamesdk.source.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.util.annotation.AnnotationUtils;

public abstract class BaseDialog extends Dialog {
	protected Context mContext;
	protected View mDialogView;
	protected onClickListener mListener;
	
	/**
	 * Static and overwritten by every constructor, so the inflate helpers use the context of the
	 * most recently built dialog, not necessarily this one's.
	 */
	public static Context mLastContext;
	public static final int Result_Yes = 0;
	public static final int Result_No = 1;
	public static final int Result_Close = 2;
	
	public abstract void initDialogView();
	public abstract void initData();
	
	protected BaseDialog(Context context) {
		super(context);
        mContext = context;
        mLastContext = context;
        initDialogView();
        setContentView(mDialogView);
        // mDialogView must already be set by initDialogView at this point. Injection runs before a
        // subclass's own field initializers, so an injected field that is given an initializer in
        // a subclass would be reset afterwards.
        AnnotationUtils.autoInjectView(this,mDialogView);
        initData();
    }
	
	protected BaseDialog(Context context, int theme) {
		super(context,theme);
        mContext = context;
        mLastContext = context;
        initDialogView();
        setContentView(mDialogView);
        AnnotationUtils.autoInjectView(this,mDialogView);
        initData();
    }
	
	public void setOnClickListener(onClickListener listener)
	{
		mListener = listener;
	}
	
	public interface onClickListener
	{
		public void onClick(int result);
	}
	
	/**
	 * Returns null and logs an error when the name resolves to id 0; otherwise inflates with
	 * mLastContext.
	 */
	public View getInflateByLayoutName(String  layout_name)
	{
		View result = null;
		int layoutId = CPResourceUtil.getLayoutId(mContext, layout_name);
		if(layoutId!=0)
		{
			result = View.inflate(mLastContext, layoutId, null);
		}
		else
		{
			Log.e(getClass().getSimpleName()," No resource identifier found for layout 'name="+ layout_name +"'");
		}
		
		return result;
	}
	
	public View getInflateByLayoutId(int  layout_id)
	{
		View result = null;
		if(layout_id!=0)
		{
			result = View.inflate(mLastContext, layout_id, null);
		}
		else
		{
			Log.e(getClass().getSimpleName()," No resource identifier found for layout 'id="+ layout_id +"'");
		}
		
		return result;
	}
}
