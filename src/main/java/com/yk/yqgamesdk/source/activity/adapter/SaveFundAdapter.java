/*
 * Fills a list of savings fund rows, each showing a price and a return of (position + 1) * 100.
 * Position 0 is claimed, with the hook and mask visible. Position 1 has a yellow claim button that
 * opens the reward dialog. Every later position has a blue recharge button. Tapping it builds an
 * HTML message from three colored segments and shows it in a yes/no CommonMsgDialog. The
 * constructor loads ten strings into the base adapter.
 */
package com.yk.yqgamesdk.source.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.CommonMsgDialog;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SaveFundAdapter extends MyBaseAdapter<String> {

	public SaveFundAdapter(Context context) {
		super(context);
		add(buildTestData());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when none is recycled; a null inflation result is passed
		// straight back.
		if (null == convertView) {
			convertView = getInflateByLayoutName(parent, "cell_save_fund_layout");
			if (null == convertView) {
				return null;
			}
		}

		TextView price_num_txt = getViewByName(convertView, "price_num_txt");
		TextView return_num_txt = getViewByName(convertView, "return_num_txt");
		TextView get_txt = getViewByName(convertView, "get_txt");
		ImageView hook_img = getViewByName(convertView, "hook_img");
		RelativeLayout mask_layout = getViewByName(convertView, "mask_layout");

		// Price and return use the same formula, so position 3 shows 400 for both.
		price_num_txt.setText(String.valueOf((position + 1) * 100));
		return_num_txt.setText(String.valueOf((position + 1) * 100));

		if (position == 0) {
			hook_img.setVisibility(View.VISIBLE);
			mask_layout.setVisibility(View.VISIBLE);
			get_txt.setVisibility(View.GONE);
		} else if (position == 1) {
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setText("领取");
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_yollow_ffc801_4"));
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetRewardDialog.getInstance().show();
				}
			});
		} else {
			hook_img.setVisibility(View.GONE);
			mask_layout.setVisibility(View.GONE);
			get_txt.setVisibility(View.VISIBLE);
			get_txt.setText("充值");
			get_txt.setBackgroundDrawable(getResDrawable("rry_drab_bg_rr_blue_00aaff_4"));
			get_txt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The message is built by appending three HTML segments, white, red and white,
					// each made by StringUtils.buildHtmlString.
					String textStr = "";
					textStr = textStr + StringUtils.buildHtmlString("您是否确定要充值", "#ffffff");
					textStr = textStr + StringUtils.buildHtmlString("100元档", "#ff0000");
					textStr = textStr + StringUtils.buildHtmlString("购买投资基金？", "#ffffff");
					// Html.fromHtml turns the combined markup into styled text for the dialog.
					Spanned strMsg = Html.fromHtml(textStr);
					CommonMsgDialog msgDlg = CommonMsgDialog.getInstance();
					// The shared dialog instance is shown in its yes/no mode; the callback
					// receives the chosen result as an int.
					msgDlg.show(CommonMsgDialog.Type_Yes_No,
							strMsg, new BaseDialog.onClickListener() {
								@Override
								public void onClick(int result) {
								}
							});
				}
			});
		}

		return convertView;
	}

	/**
	 * Returns "test_data:0" to "test_data:9"; getView reads only the position.
	 */
	List<String> buildTestData() {
		List<String> list = new ArrayList<String>();

		for (int i = 0; i < 10; i++) {
			list.add("test_data:" + i);
		}

		return list;
	}

}
