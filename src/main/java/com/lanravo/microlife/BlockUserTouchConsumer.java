/*
 * Returns true for every touch, so the view it is set on swallows all touch events.
 */
package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

final class BlockUserTouchConsumer
	implements android.view.View.OnTouchListener
{

	BlockUserTouchConsumer(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		return true;
	}

	final Block_user owner;
}
