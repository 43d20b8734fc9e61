/*
 * Calls only onLoadFinished, for paths that need the finishing step without showing a Toast first.
 */
package com.lanravo.microlife;

// ClassifyReloadTask - Runnable
// 在UI线程中执行GroupChatClassifyActivity的加载收尾处理
final class ClassifyReloadTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyReloadTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.onLoadFinished();
	}
}
