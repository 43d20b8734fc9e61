/*
 * Shows a long toast on the keyword search screen with the exception's message, or a generic
 * request-failed text when the message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionKeywordRunnable implements Runnable {
	final SearchTopicInBang activity;
	private final Exception exceptionObj;
	
	ExceptionKeywordRunnable(SearchTopicInBang activity, Exception exceptionObj) {
		this.activity = activity;
		this.exceptionObj = exceptionObj;

	}

	@Override
	public final void run() {
		if(exceptionObj.getMessage()!=null && exceptionObj.getMessage().toString() != null){
			Toast.makeText(activity,exceptionObj.getMessage().toString(), 1).show();
		}else{
			Toast.makeText(activity,"请求失败", 1).show();
		}

	}
}
