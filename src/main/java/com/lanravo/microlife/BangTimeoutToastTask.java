package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long fixed "request timed out" toast on the Bang screen, then calls its refreshList.
 */
final class BangTimeoutToastTask implements java.lang.Runnable{
	final Bang owner;

	BangTimeoutToastTask(Bang streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
		owner.refreshList();
	}
}
