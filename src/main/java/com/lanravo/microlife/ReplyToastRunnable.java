/*
 * Shows a message supplied by the caller as a long toast on the reply list, then calls hideLoading
 * on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyToastRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	private final String message;
	
	ReplyToastRunnable(GeRenZiLiao_reply_list activity, String msg)
	{
		owner = activity;
		message  = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, message,
				Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
