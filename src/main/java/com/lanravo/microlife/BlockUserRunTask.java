/*
 * Runnable wrapper whose only step is refreshView on the block-user screen.
 */
package com.lanravo.microlife;

final class BlockUserRunTask
	implements Runnable
{

	BlockUserRunTask(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		owner.refreshView();
	}

	final Block_user owner;
}
