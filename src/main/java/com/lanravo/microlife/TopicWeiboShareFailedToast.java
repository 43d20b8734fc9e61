/*
 * Shows a short share-failed toast on the topic reached through the share task; 0 is
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicWeiboShareFailedToast implements Runnable {
	final TopicShareTask task;

	TopicWeiboShareFailedToast(TopicShareTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.topic, "分享失败", 0).show();
	}
}
