/*
 * Shows the first-recharge offer for a single price tier and moves its one button through three
 * states: recharge, claim and already claimed. updateView joins the button state, read from the
 * user's first-charge slots, with the price and reward icons, read from the server's first-charge
 * config; it runs on initData and whenever a server-config-changed message arrives. A recharge
 * click sends a JSON event to the host game through the SDK helper, and the reply triggers a
 * user-info refresh and a button update. A claim click requests the reward, stores the returned
 * user record and shows the shared reward dialog.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.yqgamesdk.api.RryGameSdkHelper;
import com.yk.yqgamesdk.api.onSDKUIUpdateReceiver;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.common.ImageLoaderUtils;
import com.yk.yqgamesdk.source.common.ResultBuilder_Json;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmFirstCharge;
import com.yk.yqgamesdk.source.datamodel.dmFirstCharge_cell;
import com.yk.yqgamesdk.source.datamodel.dmProps_cell;
import com.yk.yqgamesdk.source.datamodel.dmResult_Evtgetrwd;
import com.yk.yqgamesdk.source.datamodel.dmResult_InitUsr;
import com.yk.yqgamesdk.source.datamodel.dmRewardInfo;
import com.yk.yqgamesdk.source.datamodel.dmSlots;
import com.yk.yqgamesdk.source.datamodel.dmUsr;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.http.NetworkSession;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

public class Fragment_FirstCharge_port extends BaseFragment {
	/**
	 * The only recharge type handled in reqRecharge; any other value sends an empty charge type
	 * and an amount of "0".
	 */
	public static final int Recharge_Type_10 = 0;
	@ViewInject(name="buy_10_Layout")
	RelativeLayout buy_10_Layout;
	@ViewInject(name="recharge_10_txt")
	TextView recharge_10_txt;
	@ViewInject(name="first_recharge_10_price")
	TextView first_recharge_10_price;
	
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_firstcharge_port");
	}

	@Override
	public void initData() {
		updateView();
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
	
	@Override
	public void onMessageReceiver(Message msg) {
		super.onMessageReceiver(msg);
		// A server-config change can alter the price and rewards as well as the button, so the
		// whole view is redrawn, not just the button.
		if(msg.what == HandlerUtils.Srv_Conf_Changed){
			updateView();
		}
	}

	void updateView() {
		updateBtnState();
		updateRewardProps();
	}
	
	void updateBtnState() {
		// Claimable is checked before claimed, so a slot that reports both shows "claim". If
		// neither holds, the button offers a recharge.
		if(enableGet(0)){
			recharge_10_txt.setText("领取");
			recharge_10_txt.setClickable(true);
			recharge_10_txt.setBackgroundDrawable(getResDrawable("rry_content_btnbg_lingqu"));
		} else if(alreadyGet(0)){
			recharge_10_txt.setText("已领取");
			// In the claimed state the button only loses its click ability; its background is left
			// as it was.
			recharge_10_txt.setClickable(false);
		} else {
			recharge_10_txt.setText("充值");
			recharge_10_txt.setClickable(true);
			recharge_10_txt.setBackgroundDrawable(getResDrawable("rry_content_btnbg_congzhi"));
		}
	}
	
	/**
	 * Maps a reward cell to its icon view by name inside the tier layout. For example, row 0 and
	 * item 2 look up "item_2" in buy_10_Layout. Any other row returns null, so callers skip it.
	 */
	ImageView getItemImageView(int row, int item){
		ImageView imageView = null;
		String viewName = "item_"+item;
		if(row == 0) {
			imageView = buy_10_Layout.findViewById(getViewId(viewName));
		}
		return imageView;
	} 
	void updateRewardProps(){
		dmFirstCharge fcInfo = dmDataManager.GetInstance().getConfFirstcharge();
		if(fcInfo != null){
			// Rows 0 to 2 are read from the config, but only row 0 has views, so rows 1 and 2
			// never change the screen.
			for(int row = 0; row < 3; row++){
				dmFirstCharge_cell fc = fcInfo.getCellByIdx(row);
				// The price text set here is also what reqRecharge later sends as the amount, so
				// it must be filled before a recharge click.
				if(row == 0 && fc != null){
					first_recharge_10_price.setText(fc.getMincash());
				}
				if(fc != null){
					// Up to four reward slots per row; a slot with no reward info hides its icon,
					// so a tier with two rewards shows item_0 and item_1 and hides item_2 and
					// item_3.
					for(int item = 0; item < 4; item++){
						dmRewardInfo rwdInfo = fc.getRewardInfoByIdx(item);
						if(rwdInfo != null){
							ImageView imageView = getItemImageView(row, item);
							if(imageView != null){
								imageView.setVisibility(View.VISIBLE);
								// The icon URL comes from the prop catalog, looked up by the
								// reward's ridx; if the prop is unknown, the icon is made visible
								// but no image is loaded.
								dmProps_cell  propsCell = dmDataManager.GetInstance().getPropsCellById(rwdInfo.getRidx());
								if(propsCell != null){
									ImageLoader.getInstance().displayImage(propsCell.getUrl(), imageView,  ImageLoaderUtils.initOptions());
								}
							}
						} else {
							ImageView imageView = getItemImageView(row, item);
							if(imageView != null){
								imageView.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		}
	}
	
	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
		
	/**
	 * Any missing link (no user or no first-charge slots) counts as not claimable; otherwise the
	 * slots decide for the given index.
	 */
	boolean enableGet(int index){
		dmUsr user = dmDataManager.GetInstance().getUserInfo();
		if(user != null) {
			dmSlots fcSlot = user.getFirstcharge();
			if(fcSlot != null)
			{
				return fcSlot.enableGet(index);
			}
		}
		return false;
	}
	
	/**
	 * Same lookup chain as enableGet, with the same false result when the user or slots are
	 * missing.
	 */
	boolean alreadyGet(int index) {
		dmUsr user = dmDataManager.GetInstance().getUserInfo();
		if(user != null) {
			dmSlots fcSlot = user.getFirstcharge();
			if(fcSlot != null) {
				return fcSlot.alreadyGet(index);
			}
		}
		return false;
	}
	
	@ClickMethod(name = "recharge_10_txt")
	public void click_recharge_10_txt(View view) {
		// A claimable tier asks for the reward of slot 1; an unclaimed tier starts a recharge; a
		// claimed tier ignores the click.
		if(enableGet(0)){
			requestFirstChargeReward(1);
		} else if(!alreadyGet(0)){
			reqRecharge(Recharge_Type_10);
		}
	}
	
	public void reqRecharge(int rechargeType){
		String recharge_type = "";
		// The defaults stand for any type other than Recharge_Type_10.
		String amount = "0";
		if(rechargeType == Recharge_Type_10){
			recharge_type = ResultBuilder_Json.ClassType_FirstCharge10;
			// The amount is read back from the price label, not from the config, so it carries
			// whatever text updateRewardProps last set.
			amount = first_recharge_10_price.getText().toString();
		}
		// Builds the first-charge event: a class type plus the charge type and amount as content
		// keys, serialised to a JSON string for the host game.
		String jsonData = new ResultBuilder_Json().setClassType(ResultBuilder_Json.ClassType_FirstCharge)
				.setContent(ResultBuilder_Json.Key_ChargeType, recharge_type)
				.setContent(ResultBuilder_Json.Key_Amount, amount)
				.build();
		RryGameSdkHelper.getInstance().sendSdkEvent(jsonData, new onSDKUIUpdateReceiver() {
			
			@Override
			public void onReceiver(String content) {
				// When the host reports back through onReceiver, the user record is fetched again,
				// so a completed payment shows up in the first-charge slots.
				NetworkSession.reqRpttick(new OnHttpCallback() {
					
					@Override
					public void onSuccess(Object response) {
						dmResult_InitUsr result = (dmResult_InitUsr) response;
						dmDataManager.GetInstance().updateUserInfo(result.usr);
						// Only the button is refreshed here; the price and reward icons depend on
						// the server config, not on the user record.
						updateBtnState();
					}
				});
			}
		});
	}
	
	private void requestFirstChargeReward(int slot) {
		NetworkSession.reqEvtGetRwd_firstcharge(slot, new OnHttpCallback() {

			@Override
			public void onSuccess(Object response) {
				dmResult_Evtgetrwd result = (dmResult_Evtgetrwd) response;
				// The user record from the reward response replaces the cached one before the
				// dialog opens, so later enableGet and alreadyGet checks see the claim.
				dmDataManager.GetInstance().updateUserInfo(result.usr);
				GetRewardDialog getRewardDlg = GetRewardDialog.getInstance();
				getRewardDlg.setDialogTitle("首充奖励");
				// The singleton dialog gets its title and the rewards returned by the server
				// before being shown.
				getRewardDlg.setRewardProps(result.reward);
				getRewardDlg.show();
			}
		});
	}
}
