/*
 * Background step started by SearchUserScrollListener. It loads with false, clears isLoading so a
 * later load can start, then calls SetNoDataPage.
 */
package com.lanravo.microlife;

final class SearchUserLoadMoreTask implements Runnable {
	
	SearchUserLoadMoreTask(SearchUserScrollListener parent_in) {
		parent = parent_in;
	}
	
	final SearchUserScrollListener parent;
	@Override
	public void run() {
		parent.user.LoadData(false);
				
		parent.user.isLoading = false;

		parent.user.SetNoDataPage();
	}
}
