/*
 * Shows three first-charge tiers whose prices, event text and reward icons come from
 * dmDataManager's first-charge config, and drives the purchase of the selected tier. Tier
 * selection goes through selectFirstRecharge, which highlights one tier and calls
 * updateRewardProps; that method records the tier in curr_recharge_type and fills six icon slots.
 * A tap on the recharge control sends an SDK event with the tier's type and displayed price. The
 * SDK's reply triggers reqRpttick, then the reward request for the matching slot, then the reward
 * dialog. Config-change messages refresh the prices and the icons for the recorded tier.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.http.NetworkSession;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

//newbie-首充礼包
public class FreshmanRewardFragment_FirstCharge extends BaseFragment {

	/**
	 * Tier codes 0, 1 and 2 double as indexes for getCellByIdx, so their order must match the
	 * order of cells in the first-charge config.
	 */
	public static final int Recharge_Type_10 = 0;
	public static final int Recharge_Type_30 = 1;
	public static final int Recharge_Type_88 = 2;

	@ViewInject(name = "evtcontext_view")
	TextView evtcontext_view;
	@ViewInject(name = "first_recharge_10")
	LinearLayout first_recharge_10;
	@ViewInject(name = "first_recharge_30")
	LinearLayout first_recharge_30;
	@ViewInject(name = "first_recharge_88")
	LinearLayout first_recharge_88;
	@ViewInject(name = "get_fc_layout")
	LinearLayout get_fc_layout;
	@ViewInject(name = "first_recharge_10_price")
	TextView first_recharge_10_price;
	@ViewInject(name = "first_recharge_30_price")
	TextView first_recharge_30_price;
	@ViewInject(name = "first_recharge_88_price")
	TextView first_recharge_88_price;
	@ViewInject(name = "first_recharge_10_cz")
	TextView first_recharge_10_cz;
	@ViewInject(name = "first_recharge_30_cz")
	TextView first_recharge_30_cz;
	@ViewInject(name = "first_recharge_88_cz")
	TextView first_recharge_88_cz;
	@ViewInject(name = "first_recharge_10_y")
	TextView first_recharge_10_y;
	@ViewInject(name = "first_recharge_30_y")
	TextView first_recharge_30_y;
	@ViewInject(name = "first_recharge_88_y")
	TextView first_recharge_88_y;

	/**
	 * Holds the tier last passed to updateRewardProps. It starts at 0, which is Recharge_Type_10,
	 * and both clickRecharge and the reward callback read it.
	 */
	int curr_recharge_type;
	/**
	 * The highlighted tier layout and its two text views are kept so the next selection can
	 * restore their white background and black text.
	 */
	View last_first_recharge;
	TextView last_first_recharge_cz;
	TextView last_first_recharge_y;
	/**
	 * Icon slots item_0 to item_5 in order; list position i shows reward i of the selected tier's
	 * cell.
	 */
	List<ImageView> icon_img_list = new ArrayList<ImageView>();

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_freshman_reward_firstcharge");
	}

	@Override
	public void initData() {
		// The icon list must be filled before selectFirstRecharge runs, because updateRewardProps
		// iterates over it.
		icon_img_list.add(currentView.findViewById(getViewId("item_0")));
		icon_img_list.add(currentView.findViewById(getViewId("item_1")));
		icon_img_list.add(currentView.findViewById(getViewId("item_2")));
		icon_img_list.add(currentView.findViewById(getViewId("item_3")));
		icon_img_list.add(currentView.findViewById(getViewId("item_4")));
		icon_img_list.add(currentView.findViewById(getViewId("item_5")));
		// updateView runs first so the prices are in place, then the first tier is selected by
		// default.
		updateView();
		selectFirstRecharge(first_recharge_10);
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
		// reward configuration has been updated
		if (msg.what == HandlerUtils.Srv_Conf_Changed) {
			// Prices, event text and the selected tier's reward icons are refreshed.
			updateView();
			updateRewardProps(curr_recharge_type);
		}
	}

	void updateView() {
		dmFirstCharge fcInfo = dmDataManager.GetInstance().getConfFirstcharge();
		// Without config, the prices and the event text keep whatever the layout holds.
		if (fcInfo == null) {
			return;
		}
		// Cell 0 feeds the first tier's price, cell 1 the second and cell 2 the third; a null cell
		// leaves that price text unchanged.
		for (int i = 0; i < 3; i++) {
			dmFirstCharge_cell fc = fcInfo.getCellByIdx(i);
			if (fc == null) {
				continue;
			}
			if (i == 0) {
				first_recharge_10_price.setText(fc.getMincash());
			} else if (i == 1) {
				first_recharge_30_price.setText(fc.getMincash());
			} else if (i == 2) {
				first_recharge_88_price.setText(fc.getMincash());
			}
		}
		evtcontext_view.setText(fcInfo.getEvtcontext());
	}

	@ClickMethod(name = "first_recharge_10")
	public void clickFirstRecharge10(View view) {
		selectFirstRecharge(view);
	}

	@ClickMethod(name = "first_recharge_30")
	public void clickFirstRecharge30(View view) {
		selectFirstRecharge(view);
	}

	@ClickMethod(name = "first_recharge_88")
	public void clickFirstRecharge88(View view) {
		selectFirstRecharge(view);
	}

	void selectFirstRecharge(View view) {
		// Tapping the tier that is already selected changes nothing and does not reload the icons.
		// On the first call there is no previous tier, so only the new one is highlighted.
		if (last_first_recharge != view) {
			if (last_first_recharge != null) {
				last_first_recharge.setBackgroundColor(getResColor("rry_clr_white"));
				last_first_recharge_cz.setTextColor(getResColor("rry_clr_black"));
				last_first_recharge_y.setTextColor(getResColor("rry_clr_black"));
			}
			if (view == first_recharge_10) {
				last_first_recharge = first_recharge_10;
				last_first_recharge_cz = first_recharge_10_cz;
				last_first_recharge_y = first_recharge_10_y;
				updateRewardProps(Recharge_Type_10);
			} else if (view == first_recharge_30) {
				last_first_recharge = first_recharge_30;
				last_first_recharge_cz = first_recharge_30_cz;
				last_first_recharge_y = first_recharge_30_y;
				updateRewardProps(Recharge_Type_30);
			} else if (view == first_recharge_88) {
				last_first_recharge = first_recharge_88;
				last_first_recharge_cz = first_recharge_88_cz;
				last_first_recharge_y = first_recharge_88_y;
				updateRewardProps(Recharge_Type_88);
			} else {
				// A view that matches none of the three tiers leaves the selection fields pointing
				// at the old tier.
				return;
			}
			// The new tier gets the blue background and white text, the mirror of the reset above.
			last_first_recharge.setBackgroundColor(getResColor("rry_clr_blue_00aaff"));
			last_first_recharge_cz.setTextColor(getResColor("rry_clr_white"));
			last_first_recharge_y.setTextColor(getResColor("rry_clr_white"));
		}
	}

	@ClickMethod(name = "recharge_txt")
	public void clickRecharge(View view) {
		// The chosen tier decides both the charge type constant and the amount, which is the price
		// text as displayed. For example, tier 1 sends ClassType_FirstCharge30 with the text of
		// first_recharge_30_price.
		String recharge_type = "";
		String amount = "0";
		if (curr_recharge_type == Recharge_Type_10) {
			recharge_type = ResultBuilder_Json.ClassType_FirstCharge10;
			amount = first_recharge_10_price.getText().toString();
		} else if (curr_recharge_type == Recharge_Type_30) {
			recharge_type = ResultBuilder_Json.ClassType_FirstCharge30;
			amount = first_recharge_30_price.getText().toString();
		} else if (curr_recharge_type == Recharge_Type_88) {
			recharge_type = ResultBuilder_Json.ClassType_FirstCharge88;
			amount = first_recharge_88_price.getText().toString();
		}
		String jsonData = new ResultBuilder_Json()
				.setClassType(ResultBuilder_Json.ClassType_FirstCharge)
				.setContent(ResultBuilder_Json.Key_ChargeType, recharge_type)
				.setContent(ResultBuilder_Json.Key_Amount, amount)
				.build();
		// The reward request starts only from the SDK's reply. That reply triggers reqRpttick,
		// whose success stores the returned user info and then requests the reward.
		RryGameSdkHelper.getInstance().sendSdkEvent(jsonData, new onSDKUIUpdateReceiver() {
			@Override
			public void onReceiver(String content) {
				NetworkSession.reqRpttick(new OnHttpCallback() {
					@Override
					public void onSuccess(Object response) {
						dmResult_InitUsr result = (dmResult_InitUsr) response;
						dmDataManager.GetInstance().updateUserInfo(result.usr);
						// The slot is the tier code plus one (tier 0 gives slot 1, tier 2 gives
						// slot 3). The tier is read from curr_recharge_type when the reqRpttick
						// response arrives.
						if (curr_recharge_type == FreshmanRewardFragment_FirstCharge.Recharge_Type_10) {
							requestFirstChargeReward(1);
						} else if (curr_recharge_type == Recharge_Type_30) {
							requestFirstChargeReward(2);
						} else if (curr_recharge_type == FreshmanRewardFragment_FirstCharge.Recharge_Type_88) {
							requestFirstChargeReward(3);
						}
					}
				});
			}
		});
	}

	private void requestFirstChargeReward(int slot) {
		// On success the user info from the response is stored before the dialog shows the reward
		// list.
		NetworkSession.reqEvtGetRwd_firstcharge(slot, new OnHttpCallback() {
			@Override
			public void onSuccess(Object response) {
				dmResult_Evtgetrwd result = (dmResult_Evtgetrwd) response;
				dmDataManager.GetInstance().updateUserInfo(result.usr);
				GetRewardDialog getRewardDlg = GetRewardDialog.getInstance();
				getRewardDlg.setDialogTitle("首充奖励");
				getRewardDlg.setRewardProps(result.reward);
				getRewardDlg.show();
			}
		});
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// finish comes first and the transition right after it, so the exit uses these slide
		// animations.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}

	/**
	 * Records the tier before the null checks, so the choice is kept even while config is missing,
	 * and a later config-change message can then fill the icons.
	 */
	void updateRewardProps(int rechargeType) {
		curr_recharge_type = rechargeType;
		dmFirstCharge fcInfo = dmDataManager.GetInstance().getConfFirstcharge();
		if (fcInfo == null) {
			return;
		}
		dmFirstCharge_cell fc = fcInfo.getCellByIdx(rechargeType);
		if (fc == null) {
			return;
		}
		// Each of the six slots is hidden when the cell has no reward at that index and shown
		// otherwise. For example, if the cell's rewards at indexes 4 and 5 come back null, only
		// item_0 to item_3 are shown.
		for (int i = 0; i < icon_img_list.size(); i++) {
			dmRewardInfo rwdInfo = fc.getRewardInfoByIdx(i);
			if (rwdInfo == null) {
				icon_img_list.get(i).setVisibility(View.GONE);
				continue;
			}
			icon_img_list.get(i).setVisibility(View.VISIBLE);
			dmProps_cell propsCell = dmDataManager.GetInstance().getPropsCellById(rwdInfo.getRidx());
			// With no props entry for the reward's id, the slot stays visible and keeps whatever
			// image it already shows.
			if (propsCell == null) {
				continue;
			}
			ImageLoader.getInstance().displayImage(propsCell.getUrl(), icon_img_list.get(i), ImageLoaderUtils.initOptions());

		}
	}
}
