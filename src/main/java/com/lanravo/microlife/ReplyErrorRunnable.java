/*
 * The reply-list counterpart of ErrorToastRunnable: it toasts the exception message, or a fixed
 * failure text when that is null, then calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyErrorRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	private final Exception error;
	
	ReplyErrorRunnable(GeRenZiLiao_reply_list activity, Exception exception)
	{
		owner = activity;
		error = exception;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null && error.getMessage().toString() != null)
		{
			Toast.makeText(owner, error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		} else
		{
			Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG)
					.show();
		}
		owner.hideLoading();
	}
}
