/*
 * Lets the player redeem a typed code: a tap on the confirm control sends it through
 * NetworkSession.reqEvtCoupon and, on success, shows the shared GetRewardDialog with the returned
 * rewards. The close control finishes the host activity.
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

//newbie-兑换礼包
public class FreshmanRewardFragment_ExchangeGift extends BaseFragment {
	@ViewInject(name = "exchange_code_edit")
	EditText exchange_code_edit;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_f");
	}

	@Override
	public void initData() {
		// Clears any code left in the field each time data is initialised, so a reopened page
		// starts empty.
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
		// Empty input stops here with a toast prompt and sends no network request.
		if (StringUtils.isNullString(cpnnum)) {
			StringUtils.setToast(fatherActivity, "请输入兑换码");
			return;
		}
		NetworkSession.reqEvtCoupon(cpnnum, "", new OnHttpCallback() {
			// Only onSuccess is overridden, so nothing in this callback reacts to a failed
			// redemption.
			@Override
			public void onSuccess(Object response) {
				dmResult_EvtCoupon result = (dmResult_EvtCoupon) response;
				GetRewardDialog getRewardDlg = GetRewardDialog.getInstance();
				getRewardDlg.setDialogTitle("兑换成功!");
				getRewardDlg.setRewardProps(result.exchange_result.getRwd());
				getRewardDlg.show();
			}
		});
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// finish comes first and the transition is set right after it, so closing uses these slide
		// animations instead of the default ones.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
