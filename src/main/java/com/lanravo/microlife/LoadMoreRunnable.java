package com.lanravo.microlife;

/**
 * Background fetch of the next page, with refresh set to false.
 */
final class LoadMoreRunnable implements Runnable
{
	final GeRenZiLiaoGroupScrollLoadListener parent;
	
	LoadMoreRunnable(GeRenZiLiaoGroupScrollLoadListener scrollLoadListener)
	{
		parent = scrollLoadListener;
	}

	@Override
	public final void run() {
		parent.owner.loadGroups(parent.owner.uid, false);
	}
}
