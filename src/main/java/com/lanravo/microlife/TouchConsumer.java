/*
 * The group-list counterpart of ReplyTouchConsumer: it returns true for every touch, so the view's
 * own touch handling is skipped.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumer implements View.OnTouchListener
{
	final GeRenZiLiao_group_list owner;
	
	TouchConsumer(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
