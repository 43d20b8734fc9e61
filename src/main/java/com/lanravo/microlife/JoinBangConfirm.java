package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Answers "join this bang?" on the topic screen: the join receiver does the joining.
 */
final class JoinBangConfirm implements DialogInterface.OnClickListener {
	final Topic topic;

	JoinBangConfirm(Topic topic) {
		this.topic = topic;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		topic.sendBroadcast(new Intent("refresh_my_topic_join_action"));
	}
}
