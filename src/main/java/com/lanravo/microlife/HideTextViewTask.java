/*
 * Hides the favorite panel of the topic held by the delayed-hide task; with GONE the panel also
 * stops taking layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideTextViewTask implements Runnable {
	final TopicDelayedHideTask task;

	HideTextViewTask(TopicDelayedHideTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.topic.favPanel.setVisibility(View.GONE);
	}
}
