/*
 * Delayed step posted by SearchUserHideFooterDelay; it hides the user activity's loading layout.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchUserHideFooterTask implements Runnable {
	
	SearchUserHideFooterTask(SearchUserHideFooterDelay parent_in) {
		parent = parent_in;
	}
	
	final SearchUserHideFooterDelay parent;
	public final void run() {
		parent.user.loadingLayout.setVisibility(View.GONE);
	}
}
