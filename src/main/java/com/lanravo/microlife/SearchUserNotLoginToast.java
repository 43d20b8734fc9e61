/*
 * Shows a long toast saying the user is not logged in or the login has timed out, and calls
 * nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchUserNotLoginToast implements Runnable {
	
	SearchUserNotLoginToast(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public final void run() {
		Toast.makeText(user, "没有登录或登录超时",
				Toast.LENGTH_LONG).show();
	}
}
