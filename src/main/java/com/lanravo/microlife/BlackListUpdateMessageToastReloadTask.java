/*
 * Shows a message string from a black-list update as a long toast, then ends the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BlackListUpdateMessageToastReloadTask
	implements Runnable
{

	BlackListUpdateMessageToastReloadTask(Black_list black_list, String s)
	{
		owner = black_list;
		message = s;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner, message, 1).show();
		owner.finishLoading();
	}

	final Black_list owner;
	private final String message;
}
