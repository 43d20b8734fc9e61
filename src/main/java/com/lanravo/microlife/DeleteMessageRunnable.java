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
		String id = this.messageId;
		// a message sent or received during this visit has no row id (its title) yet: its row is the one with its cid
		com.lanravo.model.PhotoRecord shown = (com.lanravo.model.PhotoRecord) this.listener.activity.messageList.get(this.position);
		if (id == null)
			for (Object row : this.listener.activity.messageStore.getRecentMessages(Login.getUid(this.listener.activity), -1, this.listener.activity.groupId))
				if (shown.getLandmark() != null && shown.getLandmark().equals(((com.lanravo.model.ExifInfo) row).getGpsLatitude()))
					id = ((com.lanravo.model.ExifInfo) row).getOrientation();
		this.listener.activity.messageStore.deleteMessage(id);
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
		// The adapter is refreshed and the progress overlay cleared whether or not the server
		// accepted the delete, since the row is already gone from the database and the list.
		this.listener.activity.removeVoiceMessage(this.fileName, this.cid, this.path);
		this.listener.activity.runOnUiThread(new RefreshAfterDeleteRunnable(this));
	}

}
