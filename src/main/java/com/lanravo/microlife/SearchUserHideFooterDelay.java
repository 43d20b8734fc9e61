/*
 * Hides the loading layout 200 ms later. The Handler is created inside run, so run must execute on
 * a thread that has a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SearchUserHideFooterDelay implements Runnable {
	
	SearchUserHideFooterDelay(SearchUser user_in) {
		user = user_in;
	}
	
	final SearchUser user;
	public void run() {
	    Handler handler = new Handler();
	    
	    handler.postDelayed(new SearchUserHideFooterTask(this),
	    		200);
	}
}
