package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirms deleting one's own reply on the topic screen: shows the progress panel and deletes it
 * off the UI thread.
 */
final class DeleteReplyConfirm implements DialogInterface.OnClickListener {
	final Topic topic;
	private final int index;
	private final String tid;
	private final String cid;

	DeleteReplyConfirm(Topic topic, int index, String tid, String cid) {
		this.topic = topic;
		this.index = index;
		this.tid = tid;
		this.cid = cid;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		topic.favPanel.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				topic.deleteReply(index, tid, cid);
			}
		}).start();
	}
}
