/*
 * Restarts authorization through topic.tencentApi with the listener's stored scope and sends the
 * result to a new ShareUiListener.
 */
package com.lanravo.microlife;

final class ReAuthRunnable implements Runnable {
	
	final QzoneShareListener listener;
	
	ReAuthRunnable(QzoneShareListener l) {
		listener = l;
	}

	@Override
	public final void run() {
		listener.topic.tencentApi.reAuth(listener.topic, listener.authScope, new ShareUiListener(listener.topic));
	}

}
