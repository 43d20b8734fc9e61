package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

/**
 * "OK" in the group detail's confirm dialog: dissolves the group (the owner) in the background.
 */
final class DetailSecondConfirmListener implements DialogInterface.OnClickListener {
	final GroupChatDetailMember member;

	DetailSecondConfirmListener(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		member.containerLayout.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				member.dissolveGroup(member.groupId);
			}
		}).start();
	}
}
