/*
 * Wraps the activity's loadCategories call in a Runnable, so loading runs on whatever thread
 * executes it, such as a new Thread.
 */
package com.lanravo.microlife;

// ClassifyLoadTask - Runnable
// 分类加载任务: 在后台线程中调用loadCategories加载分类数据
final class ClassifyLoadTask implements Runnable {

	// 所属的Activity引用
	final GroupChatClassifyActivity activity;

	ClassifyLoadTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 调用activity的loadCategories方法加载分类数据
		this.activity.loadCategories();
	}
}
