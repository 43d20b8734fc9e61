/*
 * Shows a long toast on the listener's Topic activity saying the share succeeded;
 * QzoneShareListener posts it to the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class QzoneShareListenerShareSuccessToastRunnable implements Runnable {
	
	final QzoneShareListener listener;
	
	QzoneShareListenerShareSuccessToastRunnable(QzoneShareListener l) {
		listener = l;
	}

	@Override
	public final void run() {
		Toast.makeText(listener.topic, "分享到QQ空间成功", Toast.LENGTH_LONG).show();
	}

}
