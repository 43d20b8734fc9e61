/*
 * Shows a short network-unavailable Toast, then calls onLoadFinished; among these Classify Toast
 * tasks, only this one and the busy task use the short duration.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// ClassifyNetworkUnavailableTask - Runnable
// 网络不可用的处理任务: 显示"网络不可用" Toast,然后执行加载收尾处理
final class ClassifyNetworkUnavailableTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyNetworkUnavailableTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 显示"网络不可用"Toast(Toast.LENGTH_SHORT=0)
		Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
		// 加载收尾处理
		this.activity.onLoadFinished();
	}
}
