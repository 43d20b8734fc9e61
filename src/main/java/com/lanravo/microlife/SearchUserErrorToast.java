/*
 * Reports a failed request as a long toast. It uses the exception's message when there is one and
 * a generic request-failed text otherwise, then calls SetNoDataPage.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchUserErrorToast implements Runnable {
	
	SearchUserErrorToast(SearchUser user_in, Exception ex_in) {
		user = user_in;
		ex = ex_in;
	}
	
	final SearchUser user;
	private final Exception ex;
	public final void run() {
		if(ex.getMessage() != null &&
				ex.getMessage().toString() !=null) {
			Toast.makeText(user, ex.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(user, "请求失败",
					Toast.LENGTH_LONG).show();
		}	
		user.SetNoDataPage();
	}
}
