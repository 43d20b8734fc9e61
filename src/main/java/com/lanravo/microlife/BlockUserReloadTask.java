/*
 * Runnable wrapper whose only step is finishBlock on the block-user screen.
 */
package com.lanravo.microlife;

final class BlockUserReloadTask
	implements Runnable
{

	BlockUserReloadTask(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		owner.finishBlock();
	}

	final Block_user owner;
}
