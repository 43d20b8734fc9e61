/*
 * Reloads topics for the activity's bangId, filtered by cityId when isCityFiltered is set, then
 * calls refreshList on the same thread.
 */
package com.lanravo.microlife;

final class LoadAndRefreshTask
	implements Runnable
{

	LoadAndRefreshTask(ActivityMessageHandler handler)
	{
		host = handler;
	}

	@Override
	public final void run()
	{
		if(host.activity.isCityFiltered)
		{
			host.activity.loadTopicsByTag(host.activity.bangId, host.activity.cityId, Boolean.valueOf(true));
		} else
		{
			host.activity.loadTopics(host.activity.bangId, Boolean.valueOf(true));
		}
		host.activity.refreshList();
	}

	final ActivityMessageHandler host;
}
