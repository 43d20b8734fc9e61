/*
 * Shows a short share-succeeded toast on the share task's topic; a duration of 0 means
 * Toast.LENGTH_SHORT.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicWeiboShareSuccessToast implements Runnable {
	final TopicShareTask task;

	TopicWeiboShareSuccessToast(TopicShareTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.topic, "分享成功", 0).show();
	}
}
