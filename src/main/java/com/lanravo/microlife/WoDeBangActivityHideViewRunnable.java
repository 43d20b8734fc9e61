package com.lanravo.microlife;

final class WoDeBangActivityHideViewRunnable implements Runnable
{
	final WoDeBangActivityDelayedHideTask owner;

	WoDeBangActivityHideViewRunnable(WoDeBangActivityDelayedHideTask task)
	{
		owner = task;
	}

	@Override
	public final void run()
	{
		// 8 is View.GONE.
		owner.activity.loadingLayout.setVisibility(8);
	}
}
