package com.fendedex.gamehouse.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner ViewPager that, once started, turns to the next page every few seconds and wraps from
 * the last page to the first.
 */
public class AutoScrollViewPager extends ViewPager {

	static final int INTERVAL = 3000;

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, INTERVAL);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (getAdapter() != null && getAdapter().getCount() > 0) {
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
			}
			sendEmptyMessageDelayed(0, INTERVAL);
		}
	};
}
