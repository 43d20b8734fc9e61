/*
 * Shows a message string from the block request as a long toast, then ends the request with
 * finishBlock.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockUserMessageToast
	implements Runnable
{

	BlockUserMessageToast(Block_user block_user, String s)
	{
		owner = block_user;
		message = s;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, message, 1).show();
		owner.finishBlock();
	}

	final Block_user owner;
	private final String message;
}
