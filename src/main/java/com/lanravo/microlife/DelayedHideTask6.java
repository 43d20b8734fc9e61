package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideTask6 implements Runnable
{
	
	final WoDeBangActivity activity;
	
	DelayedHideTask6(WoDeBangActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		(new Handler()).postDelayed(new HideViewRunnable11(this), 200L);
	}
}
