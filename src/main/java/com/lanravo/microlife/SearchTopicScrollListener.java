/*
 * Starts loading the next page when scrolling settles with the last item visible and fewer than
 * totalRowCount topics held.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class SearchTopicScrollListener implements AbsListView.OnScrollListener {
	
	SearchTopicScrollListener(SearchTopicResultInBang activity_in) {
		activity = activity_in;
	}
	
	final SearchTopicResultInBang activity;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (activity.adapterHelper != null) {
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (activity.topics.size() >= SearchTopicResultInBang.totalRowCount) {
									
				} else {
					// isLoading stops a second thread from starting until SearchTopicLoadMoreTask
					// clears it. For example, 20 rows plus the footer give a count of 21, so a
					// last visible position of 20 starts a load.
					if (!activity.isLoading) {
						activity.isLoading = true;
						activity.loadingLayout.setVisibility(View.VISIBLE);
						(new Thread(new SearchTopicLoadMoreTask(this))).start();
					}
				}
			}
		}
	}
}
