/*
 * Reports a failed classify request with a long Toast that shows the exception's message, or a
 * fixed failure text when the message is null, and then calls onLoadFinished in both cases.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// ClassifyErrorTask - Runnable
// 网络请求错误处理: 显示错误信息Toast或"请求失败",然后执行加载收尾处理
final class ClassifyErrorTask implements Runnable {

	final GroupChatClassifyActivity activity;

	// 保存捕获到的异常对象
	private final Exception error;

	ClassifyErrorTask(GroupChatClassifyActivity activity, Exception e) {
		this.activity = activity;
		this.error = e;
	}

	/**
	 * Builds Toasts, so it should be posted to the UI thread.
	 */
	public final void run() {
		// 异常消息为空时显示通用提示,否则显示具体的错误消息
		if (this.error.getMessage() == null
				|| this.error.getMessage().toString() == null) {
			// 异常消息为空时,显示通用的"请求失败"提示
			Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			// 显示异常的详细错误消息
			Toast.makeText(this.activity, this.error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
		// 加载收尾处理
		this.activity.onLoadFinished();
	}
}
