/*
 * Shows the given string as passed in a long Toast, then calls onLoadFinished, so callers choose
 * the wording while the finishing step stays the same as in the other result tasks.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// ClassifyMessageTask - Runnable
// 通用消息Toast任务: 显示指定消息的Toast提示,然后执行加载收尾处理
final class ClassifyMessageTask implements Runnable {

	final GroupChatClassifyActivity activity;

	// 要显示的消息内容
	private final String message;

	ClassifyMessageTask(GroupChatClassifyActivity activity, String s) {
		this.activity = activity;
		this.message = s;
	}

	public final void run() {
		// 显示指定消息的Toast提示(LENGTH_LONG=1)
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
		// 加载收尾处理
		this.activity.onLoadFinished();
	}
}
