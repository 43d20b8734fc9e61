/*
 * Posts BlockUserHideTask to hide the block screen's loading view 200 ms later. The running thread
 * needs a Looper for new Handler().
 */
package com.lanravo.microlife;

import android.os.Handler;

final class BlockUserDelayedTask
	implements Runnable
{

	BlockUserDelayedTask(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		(new Handler()).postDelayed(new BlockUserHideTask(this), 200L);
	}

	final Block_user owner;
}
