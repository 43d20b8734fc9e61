package com.lanravo.microlife;

final class HideViewRunnable11 implements Runnable
{
	final DelayedHideTask6 owner;

	HideViewRunnable11(DelayedHideTask6 task)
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
