package com.lanravo.microlife;

/**
 * Pull-to-refresh reloads the user search.
 */
final class SearchUserRefreshCallback implements RefreshCallback {
	
	SearchUserRefreshCallback(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	@Override
	public final void onRefresh() {
		user.reload();
	}
}
