/*
 * Starts a background load of more users when scrolling settles on the last list position. The
 * adapter must exist, fewer than totalCount users must be held, and no load may already be
 * running.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class SearchUserScrollListener implements AbsListView.OnScrollListener {
	
	SearchUserScrollListener(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (user.listAdapter != null) {
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (user.users.size() >= SearchUser.totalCount) {
					
				} else {
					// isLoading is set here and cleared by SearchUserLoadMoreTask after LoadData
					// returns.
					if (!user.isLoading) {
						user.isLoading = true;
						user.loadingLayout.setVisibility(View.VISIBLE);
						(new Thread(new SearchUserLoadMoreTask(this))).start();
					}
				}
			}
		}
	}
}
