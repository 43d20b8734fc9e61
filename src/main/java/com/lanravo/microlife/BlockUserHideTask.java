/*
 * Delayed second step that sets the block screen's loading view to GONE.
 */
package com.lanravo.microlife;

final class BlockUserHideTask
	implements Runnable
{

	BlockUserHideTask(BlockUserDelayedTask task)
	{
		host = task;
	}

	@Override
	public final void run()
	{
		host.owner.loadingView.setVisibility(8);
	}

	final BlockUserDelayedTask host;
}
