/*
 * Shows a short network-busy Toast, then calls onLoadFinished, the same finishing step used by the
 * error, timeout and network-unavailable tasks.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// ClassifyNetworkBusyTask - Runnable
// 网络繁忙的处理任务: 显示"网络繁忙,请稍后再试!" Toast,然后执行加载收尾处理
final class ClassifyNetworkBusyTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyNetworkBusyTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 显示"网络繁忙,请稍后再试!"Toast
		Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		// 加载收尾处理
		this.activity.onLoadFinished();
	}
}
