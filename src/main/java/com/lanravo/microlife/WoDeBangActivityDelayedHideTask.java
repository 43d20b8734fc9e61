package com.lanravo.microlife;

import android.os.Handler;

final class WoDeBangActivityDelayedHideTask implements Runnable
{
	
	final WoDeBangActivity activity;
	
	WoDeBangActivityDelayedHideTask(WoDeBangActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		(new Handler()).postDelayed(new WoDeBangActivityHideViewRunnable(this), 200L);
	}
}
