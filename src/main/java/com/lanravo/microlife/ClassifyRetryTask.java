/*
 * Has the same body as ClassifyLoadTask and calls loadCategories again on whichever thread
 * executes this Runnable.
 */
package com.lanravo.microlife;

// ClassifyRetryTask - Runnable
// 再次调用loadCategories加载分类数据
final class ClassifyRetryTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyRetryTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.loadCategories();
	}
}
