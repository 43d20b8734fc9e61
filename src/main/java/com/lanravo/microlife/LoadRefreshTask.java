/*
 * Loads tags, then details, for the activity's bangId, and then hands a follow-up refresh task to
 * runOnUiThread.
 */
package com.lanravo.microlife;

final class LoadRefreshTask
	implements Runnable
{

	LoadRefreshTask(ActivityMessageHandler handler)
	{
		host = handler;
	}

	@Override
	public final void run()
	{
		host.activity.loadTags(host.activity.bangId);
		host.activity.loadBangDetails(host.activity.bangId);
		host.activity.runOnUiThread(new LoadRefreshTaskDelayedRefreshTask(this));
	}

	final ActivityMessageHandler host;
}
