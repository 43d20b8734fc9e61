/*
 * Runnable that calls LoadData with true on the user search activity.
 */
package com.lanravo.microlife;

final class SearchUserInitTask implements Runnable {
	
	SearchUserInitTask(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public final void run() {
		user.LoadData(true);
	}
}
