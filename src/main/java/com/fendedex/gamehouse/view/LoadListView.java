/*
 * Extends ListView to act as its own scroll listener and pass three signals to an ILoadListener.
 * It asks to load more when scrolling stops with the last row visible. It reports the first
 * visible position on each scroll-state change, and on finger lift it says whether a back-to-top
 * button should show. isLoading blocks further load requests until the owner calls loadComplete.
 */
package com.fendedex.gamehouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 
 * Desc  自定义ListView支持上移加载更多
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
	int lastVisibleItem;
	int totalItemCount;
	boolean isLoading;
	ILoadListener iLoadListener;
	View footer;
	Context context;
	int startY,endY,space,firstVisibleItem;
	int startX,endX;
	public LoadListView(Context context) {
		super(context);
		this.context=context;
		initView(context);
	}
	
	public LoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		setOnScrollListener(this);
	}
	
	//OnScrollListener第一个方法
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// One past the last visible index: first 15 with 5 visible gives 20, which equals a total
		// of 20 when the end is on screen.
		this.lastVisibleItem=firstVisibleItem+visibleItemCount;
		this.totalItemCount=totalItemCount;
		this.firstVisibleItem=firstVisibleItem;
	}
	
	//OnScrollListener第二个方法
	@Override 
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// setInterface must be called before the first scroll-state change, because the listener
		// is used here without a null check.
		if (totalItemCount==lastVisibleItem&&scrollState==SCROLL_STATE_IDLE) {
			if (!isLoading) {
				isLoading=true;
				iLoadListener.onLoad();
			}
		}
		iLoadListener.showTitle(firstVisibleItem);
	}
	
	//触屏监听
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// endY is reset together with startY, so a tap without movement gives space 0 and
			// hides the button.
			startY=endY=(int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			endY=(int) ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A drag down from 300 to 420 gives space 120 and shows the button; an upward drag
			// gives a negative value and hides it.
			space=endY-startY;
			if (space>0) {
				//回到头部
				if (iLoadListener!=null) {
					iLoadListener.showBackTop(true);
				}
			}else {
				//隐藏按钮
				if (iLoadListener!=null) {
					iLoadListener.showBackTop(false);
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	//加载完成
	public void loadComplete(){
		isLoading=false;
	}
	
	//设置接口
	public void setInterface(ILoadListener iLoadListener){
		this.iLoadListener=iLoadListener;
	}
	
	//对外接口  加载更多  列表滑动位置  回到顶部按钮
	public interface ILoadListener{
		public void onLoad();
		//列表滑动位置
		public void showTitle(int firstVisibleItem);
		//隐藏和显示回到顶部按钮
		public void showBackTop(boolean isShow);
	}
}
