/*
 * Sets the page's loadingView to visibility 8, which is View.GONE, when HideDelayedTask's 200 ms
 * post runs.
 */
package com.lanravo.microlife;

final class HideDelayedTaskHideViewTask implements Runnable {
	final HideDelayedTask task;

	HideDelayedTaskHideViewTask(HideDelayedTask arg1) {
		super();
		this.task = arg1;
	}

	@Override
	public final void run() {
		this.task.page.loadingView.setVisibility(8);
	}

}
