/*
 * A gift-code redemption page. initData clears the code field, and the confirm button either shows
 * a toast asking for a code when the field is empty, or sends the code to the server. On success
 * it fills the shared reward dialog with the exchange result's rewards and shows it. The close
 * button finishes the host activity with a slide animation.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmResult_EvtCoupon;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.http.NetworkSession;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class Fragment_ExchargeGift_port extends BaseFragment {
	@ViewInject(name="exchange_code_edit")
	EditText exchange_code_edit;
	
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_f_port");
	}

	@Override
	public void initData() {
		// Clearing the field on init means a code typed earlier does not carry over when the page
		// is set up again.
		exchange_code_edit.setText("");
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
	
	@ClickMethod(name = "affirm_exchange_txt")
	public void clickAffirmExchange(View view) {
		String cpnnum = exchange_code_edit.getText().toString();
		// The text is passed to StringUtils.isNullString exactly as typed, with no trimming; when
		// the check is true a toast asks for a code and no request is made.
		if(StringUtils.isNullString(cpnnum)){
			StringUtils.setToast(fatherActivity, "请输入兑换码");
		} else {
			// The code goes as the first argument and an empty string as the second; only the
			// success callback is handled, so nothing here reacts to a failed request.
			NetworkSession.reqEvtCoupon(cpnnum, "", new OnHttpCallback() {
				
				@Override
				public void onSuccess(Object response) {
					dmResult_EvtCoupon result = (dmResult_EvtCoupon)response;
					// The dialog is a shared singleton, so the title and rewards must be set
					// before show() or it displays what another caller last set.
					GetRewardDialog getRewardDlg = GetRewardDialog.getInstance();
					getRewardDlg.setDialogTitle("兑换成功!");
					// Rewards come from the exchange_result nested in the coupon response.
					getRewardDlg.setRewardProps(result.exchange_result.getRwd());
					getRewardDlg.show();
				}
			});
		}
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		fatherActivity.finish();
		// Finishes the host activity and applies the exit animations looked up by name.
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
