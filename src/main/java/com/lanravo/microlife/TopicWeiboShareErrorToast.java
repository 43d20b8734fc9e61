/*
 * Shows a short share-failed toast on the share task's topic; a duration of 0 is
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicWeiboShareErrorToast implements Runnable {
	final TopicShareTask task;

	TopicWeiboShareErrorToast(TopicShareTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.topic, "分享失败", 0).show();
	}
}
