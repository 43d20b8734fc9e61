/*
 * Touch listener tied to a WoDeBangActivity that swallows every touch on the view it is attached
 * to.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BangConsumeTouchListener implements View.OnTouchListener
{

	final WoDeBangActivity bangActivity;

	BangConsumeTouchListener(WoDeBangActivity bangWoDeActivity)
	{
		bangActivity = bangWoDeActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning true marks each event as handled, so the view's own touch handling never sees
		// it.
		return true;
	}
}
