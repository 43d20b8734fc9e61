/*
 * Shows a long toast on JingPingTuiJian, then calls its notifyAdapter. The text is the exception's
 * message, or a fixed "request failed" text when that message is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JingPingTuiJianErrorToastTask implements java.lang.Runnable{
	final JingPingTuiJian owner;

	JingPingTuiJianErrorToastTask(JingPingTuiJian streamlinedProduct,Exception error ) {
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
		owner.notifyAdapter();
	}
}
