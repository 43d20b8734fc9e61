/*
 * Calls the reply list's loadReply with true, the same call ReloadReplyRunnable makes.
 */
package com.lanravo.microlife;

final class ShowReplyRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	
	ShowReplyRunnable(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		owner.loadReply(true);
	}
}
