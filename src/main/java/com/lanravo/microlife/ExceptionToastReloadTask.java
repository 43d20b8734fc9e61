/*
 * Shows the exception's message as a long toast, or a fixed fallback when the message is null,
 * then ends the black-list loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionToastReloadTask
	implements Runnable
{

	ExceptionToastReloadTask(Black_list black_list, Exception exception)
	{
		owner = black_list;
		error = exception;
	}

	@Override
	public final void run()
	{
		if(error.getMessage() == null || error.getMessage().toString() == null)
			Toast.makeText(owner, "\u8BF7\u6C42\u5931\u8D25", 1).show();
		else
			Toast.makeText(owner, error.getMessage().toString(), 1).show();
		owner.finishLoading();
	}

	private final Exception error;
	final Black_list owner;
}
