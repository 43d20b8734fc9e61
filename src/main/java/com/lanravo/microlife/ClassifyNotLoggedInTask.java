/*
 * Shows a long Toast saying the user is not logged in or the login timed out; unlike the other
 * Classify Toast tasks, it makes no onLoadFinished call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// ClassifyNotLoggedInTask - Runnable
// 未登录时的Toast提示任务: 显示"没有登录或登录超时" Toast
final class ClassifyNotLoggedInTask implements Runnable {

	final GroupChatClassifyActivity activity;

	ClassifyNotLoggedInTask(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 显示"没有登录或登录超时"Toast
		Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
