/*
 * When the awaited operation reports it is done, calls reload on the user search activity.
 */
package com.lanravo.microlife;

final class SearchUserRefreshCallback implements DoneCallback {
	
	SearchUserRefreshCallback(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	@Override
	public final void onDone() {
		user.reload();
	}
}
