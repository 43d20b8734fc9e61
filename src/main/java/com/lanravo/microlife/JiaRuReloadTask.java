/*
 * Calls JiaRuDeMamaBang.loadBangList(false) on whatever thread runs it and leaves the loading flag
 * alone.
 */
package com.lanravo.microlife;

	final class JiaRuReloadTask implements java.lang.Runnable
	{
		final JiaRuDeMamaBang owner;

		JiaRuReloadTask(JiaRuDeMamaBang streamlinedProduct) 
		{
			owner = streamlinedProduct;
		}
		@Override
		public void run() 
		{
			owner.loadBangList(false);
		}
	}
