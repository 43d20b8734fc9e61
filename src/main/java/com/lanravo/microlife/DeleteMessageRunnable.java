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
		// Removes by index from a worker thread; an index out of range throws and ends this
		// thread.
		this.listener.activity.messageList.remove(this.position);
		// If this returns false the adapter is not refreshed and the progress overlay stays
		// visible.
		if (this.listener.activity.removeVoiceMessage(this.fileName, this.cid, this.path)) {
			this.listener.activity.runOnUiThread(new RefreshAfterDeleteRunnable(this));
		}
	}

}
