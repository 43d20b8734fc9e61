/*
 * Handles the join button of the not-joined dialog by broadcasting refresh_my_topic_join_action
 * through the adapter's context. It joins nothing itself and only sends that broadcast.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;

final class JoinGroupDialogListener implements DialogInterface.OnClickListener {
	final TopicPostAdapterReplyClickListener owner;

	JoinGroupDialogListener(TopicPostAdapterReplyClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("refresh_my_topic_join_action");
		owner.owner.context.sendBroadcast(intent);
	}
}
