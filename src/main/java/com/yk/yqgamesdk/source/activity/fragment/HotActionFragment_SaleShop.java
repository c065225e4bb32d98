/*
 * Shows the time-limited shop page. It fills the event text and an item grid from the sale-shop
 * config that dmDataManager holds, first in initData and again on every Srv_Conf_Changed message.
 * The refresh and buy buttons both open the shared yes/no CommonMsgDialog and only toast the
 * chosen result, while the close button finishes the host activity.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.adapter.TimeLimitShopGridAdapter;
import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.datamodel.dmSaleShop;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.CommonMsgDialog;
import com.yk.yqgamesdk.source.util.HandlerUtils;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

/**
 * 限时商店
 * 
 * @Description 限时商店
 * @ClassName HotActionFragment_SaleShop
 */
public class HotActionFragment_SaleShop extends BaseFragment {

	@ViewInject(name = "shop_item_grid")
	GridView shop_item_grid;
	@ViewInject(name = "evtcontext_view")
	TextView evtcontext_view;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_hot_action_saleshop");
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
		// The base handler has already seen every message; only a config change redraws this page.
		if (msg.what == HandlerUtils.Srv_Conf_Changed) {
			// 数据更新，跟新界面
			updateView();
		}
	}

	// 更新界面
	void updateView() {
		dmSaleShop ssInfo = dmDataManager.GetInstance().getConfSaleShop();
		// With no sale-shop config loaded, nothing on screen changes, and a later Srv_Conf_Changed
		// message tries again.
		if (ssInfo != null) {
			// 更新UI
			evtcontext_view.setText(ssInfo.getEvtcontext());

			// 添加数据列表
			TimeLimitShopGridAdapter adapter = new TimeLimitShopGridAdapter(fatherActivity);
			// A new adapter is attached on each refresh and is given only the activity, so the
			// grid's items do not come from ssInfo.
			shop_item_grid.setAdapter(adapter);
		}
	}

	@ClickMethod(name = "fresh_layout")
	public void clickFresh(View view) {
		// The callback gets the integer result of the yes/no dialog and only shows it as a toast;
		// no recharge happens here.
		CommonMsgDialog.getInstance().show(CommonMsgDialog.Type_Yes_No, "您的砖石不足，是否充值？", new BaseDialog.onClickListener() {
			@Override
			public void onClick(int result) {
				StringUtils.setToast(fatherActivity, "result:" + result);
			}
		});
	}

	@ClickMethod(name = "buy_txt")
	public void clickBuy(View view) {
		CommonMsgDialog.getInstance().show(CommonMsgDialog.Type_Yes_No, "是否要购买？？", new BaseDialog.onClickListener() {
			@Override
			public void onClick(int result) {
				StringUtils.setToast(fatherActivity, "result:" + result);
			}
		});
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		// The transition call must come right after finish() so that the exit uses these two
		// animations instead of the default.
		fatherActivity.finish();
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
