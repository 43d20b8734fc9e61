/*
 * Touch listener for the WoDe screen that swallows every touch on its view by reporting each one
 * as handled.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class WoDeConsumeTouchListener implements View.OnTouchListener
{

	final WoDe weDeActivity;

	WoDeConsumeTouchListener(WoDe weDeActivity)
	{
		this.weDeActivity = weDeActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return true;
	}
}
