/*
 * Touch listener that returns true for every event, marking it consumed so the view's own
 * onTouchEvent handling is skipped.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class ReplyTouchConsumer implements View.OnTouchListener
{
	final GeRenZiLiao_reply_list owner;
	
	ReplyTouchConsumer(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
