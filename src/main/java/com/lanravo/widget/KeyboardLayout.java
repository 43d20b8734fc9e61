/*
 * Infers whether the soft keyboard is open from the layout's own bottom coordinate at each layout
 * pass. The first layout records maxHeight, and later layouts can only raise it. A bottom below
 * maxHeight sets keyboardOpen, and a return to maxHeight clears it.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardLayout extends RelativeLayout {
	//高度是否初始化过
	private boolean initialized;
	//键盘是否打开
	private boolean keyboardOpen;
	//最大高度,键盘关闭的高度
	private int maxHeight;
	//监听键盘事件
	private WidgetCallback listener;
	
	public KeyboardLayout(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public KeyboardLayout(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
	
	public KeyboardLayout(Context context) {
		super(context);
	}
	
	@Override
	protected void onLayout(boolean changed,int l,int t,int r,int b) {
		super.onLayout(changed, l, t, r, b);
		
		if(!this.initialized) {
			//第一次使用,记录高度
			this.initialized = true;
			this.maxHeight = b;
			if(this.listener!=null) {
			}
		} else {
			//键盘状态变化
			this.maxHeight = this.maxHeight<b?b:this.maxHeight;
		}
		
		// E.g. maxHeight 1800 and a layout with bottom 1000 set keyboardOpen; the next layout at
		// 1800 clears it.
		if(this.initialized && this.maxHeight>b) {
			this.keyboardOpen = true;
			if(this.listener!=null) {
			}
		}
		
		if(this.initialized && this.keyboardOpen && this.maxHeight==b) {
			this.keyboardOpen=false;
			if(this.listener!=null) {
			}
		}
	}
	
	public void setOnkbdStateListener(WidgetCallback listener) {
		this.listener = listener;
	}
}
