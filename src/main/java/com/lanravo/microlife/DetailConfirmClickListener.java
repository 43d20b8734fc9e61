package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

/**
 * "OK" in the group detail's confirm dialog: applies to join the group in the background.
 */
final class DetailConfirmClickListener implements DialogInterface.OnClickListener {
	final GroupChatDetailMember member;

	DetailConfirmClickListener(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		member.containerLayout.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				member.applyToJoin(member.groupId);
			}
		}).start();
	}
}
