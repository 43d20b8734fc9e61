/*
 * Makes JingPingTuiJian's loadingLayout visible; it changes a view, so it must run on the UI
 * thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class JingPingTuiJianShowProgressTask implements java.lang.Runnable{
	final JingPingTuiJian owner;
	
	JingPingTuiJianShowProgressTask(JingPingTuiJian streamlinedProduct) {
		owner = streamlinedProduct;
	}
	
	@Override
	public void run(){
		owner.loadingLayout.setVisibility(View.VISIBLE);
	}
}
