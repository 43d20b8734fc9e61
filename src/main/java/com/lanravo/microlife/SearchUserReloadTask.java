/*
 * Runnable that calls LoadData with true, the same call SearchUserInitTask makes.
 */
package com.lanravo.microlife;

final class SearchUserReloadTask implements Runnable {
	
	SearchUserReloadTask(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public final void run() {
		user.LoadData(true);
	}
}
