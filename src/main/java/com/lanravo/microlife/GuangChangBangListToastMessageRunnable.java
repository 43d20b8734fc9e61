/*
 * Shows the message given at construction as a long toast, then hides the activity's loading
 * indicator, whatever the text is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangBangListToastMessageRunnable implements Runnable {
	final GuangChang_bang_list activity;
	private final String message;
	GuangChangBangListToastMessageRunnable(GuangChang_bang_list activity, String msg){
		this.activity=activity;
		this.message=msg;
	}
	public final void run() {
		Toast.makeText(activity, message,
				Toast.LENGTH_LONG).show();
		activity.hideLoading();
	}

}
