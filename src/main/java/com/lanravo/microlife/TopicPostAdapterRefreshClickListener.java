/*
 * Refresh menu action that shows favPanel, loads the captured tid and page on a new thread through
 * LoadPageRunnable, and calls refreshUi on the topic right away without waiting for that load to
 * finish.
 */
package com.lanravo.microlife;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;

final class TopicPostAdapterRefreshClickListener implements OnMenuItemClickListener
{
	TopicPostAdapterRefreshClickListener(TopicPostAdapterContextMenuListener outer, String tid2, int page2) {
		this.outer = outer;
		tid = tid2;
		page = page2;
	}
	final TopicPostAdapterContextMenuListener outer;
	private final String tid;
	private final int page;
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
    	outer.owner.topic.favPanel.setVisibility(View.VISIBLE);
    	Thread loadThread = new Thread(new LoadPageRunnable(this, tid, page));
    	loadThread.start();
    	outer.owner.topic.refreshUi();
        return true;
    }
}
