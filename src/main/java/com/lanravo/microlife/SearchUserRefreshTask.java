/*
 * Runnable that calls LoadData with false, where SearchUserReloadTask passes true.
 */
package com.lanravo.microlife;

final class SearchUserRefreshTask implements Runnable{
	
	SearchUserRefreshTask(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public final void run() {
		user.LoadData(false);
	}
}
