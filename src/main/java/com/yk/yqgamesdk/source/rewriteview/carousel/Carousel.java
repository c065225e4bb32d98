package com.yk.yqgamesdk.source.rewriteview.carousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.yk.yqgamesdk.source.common.CPResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 抽奖转盘：12 个 CarouselImageView 排成一圈，角度 0 的在最前面。
 * The items are inflated here from the layout "cell_carousel_item" (root: CarouselImageView with
 * icon_img, item_name and mask_layout). Give the carousel a real size (not wrap_content): the
 * ring spans its width and height.
 */
public class Carousel extends FrameLayout {

	private static final String TAG = "Carousel";
	private static final int ITEM_COUNT = 12;
	/** 一次抽奖转动的时长 */
	private static final long DURATION = 4000;
	/** depth = cos(angle) * DEPTH_SCALE, large enough for CarouselImageView.compareTo's int cast */
	private static final float DEPTH_SCALE = 1000f;
	/** 最后面的项缩小到的比例 */
	private static final float MIN_SCALE = 0.5f;
	/** 圈在竖直方向上的压扁比例 */
	private static final float TILT = 0.5f;

	private final List<CarouselImageView> mItems = new ArrayList<CarouselImageView>();
	/** 整个圈转过的角度，第 i 项的角度是 i * 360 / n + mRotation */
	private float mRotation = 0;
	private ValueAnimator mAnimator;
	/** drawing position -> child index, back items first */
	private int[] mDrawingOrder;

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChildrenDrawingOrderEnabled(true);
		initItems(context);
	}

	private void initItems(Context context) {
		int layoutId = CPResourceUtil.getLayoutId(context, "cell_carousel_item");
		if (layoutId == 0) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < ITEM_COUNT; i++) {
			View view = inflater.inflate(layoutId, this, false);
			if (!(view instanceof CarouselImageView)) {
				Log.e(TAG, "the root of cell_carousel_item must be CarouselImageView, not " + view.getClass().getName());
				return;
			}
			CarouselImageView item = (CarouselImageView) view;
			item.setIndex(i);
			item.initView();
			mItems.add(item);
			addView(item);
		}
		updateItems();
	}

	/**
	 * 转 rounds 整圈后停下，第 index 项（0..11）停在最前面（角度 0）。
	 * A call during a spin starts a new spin from where the carousel is.
	 */
	public void start(int rounds, int index) {
		int count = mItems.size();
		if (count == 0) {
			return;
		}
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		float step = 360f / count;
		index = ((index % count) + count) % count;
		final float finalRotation = normalize(-index * step);
		// Turn backwards (items pass the front from right to left) by the whole rounds plus
		// whatever is still needed to bring the item to angle 0.
		float from = mRotation;
		float to = from - normalize(from - finalRotation) - Math.max(0, rounds) * 360f;
		if (from == to) {
			setRotationAngle(finalRotation);
			return;
		}
		final ValueAnimator animator = ValueAnimator.ofFloat(from, to);
		animator.setDuration(DURATION);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setRotationAngle((Float) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean mCancelled = false;

			@Override
			public void onAnimationCancel(Animator animation) {
				mCancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (mAnimator == animator) {
					mAnimator = null;
				}
				if (!mCancelled) {
					// Exact end position, free of float drift from the animated values.
					setRotationAngle(finalRotation);
				}
			}
		});
		mAnimator = animator;
		animator.start();
	}

	private void setRotationAngle(float rotation) {
		mRotation = normalize(rotation);
		updateItems();
	}

	/**
	 * 按当前转角计算每项的角度、深度和位置，并按深度排绘制顺序
	 */
	private void updateItems() {
		int count = mItems.size();
		if (count == 0) {
			return;
		}
		float step = 360f / count;
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		for (CarouselImageView item : mItems) {
			float angle = normalize(item.getIndex() * step + mRotation);
			double radians = Math.toRadians(angle);
			float sin = (float) Math.sin(radians);
			float cos = (float) Math.cos(radians);
			float radiusX = Math.max(0, (getWidth() - item.getMeasuredWidth()) / 2f);
			float radiusY = Math.max(0, (getHeight() - item.getMeasuredHeight()) / 2f) * TILT;
			item.setCurrentAngle(angle);
			item.setX(centerX + radiusX * sin);
			item.setY(centerY + radiusY * cos);
			item.setDepth(cos * DEPTH_SCALE);
			float scale = MIN_SCALE + (1 - MIN_SCALE) * (cos + 1) / 2;
			item.setScaleX(scale);
			item.setScaleY(scale);
			item.updateByDepth();
			if (getWidth() > 0) {
				// CarouselImageView.setX/setY only store the centre, so the item is placed here.
				int left = Math.round(item.getX() - item.getMeasuredWidth() / 2f);
				int top = Math.round(item.getY() - item.getMeasuredHeight() / 2f);
				item.layout(left, top, left + item.getMeasuredWidth(), top + item.getMeasuredHeight());
			}
		}
		updateDrawingOrder();
		invalidate();
	}

	private void updateDrawingOrder() {
		List<CarouselImageView> sorted = new ArrayList<CarouselImageView>(mItems);
		// compareTo puts the greatest depth (the front) first, so the back is drawn first.
		Collections.sort(sorted);
		int[] order = new int[sorted.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = indexOfChild(sorted.get(order.length - 1 - i));
		}
		mDrawingOrder = order;
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int drawingPosition) {
		if (mDrawingOrder == null || mDrawingOrder.length != childCount) {
			return drawingPosition;
		}
		return mDrawingOrder[drawingPosition];
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateItems();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (child instanceof CarouselImageView) {
			((CarouselImageView) child).setDrawn(true);
		}
		return result;
	}

	@Override
	protected void onDetachedFromWindow() {
		// A spin cut short by leaving the screen still ends on the drawn item.
		if (mAnimator != null) {
			mAnimator.end();
		}
		super.onDetachedFromWindow();
	}

	/** 角度归一到 [0, 360) */
	private static float normalize(float angle) {
		float result = angle % 360f;
		if (result < 0) {
			result += 360f;
		}
		if (result >= 360f) {
			result -= 360f;
		}
		return result == 0 ? 0f : result;
	}
}
