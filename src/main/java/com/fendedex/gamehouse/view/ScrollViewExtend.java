/*
 * Compares each scroll change with the bounds of the first child and calls the single listener
 * whenever the change lands on a border.
 */
package com.fendedex.gamehouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when scrolling reaches the bottom or the top of its child.
 */
public class ScrollViewExtend extends ScrollView {

	OnBorderListener onBorderListener;

	public ScrollViewExtend(Context context) {
		super(context);
	}

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBorderListener(OnBorderListener onBorderListener) {
		this.onBorderListener = onBorderListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onBorderListener == null) {
			return;
		}
		View child = getChildAt(0);
		// Example: with a child 2000 px tall and a view 800 px tall, any t of 1200 or more reports
		// the bottom. Bottom is checked first, so a child no taller than the view reports only
		// onBottom, even at t 0.
		if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
			onBorderListener.onBottom();
		} else if (t == 0) {
			onBorderListener.onTop();
		}
	}

	public interface OnBorderListener {
		void onTop();

		void onBottom();
	}
}
