/*
 * DoneCallback that calls the group list's refresh whenever onDone fires.
 */
package com.lanravo.microlife;

final class RefreshCallback implements DoneCallback
{
	final GeRenZiLiao_group_list owner;
	
	RefreshCallback(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void onDone() {
		owner.refresh();
	}
}
