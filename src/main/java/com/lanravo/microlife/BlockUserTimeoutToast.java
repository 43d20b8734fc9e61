/*
 * Shows a fixed long toast on the block-user screen, then ends the request with finishBlock.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockUserTimeoutToast
	implements Runnable
{

	BlockUserTimeoutToast(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u8BF7\u6C42\u8D85\u65F6", 1).show();
		owner.finishBlock();
	}

	final Block_user owner;
}
