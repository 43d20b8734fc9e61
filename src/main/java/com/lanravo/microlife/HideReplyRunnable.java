/*
 * Calls the reply list's loadReply with false, where ReloadReplyRunnable and ShowReplyRunnable
 * pass true.
 */
package com.lanravo.microlife;

final class HideReplyRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	
	HideReplyRunnable(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		owner.loadReply(false);
	}
}
