/*
 * Shows the exception's message as a long toast, or a generic request-failed text when the message
 * is null, then ends the list's refresh state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionToast implements Runnable {
    ExceptionToast(GuangChang_hot_bang_list list, Exception error) {
        this.list = list;
        this.error = error;
    }

	@Override
	public void run() {
        if(error.getMessage()==null || error.getMessage().toString()==null){
            Toast.makeText(list, "请求失败", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(list, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
		// refreshDone runs after either branch, so the list leaves its refreshing state whichever
		// text was shown.
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
	private final Exception error;
}
