/*
 * Returns true for every touch, so the view it is set on consumes all touch events.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BlackListTouchConsumer
	implements android.view.View.OnTouchListener
{

	BlackListTouchConsumer(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		return true;
	}

	final Black_list owner;
}
