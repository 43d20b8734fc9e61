/*
 * Calls loadGroups for owner.uid with true, while LoadMoreRunnable and HideLoadingRunnable pass
 * false.
 */
package com.lanravo.microlife;

final class ShowLoadingRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	
	ShowLoadingRunnable(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		owner.loadGroups(owner.uid, true);
	}
}
