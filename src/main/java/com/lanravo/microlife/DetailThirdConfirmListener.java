package com.lanravo.microlife;

import android.content.DialogInterface;
import android.view.View;

/**
 * "OK" in the group detail's confirm dialog: quits the group in the background.
 */
final class DetailThirdConfirmListener implements DialogInterface.OnClickListener {
	final GroupChatDetailMember member;

	DetailThirdConfirmListener(GroupChatDetailMember member) {
		this.member = member;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		member.containerLayout.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				member.quitGroup(member.groupId);
			}
		}).start();
	}
}
