/*
 * Shows the exception's message as a long toast on the result screen, or a generic request-failed
 * text when getMessage() returns null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ResultErrorToastRunnable implements Runnable {
	// 提示失败原因
	final SearchTopicResultInBang activity;
	private final Exception exceptionObj;
	
	ResultErrorToastRunnable(SearchTopicResultInBang activity2, Exception exceptionObj) {
		this.activity = activity2;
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
