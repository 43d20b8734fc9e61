/*
 * Sets statusView to the stored text; as a Runnable it can be run on the UI thread, where views
 * must change.
 */
package com.lanravo.microlife;

final class SetStatusTextRunnable implements Runnable {
	
	final GroupChatActivity activity;
	private final String text;

	SetStatusTextRunnable(GroupChatActivity groupChatActivity, String status) {
		this.activity = groupChatActivity;
		this.text = status;
	}

	@Override
	public final void run() {
		this.activity.statusView.setText(this.text);
	}

}
