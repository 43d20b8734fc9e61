/*
 * Shows a long Toast on the bang context when a request fails, using the exception's message if it
 * has one and a fixed failure text if not.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// BangErrorTask - Bang请求出错时的Toast提示
final class BangErrorTask implements Runnable {

	final Bang bang;

	// 保存捕获到的异常对象
	private final Exception error;

	BangErrorTask(Bang bang, Exception e) {
		this.bang = bang;
		this.error = e;
	}

	public final void run() {
		// 异常消息为空时显示"请求失败",否则显示具体错误消息
		if (error.getMessage() == null
				|| error.getMessage().toString() == null) {
			Toast.makeText(bang, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(bang, error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
