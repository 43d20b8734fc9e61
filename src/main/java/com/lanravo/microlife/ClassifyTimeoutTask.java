/*
 * Shows a long request-timeout Toast, then calls onLoadFinished; it differs from the
 * network-unavailable task only in its text and Toast duration.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// ClassifyTimeoutTask - Runnable
// 网络请求超时处理: 显示"请求超时"Toast,然后执行加载收尾处理
final class ClassifyTimeoutTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyTimeoutTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 显示"请求超时" Toast消息
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
		// 加载收尾处理(与网络不可用使用同样的处理方式)
		this.activity.onLoadFinished();
	}
}
