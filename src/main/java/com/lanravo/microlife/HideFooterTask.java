/*
 * Posts a HideLoadingViewTask with a 200 ms delay on a Handler bound to the current thread's
 * looper, so run must be called on a looper thread.
 */
package com.lanravo.microlife;

final class HideFooterTask implements Runnable {

    HideFooterTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new HideLoadingViewTask(this), 200);
	}
	final GuangChang_hot_bang_list list;
}
