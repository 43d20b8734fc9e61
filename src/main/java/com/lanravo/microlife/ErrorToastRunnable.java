/*
 * Shows the exception message of a failed group-list request as a long toast, or a fixed failure
 * text when the message is null, then calls hideLoading on the group list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorToastRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	private final Exception error;
	
	ErrorToastRunnable(GeRenZiLiao_group_list activity, Exception exception)
	{
		owner = activity;
		error = exception;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null && error.getMessage().toString() != null) {
			Toast.makeText(owner, error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG)
					.show();
		}
		owner.hideLoading();
	}
}
