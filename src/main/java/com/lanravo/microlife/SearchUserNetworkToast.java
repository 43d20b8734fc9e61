/*
 * Shows a short network-unavailable toast, then calls SetNoDataPage on the user search activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchUserNetworkToast implements Runnable {
	
	SearchUserNetworkToast(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public final void run() {
		
			Toast.makeText(user, "网络不可用",
					Toast.LENGTH_SHORT).show();

		user.SetNoDataPage();
	}
}
