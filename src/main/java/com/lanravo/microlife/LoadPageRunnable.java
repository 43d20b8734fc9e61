/*
 * Runnable that calls the topic screen's LoadPage with a captured tid and page, so the refresh
 * menu can run the load on a background thread.
 */
package com.lanravo.microlife;

final class LoadPageRunnable implements Runnable
{
	LoadPageRunnable(TopicPostAdapterRefreshClickListener outer, String tid2, int page2) {
		this.outer = outer;
		tid = tid2;
		page = page2;
	}
	final TopicPostAdapterRefreshClickListener outer;
	private final String tid;
	private final int page;
	@Override
	public final void run()
	{
		outer.outer.owner.topic.LoadPage(tid, page);
	}
}
