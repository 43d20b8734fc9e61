/*
 * Shows a fixed short toast for a block request, then ends the request through the screen's
 * finishBlock.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockUserBusyToast
	implements Runnable
{

	BlockUserBusyToast(Block_user block_user)
	{
		owner = block_user;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
		owner.finishBlock();
	}

	final Block_user owner;
}
