/*
 * Shows a long toast on the Bang screen, then calls its refreshList. The text is the exception's
 * message, or a fixed "request failed" text when that message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangErrorToastTask implements java.lang.Runnable{
	final Bang owner;

	BangErrorToastTask(Bang streamlinedProduct,Exception error ) {
		this.owner = streamlinedProduct;
		this.error = error;
	}
	private final Exception error;
	@Override
	public void run() 
	{
		if(error.getMessage()!=null&&error.getMessage().toString()!=null){
			Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
		}
		owner.refreshList();
	}
}
