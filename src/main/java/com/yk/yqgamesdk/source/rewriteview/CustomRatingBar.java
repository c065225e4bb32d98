/*
 * Draws a horizontal row of star bitmaps to show a rating: full stars up to the rating, one partly
 * filled star for any fraction, and empty stars after that. Unless the indicator attribute is set,
 * touching or dragging sets a whole-number rating. The constructor reads indicator, rating and
 * star count from styled attributes, then init loads and scales both bitmaps. onMeasure, onDraw
 * and touch handling all depend on those bitmaps and on mNumStars.
 */
package com.yk.yqgamesdk.source.rewriteview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.util.ImageUtil;

public class CustomRatingBar extends View {

	private int mNumStars;
	private boolean mIndicator;// 指示器 是否可点击,true是不可点击，false可以滑动点击
	/**
	 * Stored as given, apart from the upper clamp in setRating(float, boolean); it may be
	 * fractional or negative, and the attribute default of -1 draws every star empty.
	 */
	private float mRating = 0;
	private OnRatingBarChangeListener mOnRatingBarChangeListener;
	private float slidePosition; 	// touch事件
	Bitmap starBitmap;				//实心的
	Bitmap progressBackground;		//空心的
	Context mContext;
	int drawableWidth;
	int drawableHeight;

	public CustomRatingBar(Context context) {
		this(context, null);
	}

	public CustomRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs,
				CPResourceUtil.getAttrId(context, "customRatingBarStyle"));
	}

	public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attribute and style ids are looked up by name at run time through CPResourceUtil, not
		// through generated R fields.
		TypedArray a = context.obtainStyledAttributes(attrs, CPResourceUtil
				.getStyleableIdArray(context, "CustomRatingBar"), defStyle, 0);
		boolean indicator = a.getBoolean(
				CPResourceUtil.getStyleableId(context,
						"CustomRatingBar_indicator"), false);
		float rating = a.getFloat(CPResourceUtil.getStyleableId(context,
				"CustomRatingBar_rating"), -1);
		int ratingNumber = a.getInt(CPResourceUtil.getStyleableId(context,
				"CustomRatingBar_ratingNumber"), 5);
		a.recycle();
		setIndicator(indicator);
		// The one-argument setRating runs before mNumStars is set and neither clamps nor notifies,
		// so a rating attribute above the star count is kept as it is.
		setRating(rating);
		setNumStars(ratingNumber);
		init(context);
	}

	@SuppressLint("NewApi")
	private void init(Context context) {
		mContext = context;
		// Each star cell is drawableWidth wide; drawStar places star i at x = drawableWidth * i,
		// and both bitmaps are scaled to this width and height.
		drawableWidth = getResources().getDimensionPixelSize(CPResourceUtil.getDimenId(context, "DIMEN_35PX"));
		drawableHeight = getResources().getDimensionPixelSize(CPResourceUtil.getDimenId(context, "DIMEN_33PX"));
		Resources resources = getResources();
		starBitmap = BitmapFactory.decodeResource(resources,
				CPResourceUtil.getDrawableId(context, "game_stars_on"));
		starBitmap = ImageUtil.zoomBitmap(starBitmap, drawableWidth,
				drawableHeight);
		progressBackground = BitmapFactory.decodeResource(resources,
				CPResourceUtil.getDrawableId(context, "game_stars_off"));
		progressBackground = ImageUtil.zoomBitmap(progressBackground,
				drawableWidth,
				drawableHeight);
	}

	/**
	 * 绘制星星
	 * */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < mNumStars; i++) {
			drawStar(canvas, i);
		}

	}

	/**
	 * 画星星
	 * */
	private void drawStar(Canvas canvas, int i) {
		// Worked case with drawableWidth 40 and mRating 2.5: stars 0 and 1 are full, star 2 has
		// starRating 0.5 and is half filled, and star 3 gets -0.5 and is drawn empty.
		float starRating = mRating - i;
		if (i+1 < mRating) {//画实心的
			canvas.drawBitmap(starBitmap, drawableWidth * i, 0, null);
			return;
		} else if (starRating <= 1 && starRating > 0) {//画半实心
			// For starRating 0.5 and width 40, leftOff is 20 and rightOff is 20, so the full star
			// is drawn and its right 20 pixels are covered by the clipped empty star; when
			// starRating is exactly 1, rightOff is 0 and only the full star is drawn.
			int leftOff = (int) (drawableWidth * starRating);
			int rightOff = drawableWidth - leftOff;
			if (leftOff > 0) {
				canvas.drawBitmap(starBitmap, drawableWidth * i, 0, null);
			}
			if (rightOff > 0) {
				// only the right part of the empty star, over the full one and inside this star
				canvas.save();
				canvas.clipRect(drawableWidth*i+leftOff, 0, drawableWidth*(i+1), drawableHeight);
				canvas.drawBitmap(progressBackground, drawableWidth * i, 0, null);
				canvas.restore();
			}
			return;
		} else {
			canvas.drawBitmap(progressBackground, drawableWidth * i,
					0, null);
		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (progressBackground != null) {
			// Asks for star width times star count, by one bitmap height; resolveSizeAndState lets
			// the parent's spec cap or override this, and while the bitmap is null the size from
			// super is kept.
			final int desiredWidth = progressBackground.getWidth() * mNumStars;
			final int desiredHeight = progressBackground.getHeight();
			final int measuredWidth = resolveSizeAndState(desiredWidth,
					widthMeasureSpec, 0);
			final int measuredHeight = resolveSizeAndState(desiredHeight,
					heightMeasureSpec, 0);
			setMeasuredDimension(measuredWidth, measuredHeight);
		}
	}

	public void setRating(float rating, boolean fromUser) {
		// Only the upper bound is clamped; values below zero pass through and draw every star
		// empty.
		if (rating > mNumStars) {
			mRating = mNumStars;
		} else {
			mRating = rating;
		}
		// Redraws before telling the listener, which is handed the new value through getRating.
		invalidate();
		dispatchRatingChange(fromUser);
	}

	void dispatchRatingChange(boolean fromUser) {
		if (mOnRatingBarChangeListener != null) {
			mOnRatingBarChangeListener.onRatingChanged(this, getRating(),
					fromUser);
		}
	}

	public void setOnRatingBarChangeListener(
			OnRatingBarChangeListener onRatingBarChangeListener) {
		mOnRatingBarChangeListener = onRatingBarChangeListener;
	}

	public OnRatingBarChangeListener getOnRatingBarChangeListener() {
		return mOnRatingBarChangeListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In indicator mode touches are declined, so they go on to other views.
		if (mIndicator) {
			return false;
		} else {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
				slidePosition = getRelativePosition(event.getX());
				// Touch ratings are whole numbers from 1 to mNumStars: with a 40-pixel star, x =
				// 95 gives 2.375, which truncates to 2, so the rating becomes 3.
				int tempRating = (int) slidePosition + 1;
				// 发生改变
				if (tempRating != mRating) {
					setRating(tempRating, true);
				}
				break;
			}
			// Returning true for every action, including ACTION_DOWN, keeps the later move and up
			// events coming to this view.
			return true;
		}
	}

	/**
	 * 计算滑动手指的位置
	 * */
	private float getRelativePosition(float x) {
		float relativePosition; //移动的位置
		// Divides by the empty-star bitmap width to get a star position, then clamps it to 0
		// through mNumStars - 1, so a touch left or right of the row still gives the first or last
		// star.
		relativePosition = Math.max(x / progressBackground.getWidth(), 0);
		return Math.min(relativePosition, mNumStars - 1);
	}

	/**
	 * 当滑动时监听
	 * */
	public interface OnRatingBarChangeListener {
		void onRatingChanged(CustomRatingBar ratingBar, float rating,
				boolean fromUser);
	}

	private void setNumStars(int numStars) {
		mNumStars = numStars;
	}

	private void setRating(float rating) {
		mRating = rating;
	}

	private void setIndicator(boolean indicator) {
		mIndicator = indicator;
	}

	public float getRating() {
		return mRating;
	}
}
