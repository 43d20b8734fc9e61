/*
 * The Handler is created inside run, so it binds to the calling thread's Looper: run must execute
 * on a looper thread, and the hide step then runs there too.
 */
package com.lanravo.microlife;

import android.os.Handler;

/**
 * 延迟200毫秒后隐藏加载进度框
 */
final class HideLoadingDelayTask implements java.lang.Runnable
{
	final JiaRuDeMamaBang owner;
	
	HideLoadingDelayTask(JiaRuDeMamaBang streamlinedProduct) 
	{
		owner = streamlinedProduct;
	}

	@Override
	public void run() 
	{
		Handler handler = new Handler();
		handler.postDelayed(new HideLoadingDelayTaskHideLoadingViewTask(this), 200L);

	}

}
