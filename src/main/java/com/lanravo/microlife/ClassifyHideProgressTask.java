/*
 * Hides the activity's loading layout, reaching the activity through the ClassifyDelayHideTask
 * that posts it after 200 ms.
 */
package com.lanravo.microlife;

import android.view.View;

// ClassifyHideProgressTask - Runnable
// 实际隐藏加载进度条的任务: 将进度布局设置为不可见
final class ClassifyHideProgressTask implements Runnable {

	final ClassifyDelayHideTask owner;

	ClassifyHideProgressTask(ClassifyDelayHideTask owner) {
		this.owner = owner;
	}

	public final void run() {
		// 隐藏加载动画
		owner.activity.loadingLayout.setVisibility(View.GONE);
	}
}
