/*
 * Hides the black-list loading layout 200 ms later. new Handler() binds to the calling thread's
 * Looper, so run needs a thread that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class BlackListDelayedHideTask
	implements Runnable
{

	BlackListDelayedHideTask(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void run()
	{
		(new Handler()).postDelayed(new BlackListDelayedHideProgressTask(this), 200L);
	}

	final Black_list owner;
}
