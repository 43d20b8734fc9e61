/*
 * DeleteMessageRunnable posts this to the UI thread after the database delete and
 * removeVoiceMessage. notifyDataSetChanged is skipped while no adapter has been built yet.
 */
package com.lanravo.microlife;

import android.view.View;

/**
 * Refreshes the list and hides progress after a delete.
 */
final class RefreshAfterDeleteRunnable implements Runnable {

	final DeleteMessageRunnable task;

	RefreshAfterDeleteRunnable(DeleteMessageRunnable deleteMessageRunnable) {
		this.task = deleteMessageRunnable;
	}

	@Override
	public final void run() {
		if (this.task.listener.activity.adapter != null) {
			this.task.listener.activity.adapter.notifyDataSetChanged();
		}
		this.task.listener.activity.progressLayout.setVisibility(View.GONE);
	}

}
