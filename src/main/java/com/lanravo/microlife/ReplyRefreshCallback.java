/*
 * DoneCallback that calls the reply list's refresh whenever onDone fires, mirroring
 * RefreshCallback.
 */
package com.lanravo.microlife;

final class ReplyRefreshCallback implements DoneCallback
{
	final GeRenZiLiao_reply_list owner;
	
	ReplyRefreshCallback(GeRenZiLiao_reply_list activity)
	{
		owner = activity;
	}

	@Override
	public final void onDone() {
		owner.refresh();
	}
}
