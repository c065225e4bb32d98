/*
 * Shows the limited-time lottery page: a Carousel wheel, a progress bar with a matching text
 * label, and buttons to draw, refresh or close. A draw picks a random slot and hands it to the
 * carousel to animate. Refresh only opens the shared yes/no dialog and toasts its result.
 */
package com.yk.yqgamesdk.source.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yk.yqgamesdk.source.activity.base.BaseFragment;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.CommonMsgDialog;
import com.yk.yqgamesdk.source.rewriteview.carousel.Carousel;
import com.yk.yqgamesdk.source.util.StringUtils;
import com.yk.yqgamesdk.source.util.annotation.ClickMethod;
import com.yk.yqgamesdk.source.util.annotation.ViewInject;

import java.util.Random;

/**
 * 限时抽奖
 * 
 * @Description 限时抽奖
 * @ClassName HotActionFragment_e
 */
public class HotActionFragment_e extends BaseFragment {

	@ViewInject(name = "carousel")
	Carousel carousel;
	@ViewInject(name = "level_progress")
	ProgressBar level_progress;
	// 进度值
	@ViewInject(name = "progress_value_txt")
	TextView progress_value_txt;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getInflateByLayoutName(inflater, "fragment_hot_action_e");
	}

	@Override
	public void initData() {
		// 进度
		level_progress.setProgress(20);
		// The bar and the label are set by hand to the same value, and the label assumes a maximum
		// of 100, so changing one means changing the other.
		progress_value_txt.setText("20/100");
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

	@ClickMethod(name = "random_layout")
	public void clickStartRandom(View view) {
		Random random = new Random();
		// The remainder of nextInt() lies in -11..11, and abs folds it into 0..11; for example,
		// -25 % 12 is -1, which gives slot 1.
		int random_int = Math.abs(random.nextInt() % 12);

		StringUtils.setToast(fatherActivity, "抽奖：" + random_int);
		// The toast above shows the same slot that is passed here, so the wheel's stop can be
		// checked against it.
		carousel.start(10, random_int);
	}

	@ClickMethod(name = "fresh_layout")
	public void clickFresh(View view) {
		CommonMsgDialog.getInstance().show(CommonMsgDialog.Type_Yes_No, "您的砖石不足，是否充值？", new BaseDialog.onClickListener() {
			@Override
			public void onClick(int result) {
				// Only the integer result is displayed; no recharge follows.
				StringUtils.setToast(fatherActivity, "result:" + result);
			}
		});
	}

	@ClickMethod(name = "close_img")
	public void clickClose(View view) {
		fatherActivity.finish();
		// This call comes right after finish() so that the exit uses these animations.
		fatherActivity.overridePendingTransition(getAnimId("rry_anim_push_down_in"), getAnimId("rry_anim_push_up_out"));
	}
}
