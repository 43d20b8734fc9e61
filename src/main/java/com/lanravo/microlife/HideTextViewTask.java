package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the favorite panel once the delay has passed.
 */
final class HideTextViewTask implements Runnable {
	final DelayedHideTask5 task;

	HideTextViewTask(DelayedHideTask5 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.topic.favPanel.setVisibility(View.GONE);
	}
}
