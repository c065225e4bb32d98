package com.yk.yqgamesdk.source.rewriteview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组，单选按钮可以放在任意层的子布局里（android.widget.RadioGroup 只管直接子 View）。
 * Every CompoundButton (RadioButton) below this layout belongs to the group: checking one unchecks
 * the others and reports the checked button's id to the listener. The button declared
 * android:checked="true" in the layout is the initial one (it is not reported).
 */
public class MyRadioGroup extends LinearLayout {

	/**
	 * 选中项改变的回调，checkedId 是被选中按钮的 id
	 */
	public interface OnCheckedChangeListener {
		public void onCheckedChanged(MyRadioGroup group, int checkedId);
	}

	private final List<CompoundButton> mButtons = new ArrayList<CompoundButton>();
	// 程序里改变选中状态时不再回调自己
	private boolean mProtectFromCheckedChange = false;
	private OnCheckedChangeListener mOnCheckedChangeListener;

	private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (mProtectFromCheckedChange) {
				return;
			}
			if (isChecked) {
				uncheckOthers(buttonView);
				if (mOnCheckedChangeListener != null) {
					mOnCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, buttonView.getId());
				}
			}
		}
	};

	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	/**
	 * All addView variants end here. When a layout is inflated, a nested child already holds its
	 * own children when it is added, so its buttons are found here.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		registerButtons(child);
	}

	/**
	 * 找出 view 及其所有子 View 中的单选按钮并加入本组
	 */
	private void registerButtons(View view) {
		if (view instanceof CompoundButton) {
			CompoundButton button = (CompoundButton) view;
			if (mButtons.contains(button)) {
				return;
			}
			if (button.getId() == View.NO_ID) {
				button.setId(View.generateViewId());
			}
			mButtons.add(button);
			button.setOnCheckedChangeListener(mChildListener);
			if (button.isChecked()) {
				// A newly added checked button wins, as in RadioGroup.
				uncheckOthers(button);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				registerButtons(group.getChildAt(i));
			}
		}
	}

	private void uncheckOthers(CompoundButton checked) {
		mProtectFromCheckedChange = true;
		for (CompoundButton button : mButtons) {
			if (button != checked && button.isChecked()) {
				button.setChecked(false);
			}
		}
		mProtectFromCheckedChange = false;
	}

}
