/*
 * Shows a long request-timed-out toast, then calls SetNoDataPage on the user search activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchUserTimeoutToast implements Runnable {
	
	SearchUserTimeoutToast(SearchUser user_in) {
		user = user_in;
	}

	final SearchUser user;
	public final void run() {
		Toast.makeText(user,
				"请求超时",
				Toast.LENGTH_LONG).show();
		
		user.SetNoDataPage();
	}
}
