/*
 * Posts HideDetailsProgressTask to run 200 ms later through a Handler bound to the running
 * thread's Looper, so run must execute on a looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HideDetailsProgressDelayTask implements java.lang.Runnable{
	final JingPingTuiJianDetails owner;
	
	HideDetailsProgressDelayTask(JingPingTuiJianDetails streamlinedProduct) {
		owner = streamlinedProduct;
	}
	@Override
	public void run() 
	{
		Handler handler = new Handler();
        handler.postDelayed(new HideDetailsProgressTask(this), 200L);
	}
}
