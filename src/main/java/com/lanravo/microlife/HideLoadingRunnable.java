/*
 * Calls loadGroups for owner.uid with false as its second argument, the same call LoadMoreRunnable
 * makes.
 */
package com.lanravo.microlife;

final class HideLoadingRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	
	HideLoadingRunnable(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void run() {
		owner.loadGroups(owner.uid, false);
	}
}
