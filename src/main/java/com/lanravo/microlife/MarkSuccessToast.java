/*
 * Shows a fixed long toast confirming that the mark succeeded; unlike the error toasts, it does
 * not call refreshUi.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MarkSuccessToast implements Runnable {
	final Topic topic;

	MarkSuccessToast(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void run() {
		Toast.makeText(this.topic, "标记成功，请到通知栏里查看", Toast.LENGTH_LONG).show();
	}
}
