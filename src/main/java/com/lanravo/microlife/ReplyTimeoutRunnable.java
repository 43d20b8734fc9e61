/*
 * Shows a long request-timeout toast on the reply list, then calls its hideLoading to end the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyTimeoutRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	
	ReplyTimeoutRunnable(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时",
				Toast.LENGTH_LONG).show();
		owner.hideLoading();
	}
}
