/*
 * Subclasses ViewPager only to log key dispatches, intercept checks and touch events through
 * LogUtils under the tag "Touch". Each one is then passed to ViewPager unchanged, so paging
 * behaves as in the base class.
 */
package com.fendedex.gamehouse.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fendedex.gamehouse.tool.LogUtils;

public class MyViewPage extends ViewPager {
	
	String tagString="Touch";

	public MyViewPage(Context context) {
		super(context);
	}

	public MyViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		LogUtils.d(tagString, "MyViewPage_________dispatchKeyEvent");
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 作用是判断是不是要由你自己的 onTouchEvent 来处理收到的 MotionEvent 事件。
	 * 如果判定是自己处理就好了, 就 return true; 如果判定不是自己来处理, 就 return false.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		LogUtils.d(tagString, "MyViewPage_________onInterceptTouchEvent");

		// The return value is ViewPager's own decision; the logging does not change which view
		// gets the gesture.
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * onTouchEvent 默认是来处理 MotionEvent 的
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		LogUtils.d(tagString, "MyViewPage_________onTouchEvent");
		return super.onTouchEvent(ev);
	}

}
