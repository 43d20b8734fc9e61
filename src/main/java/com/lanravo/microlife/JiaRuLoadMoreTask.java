package com.lanravo.microlife;

final class JiaRuLoadMoreTask implements java.lang.Runnable{
	final JiaRuScrollListener listener;
	
	JiaRuLoadMoreTask(JiaRuScrollListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run(){
		// Runs on the background thread.
		listener.owner.loadBangList(false);
		// Cleared on the UI thread after the page posted there is in the list, so the next scroll
		// to the bottom can request another page.
		listener.owner.runOnUiThread(() -> listener.owner.loading = false);
		listener.owner.notifyChange();
	}
}
