/*
 * Reports a failed block request with the exception's message as a long toast, or a fixed fallback
 * when the message is null, then calls finishBlock.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlockUserExceptionToast
	implements Runnable
{

	BlockUserExceptionToast(Block_user block_user, Exception exception)
	{
		owner = block_user;
		error = exception;
	}

	@Override
	public final void run()
	{
		if(error.getMessage() == null || error.getMessage().toString() == null)
			Toast.makeText(owner, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		else
			Toast.makeText(owner, error.getMessage().toString(), 1).show();
		owner.finishBlock();
	}

	private final Exception error;
	final Block_user owner;
}
