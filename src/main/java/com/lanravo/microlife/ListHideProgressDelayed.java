/*
 * Hides the list's loadingLayout 200 ms after run is called, by posting ListHideProgressTask.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ListHideProgressDelayed implements Runnable {
	final Tong_cheng_bang_list list;
	
	ListHideProgressDelayed(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public void run() {
		// new Handler() binds to the Looper of the calling thread, so run must execute on a thread
		// that has one, such as the UI thread.
		new Handler().postDelayed(new ListHideProgressTask(this), 200L);
	}

}
