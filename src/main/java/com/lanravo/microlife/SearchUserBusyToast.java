/*
 * Shows a short network-busy toast asking the user to retry later, then calls SetNoDataPage.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchUserBusyToast implements Runnable {
	
	SearchUserBusyToast(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public final void run() {
		Toast.makeText(user, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		user.SetNoDataPage();
	}
}
