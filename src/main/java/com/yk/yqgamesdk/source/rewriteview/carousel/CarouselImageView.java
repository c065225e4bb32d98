/*
 * Holds one carousel item's placement state: an angle, x, y, depth, index and drawn flag, which
 * the arranging code sets and reads. compareTo sorts items by depth. initView fills the item's
 * icon and name views according to its index. updateByDepth darkens a mask layer more the further
 * the item's angle is from facing front.
 */
package com.yk.yqgamesdk.source.rewriteview.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yk.yqgamesdk.source.common.CPResourceUtil;

public class CarouselImageView extends LinearLayout implements
		Comparable<CarouselImageView> {

	private float currentAngle;
	private float x;
	private float y;
	private float z;
	private int index;
	private boolean drawn;
	Context mContext;

	public CarouselImageView(Context context) {
		this(context, null, 0);
		mContext = context;
	}

	public CarouselImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0); // 使用系统的样式
		mContext = context;
	}

	@SuppressLint("NewApi")
	public CarouselImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}

	public void setCurrentAngle(float angle) {
		currentAngle = angle;
	}

	public float getCurrentAngle() {
		return this.currentAngle;
	}

	/**
	 * Sorts greater depth first; the difference is truncated to int, so depths less than 1 apart
	 * compare as equal.
	 */
	@Override
	public int compareTo(CarouselImageView carouselImageView) {
		/**
		 * sort child z 越小越小 所以返回负数
		 */
		return (int) (carouselImageView.z - this.z);
	}

	/**
	 * Does not call super, so only the stored field changes and this call does not move the view
	 * on screen.
	 */
	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public float getX() {
		return this.x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public float getY() {
		return this.y;
	}

	public void setDepth(float z) {
		this.z = z;
	}

	public float getDepth() {
		return this.z;
	}
	
	public void setDrawn(boolean drawn) {
		this.drawn = drawn;
	}
	
	public boolean isDrawn() {
		return this.drawn;
	}

	public void initView() {
		// Expects the item layout with these ids to be present as children already; each view is
		// looked up by name through CPResourceUtil.
		ImageView icon_img = this.findViewById(CPResourceUtil.getId(mContext, "icon_img"));
		TextView item_name = this.findViewById(CPResourceUtil.getId(mContext, "item_name"));
		RelativeLayout mask_layout = this.findViewById(CPResourceUtil.getId(mContext, "mask_layout"));
		item_name.setText("道具名字"+this.index);
		mask_layout.setVisibility(View.VISIBLE);
		if(index == 5) {
			icon_img.setImageDrawable(this.getResources().getDrawable(CPResourceUtil.getDrawableId(mContext, "item_01")));
		} else {
			icon_img.setImageDrawable(this.getResources().getDrawable(CPResourceUtil.getDrawableId(mContext, "item_02")));
		}
	}
	
	public void updateByDepth() {
		Log.d("Carousel","updateByDepth child:"+this.index);
		RelativeLayout mask_layout = this.findViewById(CPResourceUtil.getId(mContext, "mask_layout"));
		// Folds the angle into 0 to 180, so for -270: abs gives 270, mod 360 gives 270, and since
		// that is above 180 it becomes 90; alpha is then 90 * 0.4 / 180 * 255 = 51, with a maximum
		// of 102 out of 255 at 180.
		int tempAngle = Math.round(Math.abs(currentAngle));
		tempAngle %= 360;
		if (tempAngle > 180)
			tempAngle = 360 - tempAngle;
		
		float offsetAlpha = (tempAngle * 0.4f / 180) * 255; // 0是正面，180最后
		int alpha = Math.round(offsetAlpha);
		mask_layout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));//注意argb前后颜色表示不一样
	}
}
