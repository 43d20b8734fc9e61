/*
 * Calls StartLoading on the user search activity when the view it is set on is clicked.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchUserRetryClickListener implements View.OnClickListener {
	
	SearchUserRetryClickListener(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	@Override
	public final void onClick(View v) {
		user.StartLoading();
	}
}
