/*
 * Keeps the user list's load-more footer in step with the data. It removes the footer once users
 * reach totalCount, and adds it only when none is attached, showFooter is true and fewer than
 * totalCount users are held.
 */
package com.lanravo.microlife;

final class SearchUserFooterTask implements Runnable {
	
	SearchUserFooterTask(SearchUser user_in, Boolean showFooter_in) {
		user = user_in;
		showFooter = showFooter_in;
	}
	
	final SearchUser user;
	private final Boolean showFooter;
	public final void run() {
		
		if (user.footerView == null) {
			return;
		}
		
		if (user.listView.getFooterViewsCount() > 0
				&& user.listView.getAdapter() != null) {
			if (user.users.size() >= SearchUser.totalCount) {
				user.listView.removeFooterView(user.footerView);
			}
		} else if (user
				.listView.getFooterViewsCount() == 0
				&& showFooter) {
			if (user.users
					.size() < SearchUser.totalCount) {
				user.listView.addFooterView(user.footerView);
			}
		}
	}
}
