/*
 * Fetches more with requestBlackList(false), then clears isLoading and ends loading.
 */
package com.lanravo.microlife;

final class ScrollLoadTask
	implements Runnable
{

	ScrollLoadTask(BlackListScrollLoadListener listener)
	{
		host = listener;
	}

	@Override
	public final void run()
	{
		host.owner.requestBlackList(false);
		// Clearing the flag lets the scroll listener start the next load. If it is never reset, no
		// further page loads.
		host.owner.isLoading = false;
		host.owner.finishLoading();
	}

	final BlackListScrollLoadListener host;
}
