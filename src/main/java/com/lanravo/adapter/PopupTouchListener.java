/*
 * Touch interceptor for the message popup that closes it when a touch lands outside its window.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.PopupWindow;

/**
 * popup窗口外部区域的监听
 */
final class PopupTouchListener implements OnTouchListener {
	private final PopupWindow popup;
	final MessagePopupListener owner;
	PopupTouchListener(MessagePopupListener messagePopupListener,PopupWindow popup) {
		owner = messagePopupListener;
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		// The outside touch is consumed after dismissing; every other action returns false so the
		// popup's own views still receive it.
		case MotionEvent.ACTION_OUTSIDE:
			popup.dismiss();
			return true;
		}
		return false;
	}
}
