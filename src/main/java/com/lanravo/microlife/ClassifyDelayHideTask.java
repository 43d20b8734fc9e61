/*
 * Posts ClassifyHideProgressTask to hide the loading layout 200 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

// ClassifyDelayHideTask - Runnable
// 延迟隐藏进度条的外层任务: 在200ms延迟后执行内部隐藏任务
final class ClassifyDelayHideTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyDelayHideTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The no-argument Handler binds to the calling thread's Looper, so run needs a Looper thread,
	 * such as the UI thread.
	 */
	public final void run() {
		// 延迟200ms执行隐藏进度条的实际操作
		new Handler().postDelayed(new ClassifyHideProgressTask(this), 200L);
	}
}
