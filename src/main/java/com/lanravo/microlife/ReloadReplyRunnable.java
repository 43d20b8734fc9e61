/*
 * Calls the reply list's loadReply with true, the same call ShowReplyRunnable makes.
 */
package com.lanravo.microlife;

final class ReloadReplyRunnable implements Runnable
{
	final GeRenZiLiao_reply_list owner;
	
	ReloadReplyRunnable(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		owner.loadReply(true);
	}
}
