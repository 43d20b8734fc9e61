/*
 * Runs on the looper the delay task posted to, and sets JiaRuDeMamaBang's loadingLayout to GONE
 * through that task's owner field.
 */
package com.lanravo.microlife;

import android.view.View;

/**
 * 隐藏加载进度框
 */
	final class HideLoadingDelayTaskHideLoadingViewTask implements java.lang.Runnable
	{
		final HideLoadingDelayTask task;

		HideLoadingDelayTaskHideLoadingViewTask(HideLoadingDelayTask streamlinedProduct) 
		{
			task = streamlinedProduct;
		}
		@Override
		public void run() 
		{
			task.owner.loadingLayout.setVisibility(View.GONE);
		}
	}
