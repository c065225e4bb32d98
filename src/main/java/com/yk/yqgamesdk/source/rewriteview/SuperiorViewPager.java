/*
 * Keeps a gesture inside this pager by stopping its parent from intercepting touches from
 * ACTION_DOWN on. When the gesture turns mainly vertical, the pager hands it back to the parent.
 * Dragging past either end wraps from the first page to the last, or from the last to the first,
 * with distances measured from the ACTION_DOWN point.
 */
package com.yk.yqgamesdk.source.rewriteview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只能在自己里面滑动，不影响上层组件
 */
public class SuperiorViewPager extends ViewPager {
	private float mLastMotionX;
	private float mLastMotionY;
	/**
	 * Stays 1 until the current gesture wraps a page or is judged vertical, then 0 until the next
	 * ACTION_DOWN, so one gesture wraps at most once.
	 */
	private int allowPageSwitch = 1;

	public SuperiorViewPager(Context context) {
		super(context);
	}

	public SuperiorViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX(), y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			allowPageSwitch = 1;
			mLastMotionX = x;
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			// 满足两个条件的时候才作直接循环到第一或最后一页的行为：1.上次已作出该动作，要离开第一或最后一页。2.左右划动明显大于上下划动，这样可以避免在头尾上下滑动另一外部容器而跳到首页。
			boolean canSwitch = allowPageSwitch == 1;
			if (canSwitch && x - mLastMotionX > 10 && getCurrentItem() == 0) {
				allowPageSwitch = 0;
				setCurrentItem(getAdapter().getCount() - 1);
			}
			if (canSwitch && x - mLastMotionX < -10
					&& getCurrentItem() == getAdapter().getCount() - 1) {
				allowPageSwitch = 0;
				setCurrentItem(0);
			}
			if (canSwitch && Math.abs(x - mLastMotionX) < Math.abs(y - mLastMotionY)) {
				allowPageSwitch = 0; // 必须放后面，否则不能控制allowPageSwitch

				getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
