/*
 * When run, posts a HideProgressRunnable that hides the owner's loading footer 200 milliseconds
 * later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	
	DelayedRunnable(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		new Handler().postDelayed(new HideProgressRunnable(this), 200);
	}
}
