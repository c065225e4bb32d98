/*
 * Shared message box that shows a text with one or two buttons. A caller gets the instance from
 * getInstance, then calls show with a type code, the message and a listener. show records the
 * type, sets the text and listener, relabels the buttons in updateBtnStyle and displays the
 * dialog. Each button click dismisses the dialog before reporting a Result_ code to the listener.
 */
package com.yk.yqgamesdk.source.dialog;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.common.MyApplication;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class CommonMsgDialog extends BaseDialog {
	private static CommonMsgDialog instance = null; 
	
	public static final int Type_OK = 0;
	public static final int Type_Yes_No = 1;	
	public static final int Type_Confirm_Cancel = 2;	
	public static final int Type_Recharge_Cancel = 3;	
	public static final int Type_ToRecharge_Cancel = 4;	
	
	/**
	 * Read only by updateBtnStyle. Because the instance is shared, each show call sets it again,
	 * and it keeps the last value between calls.
	 */
	int mMsgBoxType = Type_OK;
	
	@ViewInject(name = "msg_content")
	TextView msg_content;
	
	@ViewInject(name = "yes")
	TextView yes;
	
	@ViewInject(name = "no")
	TextView no;
	
	@ViewInject(name = "ok")
	TextView ok;
	
	protected CommonMsgDialog(Context context) {
		super(context);
	}
	
	protected CommonMsgDialog(Context context, int theme) {
		super(context,theme);
	}

	@Override
	public void initDialogView(){
		mDialogView = getInflateByLayoutName("dialog_conmmon_msg_layout");
	}
	
	@Override
	public void initData(){
		
	}
	
	public static CommonMsgDialog getInstance(){
		// Returns the shared instance, rebuilt only when there is none or the current context no
		// longer matches the context it was built on.
		if(instance == null || !instance.mContext.equals(MyApplication.msCurrent)){
			synchronized (CommonMsgDialog.class) {
				if (instance == null || !instance.mContext.equals(MyApplication.msCurrent)) {
					instance = new CommonMsgDialog(MyApplication.msCurrent,CPResourceUtil.getStyleId("dialog_untran"));
				}
			}
		}
		return instance;
	}
	
	//msgBoxType:0=ok,1=yes/no,2=confirm/cancel,3=recharge/cancel,4=to recharge/cancel
	public void show(int msgBoxType,String msg,onClickListener listener)
	{
		mMsgBoxType = msgBoxType;
		
		msg_content.setText(msg);
		// Replaces any earlier listener on the shared instance; passing null means clicks only
		// dismiss.
		setOnClickListener(listener);
		
		// Must follow the assignment of mMsgBoxType above, since updateBtnStyle reads it.
		updateBtnStyle();
		
		this.show();
	}
	
	/**
	 * Same steps as the String overload, but a Spanned keeps its formatting spans in the text
	 * view.
	 */
	public void show(int msgBoxType,Spanned  msg,onClickListener listener)
	{
		mMsgBoxType = msgBoxType;
		
		msg_content.setText(msg);
		setOnClickListener(listener);
		
		updateBtnStyle();
		
		this.show();
	}
	
	/**
	 * Any code other than 1 to 4 falls to the last branch, so 0 or 7 hides yes and no and shows
	 * ok. For example, type 3 shows yes as 充值 and no as 取消, with ok hidden.
	 */
	private void updateBtnStyle()
	{
		if(mMsgBoxType == Type_Yes_No)
		{
			yes.setVisibility(View.VISIBLE);
			yes.setText("是");
			no.setVisibility(View.VISIBLE);
			no.setText("否");
			ok.setVisibility(View.GONE);
		}
		else if(mMsgBoxType == Type_Confirm_Cancel)
		{
			yes.setVisibility(View.VISIBLE);
			yes.setText("确定");
			no.setVisibility(View.VISIBLE);
			no.setText("取消");
			ok.setVisibility(View.GONE);
		}
		else if(mMsgBoxType == Type_Recharge_Cancel)
		{
			yes.setVisibility(View.VISIBLE);
			yes.setText("充值");
			no.setVisibility(View.VISIBLE);
			no.setText("取消");
			ok.setVisibility(View.GONE);
		}
		else if(mMsgBoxType == Type_ToRecharge_Cancel)
		{
			yes.setVisibility(View.VISIBLE);
			yes.setText("去充值");
			no.setVisibility(View.VISIBLE);
			no.setText("取消");
			ok.setVisibility(View.GONE);
		}
		else
		{
			yes.setVisibility(View.GONE);
			no.setVisibility(View.GONE);
			ok.setVisibility(View.VISIBLE);
			ok.setText("确定");
		}
	}
	
	@ClickMethod(name = "yes")
	public void clickYes(View view) {
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_Yes);
		}
	}
	
	@ClickMethod(name = "no")
	public void clickNo(View view) {
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_No);
		}
	}

	/**
	 * Reports Result_Yes like clickYes, so a listener cannot tell the ok button from the yes
	 * button.
	 */
	@ClickMethod(name = "ok")
	public void clickOk(View view) {
		dismiss();
		if (mListener != null) {				
			mListener.onClick(Result_Yes);
		}
	}
}
