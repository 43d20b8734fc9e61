/*
 * Confirms a message delete from a dialog. It shows the progress overlay at once on the UI thread,
 * then hands the message id, list position, file name, cid and path to DeleteMessageRunnable on a
 * new thread, so the database delete stays off the UI thread.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

final class DeleteMessageClickListener implements
		android.content.DialogInterface.OnClickListener {

	final GroupChatActivity activity;
	private final String messageId;
	private final int position;
	private final String fileName;
	private final String cid;
	private final String path;

	DeleteMessageClickListener(GroupChatActivity groupChatActivity, String messageId, int position, String fileName,
			String cid, String path) {
		this.activity = groupChatActivity;
		this.messageId = messageId;
		this.position = position;
		this.fileName = fileName;
		this.cid = cid;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.progressLayout.setVisibility(View.VISIBLE);
		new Thread(new DeleteMessageRunnable(this, this.messageId, this.position, this.fileName,
				this.cid, this.path)).start();
	}

}
