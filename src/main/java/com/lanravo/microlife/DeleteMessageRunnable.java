package com.lanravo.microlife;

/**
 * Removes a message from the database, from messageList and through removeVoiceMessage.
 */
final class DeleteMessageRunnable implements Runnable {

	final DeleteMessageClickListener listener;
	private final String messageId;
	private final int position;
	private final String fileName;
	private final String cid;
	private final String path;

	DeleteMessageRunnable(DeleteMessageClickListener listener, String messageId, int position, String fileName,
			String cid, String path) {
		this.listener = listener;
		this.messageId = messageId;
		this.position = position;
		this.fileName = fileName;
		this.cid = cid;
		this.path = path;
	}

	@Override
	public final void run() {
		this.listener.activity.messageStore.deleteMessage(this.messageId);
		// The row leaves the list on the UI thread, the adapter told at once: a layout in between
		// would otherwise find the list changed behind the adapter's back and throw.
		final GroupChatActivity activity = this.listener.activity;
		final int position = this.position;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.messageList.remove(position);
				if (activity.adapter != null)
					activity.adapter.notifyDataSetChanged();
			}
		});
		// If this returns false the adapter is not refreshed and the progress overlay stays
		// visible.
		if (this.listener.activity.removeVoiceMessage(this.fileName, this.cid, this.path)) {
			this.listener.activity.runOnUiThread(new RefreshAfterDeleteRunnable(this));
		}
	}

}
