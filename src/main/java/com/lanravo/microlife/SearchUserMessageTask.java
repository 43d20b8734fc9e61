/*
 * Shows the given message as a long toast and then calls SetNoDataPage, the same steps as
 * SearchUserMessageRefreshTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchUserMessageTask implements Runnable {
	
	SearchUserMessageTask(SearchUser user_in, String message_in) {
		user = user_in;
		message = message_in;
	}
	
	final SearchUser user;
	private final String message;
	public final void run() {
		Toast.makeText(user, message,
				Toast.LENGTH_LONG).show();
		
		user.SetNoDataPage();
	}
}
