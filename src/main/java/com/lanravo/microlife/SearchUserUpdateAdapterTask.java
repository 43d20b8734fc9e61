/*
 * Displays the loaded users. With refresh true, it builds a new NearbyUserRowAdapter over the
 * users list and sets it on the list view; otherwise it notifies the existing adapter. Both paths
 * then call SetNoDataPage.
 */
package com.lanravo.microlife;

final class SearchUserUpdateAdapterTask implements Runnable {
	
	SearchUserUpdateAdapterTask(SearchUser user_in, Boolean refresh_in) {
		user = user_in;
		refresh = refresh_in;
	}
	
	final SearchUser user;
	private final Boolean refresh;
	public final void run() {
		if (refresh) {
			user.listAdapter = new NearbyUserRowAdapter(
					user, 
					user.users, 
					user.listView,
					new String[] {"title"}, new int[] {R.id.title});
			
			user.listView.setAdapter(user.listAdapter);
			
			user.SetNoDataPage();
		} else {
			user.listAdapter.notifyDataSetChanged();
			
			user.SetNoDataPage();
		}
	}
}
