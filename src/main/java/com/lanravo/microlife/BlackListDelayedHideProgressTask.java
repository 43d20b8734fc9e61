/*
 * Second step of a delayed hide: it sets the black-list loading layout to GONE when the post
 * fires.
 */
package com.lanravo.microlife;

final class BlackListDelayedHideProgressTask
	implements Runnable
{

	BlackListDelayedHideProgressTask(BlackListDelayedHideTask task)
	{
		host = task;
	}

	@Override
	public final void run()
	{
		host.owner.loadingLayout.setVisibility(8);
	}

	final BlackListDelayedHideTask host;
}
